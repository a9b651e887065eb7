/*
 * Runs an incremental update of the local drug, scientific-name and company data. It first asks
 * the server for row totals (keyId 100) and compares them with the local database. It then fetches
 * batches for each table in the order drug (200), scientific (300), company (400). Every response
 * goes through onSetAsync, then checkResultAsyncKeyJson, then a per-key parser. Batches are
 * written by RunDownloadSQLite, which calls back into onKeyModel to pick the next request.
 * Progress is kept in two places: the static target counters here and the local counters read
 * through CheckShared, and checkWindowPro renders both as percentages.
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

import java.text.MessageFormat;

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

/**
 * The screen stays open until the local counters catch up with the server targets, or until the
 * user confirms leaving.
 */
public class UpdateTriggerDataNewRow extends AppCompatActivity {

    private ProgressBar progressAll;
    private TextView textNumAll;
    private LinearLayout linearNotConnectionData, linearPleaseWaitData;

    private TextView textRowDrug;
    private ProgressBar progressRowDrug;
    private TextView textProDrug;

    private TextView textRowScientific;
    private ProgressBar progressRowScientific;
    private TextView textProScientific;

    private TextView textRowCompany;
    private ProgressBar progressRowCompany;
    private TextView textProCompany;

    /**
     * Target row counts reported by the server for each table. Being static, they are shared by
     * every instance of this activity in the process, so checkStartData zeroes them each time the
     * screen is created.
     */
    private static int triDrugId = 0;
    private static int triScientificId = 0;
    private static int triCompanyId = 0;

    /**
     * True while targets exist (set by checkWindowPro), which makes the back button ask for
     * confirmation instead of closing at once.
     */
    private boolean checkTriUpdate = false;

    /**
     * Kept only so onDestroy can release the loaded ad.
     */
    private NativeAd nativeAdUpdateTriggerRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_trigger_data_new_row);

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

        textTypeData.setText(getString(R.string.download_row_data));

        // The retry button does not request totals again when targets are already known; it
        // resumes from whichever table still has pending rows.
        butConnectionNotData.setOnClickListener(v -> checkDataRowCheckAgain());

        // Starts the flow by resetting state and requesting the server totals.
        checkStartData();

        // The ad unit id is chosen by CheckData.setLocaleLanguage from two candidates, and the
        // returned NativeAd is kept for onDestroy.
        nativeAdUpdateTriggerRow = new CheckNativeAd(UpdateTriggerDataNewRow.this, nativeAdUpdateTriggerRow, CheckData.setLocaleLanguage(
                "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2")
                , R.id.frameAdUnifiedNativeDownloadId, 0).checkNativeAdShow();
    }

    private void checkStartData() {
        // The counters are reset before the first request so setRowAll() reads 0 until the totals
        // response fills them in.
        checkTriUpdate = false;
        triDrugId = 0;
        triScientificId = 0;
        triCompanyId = 0;
        // INVISIBLE keeps the wait panel's layout space, while GONE removes the error panel
        // entirely.
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
        // A maximum of 100 matches the whole-number percent that checkWindowPro computes.
        progressAll.setMax(100);
        textNumAll.setText("");
        setDataCheckRowAll();
    }

    //******************** close All
    private void closeAllLinear() {
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
    }

    /**
     * Central dispatcher used after every finished batch and on retry. It refreshes the display,
     * then picks the first table whose stored pending value is positive. If no table qualifies, it
     * tries to finish.
     */
    private void checkDataRowCheckAgain() {
        closeAllLinear();
        checkWindowPro();
        if (CheckData.checkInternetToast(this)) {
            // A zero sum means the targets are not known, for example after a reset, so the totals
            // are fetched again instead.
            if (setRowAll() > 0) {
                // Tables are always served in the fixed order drug, scientific, company; a later
                // table starts only when the earlier ones report nothing pending.
                if (CheckShared.setSharedTriRowDrug(this) > 0) {
                    setStartUrlRowDrug();
                } else if (CheckShared.setSharedTriRowScientific(this) > 0) {
                    setStartUrlRowScientific();
                } else if (CheckShared.setSharedTriRowCompany(this) > 0) {
                    setStartUrlRowCompany();
                } else {
                    endDownloadData();
                }
            } else {
                setDataCheckRowAll();
            }
        } else {
            // Without a connection, only the retry panel is shown and no request is made.
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the totals request (keyId 100); its answer arrives in setResultJSONCheckRowAll.
     */
    private void setDataCheckRowAll() {
        closeAllLinear();
        checkWindowPro();
        if (CheckData.checkInternet(this)) {
            // The third ModelAsync argument is the fixed value 6 here, whereas the batch requests
            // pass the table's current local count.
            new AsyncDataServiceById(this, this::onSetAsync
                    , new ModelAsync(100, CheckSite.setSetUrl(this)
                    + "downloadNew/getRowAllDrugUpdateById.php?rowId=", 6)).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    //************************* onBackPressed
    @Override
    public void onBackPressed() {
        // Leaving mid-update needs confirmation; otherwise the activity closes directly.
        if (checkTriUpdate) {
            setAlertDialogOnBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Called after a drug batch is stored. It fetches another batch while the target is still
     * above the local count; otherwise it goes back to the dispatcher to move on. For example,
     * with a target of 500 and a local count of 300, it requests again.
     */
    private void checkRowDrug() {
        checkWindowPro();
        if (triDrugId > CheckShared.sizeRowTriMainDrug(this)) {
            setStartUrlRowDrug();
        } else {
            checkDataRowCheckAgain();
        }
    }

    private void checkRowScientific() {
        checkWindowPro();
        if (triScientificId > CheckShared.sizeRowTriMainScientific(this)) {
            setStartUrlRowScientific();
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * Company is the last table, so once its target is reached it tries to end the update instead
     * of dispatching again.
     */
    private void checkRowCompany() {
        checkWindowPro();
        if (triCompanyId > CheckShared.sizeRowTriMainCompany(this)) {
            setStartUrlRowCompany();
        } else {
            endDownloadData();
        }
    }

    //****************** Drug database
    private void setStartUrlRowDrug() {
        // Requests the next drug batch (keyId 200), passing the locally stored drug count as the
        // third ModelAsync argument so the request continues from there.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync
                    , new ModelAsync(200,
                    CheckSite.setSetUrl(this) + "downloadNew/updateTrigger/updateDrugByTriggerById.php?rowId="
                    , CheckShared.sizeRowTriMainDrug(this))).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    //****************** Scientific database
    private void setStartUrlRowScientific() {
        // Same pattern as the drug request, with keyId 300 and the scientific count.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync
                    , new ModelAsync(300,
                    CheckSite.setSetUrl(this) + "downloadNew/updateTrigger/updateScientificByTriggerById.php?rowId="
                    , CheckShared.sizeRowTriMainScientific(this))).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    //****************** Company database
    private void setStartUrlRowCompany() {
        // Same pattern, with keyId 400 and the company count.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync
                    , new ModelAsync(400,
                    CheckSite.setSetUrl(this) + "downloadNew/updateTrigger/updateCompanyByTriggerById.php?rowId="
                    , CheckShared.sizeRowTriMainCompany(this))).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    // asyncId 1: request started, 2: result received
    private void onSetAsync(ModelAsync modelKey) {
        // A null model or a non-positive key or stage is treated as a connection failure.
        if (modelKey != null && modelKey.getKeyId() > 0 && modelKey.getAsyncId() > 0) {
            switch (modelKey.getAsyncId()) {
                case 1:
                    closeAllLinear();
                    linearPleaseWaitData.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    checkResultAsyncKeyJson(modelKey.getKeyId(), modelKey.getStrJSON());
                    break;
                // Any stage other than 1 or 2 also shows the retry panel.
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

    // keyId 100: row totals, 200: drug, 300: scientific, 400: company
    private void checkResultAsyncKeyJson(int keyId, String strJSON) {
        // Responses that fail CheckData.checkResultConnection never reach a parser, whatever their
        // key.
        if (keyId > 0 && CheckData.checkResultConnection(strJSON)) {
            switch (keyId) {
                case 400:
                    setResultJSONRowCompany(strJSON);
                    break;
                case 300:
                    setResultJSONRowScientific(strJSON);
                    break;
                case 100:
                    setResultJSONCheckRowAll(strJSON);
                    break;
                case 200:
                    setResultJSONRowDrug(strJSON);
                    break;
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
     * Callback from RunDownloadSQLite. It receives back the key string that was handed to it, and
     * uses it to decide whether the same table continues. Unknown strings, and any value rejected
     * by checkBooStr, do nothing, so the screen stays as it is.
     */
    private void onKeyModel(String typeData) {
        if (CheckData.checkBooStr(typeData)) {
            switch (typeData) {
                case "updateTriRowScientific":
                    checkRowScientific();
                    break;
                case "updateTriRowDrug":
                    checkRowDrug();
                    break;
                case "updateTriRowCompany":
                    checkRowCompany();
                    break;
                // Both of these end the run, subject to the sum check in endDownloadData.
                case "notRow":
                case "strTypeEmptyNull":
                    endDownloadData();
                    break;
            }
        }
    }

    /**
     * Parses the totals response. The result is either the text NOT_DATA or an array with exactly
     * one object. Any other array length, or any zero row count, shows the retry panel. A JSON
     * error or empty text re-requests the totals.
     */
    private void setResultJSONCheckRowAll(String strResult) {
        if (CheckData.checkBooStr(strResult)) {
            try {
                JSONObject object = new JSONObject(strResult);
                if (object.getString("result").equals("NOT_DATA")) {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                } else if (object.getJSONArray("result").length() == 1) {
                    JSONObject jsonObject = object.getJSONArray("result").getJSONObject(0);
                    // The local database row model is needed to compare its counts against the
                    // server totals.
                    ModelRowData mainRow = SetDrugSQLite.setModelRowAll(this);
                    if (mainRow != null) {
                        if (jsonObject.getInt("rowDrug") > 0 && jsonObject.getInt("rowScientific") > 0
                                && jsonObject.getInt("rowCompany") > 0) {
                            // The trigger targets become both the in-memory counters and the
                            // stored values used later by the dispatcher.
                            triDrugId = jsonObject.getInt("rowTriUrlDrugId");
                            triScientificId = jsonObject.getInt("rowTriUrlScientificId");
                            triCompanyId = jsonObject.getInt("rowTriUrlCompanyId");

                            CheckShared.updateSharedRowDrug(this, jsonObject.getInt("rowDrug"));
                            CheckShared.updateSharedRowScientific(this, jsonObject.getInt("rowScientific"));
                            CheckShared.updateSharedRowCompany(this, jsonObject.getInt("rowCompany"));

                            CheckShared.updateSharedTriUrlDrug(this, jsonObject.getInt("rowTriUrlDrugId"));
                            CheckShared.updateSharedTriUrlScientific(this, jsonObject.getInt("rowTriUrlScientificId"));
                            CheckShared.updateSharedTriUrlCompany(this, jsonObject.getInt("rowTriUrlCompanyId"));

                            // For example, server rows 1200, 300 and 80 give 1580. If the local
                            // sum computed by CheckData.setRowAll is 1500, the server is ahead and
                            // a full download must run first.
                            int rowUrlStartAll = setRowStartAll(jsonObject.getInt("rowDrug")
                                    , jsonObject.getInt("rowScientific")
                                    , jsonObject.getInt("rowCompany"));
                            int mainRowAll = CheckData.setRowAll(mainRow.getId(), mainRow.getScientificId(), mainRow.getCompanyId());
                            // Equal totals mean the base data matches. The trigger update then
                            // proceeds only when CheckShared.setRowUpdateTriUrlMain reports a
                            // positive value; otherwise the data is already current.
                            if (rowUrlStartAll == mainRowAll) {
                                if (CheckShared.setRowUpdateTriUrlMain(this) > 0) {
                                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                                    checkDataRowCheckAgain();
                                } else {
                                    CheckData.setMesToast(this, getString(R.string.updated));
                                    finish();
                                }
                            } else if (rowUrlStartAll > mainRowAll) {
                                CheckData.setMesToast(this, getString(R.string.new_data_downloaded_first));
                                Intent intent = new Intent(this, DownloadRowNewData.class);
                                intent.putExtra("intentId", 0);
                                startActivity(intent);
                                finish();
                            } else {
                                CheckData.setMesToast(this, getString(R.string.fatal_error));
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

            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }

    /**
     * Parses one drug batch. DONE hands control back to the dispatcher. Otherwise the result is
     * read as an array, and an empty array shows the retry panel.
     */
    private void setResultJSONRowDrug(String strResult) {
        if (CheckData.checkBooStr(strResult)) {
            try {
                JSONObject object = new JSONObject(strResult);
                if (object.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else if (object.getJSONArray("result").length() > 0) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    // The first element carries the current drug target, so each batch can refresh
                    // the target that checkRowDrug compares against.
                    triDrugId = object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlDrugId");
                    CheckShared.updateSharedTriUrlDrug(this, object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlDrugId"));
                    // RunDownloadSQLite gets the current local count, the key that comes back
                    // through onKeyModel, the rows, and this table's label and progress bar. Its
                    // run() is invoked directly.
                    new RunDownloadSQLite(this, this::onKeyModel
                            , CheckShared.sizeRowTriMainDrug(this)
                            , "updateTriRowDrug", object.getJSONArray("result")
                            , textProDrug, progressRowDrug).run();
                } else {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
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
     * Scientific counterpart of setResultJSONRowDrug, using rowTriUrlScientificId and the key
     * updateTriRowScientific.
     */
    private void setResultJSONRowScientific(String strResult) {
        if (CheckData.checkBooStr(strResult)) {
            try {
                JSONObject object = new JSONObject(strResult);
                if (object.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else if (object.getJSONArray("result").length() > 0) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    triScientificId = object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificId");
                    CheckShared.updateSharedTriUrlScientific(this, object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificId"));
                    new RunDownloadSQLite(this, this::onKeyModel, CheckShared.sizeRowTriMainScientific(this)
                            , "updateTriRowScientific", object.getJSONArray("result")
                            , textProScientific, progressRowScientific).run();
                } else {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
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
     * Company counterpart, using rowTriUrlCompanyId and the key updateTriRowCompany; its callback
     * leads to endDownloadData rather than the dispatcher.
     */
    private void setResultJSONRowCompany(String strResult) {
        if (CheckData.checkBooStr(strResult)) {
            try {
                JSONObject object = new JSONObject(strResult);
                if (object.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else if (object.getJSONArray("result").length() > 0) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    triCompanyId = object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlCompanyId");
                    CheckShared.updateSharedTriUrlCompany(this, object.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlCompanyId"));
                    new RunDownloadSQLite(this, this::onKeyModel, CheckShared.sizeRowTriMainCompany(this)
                            , "updateTriRowCompany", object.getJSONArray("result")
                            , textProCompany, progressRowCompany).run();
                } else {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else {
            setDataCheckRowAll();
        }
    }

    //****************** check window display
    private void checkWindowPro() {
        // Redraws overall and per-table progress from the static targets and the stored local
        // counts. Any exception is only printed, so a display failure never stops the update.
        int rowDrug = 0;
        int rowScientific = 0;
        int rowCompany = 0;
        double valRow;
        try {
            rowDrug = CheckShared.sizeRowTriMainDrug(this);
            rowScientific = CheckShared.sizeRowTriMainScientific(this);
            rowCompany = CheckShared.sizeRowTriMainCompany(this);
            // Without known targets, nothing is drawn and back-press confirmation is turned off.
            if (setRowAll() > 0) {
                checkTriUpdate = true;
                // The overall percent is the local sum over the target sum. For example, locals
                // 60+20+20 over targets 100+50+50 gives 100*100.0/200 = 50.0, which is shown as 50
                // plus the percent sign.
                valRow = setRowMainAll() * 100.0 / setRowAll();
                int progressAllId = CheckData.setDobLongStrInt(String.valueOf(valRow));
                progressAll.setProgress(progressAllId);
                textNumAll.setText(MessageFormat.format("{0}{1}", String.valueOf(progressAllId), getString(R.string.percent)));
                //***********************************
                textRowDrug.setText(checkProRowData(getString(R.string.brand_names), triDrugId, rowDrug));
                // Each bar's maximum is the table's target and its progress is the local count, so
                // a local count of 0 shows an empty bar.
                progressRowDrug.setMax(triDrugId);
                progressRowDrug.setProgress(rowDrug);
                textProDrug.setText(String.valueOf(rowDrug));
                //***********************************
                textRowScientific.setText(checkProRowData(getString(R.string.scientific_names), triScientificId, rowScientific));
                progressRowScientific.setMax(triScientificId);
                progressRowScientific.setProgress(rowScientific);
                textProScientific.setText(String.valueOf(rowScientific));
                //***********************************
                textRowCompany.setText(checkProRowData(getString(R.string.producing_companies), triCompanyId, rowCompany));
                progressRowCompany.setMax(triCompanyId);
                progressRowCompany.setProgress(rowCompany);
                textProCompany.setText(String.valueOf(rowCompany));
            } else {
                checkTriUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void endDownloadData() {
        // Finishes only when the local sum equals the target sum. In any other case nothing
        // changes, and the screen stays as it is.
        if (setRowAll() == setRowMainAll()) {
            checkTriUpdate = false;
            // Before closing, the stored main counters are set to the stored url counters, so both
            // record the same values.
            equalsTriMainUrl();
            CheckData.setMesToast(this, getString(R.string.updated));
            finish();
        }
    }

    private void equalsTriMainUrl() {
        CheckShared.updateSharedTriMainDrug(this, CheckShared.sizeRowTriUrlDrug(this));
        CheckShared.updateSharedTriMainScientific(this, CheckShared.sizeRowTriUrlScientific(this));
        CheckShared.updateSharedTriMainCompany(this, CheckShared.sizeRowTriUrlCompany(this));
    }

    /**
     * Returns an empty label for an empty description or a non-positive target. A target above the
     * local count shows only the number; any other case, whether equal or behind, appends the
     * updated text.
     */
    private String checkProRowData(String description, int rowUrl, int rowMain) {
        if (description != null && !description.isEmpty() && rowUrl > 0) {
            if (rowUrl > rowMain) {
                return description + "  " + rowUrl;
            } else if (rowUrl == rowMain) {
                return description + "  " + rowUrl + " " + getString(R.string.updated);
            } else {
                return description + "  " + rowUrl + " " + getString(R.string.updated);
            }
        } else {
            return "";
        }
    }

    /**
     * Sum of the three in-memory targets; 0 means the totals have not been loaded since the last
     * reset.
     */
    private int setRowAll() {
        return triDrugId + triScientificId + triCompanyId;
    }

    /**
     * Sum of the three local counters read from CheckShared, compared against setRowAll() for
     * progress and completion.
     */
    private int setRowMainAll() {
        return CheckShared.sizeRowTriMainDrug(this) + CheckShared.sizeRowTriMainScientific(this)
                + CheckShared.sizeRowTriMainCompany(this);
    }

    /**
     * The dialog callback closes the screen only on a true answer; a false answer leaves the
     * update running.
     */
    private void setAlertDialogOnBackPressed() {
        CheckData.setShowDialog(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        }, getString(R.string.exit_interface), getString(R.string.exit)
                , getString(R.string.retreat));
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad, when one was loaded, before the activity is torn down.
        if (nativeAdUpdateTriggerRow != null) {
            nativeAdUpdateTriggerRow.destroy();
        }
        super.onDestroy();
    }

    /**
     * Adds the three server row counts so they can be compared with the local total in
     * setResultJSONCheckRowAll.
     */
    private int setRowStartAll(int drug, int scientific, int company) {
        return drug + scientific + company;
    }
}
