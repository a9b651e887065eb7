/*
 * Checks that every listed screen starts and shows its own layout, and that the About screen shows
 * its texts and sends mail. The first test starts the stub data server through TestServer, fills
 * the database from it and walks a table of screens. For each screen it builds the launch intent
 * from the table's extras and runs the activity through Robolectric. It then inflates the expected
 * layout on its own and compares it with what the activity shows. The server is stopped in a
 * finally block, so a failed assertion still shuts it down.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.telvivik.drugssummary.details.SetDetailsDrugById;
import net.telvivik.drugssummary.details.ShowScientificDetails;
import net.telvivik.drugssummary.download.DownloadRowNewData;
import net.telvivik.drugssummary.download.DownloadRowNewDataInfo;
import net.telvivik.drugssummary.download.UpdateAllRowData;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRow;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRowInfo;
import net.telvivik.drugssummary.fragment_list_en.ShowDrugByLinkedItemsEn;
import net.telvivik.drugssummary.fragment_list_en_ar.ShowDrugByLinkedItemsEnAr;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /** Each activity of the manifest, started with the extras its starter passes, shows its layout. */
    @Test
    public void eachActivityShowsItsLayout() throws Exception {
        DataServer server = TestServer.start();
        try {
            TestServer.fillDatabase();
            // Each row holds the activity class, the layout it must show, an extra name or null,
            // and an int value; the value is used only when the name is not null.
            Object[][] screens = {
                    {MainActivityDrugsSummary.class, R.layout.main_activity_drugs_summary, null, 0},
                    {AboutDrugsSummaryApp.class, R.layout.about_drugs_summary_app, null, 0},
                    {SearchDrugAdvancedEn.class, R.layout.search_drug_advanced_en, null, 0},
                    {SearchDrugAdvancedEnAr.class, R.layout.search_drug_advanced_en_ar, null, 0},
                    {ShowDrugByLinkedItemsEn.class, R.layout.show_drug_by_linked_items_en, "setEnByItemScientificId", 1},
                    {ShowDrugByLinkedItemsEnAr.class, R.layout.show_drug_by_linked_items_en_ar, "setEnArByItemCompanyId", 1},
                    {SetDetailsDrugById.class, R.layout.set_details_drug_by_id, "id", 1},
                    {ShowScientificDetails.class, R.layout.show_scientific_details, "scientificId", 1},
                    {DownloadRowNewData.class, R.layout.download_row_new_data, "intentId", 1},
                    {DownloadRowNewDataInfo.class, R.layout.download_row_new_data_info, null, 0},
                    {UpdateAllRowData.class, R.layout.update_all_row_data, null, 0},
                    {UpdateTriggerDataNewRow.class, R.layout.update_trigger_data_new_row, null, 0},
                    {UpdateTriggerDataNewRowInfo.class, R.layout.update_trigger_data_new_row_info, null, 0},
            };
            for (Object[] screen : screens) {
                Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
                // Names starting with "set" are values of typeLinkId, not keys:
                // {ShowDrugByLinkedItemsEn, ..., "setEnByItemScientificId", 1} becomes
                // typeLinkId="setEnByItemScientificId" and linkId=1.
                if (screen[2] != null && ((String) screen[2]).startsWith("set")) {
                    intent.putExtra("typeLinkId", (String) screen[2]).putExtra("linkId", (int) screen[3]);
                } else if (screen[2] != null) {
                    // Any other name is the key itself, so {SetDetailsDrugById, ..., "id", 1} puts
                    // id=1.
                    intent.putExtra((String) screen[2], (int) screen[3]);
                }
                // setup() runs the activity through create, start, resume and makes it visible
                // before any check.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Inflating with a null parent gives a separate copy of the expected layout that
                // is used only for comparison.
                View layout = LayoutInflater.from(activity).inflate((int) screen[1], null);
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The first child of android.R.id.content is the root the activity set as its
                // content; the message is the activity name, so a failure names the screen.
                assertEquals(type.getName(), layout.getClass(), content.getChildAt(0).getClass());
                assertIdsShown(activity, layout);
                // Runs the main-looper work this screen posted, so it cannot run while the next
                // screen is being checked.
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
    }

    /** About shows its texts, and its email card starts a mail intent to the app's address. */
    @Test
    public void about() {
        Activity activity = Robolectric.setupActivity(AboutDrugsSummaryApp.class);
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.textTitleAboutDrugsSummaryId));
        assertEquals(activity.getString(R.string.about_drugs_summary), text(activity, R.id.textPostAboutDrugsSummaryId));
        assertEquals(activity.getString(R.string.contact_email_us), text(activity, R.id.textSandEmailAboutDrugsSummaryId));
        assertEquals(activity.getString(R.string.email_app), text(activity, R.id.textEmailAboutDrugsSummaryId));
        assertEquals(activity.getString(R.string.end_about), text(activity, R.id.textEndAboutDrugsSummaryId));

        activity.findViewById(R.id.cardSandByEmailAboutDrugsSummaryId).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Splitting on "?" keeps only the address, so the check holds whether or not query
        // parameters follow it.
        assertEquals(activity.getString(R.string.email_app), mail.getData().getSchemeSpecificPart().split("\\?")[0]);

        // With no mail app to take it, the card does nothing and the screen stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.cardSandByEmailAboutDrugsSummaryId).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Casts the found view to TextView, so a missing id or a non-text view fails the test with an
     * exception instead of an assertion message.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the reference tree depth first: each view that has an id must be found in the
     * activity, and the id's resource entry name is the failure message. Views without an id are
     * not checked, but their children still are.
     */
    private static void assertIdsShown(Activity activity, View layout) {
        if (layout.getId() != View.NO_ID) {
            assertNotNull(layout.getResources().getResourceEntryName(layout.getId()), activity.findViewById(layout.getId()));
        }
        if (layout instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                assertIdsShown(activity, ((ViewGroup) layout).getChildAt(i));
            }
        }
    }
}
