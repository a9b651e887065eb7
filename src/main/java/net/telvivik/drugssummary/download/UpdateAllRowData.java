/*
 * Repairs the locally stored drug, scientific-name and company rows. It asks the server for each
 * table's row count, then requests rows from the stored progress counters until they reach those
 * counts. Every reply comes back through onSetAsync and checkResultAsyncKeyJson, which route it by
 * numeric key to the count parser or to the drug, scientific or company stage, run in that order.
 * Each row batch is written by RunDownloadSQLite, whose string key in onKeyModel re-enters the
 * stage that sent it. Targets live in three static fields and progress in CheckShared, and
 * endUpdateData closes the screen once both totals match.
 */
package net.telvivik.drugssummary.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckNativeAd;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelRowData;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAllRowData extends AppCompatActivity {

    /**
     * Two status panels that are never meant to show together: closeAllLinear hides both, and
     * every branch that shows one calls it first. The wait panel is hidden with INVISIBLE, which
     * keeps its layout space, while the no-connection panel is hidden with GONE.
     */
    private LinearLayout linearPleaseWaitData, linearNotConnectionData;

    /**
     * Holds the ad returned by CheckNativeAd so onDestroy can release it; it is still null when it
     * is passed into the CheckNativeAd constructor.
     */
    private NativeAd nativeAdUpdateAllRow;

    /**
     * progressAll shows the overall percentage on a 0 to 100 scale. In checkWindowPro each
     * per-table bar gets its target count as its max and the stored progress as its value.
     */
    private ProgressBar progressAll, progressRowDrug, progressRowScientific, progressRowCompany;
    private TextView textRowDrug, textRowScientific, textRowCompany, textNumAll;
    private TextView textProDrug, textProScientific, textProCompany;

    /**
     * Set to true once checkWindowPro sees a positive target sum, which makes onBackPressed ask
     * for confirmation instead of closing; endUpdateData clears it before finishing.
     */
    private boolean checkUpdated;

    /**
     * Target row counts reported by the server for the drug, scientific and company tables; zero
     * means they are not known yet. Being static, they are shared by every instance of this
     * activity, and checkStartData zeroes them on each onCreate before the count request is sent.
     */
    private static int updateDrugId;
    private static int updateScientificId;
    private static int updateCompanyId;

    /**
     * Binds the views, wires the retry card to checkDataRowCheckAgain and starts the update
     * through checkStartData. Only then does it load the native ad, picking one of two ad unit ids
     * through CheckData.setLocaleLanguage and placing it in the ad frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_all_row_data);
        TextView textTypeData = findViewById(R.id.textTypeDataDownloadId);
        progressAll = findViewById(R.id.progressDownloadId);
        textNumAll = findViewById(R.id.textNumDownloadId);
        linearPleaseWaitData = findViewById(R.id.linearPleaseWaitDataDownloadId);
        linearNotConnectionData = findViewById(R.id.linearNotConnectionDataDownloadId);
        CardView butConnectionNotData = findViewById(R.id.butConnectionNotDataDownloadId);
        textRowDrug = findViewById(R.id.textRowDrugDownloadId);
        progressRowDrug = findViewById(R.id.progressRowDrugDownloadId);
        textProDrug = findViewById(R.id.textProDrugDownloadId);
        textRowScientific = findViewById(R.id.textRowScientificDownloadId);
        progressRowScientific = findViewById(R.id.progressRowScientificDownloadId);
        textProScientific = findViewById(R.id.textProScientificDownloadId);
        textRowCompany = findViewById(R.id.textRowCompanyDownloadId);
        progressRowCompany = findViewById(R.id.progressRowCompanyDownloadId);
        textProCompany = findViewById(R.id.textProCompanyDownloadId);
        textTypeData.setText(getString(R.string.database_update_and_repair));
        butConnectionNotData.setOnClickListener(v -> checkDataRowCheckAgain());
        checkStartData();
        CheckNativeAd checkAd = new CheckNativeAd(UpdateAllRowData.this, nativeAdUpdateAllRow,
                CheckData.setLocaleLanguage("YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2"),
                R.id.frameAdUnifiedNativeDownloadId, 0);
        nativeAdUpdateAllRow = checkAd.checkNativeAdShow();
    }

    /**
     * Resets the run state to unknown targets and an empty 0 to 100 overall bar. It then sends the
     * count request through setDataCheckRowAll, and only after that calls
     * CheckShared.checkDateUpdateAllData.
     */
    private void checkStartData() {
        checkUpdated = false;
        updateDrugId = 0;
        updateScientificId = 0;
        updateCompanyId = 0;
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
        progressAll.setMax(100);
        textNumAll.setText("");
        setDataCheckRowAll();
        CheckShared.checkDateUpdateAllData(UpdateAllRowData.this);
    }

    /**
     * Hides both status panels; every branch calls this before it shows one, so they never stack.
     */
    private void closeAllLinear() {
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
    }

    /**
     * Retry path, used by the no-connection card and by each stage when its target is not
     * positive. With a connection and a known drug target it resumes at the drug stage and keeps
     * the targets already fetched; otherwise it starts over with a fresh count request. Without a
     * connection it only shows the no-connection panel.
     */
    private void checkDataRowCheckAgain() {
        closeAllLinear();
        checkWindowPro();
        boolean checkNet = CheckData.checkInternetToast(UpdateAllRowData.this);
        if (checkNet) {
            // setRowAll sums the three targets, so this is positive only after a successful count
            // reply; targets 0, 0, 0 give 0 and force a fresh request.
            if (setRowAll() > 0) {
                if (updateDrugId > 0) {
                    checkRowDrug();
                } else {
                    setDataCheckRowAll();
                }
            } else {
                setDataCheckRowAll();
            }
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a run by reading the local row model from SQLite. If its ids give a positive value
     * through CheckData.setRowAll, it requests the server counts under key 100. A missing model or
     * a non-positive value resets all three stored progress counters to 0, shows a fatal-error
     * toast and closes the activity.
     */
    private void setDataCheckRowAll() {
        closeAllLinear();
        checkWindowPro();
        ModelRowData rowAll = SetDrugSQLite.setModelRowAll(UpdateAllRowData.this);
        if (rowAll != null) {
            int checkRowAll = CheckData.setRowAll(rowAll.getId(),
                    rowAll.getScientificId(), rowAll.getCompanyId());
            if (checkRowAll > 0) {
                closeAllLinear();
                boolean checkNet = CheckData.checkInternetToast(UpdateAllRowData.this);
                if (checkNet) {
                    // Key 100 makes checkResultAsyncKeyJson parse this reply with
                    // setResultJSONCheckRowAll; the server address comes from CheckSite.setSetUrl.
                    ModelAsync download = new ModelAsync(100, CheckSite.setSetUrl(UpdateAllRowData.this)
                            + "downloadNew/getRowAllDrugUpdateById.php?rowId=", 6);
                    new AsyncDataServiceById(UpdateAllRowData.this, this::onSetAsync, download).execute();
                } else {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                }
            } else {
                CheckShared.updateSharedDrugId(UpdateAllRowData.this, 0);
                CheckShared.updateSharedScientificId(UpdateAllRowData.this, 0);
                CheckShared.updateSharedCompanyId(UpdateAllRowData.this, 0);
                CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.fatal_error));
                finish();
            }
        } else {
            CheckShared.updateSharedDrugId(UpdateAllRowData.this, 0);
            CheckShared.updateSharedScientificId(UpdateAllRowData.this, 0);
            CheckShared.updateSharedCompanyId(UpdateAllRowData.this, 0);
            CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.fatal_error));
            finish();
        }
    }

    /**
     * While an update is in progress (checkUpdated), back asks for confirmation through
     * setExitActivityUpdate; otherwise it closes at once.
     */
    @Override
    public void onBackPressed() {
        if (checkUpdated) {
            setExitActivityUpdate();
        } else {
            finish();
        }
    }

    /**
     * Drug stage step, run after the counts arrive and again after each written batch. Below the
     * target it requests more rows; at the target it moves on to the scientific stage. Above the
     * target it first lowers the stored progress to the target and then requests again. A
     * non-positive target goes back to checkDataRowCheckAgain.
     */
    private void checkRowDrug() {
        checkWindowPro();
        if (updateDrugId > 0) {
            int sizeCheckDrug = CheckShared.sizeUpdateDrugId(UpdateAllRowData.this);
            // Example: target 500 with stored progress 120 sends a request carrying row id 120,
            // while target 500 with progress 500 hands over to checkRowScientific.
            if (updateDrugId > sizeCheckDrug) {
                setStartUrlRowDrug();
            } else if (updateDrugId == sizeCheckDrug) {
                checkRowScientific();
            } else {
                if (sizeCheckDrug > updateDrugId) {
                    CheckShared.updateSharedDrugId(UpdateAllRowData.this, updateDrugId);
                    setStartUrlRowDrug();
                } else {
                    checkDataRowCheckAgain();
                }
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * Same comparison as checkRowDrug, applied to the scientific table; reaching its target moves
     * on to the company stage.
     */
    private void checkRowScientific() {
        checkWindowPro();
        if (updateScientificId > 0) {
            int sizeCheckScientific = CheckShared.sizeUpdateScientificId(UpdateAllRowData.this);
            if (updateScientificId > sizeCheckScientific) {
                setStartUrlRowScientific();
            } else if (updateScientificId == sizeCheckScientific) {
                checkRowCompany();
            } else {
                if (sizeCheckScientific > updateScientificId) {
                    CheckShared.updateSharedScientificId(UpdateAllRowData.this, updateScientificId);
                    setStartUrlRowScientific();
                } else {
                    checkDataRowCheckAgain();
                }
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * Same comparison for the company table. Reaching its target calls endUpdateData, which
     * finishes only if the overall stored progress also matches the target sum.
     */
    private void checkRowCompany() {
        checkWindowPro();
        if (updateCompanyId > 0) {
            int sizeCheckCompany = CheckShared.sizeUpdateCompanyId(UpdateAllRowData.this);
            if (updateCompanyId > sizeCheckCompany) {
                setStartUrlRowCompany();
            } else if (updateCompanyId == sizeCheckCompany) {
                endUpdateData();
            } else {
                if (sizeCheckCompany > updateCompanyId) {
                    CheckShared.updateSharedCompanyId(UpdateAllRowData.this, updateCompanyId);
                    setStartUrlRowCompany();
                } else {
                    checkDataRowCheckAgain();
                }
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * Requests drug rows under key 200, passing the current stored drug progress as the row id.
     * Without a connection it shows the no-connection panel and waits for the retry card.
     */
    private void setStartUrlRowDrug() {
        boolean checkNet = CheckData.checkInternet(UpdateAllRowData.this);
        if (checkNet) {
            ModelAsync download = new ModelAsync(200, CheckSite.setSetUrl(UpdateAllRowData.this)
                    + "downloadNew/update/updateRowIdDrugById.php?rowId=",
                    CheckShared.sizeUpdateDrugId(UpdateAllRowData.this));
            new AsyncDataServiceById(UpdateAllRowData.this, this::onSetAsync, download).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scientific counterpart of setStartUrlRowDrug, sent under key 300 with the stored scientific
     * progress.
     */
    private void setStartUrlRowScientific() {
        boolean checkNet = CheckData.checkInternet(UpdateAllRowData.this);
        if (checkNet) {
            ModelAsync download = new ModelAsync(300, CheckSite.setSetUrl(UpdateAllRowData.this)
                    + "downloadNew/update/updateRowIdScientificById.php?rowId=",
                    CheckShared.sizeUpdateScientificId(UpdateAllRowData.this));
            new AsyncDataServiceById(UpdateAllRowData.this, this::onSetAsync, download).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Company counterpart of setStartUrlRowDrug, sent under key 400 with the stored company
     * progress.
     */
    private void setStartUrlRowCompany() {
        boolean checkNet = CheckData.checkInternet(UpdateAllRowData.this);
        if (checkNet) {
            ModelAsync download = new ModelAsync(400, CheckSite.setSetUrl(UpdateAllRowData.this)
                    + "downloadNew/update/updateRowIdCompanyById.php?rowId=",
                    CheckShared.sizeUpdateCompanyId(UpdateAllRowData.this));
            new AsyncDataServiceById(UpdateAllRowData.this, this::onSetAsync, download).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for every AsyncDataServiceById request. Async id 1 shows the wait panel, and 2
     * passes the JSON and key on to checkResultAsyncKeyJson. Any other id, a null model, or a
     * non-positive key or async id shows the no-connection panel.
     */
    private void onSetAsync(ModelAsync modelAsync) {
        if (modelAsync != null && modelAsync.getKeyId() > 0 && modelAsync.getAsyncId() > 0) {
            switch (modelAsync.getAsyncId()) {
                case 0:
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    closeAllLinear();
                    linearPleaseWaitData.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    checkResultAsyncKeyJson(modelAsync.getKeyId(), modelAsync.getStrJSON());
                    break;
            }
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes a finished reply by the key its request was created with: 100 is the count reply, 200
     * drug rows, 300 scientific rows and 400 company rows. Unknown keys, and replies rejected by
     * CheckData.checkResultConnection, show the no-connection panel.
     */
    private void checkResultAsyncKeyJson(int keyId, String strJSON) {
        if (keyId > 0 && CheckData.checkResultConnection(strJSON)) {
            switch (keyId) {
                case 0:
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
                case 100:
                    setResultJSONCheckRowAll(strJSON);
                    break;
                case 200:
                    setResultJSONRowDrug(strJSON);
                    break;
                case 300:
                    setResultJSONRowScientific(strJSON);
                    break;
                case 400:
                    setResultJSONRowCompany(strJSON);
                    break;
            }
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the count reply. The "result" entry must hold exactly one object with positive
     * rowDrug, rowScientific and rowCompany; "NOT_DATA" or any other shape shows the no-connection
     * panel. Empty text or text that fails to parse restarts the run with setDataCheckRowAll.
     */
    private void setResultJSONCheckRowAll(String strResult) {
        if (CheckData.checkBooStr(strResult)) {
            try {
                JSONObject object = new JSONObject(strResult);
                String checkResult = object.getString("result");
                // The same key carries either this marker text or the array of counts, so the
                // marker is tested before the array is read.
                if (checkResult.equals("NOT_DATA")) {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                } else {
                    int sizeResult = object.getJSONArray("result").length();
                    if (sizeResult == 1) {
                        JSONObject json = object.getJSONArray("result").getJSONObject(0);
                        ModelRowData rowAll = SetDrugSQLite.setModelRowAll(UpdateAllRowData.this);
                        if (rowAll != null) {
                            if (json.getInt("rowDrug") > 0 && json.getInt("rowScientific") > 0
                                    && json.getInt("rowCompany") > 0) {
                                updateDrugId = json.getInt("rowDrug");
                                updateScientificId = json.getInt("rowScientific");
                                updateCompanyId = json.getInt("rowCompany");
                                CheckShared.updateSharedRowDrug(UpdateAllRowData.this,
                                        json.getInt("rowDrug"));
                                CheckShared.updateSharedRowScientific(UpdateAllRowData.this,
                                        json.getInt("rowScientific"));
                                CheckShared.updateSharedRowCompany(UpdateAllRowData.this,
                                        json.getInt("rowCompany"));
                                // The three TriUrl values are only stored here; endUpdateData
                                // later copies their stored sizes into the TriMain entries once
                                // the update completes.
                                CheckShared.updateSharedTriUrlDrug(UpdateAllRowData.this,
                                        json.getInt("rowTriUrlDrugId"));
                                CheckShared.updateSharedTriUrlScientific(UpdateAllRowData.this,
                                        json.getInt("rowTriUrlScientificId"));
                                CheckShared.updateSharedTriUrlCompany(UpdateAllRowData.this,
                                        json.getInt("rowTriUrlCompanyId"));
                                int setStartRowAll = setRowStartAll(json.getInt("rowDrug"),
                                        json.getInt("rowScientific"), json.getInt("rowCompany"));
                                int setAllRow = CheckData.setRowAll(rowAll.getId(),
                                        rowAll.getScientificId(), rowAll.getCompanyId());
                                // Server total minus local value decides the path. Example: server
                                // counts 500 + 300 + 200 = 1000 against a local value of 990 give
                                // 10, so new rows must be downloaded first. Equal values give 0
                                // and the repair begins, while a local value above 1000 gives a
                                // negative result and ends the run with a fatal error.
                                int checkRowAll = setStartRowAll - setAllRow;
                                // A positive difference hands over to DownloadRowNewData with
                                // intentId 0 and closes this screen, so the repair only runs when
                                // no rows are missing.
                                if (checkRowAll > 0) {
                                    CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.new_data_downloaded_first));
                                    Intent intent = new Intent(UpdateAllRowData.this, DownloadRowNewData.class);
                                    intent.putExtra("intentId", 0);
                                    startActivity(intent);
                                    finish();
                                } else if (checkRowAll == 0) {
                                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                                    checkRowIdAll(json.getInt("rowDrug"), json.getInt("rowScientific"), json.getInt("rowCompany"));
                                    checkWindowPro();
                                    checkRowDrug();
                                } else if (checkRowAll < 0) {
                                    CheckShared.updateSharedDrugId(UpdateAllRowData.this, 0);
                                    CheckShared.updateSharedScientificId(UpdateAllRowData.this, 0);
                                    CheckShared.updateSharedCompanyId(UpdateAllRowData.this, 0);
                                    CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.fatal_error));
                                    finish();
                                } else {
                                    CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.fatal_error));
                                    closeAllLinear();
                                    finish();
                                }
                            } else {
                                closeAllLinear();
                                linearNotConnectionData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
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

    /**
     * Lowers each stored progress counter to its server count when it exceeds it, and never raises
     * one. For example, stored drug progress 520 with rowDrug 500 becomes 500, while 480 stays
     * 480.
     */
    private void checkRowIdAll(int idDrug, int idScientific, int idCompany) {
        int sizeDrug = CheckShared.sizeUpdateDrugId(UpdateAllRowData.this);
        if (sizeDrug > idDrug) {
            CheckShared.updateSharedDrugId(UpdateAllRowData.this, idDrug);
        }
        int sizeScientific = CheckShared.sizeUpdateScientificId(UpdateAllRowData.this);
        if (sizeScientific > idScientific) {
            CheckShared.updateSharedScientificId(UpdateAllRowData.this, idScientific);
        }
        int sizeCompany = CheckShared.sizeUpdateCompanyId(UpdateAllRowData.this);
        if (sizeCompany > idCompany) {
            CheckShared.updateSharedCompanyId(UpdateAllRowData.this, idCompany);
        }
    }

    /**
     * Handles a drug batch: "DONE" moves on to the scientific stage, and an empty array shows the
     * no-connection panel. A non-empty array is written by RunDownloadSQLite, whose
     * "updateRowDrug" key reaches onKeyModel and re-runs checkRowDrug for the next request. Bad or
     * empty text restarts the run.
     */
    private void setResultJSONRowDrug(String strResult) {
        if (strResult != null && !strResult.isEmpty()) {
            try {
                JSONObject object = new JSONObject(strResult);
                String checkResult = object.getString("result");
                if (checkResult.equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkRowScientific();
                } else {
                    int sizeResult = object.getJSONArray("result").length();
                    if (sizeResult > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        // The writer receives the current stored drug progress, the stage key that
                        // onKeyModel will get back, and this stage's counter text and bar.
                        RunDownloadSQLite sqLite = new RunDownloadSQLite(UpdateAllRowData.this, this::onKeyModel,
                                CheckShared.sizeUpdateDrugId(UpdateAllRowData.this), "updateRowDrug",
                                object.getJSONArray("result"), textProDrug, progressRowDrug);
                        sqLite.run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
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

    /**
     * Scientific counterpart of setResultJSONRowDrug; "DONE" moves on to the company stage, and
     * batches report back with "updateRowScientific".
     */
    private void setResultJSONRowScientific(String strResult) {
        if (strResult != null && !strResult.isEmpty()) {
            try {
                JSONObject object = new JSONObject(strResult);
                String checkResult = object.getString("result");
                if (checkResult.equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkRowCompany();
                } else {
                    int sizeResult = object.getJSONArray("result").length();
                    if (sizeResult > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        RunDownloadSQLite sqLite = new RunDownloadSQLite(UpdateAllRowData.this, this::onKeyModel,
                                CheckShared.sizeUpdateScientificId(UpdateAllRowData.this),
                                "updateRowScientific", object.getJSONArray("result"),
                                textProScientific, progressRowScientific);
                        sqLite.run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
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

    /**
     * Company counterpart of setResultJSONRowDrug; batches report back with "updateRowCompany".
     */
    private void setResultJSONRowCompany(String strResult) {
        if (strResult != null && !strResult.isEmpty()) {
            try {
                JSONObject object = new JSONObject(strResult);
                String checkResult = object.getString("result");
                if (checkResult.equals("DONE")) {
                    // endUpdateData may already call finish here, before the wait panel below is
                    // hidden.
                    endUpdateData();
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                } else {
                    int sizeResult = object.getJSONArray("result").length();
                    if (sizeResult > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        RunDownloadSQLite sqLite = new RunDownloadSQLite(UpdateAllRowData.this, this::onKeyModel,
                                CheckShared.sizeUpdateCompanyId(UpdateAllRowData.this), "updateRowCompany",
                                object.getJSONArray("result"), textProCompany, progressRowCompany);
                        sqLite.run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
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

    /**
     * Receives the key RunDownloadSQLite reports after writing a batch. A stage key re-enters its
     * stage, which compares progress again and requests more rows. "notRow" and "strTypeEmptyNull"
     * try to end the update, while blank and unknown keys are ignored and leave the screen
     * unchanged.
     */
    private void onKeyModel(String keyId) {
        if (CheckData.checkBooStr(keyId)) {
            switch (keyId) {
                case "notRow":
                case "strTypeEmptyNull":
                    endUpdateData();
                    break;
                case "updateRowDrug":
                    checkRowDrug();
                    break;
                case "updateRowScientific":
                    checkRowScientific();
                    break;
                case "updateRowCompany":
                    checkRowCompany();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Redraws all progress widgets from the stored counters and the static targets, and sets
     * checkUpdated. Any exception is printed and swallowed, so a drawing failure does not stop the
     * stage that called it.
     */
    private void checkWindowPro() {
        try {
            int rowDrug = CheckShared.sizeUpdateDrugId(UpdateAllRowData.this);
            int rowScientific = CheckShared.sizeUpdateScientificId(UpdateAllRowData.this);
            int rowCompany = CheckShared.sizeUpdateCompanyId(UpdateAllRowData.this);
            // This guard also keeps the percentage below from dividing by zero while the targets
            // are still unknown.
            if (setRowAll() > 0) {
                checkUpdated = true;
                // overall progress as a percentage of all rows to update
                double dob = CheckShared.sizeUpdateAllId(UpdateAllRowData.this) * 100.0D / setRowAll();
                // Example: stored overall progress 250 against targets summing to 1000 gives 25.0,
                // which CheckData.setDobLongStrInt turns into the int shown with the percent text.
                int progress = CheckData.setDobLongStrInt(String.valueOf(dob));
                progressAll.setProgress(progress);
                textNumAll.setText(String.valueOf(progress) + getString(R.string.percent));
                textRowDrug.setText(checkProRowData(getString(R.string.brand_names), updateDrugId, rowDrug));
                // Example: max 500 with stored progress 120 fills 24 percent of the drug bar.
                progressRowDrug.setMax(updateDrugId);
                progressRowDrug.setProgress(rowDrug);
                textProDrug.setText(String.valueOf(rowDrug));
                textRowScientific.setText(checkProRowData(getString(R.string.scientific_names), updateScientificId, rowScientific));
                progressRowScientific.setMax(updateScientificId);
                progressRowScientific.setProgress(rowScientific);
                textProScientific.setText(String.valueOf(rowScientific));
                textRowCompany.setText(checkProRowData(getString(R.string.producing_companies), updateCompanyId, rowCompany));
                progressRowCompany.setMax(updateCompanyId);
                progressRowCompany.setProgress(rowCompany);
                textProCompany.setText(String.valueOf(rowCompany));
            } else {
                checkUpdated = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a stage label from the name and target. Below the target the label is the name, two
     * spaces and the target; at or past it, a space and the updated text are appended. For
     * example, target 500 with progress 120 gives the name followed by "  500". An empty name or a
     * non-positive target yields an empty string.
     */
    private String checkProRowData(String nameType, int rowAll, int rowId) {
        if (nameType != null && !nameType.isEmpty() && rowAll > 0) {
            StringBuilder strData = new StringBuilder();
            if (rowAll > rowId) {
                strData.append(nameType).append("  ").append(rowAll);
                return strData.toString();
            } else if (rowAll == rowId) {
                strData.append(nameType).append("  ").append(rowAll).append(" ").append(getString(R.string.updated));
                return strData.toString();
            } else {
                strData.append(nameType).append("  ").append(rowAll).append(" ").append(getString(R.string.updated));
                return strData.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * Sums the three server counts from the count reply, for comparison with the local value.
     */
    private int setRowStartAll(int idDrug, int idScientific, int idCompany) {
        return idDrug + idScientific + idCompany;
    }

    /**
     * Sums the three static targets; 0 means the counts are not known yet.
     */
    private int setRowAll() {
        return updateDrugId + updateScientificId + updateCompanyId;
    }

    /**
     * Finishes only when the stored overall progress equals the target sum. It then clears
     * checkUpdated, shows the updated toast, resets the three progress counters to 0, copies each
     * stored TriUrl size into its TriMain entry and closes. When the numbers differ it does
     * nothing, so the current panels stay as they are.
     */
    private void endUpdateData() {
        if (setRowAll() == CheckShared.sizeUpdateAllId(UpdateAllRowData.this)) {
            checkUpdated = false;
            CheckData.setMesToast(UpdateAllRowData.this, getString(R.string.updated));
            CheckShared.updateSharedDrugId(UpdateAllRowData.this, 0);
            CheckShared.updateSharedScientificId(UpdateAllRowData.this, 0);
            CheckShared.updateSharedCompanyId(UpdateAllRowData.this, 0);
            CheckShared.updateSharedTriMainDrug(UpdateAllRowData.this, CheckShared.sizeRowTriUrlDrug(UpdateAllRowData.this));
            CheckShared.updateSharedTriMainScientific(UpdateAllRowData.this, CheckShared.sizeRowTriUrlScientific(UpdateAllRowData.this));
            CheckShared.updateSharedTriMainCompany(UpdateAllRowData.this, CheckShared.sizeRowTriUrlCompany(UpdateAllRowData.this));
            finish();
        }
    }

    /**
     * Confirmation dialog for leaving mid-update. Only a confirmed choice closes the activity;
     * otherwise it stays open.
     */
    private void setExitActivityUpdate() {
        CheckData.setShowDialog(UpdateAllRowData.this, confirmed -> {
            if (confirmed) {
                finish();
            }
        }, getString(R.string.resume_the_update), getString(R.string.exit), getString(R.string.retreat));
    }

    /**
     * Releases the native ad, if one was loaded, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (nativeAdUpdateAllRow != null) {
            nativeAdUpdateAllRow.destroy();
        }
        super.onDestroy();
    }
}
