/*
 * Opens the drug-detail, scientific-detail and linked-item screens with the extras their callers
 * pass, and checks the texts they show and share. Before each test the stub server is started and
 * the database filled, and after each test the server is stopped. The start helper runs an
 * activity through setup with its extras; the linked helper then waits until the list holds the
 * expected rows, because that list fills after setup returns. Shared text is read from the chooser
 * intent the share button starts. Opened screens and panels are checked through
 * TestServer.waitFor, which polls until a condition holds.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.telvivik.drugssummary.details.SetDetailsDrugById;
import net.telvivik.drugssummary.details.ShowScientificDetails;
import net.telvivik.drugssummary.fragment_list_en.ShowDrugByLinkedItemsEn;
import net.telvivik.drugssummary.fragment_list_en_ar.ShowDrugByLinkedItemsEnAr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DataServer;

/** Drug details, scientific details and linked items, opened with the extras the lists pass, on the served data. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Started in setUp before the database is filled, and stopped in tearDown after every test,
     * including failed ones.
     */
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drugDetailsEnglish() {
        // Drug id 2 is Advil 200 mg from Pfizer, with scientific name Ibuprofen.
        Activity a = start(SetDetailsDrugById.class, new Intent().putExtra("id", 2));
        shown(a, R.id.textNameDrugEnDrugByIdMainId, "Advil 200 mg");
        shown(a, R.id.textCompanyEnDrugByIdMainId, "Pfizer");
        shown(a, R.id.textCountryEnDrugByIdMainId, "United States");
        shown(a, R.id.textScientificNameEnDrugInfoId, "Ibuprofen");
        shown(a, R.id.textScientificClassEnDrugInfoId, "Non-steroidal anti-inflammatory drugs");
        shown(a, R.id.textGeneralInformationArDrugInfoId, "Anti-inflammatory pain reliever");
        shown(a, R.id.textPregnancyClassDrugInfoId, "C");
        a.findViewById(R.id.linearButShareDetailsDrugByIdMainId).performClick();
        // Each part only has to appear somewhere in the shared text; their order is not checked.
        contains(shared(a), "Advil 200 mg", "Ibuprofen", "Pain, inflammation and fever", "Pfizer", "United States");
    }

    @Test
    @Config(qualifiers = "ar")
    public void drugDetailsArabic() {
        Activity a = start(SetDetailsDrugById.class, new Intent().putExtra("id", 2));
        shown(a, R.id.textNameDrugArDrugByIdMainId, "أدفيل ٢٠٠ ملغ");
        shown(a, R.id.textCompanyArDrugByIdMainId, "فايزر");
        shown(a, R.id.textScientificClassArDrugInfoId, "مضادات الالتهاب غير الستيرويدية");
        shown(a, R.id.textGeneralInformationArDrugInfoId, "مسكن مضاد للالتهاب");
        a.findViewById(R.id.linearButShareDetailsDrugByIdMainId).performClick();
        // Under the Arabic locale the shared text still carries the English name alongside the
        // Arabic texts.
        contains(shared(a), "Advil 200 mg", "أدفيل ٢٠٠ ملغ", "إيبوبروفين", "فايزر", "الولايات المتحدة");
    }

    @Test
    public void scientificDetailsEnglish() {
        // Scientific id 2 is Ibuprofen, the same scientific record linked from drug 2.
        Activity a = start(ShowScientificDetails.class, new Intent().putExtra("scientificId", 2));
        shown(a, R.id.textScientificNameEnInfoId, "Ibuprofen");
        shown(a, R.id.textGeneralInformationArInfoId, "Anti-inflammatory pain reliever");
        shown(a, R.id.textScientificClassEnInfoId, "Non-steroidal anti-inflammatory drugs");
        shown(a, R.id.textScientificFamilyEnInfoId, "Propionic acid derivatives");
        shown(a, R.id.textScientificDiseaseEnInfoId, "Inflammation");
        shown(a, R.id.textPregnancyClassInfoId, "C");
        a.findViewById(R.id.linearButShareScientificDetailsInfoId).performClick();
        contains(shared(a), "Ibuprofen", "Pain, inflammation and fever");
    }

    @Test
    @Config(qualifiers = "ar")
    public void scientificDetailsArabic() {
        Activity a = start(ShowScientificDetails.class, new Intent().putExtra("scientificId", 2));
        shown(a, R.id.textScientificNameArInfoId, "إيبوبروفين");
        shown(a, R.id.textScientificFamilyArInfoId, "مشتقات حمض البروبيونيك");
        shown(a, R.id.textScientificDiseaseArInfoId, "الالتهاب");
        shown(a, R.id.textSideEffectsEnArInfoId, "اضطراب المعدة");
        a.findViewById(R.id.linearButShareScientificDetailsInfoId).performClick();
        contains(shared(a), "إيبوبروفين", "الألم والالتهاب والحمى");
    }

    /** Rows without stored information hide, and ids the screens reject close them. */
    @Test
    public void missingInformationHidesRowsAndNoDataIdCloses() {
        // Scientific id 5 has no information row: its name and indications show, the rest hides.
        Activity noInfo = start(SetDetailsDrugById.class, new Intent().putExtra("id", 5));
        shown(noInfo, R.id.textScientificNameEnDrugInfoId, "Metformin");
        shown(noInfo, R.id.textIndicationsEnArDrugInfoId, "Type 2 diabetes");
        // Both rows are expected to be GONE, not INVISIBLE, because hidden() checks for GONE
        // exactly.
        hidden(noInfo, R.id.linearGeneralInformationDrugInfoId);
        hidden(noInfo, R.id.linearPregnancyClassDrugInfoId);
        // Scientific id 1 points at class, family and disease 1, which are hidden by design.
        Activity first = start(ShowScientificDetails.class, new Intent().putExtra("scientificId", 1));
        // The class and disease rows hide, yet the pregnancy class of the same record still shows
        // B.
        hidden(first, R.id.linearScientificClassInfoId);
        hidden(first, R.id.linearScientificDiseaseInfoId);
        shown(first, R.id.textPregnancyClassInfoId, "B");
        // Id 10 is the "no data" row.
        assertTrue(start(ShowScientificDetails.class, new Intent().putExtra("scientificId", 10)).isFinishing());
        // The toast text is read from the application, since the activity is already finishing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fatal_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkedItemsEnglish() throws Exception {
        // Company 1 is GlaxoSmithKline, whose list is expected to hold three drugs.
        Activity a = linked(ShowDrugByLinkedItemsEn.class, "setEnByItemCompanyId", 1, R.id.recyclerDrugByLinkedEnId, 3);
        shown(a, R.id.textNameLinkEnByLinkedEnId, "GlaxoSmithKline");
        a.findViewById(R.id.linearButShareDrugByLinkedEnId).performClick();
        contains(shared(a), "GlaxoSmithKline", "Panadol 500 mg", "Amoxil 500 mg", "Ventolin Evohaler 100 mcg inhaler", "Salbutamol");
        // A company's list is searched by scientific name.
        RecyclerView list = narrow(a, R.id.searchViewDrugByLinkedEnId, R.id.recyclerDrugByLinkedEnId, "amoxicillin");
        // After narrowing, the only row is Amoxil, so its share button shares that drug.
        tap(list, R.id.linearButShareByLinkedItemsEnId);
        contains(shared(a), "Amoxil 500 mg", "Amoxicillin", "GlaxoSmithKline");
        tap(list, R.id.linearItemListButByLinkedItemsEnId);
        // Amoxil is drug id 3, so the row button starts the details screen with id=3.
        assertEquals(3, started(a, SetDetailsDrugById.class).getIntExtra("id", 0));
        a.findViewById(R.id.linearButDetailDrugByLinkedEnId).performClick();
        // The company details open as a panel inside the same activity, so the test waits for its
        // view to appear.
        TestServer.waitFor(() -> a.findViewById(R.id.textDetailsCompanyEnFragId) != null);
        shown(a, R.id.textDetailsCompanyEnFragId, "GlaxoSmithKline");
        shown(a, R.id.textCountryEnDetailsCompanyFragId, "United Kingdom");
        a.findViewById(R.id.linearButShareDetailsCompanyFragId).performClick();
        contains(shared(a), "GlaxoSmithKline", "United Kingdom");
        // Sharing from the panel closes it, so the test waits until the panel's text view is gone.
        TestServer.waitFor(() -> a.findViewById(R.id.textDetailsCompanyEnFragId) == null);

        // Scientific link 3 is Amoxicillin with one drug; here the detail button starts
        // ShowScientificDetails instead of opening a panel.
        Activity s = linked(ShowDrugByLinkedItemsEn.class, "setEnByItemScientificId", 3, R.id.recyclerDrugByLinkedEnId, 1);
        shown(s, R.id.textNameLinkEnByLinkedEnId, "Amoxicillin");
        s.findViewById(R.id.linearButDetailDrugByLinkedEnId).performClick();
        assertEquals(3, started(s, ShowScientificDetails.class).getIntExtra("scientificId", 0));
    }

    @Test
    @Config(qualifiers = "ar")
    public void linkedItemsArabic() throws Exception {
        // Company 2 is Pfizer, listed with its three drugs under Arabic names.
        Activity a = linked(ShowDrugByLinkedItemsEnAr.class, "setEnArByItemCompanyId", 2, R.id.recyclerDrugByLinkedEnArId, 3);
        shown(a, R.id.textNameLinkArByLinkedEnArId, "فايزر");
        a.findViewById(R.id.linearButShareDrugByLinkedEnArId).performClick();
        contains(shared(a), "فايزر", "أدفيل ٢٠٠ ملغ", "نورفاسك ٥ ملغ", "زيثروماكس ٢٥٠ ملغ", "أزيثرومايسين");
        // A prefix of the Arabic scientific name narrows the list to the single Zithromax row.
        RecyclerView list = narrow(a, R.id.searchViewDrugByLinkedEnArId, R.id.recyclerDrugByLinkedEnArId, "أزيثرو");
        tap(list, R.id.linearButShareByLinkedItemsEnArId);
        contains(shared(a), "زيثروماكس ٢٥٠ ملغ", "أزيثرومايسين", "فايزر");
        tap(list, R.id.linearItemListButByLinkedItemsEnArId);
        // Zithromax is drug id 8.
        assertEquals(8, started(a, SetDetailsDrugById.class).getIntExtra("id", 0));
        a.findViewById(R.id.linearButDetailDrugByLinkedEnArId).performClick();
        TestServer.waitFor(() -> a.findViewById(R.id.textDetailsCompanyArFragId) != null);
        shown(a, R.id.textDetailsCompanyArFragId, "فايزر");
        a.findViewById(R.id.linearButShareDetailsCompanyFragId).performClick();
        contains(shared(a), "فايزر", "الولايات المتحدة");

        Activity s = linked(ShowDrugByLinkedItemsEnAr.class, "setEnArByItemScientificId", 2, R.id.recyclerDrugByLinkedEnArId, 1);
        shown(s, R.id.textNameLinkArByLinkedEnArId, "إيبوبروفين");
        s.findViewById(R.id.linearButDetailDrugByLinkedEnArId).performClick();
        assertEquals(2, started(s, ShowScientificDetails.class).getIntExtra("scientificId", 0));
    }

    /** Turning the device with the company panel open closes the panel; the list stays. */
    @Test
    public void rotationClosesTheCompanyPanel() throws Exception {
        // Each row gives the activity, the typeLinkId value, the list id and the button that opens
        // the company panel.
        Object[][] screens = {
                {ShowDrugByLinkedItemsEn.class, "setEnByItemCompanyId", R.id.recyclerDrugByLinkedEnId, R.id.linearButDetailDrugByLinkedEnId},
                {ShowDrugByLinkedItemsEnAr.class, "setEnArByItemCompanyId", R.id.recyclerDrugByLinkedEnArId, R.id.linearButDetailDrugByLinkedEnArId}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(
                    RuntimeEnvironment.getApplication(), type).putExtra("typeLinkId", (String) screen[1]).putExtra("linkId", 1)).setup();
            controller.get().findViewById((int) screen[3]).performClick();
            // Waits until the panel's share button exists, so the panel is open before the
            // rotation.
            TestServer.waitFor(() -> controller.get().findViewById(R.id.linearButShareDetailsCompanyFragId) != null);
            controller.recreate();
            // The list is read from the recreated activity, not the one destroyed by recreate().
            RecyclerView list = controller.get().findViewById((int) screen[2]);
            // Waits until the rebuilt list has reloaded company 1's three drugs.
            TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            // No share button after the rotation means the panel was not restored.
            assertNull(controller.get().findViewById(R.id.linearButShareDetailsCompanyFragId));
        }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // setClass keeps the extras the caller already put, so each test only has to name the
        // screen and its extras.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Activity linked(Class<? extends Activity> screen, String type, int id, int recyclerId, int rows)
            throws Exception {
        Activity a = start(screen, new Intent().putExtra("typeLinkId", type).putExtra("linkId", id));
        RecyclerView list = a.findViewById(recyclerId);
        // The wait needs the adapter to be attached and to hold exactly the expected row count,
        // because the list fills after setup.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return a;
    }

    private static RecyclerView narrow(Activity a, int searchId, int recyclerId, String query) throws Exception {
        ((SearchView) a.findViewById(searchId)).setQuery(query, false);
        RecyclerView list = a.findViewById(recyclerId);
        // Waits for one row, a bound holder at position 0 and no pending updates, so tap can find
        // the row's views.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && !list.hasPendingAdapterUpdates());
        return list;
    }

    private static void tap(RecyclerView list, int viewId) {
        // Position 0 is the only row left after narrow, so this clicks that row's button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
    }

    private static Intent started(Activity a, Class<?> screen) {
        // Each call takes the next recorded start, so checks must follow the order of the clicks;
        // an earlier unread start would be returned first.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the ACTION_SEND intent the share chooser carries. */
    private static String shared(Activity a) {
        // Share starts a chooser that wraps the ACTION_SEND intent; the text is read from the
        // wrapped intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void contains(String text, String... parts) {
        for (String part : parts) {
            // The message shows both the missing part and the whole text.
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    private static void shown(Activity a, int id, String text) {
        TextView view = a.findViewById(id);
        assertEquals(text, view.getText().toString());
        // isShown() also fails if any ancestor is not visible, so a text inside a hidden row does
        // not pass.
        assertTrue(view.isShown());
    }

    private static void hidden(Activity a, int id) {
        assertEquals(View.GONE, a.findViewById(id).getVisibility());
    }
}
