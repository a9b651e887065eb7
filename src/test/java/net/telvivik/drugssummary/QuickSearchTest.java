/*
 * Exercises the three quick-search tabs on the served sample data. setUp starts the server, fills
 * the database, builds the main activity and runs its guarded private check so the tab pager
 * appears. In each tab, a SearchView query narrows the RecyclerView, and tapping a button on the
 * first remaining row starts a details or linked-items screen whose intent extras are then
 * checked. The English and Arabic tests follow the same flow with different view ids, and a
 * recreate test checks that the tabs come back after the activity is rebuilt.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.DataServer;

/** Quick search: the three tabs MainFragmentQuick shows behind the main screen's check, on the served data. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {

    private DataServer server;
    /**
     * Kept so that recreate can rebuild the screen. The activity field is refreshed afterwards
     * because recreate produces a new instance.
     */
    private ActivityController<MainActivityDrugsSummary> controller;
    private MainActivityDrugsSummary activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
        controller = Robolectric.buildActivity(MainActivityDrugsSummary.class).setup();
        showTabs();
    }

    private void showTabs() throws Exception {
        activity = controller.get();
        // The package check finished the screen in onCreate; run the code it guards on the live screen.
        shadowOf(activity).resetIsFinishing();
        // Invokes the private check with no arguments.
        ReflectionHelpers.callInstanceMethod(activity, "checkDataSearchQuickSQLite");
        // The pager exists only once the check has attached the tabs fragment.
        TestServer.waitFor(() -> activity.findViewById(R.id.viewPagerMainFragmentQuickId) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void englishTabsNarrowAndOpen() throws Exception {
        // tab also clears the query, so 8 is the unfiltered drug count.
        RecyclerView drugs = tab(0, R.id.searchViewDrugQuickFragEnId, R.id.recyclerListViewDrugQuickFragEnId, 8);
        type(R.id.searchViewDrugQuickFragEnId, drugs, "500 mg", 2);
        // setQuery replaces the previous query rather than adding to it.
        type(R.id.searchViewDrugQuickFragEnId, drugs, "mg AMOX", 1);
        tap(drugs, R.id.linearItemDrugButLeftEnQuickId);
        // The left button opens details for the remaining row's id 3. The right button opens the
        // items linked by its scientific id, which is also 3.
        assertStarted(SetDetailsDrugById.class, "id", 3);
        tap(drugs, R.id.linearItemDrugButRightEnQuickId);
        assertLinked(ShowDrugByLinkedItemsEn.class, "setEnByItemScientificId", 3);

        RecyclerView scientific = tab(1, R.id.searchViewScientificIdFragEnId, R.id.recyclerListViewScientificFragEnId, 10);
        type(R.id.searchViewScientificIdFragEnId, scientific, "ibu", 1);
        tap(scientific, R.id.linearDetailsScientificEnAllEnId);
        assertStarted(ShowScientificDetails.class, "scientificId", 2);

        RecyclerView company = tab(2, R.id.searchViewCompanyIdFragEnId, R.id.recyclerListViewCompanyFragEnId, 10);
        // Successive queries narrow the company list from 4 rows to 2 and then to 1.
        type(R.id.searchViewCompanyIdFragEnId, company, "united", 4);
        type(R.id.searchViewCompanyIdFragEnId, company, "kingdom", 2);
        type(R.id.searchViewCompanyIdFragEnId, company, "astra", 1);
        tap(company, R.id.linearLinkCompanyEnId);
        assertLinked(ShowDrugByLinkedItemsEn.class, "setEnByItemCompanyId", 6);
        // A company without drugs opens nothing and says so.
        type(R.id.searchViewCompanyIdFragEnId, company, "julphar", 1);
        tap(company, R.id.linearLinkCompanyEnId);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast());
    }

    /** Turning the device rebuilds the screen, and the tabs come again from the database. */
    @Test
    public void rotationBuildsTheTabsAgain() throws Exception {
        // Destroys the activity and builds a new one. showTabs then fetches the new instance and
        // runs its guarded check again.
        controller.recreate();
        showTabs();
        tab(0, R.id.searchViewDrugQuickFragEnId, R.id.recyclerListViewDrugQuickFragEnId, 8);
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicTabsNarrowAndOpen() throws Exception {
        RecyclerView drugs = tab(0, R.id.searchViewDrugQuickFragAllId, R.id.recyclerListViewDrugQuickFragAllId, 8);
        type(R.id.searchViewDrugQuickFragAllId, drugs, "ملغ ٥٠٠", 2);
        type(R.id.searchViewDrugQuickFragAllId, drugs, "أموكسيل", 1);
        tap(drugs, R.id.linearItemDrugButLeftAllQuickId);
        assertStarted(SetDetailsDrugById.class, "id", 3);

        RecyclerView scientific = tab(1, R.id.searchViewScientificIdFragAllId, R.id.recyclerListViewScientificFragAllId, 10);
        type(R.id.searchViewScientificIdFragAllId, scientific, "إيبو", 1);
        tap(scientific, R.id.linearLinkScientificAllEnArId);
        assertLinked(ShowDrugByLinkedItemsEnAr.class, "setEnArByItemScientificId", 2);

        RecyclerView company = tab(2, R.id.searchViewCompanyIdFragAllId, R.id.recyclerListViewCompanyFragAllId, 10);
        type(R.id.searchViewCompanyIdFragAllId, company, "فايزر", 1);
        tap(company, R.id.linearLinkCompanyAllId);
        assertLinked(ShowDrugByLinkedItemsEnAr.class, "setEnArByItemCompanyId", 2);
    }

    /**
     * Switches tabs without smooth scrolling, waits for the tab's list to inflate, and then
     * applies an empty query. This way every tab starts from its full, unfiltered count.
     */
    private RecyclerView tab(int position, int searchId, int recyclerId, int rows) throws Exception {
        ViewPager2 pager = activity.findViewById(R.id.viewPagerMainFragmentQuickId);
        pager.setCurrentItem(position, false);
        TestServer.waitFor(() -> activity.findViewById(recyclerId) != null);
        RecyclerView recycler = activity.findViewById(recyclerId);
        type(searchId, recycler, "", rows);
        return recycler;
    }

    /**
     * With submit set to false, only the text-change listener fires. The wait also requires row 0
     * to be laid out with no pending adapter updates, so tap finds a bound holder.
     */
    private void type(int searchId, RecyclerView recycler, String query, int rows) throws Exception {
        ((SearchView) activity.findViewById(searchId)).setQuery(query, false);
        TestServer.waitFor(() -> recycler.getAdapter().getItemCount() == rows
                && recycler.findViewHolderForAdapterPosition(0) != null && !recycler.hasPendingAdapterUpdates());
    }

    private static void tap(RecyclerView recycler, int viewId) {
        // Always taps row 0, so callers narrow the list first to make row 0 the intended row.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
    }

    private void assertStarted(Class<?> screen, String extra, int id) {
        // Removes the intent from the started queue. A missing extra reads as 0, which fails for
        // any expected id other than 0.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra(extra, 0));
    }

    private void assertLinked(Class<?> screen, String type, int id) {
        // Peeking leaves the intent queued, so assertStarted can consume the same intent next.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(type, intent.getStringExtra("typeLinkId"));
        assertStarted(screen, "linkId", id);
    }
}
