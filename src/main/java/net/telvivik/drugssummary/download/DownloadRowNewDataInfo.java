/*
 * Brings five local scientific tables up to the row counts the server reports, one table and one
 * batch at a time. The expected counts are kept in static fields, which outlive the activity
 * instance, and are also stored through CheckSharedScientificInfo. checkDataRowCheckAgain picks
 * the first unfinished table in a fixed order and requests rows starting from that table's local
 * last id. Each batch goes to RunDownloadSQLiteInfo, whose callback onKeyModel leads to the
 * matching checkRow method; that method either requests the next batch or returns to
 * checkDataRowCheckAgain, until endDownloadData finishes the screen. Every network reply passes
 * through onSetAsync, and any failure shows an overlay whose retry card resumes the chain.
 */
package net.telvivik.drugssummary.download;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.text.MessageFormat;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckNativeAd;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@code DownloadRowNewDataInfo} activity performs a sequential row-by-row
 * download (and SQLite import) of the scientific info tables. Flow:
 * <ol>
 *   <li>call {@code getRowAllDrugUpdateById} to obtain the expected row counts;</li>
 *   <li>compare each table's expected row count with the rows stored in SQLite;</li>
 *   <li>for every table that is not fully downloaded, call
 *       {@code downloadScientificInfoById} (or equivalent).</li>
 * </ol>
 * UI progress and error overlays are updated dynamically.
 */
public class DownloadRowNewDataInfo extends AppCompatActivity {
    // -------------------------------------------------------------------------
    // REQUEST KEYS ------------------------------------------------------------
    private static final int RUN_DATA_CHECK_ROW_ALL = 100;
    /**
     * Request keys travel inside ModelAsync and come back through getKeyId, so
     * checkResultAsyncKeyJson can route each response to its handler. They must stay positive and
     * distinct. onSetAsync and checkResultAsyncKeyJson reject a key of zero or less, and a
     * repeated value would send two tables to the same handler.
     */
    private static final int RUN_DATA_DOWNLOAD_INFO = 200;
    private static final int RUN_DATA_DOWNLOAD_SCIENTIFIC_CLASS = 300;
    private static final int RUN_DATA_DOWNLOAD_SCIENTIFIC_FAMILY = 400;
    private static final int RUN_DATA_DOWNLOAD_SCIENTIFIC_DISEASE = 500;
    private static final int RUN_DATA_DOWNLOAD_SCIENTIFIC_PREGNANCY = 600;
    // -------------------------------------------------------------------------
    // SQLITE IMPORT KEYS ------------------------------------------------------
    private static final String STR_DOWNLOAD_SCIENTIFIC_INFO = "insertScientificInfo";
    /**
     * Import keys are handed to RunDownloadSQLiteInfo and come back to onKeyModel after a batch is
     * stored. They must differ from "strTypeEmptyNull" and "notRow", which onKeyModel treats as
     * the end of the download rather than as a table.
     */
    private static final String STR_DOWNLOAD_SCIENTIFIC_CLASS = "insertScientificClass";
    private static final String STR_DOWNLOAD_SCIENTIFIC_FAMILY = "insertScientificFamily";
    private static final String STR_DOWNLOAD_SCIENTIFIC_DISEASE = "insertScientificDisease";
    private static final String STR_DOWNLOAD_SCIENTIFIC_PREGNANCY = "insertScientificPregnancy";
    // -------------------------------------------------------------------------
    // VIEWS -------------------------------------------------------------------
    private TextView textProInfo;
    /**
     * Per-table counters that checkWindowPro fills with the local last row id. The same views are
     * also passed to RunDownloadSQLiteInfo with each batch of their table.
     */
    private TextView textProClass;
    private TextView textProFamily;
    private TextView textProDisease;
    private TextView textProPregnancy;
    /**
     * Per-table labels built by checkProRowData from the expected count. The downloaded text is
     * added once the local id reaches that count.
     */
    private TextView textRowInfo;
    private TextView textRowClass;
    private TextView textRowFamily;
    private TextView textRowDisease;
    private TextView textRowPregnancy;
    private TextView textNumAll;
    /**
     * Per-table bars: checkWindowPro sets the max to the expected row count and the progress to
     * the local last row id. Each bar is also handed to RunDownloadSQLiteInfo with its table's
     * batch.
     */
    private ProgressBar progressRowInfo;
    private ProgressBar progressRowClass;
    private ProgressBar progressRowFamily;
    private ProgressBar progressRowDisease;
    private ProgressBar progressRowPregnancy;
    /**
     * Overall bar on a fixed 0 to 100 scale, set in checkStartData, because checkWindowPro feeds
     * it a percentage rather than a row count.
     */
    private ProgressBar progressAll;
    // -------------------------------------------------------------------------
    // LAYOUT HELPERS ----------------------------------------------------------
    private LinearLayout linearPleaseWaitData;
    /**
     * Shown on any network, parse, routing or count failure. Its retry card re-enters the chain at
     * checkDataRowCheckAgain.
     */
    private LinearLayout linearNotConnectionData;
    // -------------------------------------------------------------------------
    // AD ----------------------------------------------------------------------
    private NativeAd nativeAdDownloadRow;
    // -------------------------------------------------------------------------
    private static int rowInfo, rowClass, rowFamily, rowDisease, rowPregnancy;
    /**
     * True while checkWindowPro sees fewer local rows than expected rows, which makes
     * onBackPressed ask before leaving. endDownloadData clears it before finishing.
     */
    private boolean checkDownload;

    // -------------------- LIFECYCLE ------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_row_new_data_info);
        TextView textDataInfo = findViewById(R.id.textTypeDataInfoDownloadId);
        progressAll = findViewById(R.id.progressInfoDownloadId);
        textNumAll = findViewById(R.id.textNumInfoDownloadId);
        linearPleaseWaitData = findViewById(R.id.linearPleaseWaitDataInfoDownloadId);
        linearNotConnectionData = findViewById(R.id.linearNotConnectionDataInfoDownloadId);
        CardView butConnectionNotData = findViewById(R.id.butConnectionNotDataInfoDownloadId);
        textRowInfo = findViewById(R.id.textRowInfoInfoDownloadId);
        progressRowInfo = findViewById(R.id.progressRowInfoInfoDownloadId);
        textProInfo = findViewById(R.id.textProInfoInfoDownloadId);
        textRowClass = findViewById(R.id.textRowClassInfoDownloadId);
        progressRowClass = findViewById(R.id.progressRowClassInfoDownloadId);
        textProClass = findViewById(R.id.textProClassInfoDownloadId);
        textRowFamily = findViewById(R.id.textRowFamilyInfoDownloadId);
        progressRowFamily = findViewById(R.id.progressRowFamilyInfoDownloadId);
        textProFamily = findViewById(R.id.textProFamilyInfoDownloadId);
        textRowDisease = findViewById(R.id.textRowDiseaseInfoDownloadId);
        progressRowDisease = findViewById(R.id.progressRowDiseaseInfoDownloadId);
        textProDisease = findViewById(R.id.textProDiseaseInfoDownloadId);
        textRowPregnancy = findViewById(R.id.textRowPregnancyInfoDownloadId);
        progressRowPregnancy = findViewById(R.id.progressRowPregnancyInfoDownloadId);
        textProPregnancy = findViewById(R.id.textProPregnancyInfoDownloadId);
        textDataInfo.setText(getString(R.string.download_row_data));
        // Retry goes to checkDataRowCheckAgain instead of checkStartData, so counts already
        // received are reused. If any count is still zero, that method falls through to a fresh
        // count request.
        butConnectionNotData.setOnClickListener(v -> {
            checkDataRowCheckAgain();
        });
        // The chain starts before the ad is built. The ad result is kept in a field that, in this
        // class, is read only by onDestroy to release it.
        checkStartData();
        // Ad
        nativeAdDownloadRow = new CheckNativeAd(DownloadRowNewDataInfo.this, nativeAdDownloadRow,
                CheckData.setLocaleLanguage("ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB"), R.id.frameAdUnifiedNativeInfoDownloadId, 0).
                checkNativeAdShow();
    }
    /** Resets all static counters and the UI, then requests the expected row counts. */
    private void checkStartData() {
        // The counters are static, so they can keep values from an earlier instance; zeroing them
        // makes setRowCheckAll fail until the server sends fresh counts.
        checkDownload = false;
        rowInfo = 0;
        rowClass = 0;
        rowFamily = 0;
        rowDisease = 0;
        rowPregnancy = 0;
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
        // The max is 100 because checkWindowPro gives this bar a percentage, not a row total.
        progressAll.setMax(100);
        textNumAll.setText("");
        // Result
        setDataCheckRowAll();
    }
    /**
     * Hides both overlays, so that a caller can then show at most one of them.
     */
    private void closeAllLinear() {
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
    }
    // Links
    private void setDataCheckRowAll() {
        // Progress is refreshed before the request. With every counter at zero, checkWindowPro
        // sees no expected rows, clears checkDownload and returns without touching the bars.
        closeAllLinear();
        checkWindowPro();
        // Without connectivity no request is sent and only the no-connection overlay is shown, so
        // the retry card is the way back in.
        if (CheckData.checkInternetToast(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_CHECK_ROW_ALL,
                            CheckSite.setSetUrl(this)+"downloadNew/getRowAllDrugUpdateById.php?rowId=",
                            6)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Chooses the next step when all five expected counts are known and the local model exists.
     * Tables are checked in the order info, class, family, disease, pregnancy, and the first whose
     * expected count exceeds its local last id is requested from that id. If none remains,
     * endDownloadData runs. Example: counts 500, 40, 30, 20, 10 against local ids 500, 25, 0, 0, 0
     * request class rows from id 25.
     */
    private void checkDataRowCheckAgain() {
        closeAllLinear();
        checkWindowPro();
        // Read fresh on every call, because each stored batch moves the local last ids.
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        // Result
        if (setRowCheckAll() && modelScientificInfo != null) {
            if (rowInfo > modelScientificInfo.getScientificId()) {
                setStartUrlRowInfo(modelScientificInfo.getScientificId());
            }
            else if (rowClass > modelScientificInfo.getScientificClassId()) {
                setStartUrlRowClass(modelScientificInfo.getScientificClassId());
            }
            else if (rowFamily > modelScientificInfo.getScientificFamilyId()) {
                setStartUrlRowFamily(modelScientificInfo.getScientificFamilyId());
            }
            else if (rowDisease > modelScientificInfo.getDiseaseId()) {
                setStartUrlRowDisease(modelScientificInfo.getDiseaseId());
            }
            else if (rowPregnancy > modelScientificInfo.getPregnancyId()) {
                setStartUrlRowPregnancy(modelScientificInfo.getPregnancyId());
            } else {
                // No table has more expected rows than local ones; endDownloadData still finishes
                // only when the two totals are exactly equal.
                endDownloadData();
            }
        } else {
            // A zero count or a null local model means the expected counts cannot be used, so they
            // are requested from the server again.
            setDataCheckRowAll();
        }
    }
    /** Sum of all table row-counters. */
    private int setRowAll() {
        // Expected total across the five tables. It is compared with the five-argument overload,
        // which sums the local last ids the same way.
        return rowInfo + rowClass + rowFamily + rowDisease + rowPregnancy;
    }
    private boolean setRowCheckAll() {
        // A single zero, as left by checkStartData, makes every count count as unknown. Callers
        // then ask the server again instead of comparing.
        return rowInfo > 0 && rowClass > 0 && rowFamily > 0 && rowDisease > 0 && rowPregnancy > 0;
    }
    // -------------------- BACK BUTTON ----------------------------------------
    @Override
    public void onBackPressed() {
        // checkDownload reflects only the most recent checkWindowPro call, so the dialog appears
        // only while that call last saw rows missing.
        if (checkDownload) {
            setAlertDialogOnBackPressed();
        } else {
            finish();
        }
    }
    // -------------------- ASYNC CALLBACKS ------------------------------------
    /** Entry point for all AsyncDataServiceById calls. */
    private void onSetAsync(ModelAsync modelAsync) {
        // Both the key and the stage id must be positive. A null model or a non-positive id is
        // handled like a failed request.
        if (modelAsync != null && modelAsync.getKeyId() > 0 && modelAsync.getAsyncId() > 0) {
            switch (modelAsync.getAsyncId()) {
                // Stage 1 only switches to the please-wait overlay; no body is handled here.
                case 1:
                    closeAllLinear();
                    linearPleaseWaitData.setVisibility(View.VISIBLE);
                    break;
                // Stage 2 carries the response body, which is routed by the key it was sent with.
                case 2:
                    checkResultAsyncKeyJson(modelAsync.getKeyId(), modelAsync.getStrJSON());
                    break;
                // Any other stage value is treated as a failed request.
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Routes a response body by the key of its request. For table downloads it reads the table's
     * current local last row id when the reply arrives and passes it on as rowId to the result
     * handler, which hands it to the import.
     */
    private void checkResultAsyncKeyJson(int keyId, String strJSON) {
        // checkResultConnection must accept the body before any routing happens; otherwise the
        // no-connection overlay is shown.
        if (keyId > 0 && CheckData.checkResultConnection(strJSON)) {
            switch (keyId) {
                case RUN_DATA_CHECK_ROW_ALL:
                    setResultJSONCheckRowAll(strJSON);
                    break;
                case RUN_DATA_DOWNLOAD_INFO:
                    setResultJSONRowInfo(SetSQLiteScientificInfo.rowScientificInfoId(this),
                            strJSON);
                    break;
                case RUN_DATA_DOWNLOAD_SCIENTIFIC_CLASS:
                    setResultJSONRowClass(SetSQLiteScientificInfo.rowScientificClassId(this),
                            strJSON);
                    break;
                case RUN_DATA_DOWNLOAD_SCIENTIFIC_FAMILY:
                    setResultJSONRowFamily(SetSQLiteScientificInfo.rowScientificFamilyId(this),
                            strJSON);
                    break;
                case RUN_DATA_DOWNLOAD_SCIENTIFIC_DISEASE:
                    setResultJSONRowDisease(SetSQLiteScientificInfo.rowScientificDiseaseId(this),
                            strJSON);
                    break;
                case RUN_DATA_DOWNLOAD_SCIENTIFIC_PREGNANCY:
                    setResultJSONRowPregnancy(SetSQLiteScientificInfo.rowScientificPregnancyId(this),
                            strJSON);
                    break;
                // A key this switch does not list is handled as a failure, not ignored.
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /** Handles the result of {@code getRowAllDrugUpdateById}. */
    private void setResultJSONCheckRowAll(String strJSON) {
        // An empty body, like a body that fails to parse, leads back to setDataCheckRowAll, which
        // sends the count request again rather than showing an error.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                // The plain string "NOT_DATA" means the server has no counts to give. Every other
                // result is read as an array in the default branch.
                switch (jSON.getString("result")) {
                    case "NOT_DATA": {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        // Exactly one summary object is accepted. An empty array or several rows
                        // show the no-connection overlay.
                        if (jSON.getJSONArray("result").length() == 1) {
                            JSONObject json = jSON.getJSONArray("result").getJSONObject(0);
                            // All five counts must be positive before any is stored, so a partial
                            // answer never leaves some counters set and others zero.
                            if (json.getInt("rowScientificInfo") > 0 &&
                                    json.getInt("rowScientificClass") > 0 &&
                                    json.getInt("rowScientificFamily") > 0 &&
                                    json.getInt("rowScientificDisease") > 0 &&
                                    json.getInt("rowScientificPregnancy") > 0) {
                                // Counts go both into the static fields that the chain compares
                                // against and, below, through CheckSharedScientificInfo.
                                rowInfo = json.getInt("rowScientificInfo");
                                rowClass = json.getInt("rowScientificClass");
                                rowFamily = json.getInt("rowScientificFamily");
                                rowDisease = json.getInt("rowScientificDisease");
                                rowPregnancy = json.getInt("rowScientificPregnancy");
                                CheckSharedScientificInfo.updateRowScientificInfo(this,
                                        json.getInt("rowScientificInfo"));
                                CheckSharedScientificInfo.updateRowScientificClass(this,
                                        json.getInt("rowScientificClass"));
                                CheckSharedScientificInfo.updateRowScientificFamily(this,
                                        json.getInt("rowScientificFamily"));
                                CheckSharedScientificInfo.updateRowScientificDisease(this,
                                        json.getInt("rowScientificDisease"));
                                CheckSharedScientificInfo.updateRowScientificPregnancy(this,
                                        json.getInt("rowScientificPregnancy"));
                                // With all counts known, checkDataRowCheckAgain picks the first
                                // table to download.
                                checkDataRowCheckAgain();
                            } else {
                                closeAllLinear();
                                linearNotConnectionData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                // A malformed body, including a missing count field, restarts the count request.
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    /**
     * Runs after an info batch is stored. While the expected count is still above the local last
     * id, the next batch is requested from that id. Once caught up, or if the count or model is
     * missing, checkDataRowCheckAgain chooses the next table.
     */
    private void checkRowInfo() {
        // Refreshes the bars and the checkDownload flag after every stored batch.
        checkWindowPro();
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        if (rowInfo > 0 && modelScientificInfo != null) {
            if (rowInfo > modelScientificInfo.getScientificId()) {
                setStartUrlRowInfo(modelScientificInfo.getScientificId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }
    /**
     * Same step for class rows. While rows are missing it requests the next batch from the local
     * last id; otherwise checkDataRowCheckAgain moves on.
     */
    private void checkRowClass() {
        checkWindowPro();
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        if (rowClass > 0 && modelScientificInfo != null) {
            if (rowClass > modelScientificInfo.getScientificClassId()) {
                setStartUrlRowClass(modelScientificInfo.getScientificClassId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }
    /**
     * Same step for family rows. While rows are missing it requests the next batch from the local
     * last id; otherwise checkDataRowCheckAgain moves on.
     */
    private void checkRowFamily() {
        checkWindowPro();
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        if (rowFamily > 0 && modelScientificInfo != null) {
            if (rowFamily > modelScientificInfo.getScientificFamilyId()) {
                setStartUrlRowFamily(modelScientificInfo.getScientificFamilyId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }
    /**
     * Same step for disease rows. While rows are missing it requests the next batch from the local
     * last id; otherwise checkDataRowCheckAgain moves on.
     */
    private void checkRowDisease() {
        checkWindowPro();
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        if (rowDisease > 0 && modelScientificInfo != null) {
            if (rowDisease > modelScientificInfo.getDiseaseId()) {
                setStartUrlRowDisease(modelScientificInfo.getDiseaseId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }
    /**
     * Pregnancy is last in the order, so once its rows are caught up this step goes straight to
     * endDownloadData. A zero count or a missing model still goes back through
     * checkDataRowCheckAgain.
     */
    private void checkRowPregnancy() {
        checkWindowPro();
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(this);
        if (rowPregnancy > 0 && modelScientificInfo != null) {
            if (rowPregnancy > modelScientificInfo.getPregnancyId()) {
                setStartUrlRowPregnancy(modelScientificInfo.getPregnancyId());
            } else {
                endDownloadData();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }
    /**
     * Requests info rows from the given local last id under RUN_DATA_DOWNLOAD_INFO. Without a
     * connection it shows the no-connection overlay instead, so the retry card can resume from the
     * same point.
     */
    private void setStartUrlRowInfo(int rowScientificInfo) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_DOWNLOAD_INFO,
                            CheckSite.setSetUrl(this)+"downloadNew/download/downloadScientificInfoById.php?rowId=",
                            rowScientificInfo)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests class rows from the given local last id, with the same no-connection handling as
     * the info request.
     */
    private void setStartUrlRowClass(int rowScientificClass) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_DOWNLOAD_SCIENTIFIC_CLASS,
                            CheckSite.setSetUrl(this)+"downloadNew/download/downloadScientificClassById.php?rowId=",
                            rowScientificClass)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests family rows from the given local last id, with the same no-connection handling.
     */
    private void setStartUrlRowFamily(int rowScientificFamily) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_DOWNLOAD_SCIENTIFIC_FAMILY,
                            CheckSite.setSetUrl(this)+"downloadNew/download/downloadScientificFamilyById.php?rowId=",
                            rowScientificFamily)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests disease rows from the given local last id, with the same no-connection handling.
     */
    private void setStartUrlRowDisease(int rowScientificDisease) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_DOWNLOAD_SCIENTIFIC_DISEASE,
                            CheckSite.setSetUrl(this)+"downloadNew/download/downloadScientificDiseaseById.php?rowId=",
                            rowScientificDisease)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests pregnancy rows from the given local last id, with the same no-connection handling.
     */
    private void setStartUrlRowPregnancy(int rowScientificPregnancy) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(DownloadRowNewDataInfo.this, this::onSetAsync,
                    new ModelAsync(RUN_DATA_DOWNLOAD_SCIENTIFIC_PREGNANCY,
                            CheckSite.setSetUrl(this)+"downloadNew/download/downloadScientificPregnancyById.php?rowId=",
                            rowScientificPregnancy)).
                    execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }
    // -------------------------------------------------------------------------
    // RESULT JSON HANDLERS ----------------------------------------------------
    private void setResultJSONRowInfo(int rowId, String strJSON) {
        // Handles one info batch. "DONE" re-enters checkDataRowCheckAgain to choose the next step.
        // Otherwise the first element's rowScientificInfo replaces the expected count and is
        // stored. The array then goes to RunDownloadSQLiteInfo together with rowId and
        // STR_DOWNLOAD_SCIENTIFIC_INFO, whose callback continues in onKeyModel.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                switch (jSON.getString("result")) {
                    case "DONE": {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        checkDataRowCheckAgain();
                        break;
                    }
                    default: {
                        if (jSON.getJSONArray("result").length() > 0) {
                            linearPleaseWaitData.setVisibility(View.INVISIBLE);
                            // Read from the first element, so every batch must carry
                            // rowScientificInfo there; without it a JSONException restarts the
                            // count request. checkRowInfo later compares against this refreshed
                            // value.
                            rowInfo = jSON.getJSONArray("result").getJSONObject(0).
                                    getInt("rowScientificInfo");
                            CheckSharedScientificInfo.updateRowScientificInfo(this,
                                    jSON.getJSONArray("result").getJSONObject(0).
                                            getInt("rowScientificInfo"));
                            // The chain continues only when onKeyModel receives a key back from
                            // this import; this method starts no further request itself.
                            new RunDownloadSQLiteInfo(DownloadRowNewDataInfo.this,
                                    this::onKeyModel, rowId, STR_DOWNLOAD_SCIENTIFIC_INFO,
                                    jSON.getJSONArray("result"), textProInfo,
                                    progressRowInfo).run();
                        } else {
                            // An empty array counts as a failure, not as completion. Completion is
                            // signalled only by "DONE".
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                // Parse errors fall back to a full count request, which also re-reads all five
                // expected counts.
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    private void setResultJSONRowClass(int rowId, String strJSON) {
        // Class batches follow the info handling. "DONE" re-enters checkDataRowCheckAgain, a
        // non-empty array refreshes the class count and is imported under
        // STR_DOWNLOAD_SCIENTIFIC_CLASS, and an empty array shows the overlay.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                switch (jSON.getString("result")) {
                    case "DONE": {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        checkDataRowCheckAgain();
                        break;
                    }
                    default: {
                        if (jSON.getJSONArray("result").length() > 0) {
                            linearPleaseWaitData.setVisibility(View.INVISIBLE);
                            // rowScientificClass must be present on the first element, or the
                            // count request restarts.
                            rowClass = jSON.getJSONArray("result").getJSONObject(0).
                                    getInt("rowScientificClass");
                            CheckSharedScientificInfo.updateRowScientificClass(this,
                                    jSON.getJSONArray("result").getJSONObject(0).
                                            getInt("rowScientificClass"));
                            new RunDownloadSQLiteInfo(DownloadRowNewDataInfo.this,
                                    this::onKeyModel, rowId, STR_DOWNLOAD_SCIENTIFIC_CLASS,
                                    jSON.getJSONArray("result"), textProClass,
                                    progressRowClass).run();
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    private void setResultJSONRowFamily(int rowId, String strJSON) {
        // Family batches follow the same handling, with the count taken from rowScientificFamily
        // and the import key STR_DOWNLOAD_SCIENTIFIC_FAMILY.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                switch (jSON.getString("result")) {
                    case "DONE": {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        checkDataRowCheckAgain();
                        break;
                    }
                    default: {
                        if (jSON.getJSONArray("result").length() > 0) {
                            linearPleaseWaitData.setVisibility(View.INVISIBLE);
                            rowFamily = jSON.getJSONArray("result").getJSONObject(0).
                                    getInt("rowScientificFamily");
                            CheckSharedScientificInfo.updateRowScientificFamily(this,
                                    jSON.getJSONArray("result").getJSONObject(0).
                                            getInt("rowScientificFamily"));
                            // Imported with the family counter and bar, so the import works on
                            // this table's own views.
                            new RunDownloadSQLiteInfo(DownloadRowNewDataInfo.this,
                                    this::onKeyModel, rowId, STR_DOWNLOAD_SCIENTIFIC_FAMILY,
                                    jSON.getJSONArray("result"), textProFamily,
                                    progressRowFamily).run();
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    private void setResultJSONRowDisease(int rowId, String strJSON) {
        // Disease batches follow the same handling, with the count taken from rowScientificDisease
        // and the import key STR_DOWNLOAD_SCIENTIFIC_DISEASE.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                switch (jSON.getString("result")) {
                    case "DONE": {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        checkDataRowCheckAgain();
                        break;
                    }
                    default: {
                        if (jSON.getJSONArray("result").length() > 0) {
                            linearPleaseWaitData.setVisibility(View.INVISIBLE);
                            rowDisease = jSON.getJSONArray("result").getJSONObject(0).
                                    getInt("rowScientificDisease");
                            CheckSharedScientificInfo.updateRowScientificDisease(this,
                                    jSON.getJSONArray("result").getJSONObject(0).
                                            getInt("rowScientificDisease"));
                            // Imported with the disease counter and bar; onKeyModel then continues
                            // at checkRowDisease.
                            new RunDownloadSQLiteInfo(DownloadRowNewDataInfo.this,
                                    this::onKeyModel, rowId, STR_DOWNLOAD_SCIENTIFIC_DISEASE,
                                    jSON.getJSONArray("result"), textProDisease,
                                    progressRowDisease).run();
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    private void setResultJSONRowPregnancy(int rowId, String strJSON) {
        // Pregnancy batches follow the same handling, with the count taken from
        // rowScientificPregnancy and the import key STR_DOWNLOAD_SCIENTIFIC_PREGNANCY.
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jSON = new JSONObject(strJSON);
                switch (jSON.getString("result")) {
                    case "DONE": {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        // "DONE" still goes through checkDataRowCheckAgain rather than straight to
                        // endDownloadData, so earlier tables are checked again first.
                        checkDataRowCheckAgain();
                        break;
                    }
                    default: {
                        if (jSON.getJSONArray("result").length() > 0) {
                            linearPleaseWaitData.setVisibility(View.INVISIBLE);
                            rowPregnancy = jSON.getJSONArray("result").getJSONObject(0).
                                    getInt("rowScientificPregnancy");
                            CheckSharedScientificInfo.updateRowScientificPregnancy(this,
                                    jSON.getJSONArray("result").getJSONObject(0).
                                            getInt("rowScientificPregnancy"));
                            // After this import, onKeyModel reaches checkRowPregnancy, the only
                            // checkRow step that can end the chain directly.
                            new RunDownloadSQLiteInfo(DownloadRowNewDataInfo.this,
                                    this::onKeyModel, rowId, STR_DOWNLOAD_SCIENTIFIC_PREGNANCY,
                                    jSON.getJSONArray("result"), textProPregnancy,
                                    progressRowPregnancy).run();
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }
    /** Callback from RunDownloadSQLiteInfo. Continues the chain or ends the process. */
    private void onKeyModel(String strKey) {
        // Continues the chain after an import. "strTypeEmptyNull" and "notRow" lead to
        // endDownloadData, and a table key leads to that table's checkRow step. An empty or
        // unlisted key does nothing, so the screen stays as last drawn.
        if (CheckData.checkBooStr(strKey)) {
            switch (strKey) {
                case "strTypeEmptyNull":
                case "notRow":
                    endDownloadData();
                    break;
                case STR_DOWNLOAD_SCIENTIFIC_INFO:
                    checkRowInfo();
                    break;
                case STR_DOWNLOAD_SCIENTIFIC_CLASS:
                    checkRowClass();
                    break;
                case STR_DOWNLOAD_SCIENTIFIC_FAMILY:
                    checkRowFamily();
                    break;
                case STR_DOWNLOAD_SCIENTIFIC_DISEASE:
                    checkRowDisease();
                    break;
                case STR_DOWNLOAD_SCIENTIFIC_PREGNANCY:
                    checkRowPregnancy();
                    break;
            }
        }
    }
    // -------------------- UI HELPERS -----------------------------------------
    /** Updates all progress bars and texts with the current row counts. */
    private void checkWindowPro() {
        // Recomputes the overall percent and the per-table views from the local model. They change
        // only while the expected total exceeds the local total. Otherwise checkDownload is
        // cleared and the method returns, leaving the bars as they were.
        try {
            ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.
                    setModelRowAllInfo(this);
            if (modelScientificInfo != null) {
                if (setRowAll() > setRowAll(modelScientificInfo.getScientificId(),
                        modelScientificInfo.getScientificClassId(),
                        modelScientificInfo.getScientificFamilyId(),
                        modelScientificInfo.getDiseaseId(),
                        modelScientificInfo.getPregnancyId())) {
                    checkDownload = true;
                } else {
                    checkDownload = false;
                    return;
                }
                // Example: 1000 rows expected in all and 250 held locally give 250 * 100 / 1000 =
                // 25.0. That value is turned into an int by setDobLongStrInt for the bar and the
                // percent text. The divisor is above the local total checked just before.
                double proAll = (double) setRowAll(modelScientificInfo.getScientificId(),
                        modelScientificInfo.getScientificClassId(),
                        modelScientificInfo.getScientificFamilyId(),
                        modelScientificInfo.getDiseaseId(),
                        modelScientificInfo.getPregnancyId()) * 100 / setRowAll();
                int num = CheckData.setDobLongStrInt(String.valueOf(proAll));
                progressAll.setProgress(num);
                textNumAll.setText(MessageFormat.format("{0}{1}", String.valueOf(num),
                        getString(R.string.percent)));
                // Info
                textRowInfo. setText(checkProRowData(CheckData.
                        strCheckInfoStr(getString(R.string.scientific_info_num), "1"),
                        rowInfo, modelScientificInfo.getScientificId()));
                // The max is set before the progress, because a ProgressBar clamps progress to its
                // current max.
                progressRowInfo.setMax(rowInfo);
                progressRowInfo.setProgress(modelScientificInfo.getScientificId());
                textProInfo.setText(String.valueOf(modelScientificInfo.getScientificId()));
                // Class
                textRowClass.setText(checkProRowData(CheckData.
                        strCheckInfoStr(getString(R.string.scientific_info_num), "2"),
                        rowClass, modelScientificInfo.getScientificClassId()));
                progressRowClass.setMax(rowClass);
                progressRowClass.setProgress(modelScientificInfo.getScientificClassId());
                textProClass.setText(String.valueOf(modelScientificInfo.getScientificClassId()));
                // Family
                textRowFamily.setText(checkProRowData(CheckData.
                        strCheckInfoStr(getString(R.string.scientific_info_num), "3"),
                        rowFamily, modelScientificInfo.getScientificFamilyId()));
                progressRowFamily.setMax(rowFamily);
                progressRowFamily.setProgress(modelScientificInfo.getScientificFamilyId());
                textProFamily.setText(String.valueOf(modelScientificInfo.getScientificFamilyId()));
                // Disease
                textRowDisease.setText(checkProRowData(CheckData.
                        strCheckInfoStr(getString(R.string.scientific_info_num), "4"),
                        rowDisease, modelScientificInfo.getDiseaseId()));
                progressRowDisease.setMax(rowDisease);
                progressRowDisease.setProgress(modelScientificInfo.getDiseaseId());
                textProDisease.setText(String.valueOf(modelScientificInfo.getDiseaseId()));
                // Pregnancy
                textRowPregnancy.setText(checkProRowData(CheckData.
                        strCheckInfoStr(getString(R.string.scientific_info_num), "5"),
                        rowPregnancy, modelScientificInfo.getPregnancyId()));
                progressRowPregnancy.setMax(rowPregnancy);
                progressRowPregnancy.setProgress(modelScientificInfo.getPregnancyId());
                textProPregnancy.setText(String.valueOf(modelScientificInfo.getPregnancyId()));
            } else {
                checkDownload = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a table label. It is empty when the message is null or empty, or when the expected
     * count is not positive. While rows are missing it shows the message, two spaces and the
     * count. Once the local id equals or passes the count, a space and the downloaded text are
     * added. Example: count 40 with id 25 gives the message and 40; with id 40 the downloaded text
     * follows.
     */
    private String checkProRowData(String strMes, int num, int numId) {
        String text = "";
        if (strMes != null && !strMes.isEmpty() && num > 0) {
            if (num > numId) {
                text = strMes + "  " + num;
            } else if (num == numId) {
                text = strMes + "  " + num + " " + getString(R.string.downloaded);
            } else {
                text = strMes + "  " + num + " " + getString(R.string.downloaded);
            }
        }
        return text;
    }
    /** Finishes once the local row counts match the expected server counts. */
    private void endDownloadData() {
        // The totals must match exactly. If they differ in either direction nothing happens here,
        // and the screen stays open as last drawn.
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.
                setModelRowAllInfo(this);
        if (modelScientificInfo != null) {
            if (setRowAll() == setRowAll(modelScientificInfo.getScientificId(),
                    modelScientificInfo.getScientificClassId(),
                    modelScientificInfo.getScientificFamilyId(),
                    modelScientificInfo.getDiseaseId(),
                    modelScientificInfo.getPregnancyId()))
            {
                // Cleared first, so the back-press dialog no longer applies while the activity
                // finishes.
                checkDownload = false;
                CheckData.setMesToast(DownloadRowNewDataInfo.this, getString(R.string.downloaded));
                finish();
            }
        }
    }
    // -------------------- DIALOG & CLEAN-UP ----------------------------------
    private void setAlertDialogOnBackPressed() {
        // Only a positive answer from the dialog closes the activity; any other answer keeps the
        // screen and its running requests.
        CheckData.setShowDialog(DownloadRowNewDataInfo.this, isExit -> {
                    if (isExit) {
                        finish();
                    }
                },
                getString(R.string.exit_interface), getString(R.string.exit), getString(R.string.retreat));
    }
    /**
     * Releases the native ad if one was created. The static row counters are not reset here; they
     * keep their values until checkStartData runs again.
     */
    @Override
    protected void onDestroy() {
        if (nativeAdDownloadRow!=null){
            nativeAdDownloadRow.destroy();
        }
        super.onDestroy();
    }
    /**
     * Local total over the five last ids. checkWindowPro and endDownloadData compare it with the
     * expected total from the no-argument setRowAll.
     */
    private int setRowAll(int scientificId, int scientificClassId, int scientificFamilyId,
                          int diseaseId, int pregnancyId) {
        return scientificId + scientificClassId + scientificFamilyId + diseaseId + pregnancyId;
    }
}
