/*
 * Tests the two download screens and the request path under them, against a stub server that each
 * test starts and stops in finally. The drug download is started from the main screen's card and
 * from a notice, both through the private handler onCheckSetDataQuickAll, which the notice helper
 * calls by reflection. In the retry test the server is stopped in the middle of the download and
 * started again on the same port. assertDrugDatabase checks the full result of a drug download:
 * the row totals of the three tables and the joined names of drug 1. Other tests cover the failure
 * reports of AsyncDataServiceById and the rules of the RunDownloadSQLite batch writer.
 */
package net.telvivik.drugssummary.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.telvivik.drugssummary.MainActivityDrugsSummary;
import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.TestServer;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelRowData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.DataServer;

/** Downloading the drug and the scientific-information databases, and the request failure path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * The Robolectric application context; the screens built here write the same database and
     * preferences that it reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The main screen (finished behind the package check) as the starting point of its notices. */
    private static MainActivityDrugsSummary main() {
        return Robolectric.buildActivity(MainActivityDrugsSummary.class).setup().get();
    }

    /** Taps a notice as the strip does: the ad check, then the action of its key. */
    private static Intent notice(MainActivityDrugsSummary main, String key, int id) throws Exception {
        // Private, so it is found by reflection with exactly these parameter types (String, int).
        Method tap = MainActivityDrugsSummary.class.getDeclaredMethod("onCheckSetDataQuickAll", String.class, int.class);
        tap.setAccessible(true);
        // The key and the id are passed as they are; these tests use ids 1 and 3.
        tap.invoke(main, key, id);
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertDrugDatabase() {
        ModelRowData rows = SetDrugSQLite.setModelRowAll(context);
        // Expected totals after a full download: 8 drug rows, 11 scientific rows and 11 company
        // rows.
        assertEquals(8, rows.getId());
        assertEquals(11, rows.getScientificId());
        assertEquals(11, rows.getCompanyId());
        // Drug 1 is read joined with its scientific and company names, so this also checks the
        // links between the tables.
        ModelDrug drug = SetDrugSQLite.setModelDrugEnArById(context, 1);
        assertEquals("Panadol 500 mg", drug.getDrugNameEn());
        assertEquals("Paracetamol", drug.getScientificNameEn());
        assertEquals("GlaxoSmithKline", drug.getCompanyNameEn());
    }

    @Test
    public void downloadCardFillsDrugDatabaseAndCloses() throws Exception {
        DataServer server = TestServer.start();
        try {
            MainActivityDrugsSummary main = main();
            // The download card starts the download with intentId 1, unlike a notice, which gives
            // 0.
            main.findViewById(R.id.cardDownloadDatabaseId).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(1, intent.getIntExtra("intentId", -1));
            // Built from the started intent, so the screen reads the intentId extra.
            Activity download = Robolectric.buildActivity(DownloadRowNewData.class, intent).setup().get();
            TestServer.waitFor(download::isFinishing);
            assertDrugDatabase();
            assertTrue(SetDrugSQLite.setCheckRowTableAll(context));
            // The card's launch asks the main screen to reload its lists.
            assertEquals(1, CheckShared.sizeSharedIntentActivity(context));
        } finally {
            server.stop();
        }
    }

    @Test
    public void downloadFromNoticeShowsRetryWhenServerGoesDownAndRetryResumes() throws Exception {
        DataServer server = TestServer.start();
        try {
            Intent intent = notice(main(), "extrasNew", 1);
            assertEquals(0, intent.getIntExtra("intentId", -1));
            Activity download = Robolectric.buildActivity(DownloadRowNewData.class, intent).setup().get();
            // The panel is fetched before any waiting so it can be polled while the download runs.
            View retryPanel = download.findViewById(R.id.linearNotConnectionDataDownloadId);
            // The drug batch is being written one row each 10 ms: stop the server before the next request.
            TestServer.waitFor(() -> SetDrugSQLite.rowDrug(context) > 0);
            // Stopping here makes the next request, the one for the scientific table, fail.
            server.stop();
            TestServer.waitFor(() -> retryPanel.getVisibility() == View.VISIBLE);
            // On failure the screen stays open for a retry instead of finishing.
            assertFalse(download.isFinishing());
            // The drug batch had already been written in full, so 8 drug rows and no scientific
            // rows remain.
            assertEquals(8, SetDrugSQLite.rowDrug(context));
            assertEquals(0, SetDrugSQLite.rowScientific(context));

            // Started again on the old port, because the download screen keeps requesting the base
            // address it began with.
            server = DataServer.start(server.port(), Paths.get("stubs/server/data.txt"));
            download.findViewById(R.id.butConnectionNotDataDownloadId).performClick();
            TestServer.waitFor(download::isFinishing);
            assertDrugDatabase();
            // Launched from a notice, the download leaves the main screen's reload counter at 0,
            // where the card sets it to 1.
            assertEquals(0, CheckShared.sizeSharedIntentActivity(context));
        } finally {
            server.stop();
        }
    }

    @Test
    public void newScientificInfoNoticeDownloadsAllFiveTables() throws Exception {
        DataServer server = TestServer.start();
        try {
            Intent intent = notice(main(), "newDataScientificInfo", 3);
            // The scientific-information notice with id 3 starts DownloadRowNewDataInfo.
            assertEquals(DownloadRowNewDataInfo.class.getName(), intent.getComponent().getClassName());
            Activity download = Robolectric.buildActivity(DownloadRowNewDataInfo.class, intent).setup().get();
            TestServer.waitFor(download::isFinishing);
            ModelScientificInfo rows = SetSQLiteScientificInfo.setModelRowAllInfo(context);
            // Expected totals of the five info tables: 4 scientific, 4 class, 4 family, 4 disease
            // and 5 pregnancy rows.
            assertEquals(4, rows.getScientificId());
            assertEquals(4, rows.getScientificClassId());
            assertEquals(4, rows.getScientificFamilyId());
            assertEquals(4, rows.getDiseaseId());
            assertEquals(5, rows.getPregnancyId());
            ModelScientificInfo info = SetSQLiteScientificInfo.setModelScientificInfo(context, 1);
            assertEquals("Analgesic and antipyretic", info.getGeneralInformationEn());
            // Info row 1 keeps the pregnancy id that the server sent with it.
            assertEquals(2, info.getPregnancyId());
            assertEquals("Analgesics and antipyretics", SetSQLiteScientificInfo.setModelScientificClass(context, 1).getInfoNameEn());
            // The server's counts are stored, and nothing is left for the new-data notice.
            assertEquals(0, CheckSharedScientificInfo.setRowNewByAllInfo(context));
        } finally {
            server.stop();
        }
    }

    /** A request to a closed port, or one the server answers with an error status, reports asyncId 3. */
    @Test
    public void unreachableServerOrErrorStatusGivesAsyncId3() throws Exception {
        DataServer server = TestServer.start();
        int closedPort;
        // Port 0 picks a free port, and the socket is closed at the end of the try block, so no
        // server listens on that port when the request is sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // One request is refused by a closed port; the other reaches the stub server at a path
            // it answers with an error status.
            for (String url : new String[]{"http://127.0.0.1:" + closedPort + "/downloadNew/getRowAllDrugUpdateById.php?rowId=",
                    server.baseUrl() + "noSuchPath.php?rowId="}) {
                List<Integer> states = new ArrayList<>();
                // The callback records the asyncId of every report the request gives.
                new AsyncDataServiceById(activity, m -> states.add(m.getAsyncId()), new ModelAsync(100, url, 6)).execute();
                // Each request reports twice, 1 and then 3, so the test waits for two entries.
                TestServer.waitFor(() -> states.size() == 2);
                assertEquals(List.of(1, 3), states);
            }
        } finally {
            server.stop();
        }
        // An empty body or an HTML error page is not a valid result, while a JSON object with a
        // result field is.
        assertFalse(CheckData.checkResultConnection(""));
        assertFalse(CheckData.checkResultConnection("<html>Service Unavailable</html>"));
        assertTrue(CheckData.checkResultConnection("{\"result\":\"DONE\"}"));
    }

    /**
     * The batch writer skips an incomplete element, a stored id and an id of 0, still reports its
     * type at the end, and reports "notRow" / "strTypeEmptyNull" without writing for an unknown or
     * empty type. Scientific and company inserts keep the same rules.
     */
    @Test
    public void batchWriterAndInsertRules() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Template for one drug element: its id and an optional unit field. The five elements are
        // id 1 with a unit, id 2 without one, id 1 again, id 0 and id 3, so only ids 1 and 3 are
        // written, and id 1 keeps its first unit.
        String drug = "{\"id\":%d,\"scientificId\":1,\"companyId\":1,\"drugNameEn\":\"A\",\"drugNameAr\":\"B\",\"pack\":\"p\"%s}";
        JSONArray rows = new JSONArray("[" + String.format(drug, 1, ",\"unit\":\"u\"") + ","
                + String.format(drug, 2, "") + "," + String.format(drug, 1, ",\"unit\":\"v\"") + ","
                + String.format(drug, 0, ",\"unit\":\"u\"") + "," + String.format(drug, 3, ",\"unit\":\"u\"") + "]");
        List<String> keys = new ArrayList<>();
        // The unknown type and the empty type report at once without writing, while the drug batch
        // writes its rows over time. That is why "insertRowDrug" comes last in the keys, although
        // it ran first.
        for (String type : new String[]{"insertRowDrug", "insertRowSomething", ""}) {
            // run is called directly, so each writer starts from the test thread and reports
            // through the callback.
            new RunDownloadSQLite(activity, keys::add, 0, type, rows, new TextView(activity), new ProgressBar(activity)).run();
        }
        TestServer.waitFor(() -> keys.size() == 3);
        assertEquals(List.of("notRow", "strTypeEmptyNull", "insertRowDrug"), keys);
        assertEquals(2, SetDrugSQLite.rowDrug(context));
        assertEquals(1, SetDrugSQLite.checkDrugId(context, 1));
        // Id 2, the element without a unit, is never written.
        assertEquals(0, SetDrugSQLite.checkDrugId(context, 2));

        // Each table gets id 11 twice, then 0 and -1; only one row each is kept, so the duplicate,
        // the zero and the negative id are all refused.
        for (int id : new int[]{11, 11, 0, -1}) {
            SetDrugSQLite.setInsertScientific(context, id, "S", "S", "i", "i");
            SetDrugSQLite.setInsertCompany(context, id, "C", "C", "c", "c");
        }
        assertEquals(1, SetDrugSQLite.rowScientific(context));
        assertEquals(1, SetDrugSQLite.rowCompany(context));
    }
}
