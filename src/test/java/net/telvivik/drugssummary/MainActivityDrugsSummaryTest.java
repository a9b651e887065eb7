/*
 * Drives the main screen under Robolectric against the local data server from TestServer, with
 * most tests filling both databases from it first. Each test builds the activity, which finishes
 * itself during creation. The test then clears that flag and calls the activity's private methods
 * through reflection, so the code they guard still runs. The tests cover the empty-database
 * download card, the three tabs in both locales, the expiry check driven by remote-config values,
 * notices built from the server's change logs, drawer navigation with back handling, and row taps
 * with no ad loaded. The idle helpers move the main looper's clock forward, and the list helpers
 * bind adapter rows by hand so their texts can be read and their buttons clicked.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.check.ConfigSQLite;
import net.telvivik.drugssummary.check.PackageAndVersionCodeDate;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.details.SetDetailsDrugById;
import net.telvivik.drugssummary.download.DownloadRowNewData;
import net.telvivik.drugssummary.download.DownloadRowNewDataInfo;
import net.telvivik.drugssummary.download.UpdateAllRowData;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRow;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRowInfo;
import net.telvivik.drugssummary.fragment_list_en.ShowDrugByLinkedItemsEn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DataServer;

/** The main screen behind the package check: lists, expiry check, notices, drawer and the ad gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrugsSummaryTest {

    /**
     * Started by the running test and kept in a field so that stopServer can still stop it when an
     * assertion fails partway through.
     */
    private DataServer server;

    @After
    public void stopServer() {
        // A test that threw before its TestServer.start call leaves this null.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void emptyDatabaseOffersTheDownloadCard() throws Exception {
        // This test does not call fillDatabase, so the drug tables hold no rows and
        // setCheckRowTableAll reports false.
        server = TestServer.start();
        MainActivityDrugsSummary activity = behindCheck();
        assertFalse(SetDrugSQLite.setCheckRowTableAll(activity));
        call(activity, "checkDataSearchQuickSQLite");
        // Moves the main looper's clock 2 s forward so the work the check queued runs before the
        // views are read.
        idle(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRunSyncListId).getVisibility());
        // No fragment is attached, so the tabs are absent while the database is empty.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.findViewById(R.id.cardDownloadDatabaseId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadRowNewData.class.getName(), next.getComponent().getClassName());
        // intentId 1 is the same extra that TestServer.fillDatabase passes when it starts
        // DownloadRowNewData.
        assertEquals(1, next.getIntExtra("intentId", -1));
    }

    @Test
    public void tabsListWhatIsStored() throws Exception {
        tabsList("Advil 200 mg", "Amlodipine", "AstraZeneca");
    }

    @Test
    @Config(qualifiers = "ar")
    public void tabsListWhatIsStoredInArabic() throws Exception {
        tabsList("أدفيل ٢٠٠ ملغ", "أملوديبين", "أسترازينيكا");
    }

    /**
     * Shared body of both locale tests: it fills the database, confirms the expiry check lets the
     * lists show, and then checks each tab's title, row count and expected name.
     */
    private void tabsList(String drug, String scientific, String company) throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
        MainActivityDrugsSummary activity = behindCheck();
        // no remote version values: the expiry check lets the lists show, with no dialog
        assertTrue(PackageAndVersionCodeDate.checkRowVersionCodeAndDateMain(activity));
        assertNull(ShadowDialog.getLatestDialog());
        showLists(activity);

        TabLayout tabs = activity.findViewById(R.id.tabLayoutSearchFragmentQuickId);
        String[] titles = {activity.getString(R.string.brand), activity.getString(R.string.scientific),
                activity.getString(R.string.company)};
        String[] names = {drug, scientific, company};
        // Expected row counts for the served sample data, in tab order; QuickSearchTest expects
        // the same counts for the unfiltered tabs.
        int[] counts = {8, 10, 10};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = page(activity, i);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            List<String> rows = rows(list);
            // Passing rows.toString() as the message prints every collected text when the check
            // fails.
            assertTrue(rows.toString(), rows.contains(names[i]) && !rows.contains("Not specified"));
        }
    }

    @Test
    public void expiryCheckFromRemoteConfig() throws Exception {
        // The extra arguments become further lines of the remote-config file after urlSiteApp. A
        // versionDateApp of 1 lies far below the day number computed further down, so the check
        // reports false.
        server = TestServer.start("versionCodeApp=7", "versionDateApp=1");
        MainActivityDrugsSummary activity = behindCheck();
        // date passed: no lists, the new-version card, whose tap opens the store and closes the app
        assertFalse(PackageAndVersionCodeDate.checkRowVersionCodeAndDateMain(activity));
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.cardVersionNewId).performClick();
        assertEquals("market://details?id=net.telvivik.drugssummary",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The card tap both starts the store intent and finishes the screen.
        assertTrue(activity.isFinishing());
        // Stopped here so that a second server, with new config lines, can be started for the
        // future-date case.
        server.stop();

        Calendar now = Calendar.getInstance();
        // The day number is year + 0-based month + 1 + day of month. Storing that sum plus 20
        // makes the warning read exactly 20 days.
        int today = now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + 1 + now.get(Calendar.DATE);
        server = TestServer.start("versionCodeApp=7", "versionDateApp=" + (today + 20));
        activity = behindCheck();
        // date ahead: the lists may show, after a warning with the days left
        assertTrue(PackageAndVersionCodeDate.checkRowVersionCodeAndDateMain(activity));
        // The warning is an AndroidX AlertDialog whose message is the close-app text, the day
        // count and the day word, joined by single spaces.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.text_close_app) + " 20 " + activity.getString(R.string.day_close_app),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work queued by the button click run before the started intent is read.
        idle(100);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noticesFromTheRequestOpenTheirScreens() throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
        MainActivityDrugsSummary activity = behindCheck();
        // Clearing both preference files leaves only the values that the next two calls write.
        activity.getSharedPreferences("sharedRowData", 0).edit().clear().commit();
        activity.getSharedPreferences("sharedScientificAllInfo", 0).edit().clear().commit();
        // the device has applied change 1 of the drug and class logs; the server's logs reach change 2
        CheckShared.updateSharedTriMainDrug(activity, 1);
        CheckSharedScientificInfo.updateRowTriMainScientificClass(activity, 1);
        // the request as checkDataSQLite sends it
        new AsyncDataServiceById(activity, async -> call(activity, "onSetMyAsync", async),
                new ModelAsync(100, CheckSite.setSetUrl(activity) + "notifications/setDataAllNotifications.php?userId=", 0)).execute();
        View strip = activity.findViewById(R.id.linearStartRowNoticeMainId);
        // Advances the looper in steps until the notice strip appears, failing after about 30 s.
        TestServer.waitFor(() -> strip.getVisibility() == View.VISIBLE);
        // Handling the response stored the server's change count of 2 for each log.
        assertEquals(2, CheckShared.sizeRowTriUrlDrug(activity));
        assertEquals(2, CheckSharedScientificInfo.sizeRowTriUrlScientificPregnancy(activity));
        RecyclerView notices = activity.findViewById(R.id.recyclerViewNoticeRecyclerMainId);
        // Each notice row yields a count text and a label. After blank texts are dropped, each
        // notice shows 1 pending change, which is 2 on the server minus the 1 already applied.
        assertEquals(Arrays.asList("1", activity.getString(R.string.updates), "1", activity.getString(R.string.data_updates)),
                nonEmpty(rows(notices)));
        // With every row present, each update notice opens its own update screen.
        assertEquals(UpdateTriggerDataNewRow.class, tapNotice(activity, R.string.updates));
        assertEquals(UpdateTriggerDataNewRowInfo.class, tapNotice(activity, R.string.data_updates));

        // rows the device lacks: new-data notices; updates wait until they are downloaded
        delete(activity, ConfigSQLite.dataBaseSQLiteDrugsSummary, "tableDrug", "id > 6");
        delete(activity, ConfigSQLite.dataBaseSQLiteScientificSummaryInfo, "tableScientificInfo", "scientificId > 3");
        // Rebuilds the notices against the trimmed tables without sending a new request. A
        // new-data notice and an update notice now appear for each side.
        call(activity, "onSetDataNotifications", 1);
        assertEquals(4, notices.getAdapter().getItemCount());
        assertEquals(DownloadRowNewData.class, tapNotice(activity, R.string.extras));
        // While new drug rows are missing, the update notice starts nothing and instead asks, in a
        // dialog, for the additions to be downloaded first.
        assertNull(tapNotice(activity, R.string.updates));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.please_additions_download_new),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent download = shadowOf(activity).getNextStartedActivity();
        // The dialog's positive button starts the drug download with intentId 0, unlike the 1 used
        // by the download card.
        assertEquals(0, download.getIntExtra("intentId", -1));
        assertEquals(DownloadRowNewDataInfo.class, tapNotice(activity, R.string.new_data));
        // On the info side, the update notice also goes to the download screen and shows a toast
        // saying new data must come first.
        assertEquals(DownloadRowNewDataInfo.class, tapNotice(activity, R.string.data_updates));
        assertEquals(activity.getString(R.string.new_data_downloaded_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsStartWhatTheyName() throws Exception {
        drawer(SearchDrugAdvancedEn.class);
    }

    @Test
    @Config(qualifiers = "ar")
    public void drawerItemsStartWhatTheyNameInArabic() throws Exception {
        drawer(SearchDrugAdvancedEnAr.class);
    }

    /**
     * Shared body of both locale drawer tests. Each menu item is fired through the menu and its
     * started intent is checked; only the advanced-search screen differs by locale.
     */
    private void drawer(Class<?> advanced) throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
        MainActivityDrugsSummary activity = behindCheck();
        showLists(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayoutMainQuickActivityId);
        Menu menu = ((NavigationView) activity.findViewById(R.id.navViewMainQuickActivityId)).getMenu();

        assertEquals(advanced.getName(), select(activity, drawer, menu, R.id.drawerSearchMainAdvancedId).getComponent().getClassName());
        assertEquals(UpdateAllRowData.class.getName(), select(activity, drawer, menu, R.id.drawerSearchUpdateAllRowDataId).getComponent().getClassName());
        assertEquals(AboutDrugsSummaryApp.class.getName(), select(activity, drawer, menu, R.id.drawerRedAboutTheAppId).getComponent().getClassName());
        // The rating item opens the app's store details page. The share item wraps a text intent
        // in a chooser, and that text ends with the same details path.
        assertEquals("market://details?id=net.telvivik.drugssummary", select(activity, drawer, menu, R.id.drawerSearchEvaluationId).getDataString());
        Intent share = select(activity, drawer, menu, R.id.drawerSearchShareId);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=net.telvivik.drugssummary"));
        assertTrue(select(activity, drawer, menu, R.id.drawerRedPrivacyPolicyAppId).getDataString().startsWith("https://"));
        // The contact item builds a mailto URI from the app's address string, with an empty
        // subject.
        assertEquals("mailto:" + activity.getString(R.string.email_app) + "?subject=",
                select(activity, drawer, menu, R.id.drawerCallUsAppId).getDataString());

        // back: first the drawer closes, then (the tabs holding no opened fragments) the screen
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoAdEveryGatedActionRunsAtOnceAndNoAdRowShows() throws Exception {
        server = TestServer.start();
        TestServer.fillDatabase();
        MainActivityDrugsSummary activity = behindCheck();
        showLists(activity);
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog()); // no consent form
        RecyclerView list = page(activity, 0);
        // The holder is created and bound by hand, so its buttons can be clicked without waiting
        // for the list to lay out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        bind(list.getAdapter(), row, 0);

        row.itemView.findViewById(R.id.linearItemDrugButLeftEnQuickId).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetDetailsDrugById.class.getName(), details.getComponent().getClassName());
        // Builds the started screen from the captured intent so its ad frame can be inspected
        // after 1 s of idling.
        Activity shown = Robolectric.buildActivity(SetDetailsDrugById.class, details).setup().get();
        idle(1000);
        assertEquals(0, ((ViewGroup) shown.findViewById(R.id.frameAdUnifiedNativeDrugScientificDetailsInfoDrugId)).getChildCount());

        row.itemView.findViewById(R.id.linearItemDrugButRightEnQuickId).performClick();
        Intent linked = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDrugByLinkedItemsEn.class.getName(), linked.getComponent().getClassName());
        shown = Robolectric.buildActivity(ShowDrugByLinkedItemsEn.class, linked).setup().get();
        idle(1000);
        assertEquals(View.GONE, shown.findViewById(R.id.linearBannerShowDrugByLinkedItemsAdEnId).getVisibility());
    }

    // --- helpers

    /** Turns the main screen to tab position and returns that tab's list. */
    private static RecyclerView page(MainActivityDrugsSummary activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.viewPagerMainFragmentQuickId)).setCurrentItem(position, false);
        // Gives ViewPager2 time to attach the page's fragment before it is looked up.
        idle(100);
        // The first fragment of the activity is taken as the tabs host. FragmentStateAdapter tags
        // each page "f" plus its item id, which equals the position by default.
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        return find(main.getChildFragmentManager().findFragmentByTag("f" + position).getView(), RecyclerView.class);
    }

    /** Picks a drawer item through the navigation view's listener; the drawer closes and the started intent is returned. */
    private static Intent select(MainActivityDrugsSummary activity, DrawerLayout drawer, Menu menu, int id) {
        drawer.openDrawer(GravityCompat.START, false);
        // The menu routes the item to the navigation view's listener. The call returns true only
        // when the item was handled.
        assertTrue(menu.performIdentifierAction(id, 0));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Taps the notice named by name; returns the class of the screen it started, null if none. */
    private static Class<?> tapNotice(MainActivityDrugsSummary activity, int name) throws Exception {
        RecyclerView notices = activity.findViewById(R.id.recyclerViewNoticeRecyclerMainId);
        RecyclerView.Adapter<?> adapter = notices.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder of view type 0 and is bound in turn. The first row
            // whose texts include the label is clicked, and later rows are not checked.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(notices, 0);
            bind(adapter, holder, i);
            if (texts(holder.itemView).contains(activity.getString(name))) {
                holder.itemView.performClick();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // A click that starts nothing returns null. A label that matches no row throws an
                // AssertionError instead.
                return next == null ? null : Class.forName(next.getComponent().getClassName());
            }
        }
        throw new AssertionError("no notice " + activity.getString(name));
    }

    private static void delete(Context context, String database, String table, String where) {
        // Opens the app's database file directly in read-write mode. The assertion makes a where
        // clause that matches nothing fail the test.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(database).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        assertTrue(db.delete(table, where, null) > 0);
        db.close();
    }

    private static List<String> nonEmpty(List<String> texts) {
        // Works in place on the list it is given, so that list must be mutable; rows supplies an
        // ArrayList.
        texts.removeIf(String::isEmpty);
        return texts;
    }

    /** The created activity; the package check finished it, so the code it guards runs from here. */
    private static MainActivityDrugsSummary behindCheck() {
        // setup runs the activity through create, start and resume. By then the package check has
        // finished it, so the test asserts that and clears the flag, which lets later isFinishing
        // checks reflect only what the test did.
        MainActivityDrugsSummary activity = Robolectric.buildActivity(MainActivityDrugsSummary.class).setup().get();
        assertTrue(activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
        return activity;
    }

    private static void showLists(MainActivityDrugsSummary activity) throws InterruptedException {
        call(activity, "checkDataSearchQuickSQLite");
        // Waits for the list container to become visible, then idles 100 ms more so the tabs can
        // attach.
        TestServer.waitFor(() -> activity.findViewById(R.id.linearListSearchQuickActivityMainId).getVisibility() == View.VISIBLE);
        idle(100);
    }

    /** Calls the activity's own private method. */
    private static void call(Object target, String name, Object... args) {
        try {
            // getDeclaredMethods includes private methods but not inherited ones. The first method
            // with a matching name and argument count is taken, and boxed arguments such as 1
            // unbox into int parameters.
            for (Method method : target.getClass().getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // Needed because the targets are private.
                    method.setAccessible(true);
                    method.invoke(target, args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionErrors. An exception thrown by the method itself
            // arrives wrapped in InvocationTargetException.
            throw new AssertionError(e);
        }
        throw new AssertionError("no method " + name);
    }

    /** Lets the drawer's slide run to its end: the clock moves on, then the drawer takes its next frame step. */
    private static void settle(DrawerLayout drawer) {
        idle(1000);
        // After the clock has moved, computeScroll advances the drag helper's slide. The last idle
        // runs whatever the end of the slide queued.
        drawer.computeScroll();
        idle(100);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search that counts the view itself and then its children in index order. It
        // returns the first match, or null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every row of the list, each bound as the list binds it. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position's own view type is used, so rows with different layouts are bound with
            // the right holder.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            bind(adapter, holder, i);
            texts.addAll(texts(holder.itemView));
        }
        return texts;
    }

    /**
     * bindViewHolder is typed on the adapter's holder type. The unchecked cast lets an adapter
     * reached through a wildcard bind a plain ViewHolder.
     */
    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter).bindViewHolder(holder, position);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons count as TextViews here. Empty texts are kept, which is why the notices test
        // filters them out.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
