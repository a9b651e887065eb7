/*
 * Exercises the trigger-update and update-all screens, which rewrite local rows from the stub
 * server. Before each test a stub server is started and the local database is filled through
 * TestServer, and the server is stopped afterwards. A typical test overwrites chosen rows with "x"
 * and may store a triId baseline through CheckShared or CheckSharedScientificInfo. It then taps a
 * key on the main screen with tap, and runStarted builds whatever screen the tap started and waits
 * until it finishes. The asserts then show which rows came back with server values and which
 * stayed "x", and what the stored counters read afterwards.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;

import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.download.DownloadRowNewData;
import net.telvivik.drugssummary.download.UpdateAllRowData;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRow;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRowInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DataServer;

/** Jobs 10 and 11: trigger updates and update-all rewrite local rows from the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Kept in a field so tearDown can stop the same server that setUp started.
     */
    private DataServer server;
    /**
     * The Robolectric application context, which is also the context of the activities built here,
     * so the database and preferences the asserts read are the ones the screens wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, because the screens send their requests during
        // setup.
        server = TestServer.start();
        TestServer.fillDatabase();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server is stopped in every case.
        server.stop();
    }

    /** Taps a notice or drawer key on the main screen; returns what it starts. */
    private static Intent tap(Activity main, String key) throws Exception {
        // The handler is private, so it is found by reflection; the parameter types must be
        // exactly String and int or getDeclaredMethod throws NoSuchMethodException.
        Method tap = MainActivityDrugsSummary.class.getDeclaredMethod("onCheckSetDataQuickAll", String.class, int.class);
        tap.setAccessible(true);
        // Every tap in this class passes the id 1; DownloadTest passes other ids for its notices.
        tap.invoke(main, key, 1);
        // getNextStartedActivity removes the intent from the shadow's queue and gives null when
        // the tap started nothing, for example when it showed a dialog instead.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the screen that the tap starts until it closes. */
    private static Activity runStarted(Activity main, String key) throws Exception {
        Intent started = tap(main, key);
        // The class comes from the intent's component name, and asSubclass throws if it is not an
        // Activity; a tap that started nothing gives a null intent here and fails.
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // The started intent is handed to the screen so that it sees the extras the main screen
        // put in; setup takes it through create, start and resume.
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        // The screen finishes itself when its work is done, and the asserts that follow rely on
        // that.
        TestServer.waitFor(screen::isFinishing);
        return screen;
    }

    private static Activity main() {
        return Robolectric.buildActivity(MainActivityDrugsSummary.class).setup().get();
    }

    /**
     * Puts "x" into the names of one drug, one scientific and one company row, so a later server
     * value shows that the row was rewritten. The drug also gets scientific and company id 1: drug
     * 7 then holds scientificId 1, and the assert that follows the run expects 8 again.
     */
    private void changeDrugRows(int drugId, int scientificId, int companyId) {
        SetDrugSQLite.setUpdateDrug(context, drugId, 1, 1, "x", "x", "x", "x");
        SetDrugSQLite.setUpdateScientific(context, scientificId, "x", "x", "x", "x");
        SetDrugSQLite.setUpdateCompany(context, companyId, "x", "x", "x", "x");
    }

    @Test
    public void triggerUpdateRewritesRowsChangedAfterStoredTriId() throws Exception {
        Activity main = main();
        // As if the database came down when the server's change logs ended at triId 1.
        CheckShared.updateSharedTriMainDrug(context, 1);
        // Each of the three tables keeps its own baseline, so each one is set to 1.
        CheckShared.updateSharedTriMainScientific(context, 1);
        CheckShared.updateSharedTriMainCompany(context, 1);
        // These rows should be rewritten, because the server's change logs name them after triId
        // 1.
        changeDrugRows(7, 11, 11);
        // These rows are changed as well, but only drug 3 is checked, as a row that must stay "x".
        changeDrugRows(3, 2, 7);

        Activity screen = runStarted(main, "updatesNew");

        assertTrue(screen instanceof UpdateTriggerDataNewRow);
        assertEquals("Ventolin Evohaler 100 mcg inhaler", SetDrugSQLite.setModelDrugEnAr(context, 7).getDrugNameEn());
        // The scientific id returns from 1 to 8, so the whole row is rewritten and not only its
        // names.
        assertEquals(8, SetDrugSQLite.setModelDrugEnAr(context, 7).getScientificId());
        assertEquals("Azithromycin", SetDrugSQLite.setModelScientificEnAr(context, 11).getScientificNameEn());
        assertEquals("EIPICO", SetDrugSQLite.setModelCompanyEnAr(context, 11).getCompanyNameEn());
        // triId 1 lies at or below the stored one, so its rows stay as they are.
        assertEquals("x", SetDrugSQLite.setModelDrugEnAr(context, 3).getDrugNameEn());
        // After the run, each stored triId has moved from 1 up to 2.
        assertEquals(2, CheckShared.sizeRowTriMainDrug(context));
        assertEquals(2, CheckShared.sizeRowTriMainScientific(context));
        assertEquals(2, CheckShared.sizeRowTriMainCompany(context));
    }

    @Test
    public void triggerUpdateInfoRewritesRowsChangedAfterStoredTriId() throws Exception {
        Activity main = main();
        // All five info tables start from the baseline 1.
        CheckSharedScientificInfo.updateRowTriMainScientificInfo(context, 1);
        CheckSharedScientificInfo.updateRowTriMainScientificClass(context, 1);
        CheckSharedScientificInfo.updateRowTriMainScientificFamily(context, 1);
        CheckSharedScientificInfo.updateRowTriMainScientificDisease(context, 1);
        CheckSharedScientificInfo.updateRowTriMainScientificPregnancy(context, 1);
        String x = "x";
        // Info row 3 gets the ids 1, 1, 1, 1 and "x" in every text field; the asserts expect class
        // id 3 and the server's English text to come back.
        SetSQLiteScientificInfo.setUpdateScientificInfo(context, 3, 1, 1, 1, 1, x, x, x, x, x, x, x, x, x, x,
                x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x, x);
        SetSQLiteScientificInfo.setUpdateScientificClass(context, 4, x, x);
        SetSQLiteScientificInfo.setUpdateScientificFamily(context, 3, x, x);
        SetSQLiteScientificInfo.setUpdateScientificDisease(context, 4, x, x);
        SetSQLiteScientificInfo.setUpdateScientificPregnancy(context, 5, x);

        Activity screen = runStarted(main, "updateDataScientificInfo");

        assertTrue(screen instanceof UpdateTriggerDataNewRowInfo);
        assertEquals("Penicillin antibiotic", SetSQLiteScientificInfo.setModelScientificInfo(context, 3).getGeneralInformationEn());
        assertEquals(3, SetSQLiteScientificInfo.setModelScientificInfo(context, 3).getScientificClassId());
        assertEquals("Proton pump inhibitors", SetSQLiteScientificInfo.setModelScientificClass(context, 4).getInfoNameEn());
        assertEquals("Penicillins", SetSQLiteScientificInfo.setModelScientificFamily(context, 3).getInfoNameEn());
        assertEquals("القرحة الهضمية", SetSQLiteScientificInfo.setModelScientificDisease(context, 4).getInfoNameAr());
        // The server's value "X" differs from the local "x" only in case, and assertEquals
        // compares case-sensitively, so the two still tell apart.
        assertEquals("X", SetSQLiteScientificInfo.setModelScientificPregnancy(context, 5).getInfoNameEn());
        // Only two of the five info counters are checked; each should be 2 after the run.
        assertEquals(2, CheckSharedScientificInfo.sizeRowTriMainScientificInfo(context));
        assertEquals(2, CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(context));
    }

    @Test
    public void updateAllRewritesEveryRowTableByTable() throws Exception {
        // No triId baseline is stored here, because update-all rewrites rows whether or not a
        // change log names them.
        changeDrugRows(1, 1, 1);
        changeDrugRows(8, 11, 11);

        // The main screen is built after the rows are changed, and the drawer key starts
        // UpdateAllRowData.
        Activity screen = runStarted(main(), "setDrawerSearchUpdateAllRowDataId");

        assertTrue(screen instanceof UpdateAllRowData);
        assertEquals("Panadol 500 mg", SetDrugSQLite.setModelDrugEnAr(context, 1).getDrugNameEn());
        assertEquals("زيثروماكس ٢٥٠ ملغ", SetDrugSQLite.setModelDrugEnAr(context, 8).getDrugNameAr());
        assertEquals("Paracetamol", SetDrugSQLite.setModelScientificEnAr(context, 1).getScientificNameEn());
        assertEquals("Azithromycin", SetDrugSQLite.setModelScientificEnAr(context, 11).getScientificNameEn());
        assertEquals("GlaxoSmithKline", SetDrugSQLite.setModelCompanyEnAr(context, 1).getCompanyNameEn());
        assertEquals("مصر", SetDrugSQLite.setModelCompanyEnAr(context, 11).getCountryAr());
        // Progress is cleared for the next run and the change logs count as applied.
        assertEquals(0, CheckShared.sizeUpdateAllId(context));
        // The change-log baseline of the drug table also ends at 2 after an update-all.
        assertEquals(2, CheckShared.sizeRowTriMainDrug(context));
    }

    @Test
    public void firstTriggerRunAfterDownloadTakesServerTriIdAsBaseline() throws Exception {
        // Unlike the first two tests, no triId is stored before the screens run, and both screens
        // are built directly, without a tap or intent extras.
        changeDrugRows(7, 11, 11);
        SetSQLiteScientificInfo.setUpdateScientificClass(context, 4, "x", "x");

        Activity drugs = Robolectric.buildActivity(UpdateTriggerDataNewRow.class).setup().get();
        TestServer.waitFor(drugs::isFinishing);
        // The info screen is built only after the drug screen has finished, so the two runs never
        // overlap.
        Activity info = Robolectric.buildActivity(UpdateTriggerDataNewRowInfo.class).setup().get();
        TestServer.waitFor(info::isFinishing);

        // The latest toast is the "updated" string, shown after the info screen, which ran last.
        assertEquals(context.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        // The changed rows keep "x": a first run only takes the server's triId as its baseline and
        // rewrites nothing.
        assertEquals("x", SetDrugSQLite.setModelDrugEnAr(context, 7).getDrugNameEn());
        assertEquals("x", SetSQLiteScientificInfo.setModelScientificClass(context, 4).getInfoNameEn());
        assertEquals(2, CheckShared.sizeRowTriMainDrug(context));
        assertEquals(2, CheckSharedScientificInfo.sizeRowTriMainScientificClass(context));
    }

    @Test
    public void newRowsOnTheServerAreDownloadedFirst() throws Exception {
        // Opens the app database by its file name and deletes drug 8, which leaves fewer local
        // rows than the stored count.
        SQLiteDatabase db = context.openOrCreateDatabase("dataBaseSQLiteDrugsSummary", 0, null);
        db.delete("tableDrug", "id = ?", new String[]{"8"});
        // Closed before the main screen is built, so the screen opens the database on its own.
        db.close();
        Activity main = main();

        // Stored counts above the local ones: the main screen asks to download first.
        assertEquals(null, tap(main, "updatesNew"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the work posted by the positive button take place,
        // including the start of the download screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadRowNewData.class.getName(), download.getComponent().getClassName());
        // The download is started with intentId 0, which DownloadTest also expects from a notice,
        // while the download card uses 1.
        assertEquals(0, download.getIntExtra("intentId", -1));

        // Stored counts out of date: the update screen finds the server's larger totals itself.
        CheckShared.updateSharedRowDrug(context, 7);
        Intent started = tap(main, "setDrawerSearchUpdateAllRowDataId");
        // The update screen finds the server's larger totals itself and starts the download in
        // place of updating.
        Activity update = Robolectric.buildActivity(UpdateAllRowData.class, started).setup().get();
        TestServer.waitFor(update::isFinishing);
        // This intent is read from the update screen, not from the main screen.
        download = shadowOf(update).getNextStartedActivity();
        assertEquals(DownloadRowNewData.class.getName(), download.getComponent().getClassName());
        assertEquals(0, download.getIntExtra("intentId", -1));
    }

    @Test
    public void offlineShowsRetryPanelAndRetryCompletesTheUpdate() throws Exception {
        // Only the drug table gets a baseline, which the trigger run needs in order to rewrite
        // drug 7.
        CheckShared.updateSharedTriMainDrug(context, 1);
        changeDrugRows(7, 11, 11);
        // With TestServer reporting no connection, both screens show the retry panel during setup
        // instead of updating.
        TestServer.online(context, false);
        Activity trigger = Robolectric.buildActivity(UpdateTriggerDataNewRow.class).setup().get();
        Activity all = Robolectric.buildActivity(UpdateAllRowData.class).setup().get();
        for (Activity screen : new Activity[]{trigger, all}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.linearNotConnectionDataDownloadId).getVisibility());
        }

        TestServer.online(context, true);
        // Retrying after going back online resumes the trigger run, which then finishes on its
        // own.
        trigger.findViewById(R.id.butConnectionNotDataDownloadId).performClick();
        TestServer.waitFor(trigger::isFinishing);
        assertEquals("Ventolin Evohaler 100 mcg inhaler", SetDrugSQLite.setModelDrugEnAr(context, 7).getDrugNameEn());
        // The update-all screen is retried only after the trigger screen has finished, and its
        // result is checked on scientific row 11.
        all.findViewById(R.id.butConnectionNotDataDownloadId).performClick();
        TestServer.waitFor(all::isFinishing);
        assertEquals("Azithromycin", SetDrugSQLite.setModelScientificEnAr(context, 11).getScientificNameEn());
    }
}
