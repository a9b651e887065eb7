/*
 * Drives the advanced search screens in English and Arabic by clicking through their real views.
 * Each test fills the database from the stub server, stops the server and opens the screen with
 * eight drugs listed. A choice is built by adding a search, opening a picker card, picking a row
 * and pressing the confirm button, and the list count is checked after each step. Every helper
 * that clicks, types or taps then lets the main looper run for 1100 ms, so delayed work has
 * settled before the next assertion. The view lookups skip hidden subtrees, so "not found" also
 * means "not shown".
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import net.telvivik.drugssummary.details.SetDetailsDrugById;
import net.telvivik.drugssummary.fragment_list_en.ShowDrugByLinkedItemsEn;
import net.telvivik.drugssummary.fragment_list_en_ar.ShowDrugByLinkedItemsEnAr;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DataServer;

/** Advanced search: choose a scientific name, a company and a form, see the drugs, open details, delete the choice. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {

    @Test
    public void searchEn() throws Exception {
        // Passes the English list, search, row-button and linked-screen ids; formShown is the
        // label the form card shows after Inhaler is picked in this locale.
        search(SearchDrugAdvancedEn.class, R.id.recyclerListViewDrugAdvancedMainEnId,
                R.id.searchViewDrugAdvancedMainEnId, R.id.linearItemDrugButLeftEnAdvancedId,
                R.id.linearItemDrugButRightEnAdvancedId, ShowDrugByLinkedItemsEn.class, "Inhaler");
    }

    @Test
    @Config(qualifiers = "ar")
    public void searchEnAr() throws Exception {
        // Same flow under the Arabic locale, with the Arabic ids and the Arabic label for the same
        // Inhaler pick.
        search(SearchDrugAdvancedEnAr.class, R.id.recyclerListViewDrugAdvancedMainEnArId,
                R.id.searchViewDrugAdvancedMainEnArId, R.id.linearItemDrugButLeftAllAdvancedId,
                R.id.linearItemDrugButRightAllAdvancedId, ShowDrugByLinkedItemsEnAr.class, "بخاخ استنشاق");
    }

    /** With nothing downloaded the screen says so and closes. */
    @Test
    public void emptyDatabase() {
        Activity activity = Robolectric.buildActivity(SearchDrugAdvancedEn.class).setup().get();
        // The check runs right after setup(), so the screen must ask to finish while it is being
        // created or resumed.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.please_download_the_database), ShadowToast.getTextOfLatestToast());
    }

    /** Reopening a picker hides the earlier choice; closed without a new one, that choice no longer filters. */
    @Test
    public void closedPickerKeepsNoHiddenChoice() throws Exception {
        // The two close icons are the English picker's; the Arabic test passes its own.
        closedPicker(SearchDrugAdvancedEn.class, R.id.recyclerListViewDrugAdvancedMainEnId,
                R.id.imgCloseListScientificEnFragId, R.id.imgCloseListCompanyEnFragId);
    }

    @Test
    @Config(qualifiers = "ar")
    public void closedPickerKeepsNoHiddenChoiceEnAr() throws Exception {
        closedPicker(SearchDrugAdvancedEnAr.class, R.id.recyclerListViewDrugAdvancedMainEnArId,
                R.id.imgCloseListScientificEnArFragId, R.id.imgCloseListCompanyEnArFragId);
    }

    /** Turning the device with a picker open closes the panel; the list and a new panel still work. */
    @Test
    public void rotationClosesThePanel() throws Exception {
        // Both screens share the add, card and confirm ids, and only the list id differs.
        for (Class<? extends Activity> type : List.of(SearchDrugAdvancedEn.class, SearchDrugAdvancedEnAr.class)) {
            ActivityController<? extends Activity> controller = open(type);
            click(controller.get(), R.id.imageAddNewSearchAdvancedId);
            click(controller.get(), R.id.cardViewSelectSearchScientificId);
            // recreate() destroys the activity and builds a new one, as a rotation does;
            // controller.get() then returns the new instance, so no view taken from the old one is
            // used.
            controller.recreate();
            idle();
            Activity activity = controller.get();
            // A missing confirm button means the panel was not restored with the new activity.
            assertNull(activity.findViewById(R.id.butCardSelectSearchFragId));
            RecyclerView list = activity.findViewById(type == SearchDrugAdvancedEn.class
                    ? R.id.recyclerListViewDrugAdvancedMainEnId : R.id.recyclerListViewDrugAdvancedMainEnArId);
            assertEquals(8, list.getAdapter().getItemCount());
            click(activity, R.id.imageAddNewSearchAdvancedId);
            click(activity, R.id.cardViewSelectSearchScientificId);
            pick(activity, "Paracetamol");
            click(activity, R.id.butCardSelectSearchFragId);
            // One row after a new pick shows that the rebuilt list is still wired to a fresh
            // panel.
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    private void closedPicker(Class<? extends Activity> type, int listId, int closeScientific, int closeCompany)
            throws Exception {
        Activity activity = open(type).get();
        click(activity, R.id.imageAddNewSearchAdvancedId);
        click(activity, R.id.cardViewSelectSearchScientificId);
        pick(activity, "Paracetamol");
        click(activity, R.id.cardViewSelectSearchCompanyId);
        pick(activity, "Pfizer");
        // Reopens each picker and shuts it with its close icon without picking, which must drop
        // the earlier Paracetamol and Pfizer choices.
        click(activity, R.id.cardViewSelectSearchScientificId);
        click(activity, closeScientific);
        click(activity, R.id.cardViewSelectSearchCompanyId);
        click(activity, closeCompany);
        click(activity, R.id.butCardSelectSearchFragId);
        // All eight rows means neither dropped choice still filters the list.
        assertEquals(8, ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount());
    }

    private void search(Class<? extends Activity> type, int listId, int searchId, int detailsId, int relatedId,
                        Class<?> linked, String formShown) throws Exception {
        Activity activity = open(type).get();
        RecyclerView list = activity.findViewById(listId);
        assertEquals(8, list.getAdapter().getItemCount());
        ((SearchView) activity.findViewById(searchId)).setQuery("pfizer", false);
        assertEquals(3, list.getAdapter().getItemCount());

        click(activity, R.id.imageAddNewSearchAdvancedId);
        click(activity, R.id.cardViewSelectSearchScientificId);
        pick(activity, "Paracetamol");
        click(activity, R.id.cardViewSelectSearchCompanyId);
        pick(activity, "GlaxoSmithKline");
        // Paracetamol plus GlaxoSmithKline, confirmed, leaves only Panadol.
        click(activity, R.id.butCardSelectSearchFragId);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "Panadol 500 mg"));

        // The details panel lists each chosen item under its own row.
        click(activity, R.id.imageShowDetailsSearchAdvancedId);
        assertNotNull(find(activity.findViewById(R.id.linearScientificSelectDetailsFragId), "Paracetamol"));
        assertNotNull(find(activity.findViewById(R.id.linearCompanySelectDetailsFragId), "GlaxoSmithKline"));
        // The list has one row here, so child 0 is Panadol; its two buttons start the details
        // screen and the linked screen.
        list.getChildAt(0).findViewById(detailsId).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetDetailsDrugById.class.getName(), details.getComponent().getClassName());
        // Id 1 is the Panadol row, and the linked screen is also opened for item 1.
        assertEquals(1, details.getIntExtra("id", 0));
        list.getChildAt(0).findViewById(relatedId).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(linked.getName(), related.getComponent().getClassName());
        assertEquals(1, related.getIntExtra("linkId", 0));

        click(activity, R.id.imageDeleteSearchAdvancedId);
        // Deleting the search clears every choice and brings back all eight rows.
        assertEquals(8, list.getAdapter().getItemCount());

        // A form from the list finds its drug; then a typed one instead; a company chosen and deleted again.
        click(activity, R.id.imageAddNewSearchAdvancedId);
        click(activity, R.id.cardViewSelectSearchFromDrugId);
        pick(activity, "Inhaler");
        // After the pick, the form card shows the form in the current locale, which is why
        // formShown differs per test.
        assertNotNull(find(activity.findViewById(R.id.cardViewSelectSearchFromDrugId), formShown));
        // Names are stored encoded up to their 25th letter, so a form matches the rest of a long name.
        click(activity, R.id.butCardSelectSearchFragId);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "Ventolin Evohaler 100 mcg inhaler"));
        click(activity, R.id.imageAddNewSearchAdvancedId);
        click(activity, R.id.cardViewSelectSearchFromDrugId);
        // The not-found row lets a form be typed freely; Tablets is entered and accepted with the
        // alright button.
        tap(activity, activity.getString(R.string.name_not_found));
        type(activity, "Tablets");
        tap(activity, activity.getString(R.string.alright));
        click(activity, R.id.cardViewSelectSearchCompanyId);
        pick(activity, "Pfizer");
        // The company is picked and then removed with its own delete icon, so only the typed form
        // filters.
        click(activity, R.id.imgDeleteSelectSearchCompanyId);
        click(activity, R.id.butCardSelectSearchFragId);
        assertEquals(0, list.getAdapter().getItemCount());
        // No drug matches, so the list is empty and the screen shows the no_data toast.
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.imageShowDetailsSearchAdvancedId);
        assertNotNull(find(activity.findViewById(R.id.linearDrugFromSelectDetailsFragId), "Tablets"));
        // The company row stays GONE in the details panel because its choice was deleted.
        assertEquals(View.GONE, activity.findViewById(R.id.linearCompanySelectDetailsFragId).getVisibility());
        // The Inhaler form from the earlier search is no longer shown anywhere in the window.
        assertNull(find(activity.getWindow().getDecorView(), formShown));
    }

    /** Fills the database from the server, stops it (the screen does not use it) and opens the screen. */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> type) throws Exception {
        DataServer server = TestServer.start();
        try {
            TestServer.fillDatabase();
        } finally {
            server.stop();
        }
        // The controller is returned rather than the activity so the rotation test can recreate
        // it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Advances the main looper clock by 1100 ms and runs every task due in that time,
        // including work posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types into the open list's search field, then taps the row that shows the text. */
    private static void pick(Activity activity, String text) {
        type(activity, text);
        tap(activity, text);
    }

    /**
     * Passing a null text finds the first visible EditText in the picker, and setting its text
     * filters the picker's list.
     */
    private static void type(Activity activity, String text) {
        ((EditText) find(activity.findViewById(R.id.fragSelectSearchAdvancedFragId), EditText.class, null)).setText(text);
        idle();
    }

    /** Taps the nearest clickable view around the text shown in the open list. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.findViewById(R.id.fragSelectSearchAdvancedFragId), text);
        // The row's click listener may sit on a container rather than on the TextView, so the loop
        // climbs parents until it finds one that has a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        return find(view, TextView.class, text);
    }

    /** The first shown view of the type (a TextView showing text, if given, not an EditText). */
    private static View find(View view, Class<?> type, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text inside a hidden
        // view is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // When a text is given, EditTexts are excluded: after pick("Paracetamol") types into the
        // search field, tap must reach the list row and not the field holding the same text.
        if (type.isInstance(view) && (text == null
                || !(view instanceof EditText) && text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        // Children are searched in order and the first match returns, so the result is the first
        // visible match in depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
