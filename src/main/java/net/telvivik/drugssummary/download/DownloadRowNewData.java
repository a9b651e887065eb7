/*
 * Runs an activity that brings the local drug database up to the server's row counts for three
 * tables, labelled brand names, scientific names and producing companies. It first asks the server
 * for the three totals (request key 100). It then compares each total with the last id stored
 * locally and asks for the next batch for the first table that is behind, in the fixed order drug,
 * scientific, company (keys 200, 300, 400). Network replies return through onSetAsync and saved
 * batches return through onKeyModel, and the loop closes in endDownloadData once the local and
 * remote sums match. The static totals and checkDownload are shared state that checkWindowPro
 * turns into progress views and that onBackPressed reads.
 */
package net.telvivik.drugssummary.download;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.text.MessageFormat;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckNativeAd;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.check.ump.CheckConsentInformationAd;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelRowData;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRowNewData extends AppCompatActivity {
    /**
     * Kept as a field so onDestroy can release the native ad this screen loaded.
     */
    private NativeAd nativeAdDownloadRow;
    /**
     * Read from the launching intent's extras and set to 0 when there are none; a positive value
     * enables consent and ads initialisation and makes checkIntentFinish write the shared activity
     * flag.
     */
    private int intentId;
    private ProgressBar progressAll;
    private TextView textNumAll;
    private LinearLayout linearPleaseWaitData;
    private LinearLayout linearNotConnectionData;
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
     * True only while checkWindowPro sees the server total exceed the local total, so a back press
     * mid-download asks for confirmation instead of closing.
     */
    private boolean checkDownload;
    /**
     * Server totals per table, where 0 means not yet known; checkStartData resets them on every
     * onCreate, and being static they are shared by every instance of this class.
     */
    private static int rowDrug;
    private static int rowScientific;
    private static int rowCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_row_new_data);

        TextView textTypeDataDownload = findViewById(R.id.textTypeDataDownloadId);

        progressAll = findViewById(R.id.progressDownloadId);
        textNumAll = findViewById(R.id.textNumDownloadId);

        linearPleaseWaitData = findViewById(R.id.linearPleaseWaitDataDownloadId);
        linearNotConnectionData = findViewById(R.id.linearNotConnectionDataDownloadId);
        CardView butConnectionNotDataDownload = findViewById(R.id.butConnectionNotDataDownloadId);

        textRowDrug = findViewById(R.id.textRowDrugDownloadId);
        progressRowDrug = findViewById(R.id.progressRowDrugDownloadId);
        textProDrug = findViewById(R.id.textProDrugDownloadId);
        textRowScientific = findViewById(R.id.textRowScientificDownloadId);
        progressRowScientific = findViewById(R.id.progressRowScientificDownloadId);
        textProScientific = findViewById(R.id.textProScientificDownloadId);
        textRowCompany = findViewById(R.id.textRowCompanyDownloadId);
        progressRowCompany = findViewById(R.id.progressRowCompanyDownloadId);
        textProCompany = findViewById(R.id.textProCompanyDownloadId);

        if (getIntent().getExtras() != null) {
            intentId = getIntent().getExtras().getInt("intentId");
        } else {
            intentId = 0;
        }

        textTypeDataDownload.setText(getString(R.string.download_row_data));

        // Retrying resumes from the local database state; checkDataRowCheckAgain only requests the
        // totals again if one of them is still zero.
        butConnectionNotDataDownload.setOnClickListener(view -> checkDataRowCheckAgain());
        checkStartData();

        if (intentId > 0) {
            new CheckConsentInformationAd(this).setCheckConsentInformationAd();
            MobileAds.initialize(this);
        }
        // The ad unit is chosen through CheckData.setLocaleLanguage from the two ids given, and
        // the returned NativeAd is kept for onDestroy.
        nativeAdDownloadRow = new CheckNativeAd(this, nativeAdDownloadRow, CheckData.setLocaleLanguage(
                "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_2"),
                R.id.frameAdUnifiedNativeDownloadId, 0).checkNativeAdShow();
    }

    /**
     * Clears the totals and panels before the first totals request, so nothing from an earlier
     * instance's static counters carries over.
     */
    private void checkStartData() {
        checkDownload = false;
        rowDrug = 0;
        rowScientific = 0;
        rowCompany = 0;

        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
        progressAll.setMax(100);
        textNumAll.setText("");

        setDataCheckRowAll();
    }

    private void closeAllLinear() {
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
    }

    private void setDataCheckRowAll() {
        closeAllLinear();
        checkWindowPro();
        if (CheckData.checkInternetToast(this)) {
            // Key 100 makes checkResultAsyncKeyJson send the reply to setResultJSONCheckRowAll.
            new AsyncDataServiceById(this, this::onSetAsync, new ModelAsync(100, CheckSite.setSetUrl(
                    this) + "downloadNew/getRowAllDrugUpdateById.php?rowId=", 6)).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the next table to download by comparing each server total with the local last id, in
     * order drug, scientific, company. Example: rowDrug 500 with local id 500 and rowScientific
     * 300 with local scientificId 120 skips drugs and requests scientific rows from id 120. When
     * no table is behind, endDownloadData decides whether to finish.
     */
    private void checkDataRowCheckAgain() {
        closeAllLinear();
        checkWindowPro();
        ModelRowData modelRowData = SetDrugSQLite.setModelRowAll(this);
        // Both the three totals and the local row model are needed for the comparison; without
        // them the totals are fetched again.
        if (setRowCheckAll() && modelRowData != null) {
            if (rowDrug > modelRowData.getId()) {
                setStartUrlRowDrug(modelRowData.getId());
            } else if (rowScientific > modelRowData.getScientificId()) {
                setStartUrlRowScientific(modelRowData.getScientificId());
            } else if (rowCompany > modelRowData.getCompanyId()) {
                setStartUrlRowCompany(modelRowData.getCompanyId());
            } else {
                endDownloadData();
            }
        } else {
            setDataCheckRowAll();
        }
    }

    /**
     * Sum of the server totals, compared against the local sum in checkWindowPro and
     * endDownloadData; it stays 0 until the totals are known.
     */
    private int setRowAll() {
        return rowDrug + rowScientific + rowCompany;
    }

    private boolean setRowCheckAll() {
        return rowDrug > 0 && rowScientific > 0 && rowCompany > 0;
    }

    /**
     * Uses checkDownload so that leaving during an unfinished download goes through a confirmation
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (checkDownload) {
            setAlertDialogOnBackPressed();
        } else {
            checkIntentFinish();
        }
    }

    /**
     * Async id 1 shows the please-wait panel, 2 carries a reply to parse, and any other id, a null
     * model or a non-positive key shows the no-connection panel.
     */
    private void onSetAsync(ModelAsync modelAsync) {
        if (modelAsync != null && modelAsync.getKeyId() > 0 && modelAsync.getAsyncId() > 0) {
            switch (modelAsync.getAsyncId()) {
                case 1:
                    closeAllLinear();
                    linearPleaseWaitData.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    checkResultAsyncKeyJson(modelAsync.getKeyId(), modelAsync.getStrJSON());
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
     * The key picks the parser: 100 for totals and 200, 300 and 400 for batches, each batch parser
     * also getting the value SetDrugSQLite returns for that table to hand on to RunDownloadSQLite.
     */
    private void checkResultAsyncKeyJson(int keyId, String strJSON) {
        if (keyId > 0 && CheckData.checkResultConnection(strJSON)) {
            switch (keyId) {
                case 100:
                    setResultJSONCheckRowAll(strJSON);
                    break;
                case 200:
                    setResultJSONRowDrug(SetDrugSQLite.rowDrug(this), strJSON);
                    break;
                case 300:
                    setResultJSONRowScientific(SetDrugSQLite.rowScientific(this), strJSON);
                    break;
                case 400:
                    setResultJSONRowCompany(SetDrugSQLite.rowCompany(this), strJSON);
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
     * The reply's "result" is either the string NOT_DATA or an array that must hold exactly one
     * object whose three counts are all above zero; only then are the totals stored in the fields
     * and shared preferences.
     */
    private void setResultJSONCheckRowAll(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(strJSON);
                if (jsonObject.getString("result").equals("NOT_DATA")) {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                } else {
                    if (jsonObject.getJSONArray("result").length() == 1) {
                        JSONObject jsonObject_0 = jsonObject.getJSONArray("result").getJSONObject(0);
                        if (jsonObject_0.getInt("rowDrug") > 0 && jsonObject_0.getInt("rowScientific") > 0 && jsonObject_0.getInt("rowCompany") > 0) {
                            rowDrug = jsonObject_0.getInt("rowDrug");
                            rowScientific = jsonObject_0.getInt("rowScientific");
                            rowCompany = jsonObject_0.getInt("rowCompany");

                            CheckShared.updateSharedRowDrug(this, jsonObject_0.getInt("rowDrug"));
                            CheckShared.updateSharedRowScientific(this, jsonObject_0.getInt("rowScientific"));
                            CheckShared.updateSharedRowCompany(this, jsonObject_0.getInt("rowCompany"));
                            // Moves straight on to choosing and requesting the first batch.
                            checkDataRowCheckAgain();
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
     * Runs after a drug batch is saved: it refreshes the progress views and requests the next drug
     * batch from the new local id, or hands over to checkDataRowCheckAgain, which moves to the
     * next table behind.
     */
    private void checkRowDrug() {
        checkWindowPro();
        ModelRowData modelRowData = SetDrugSQLite.setModelRowAll(this);
        if (rowDrug > 0 && modelRowData != null) {
            if (rowDrug > modelRowData.getId()) {
                setStartUrlRowDrug(modelRowData.getId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    private void checkRowScientific() {
        checkWindowPro();
        ModelRowData modelRowData = SetDrugSQLite.setModelRowAll(this);
        if (rowScientific > 0 && modelRowData != null) {
            if (rowScientific > modelRowData.getScientificId()) {
                setStartUrlRowScientific(modelRowData.getScientificId());
            } else {
                checkDataRowCheckAgain();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * Unlike the other two tables, a complete company table goes directly to endDownloadData,
     * since company is the last table in the order.
     */
    private void checkRowCompany() {
        checkWindowPro();
        ModelRowData modelRowData = SetDrugSQLite.setModelRowAll(this);
        if (rowCompany > 0 && modelRowData != null) {
            if (rowCompany > modelRowData.getCompanyId()) {
                setStartUrlRowCompany(modelRowData.getCompanyId());
            } else {
                endDownloadData();
            }
        } else {
            checkDataRowCheckAgain();
        }
    }

    /**
     * The local last id is sent as rowId, so the server returns the rows after what is already
     * stored; key 200 routes the reply to setResultJSONRowDrug.
     */
    private void setStartUrlRowDrug(int rowId) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync, new ModelAsync(200, CheckSite.setSetUrl(
                    this) + "downloadNew/download/downloadNewRowDrugById.php?rowId=", rowId)).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowScientific(int rowId) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync, new ModelAsync(300, CheckSite.setSetUrl(
                    this) + "downloadNew/download/downloadNewRowScientificById.php?rowId=", rowId)).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowCompany(int rowId) {
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this, this::onSetAsync, new ModelAsync(400, CheckSite.setSetUrl(
                    this) + "downloadNew/download/downloadNewRowCompanyById.php?rowId=", rowId)).execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setResultJSONRowDrug(int keyRow, String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(strJSON);
                // DONE means no more rows came for this request, so the next step is decided again
                // from the local state.
                if (jsonObject.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (jsonObject.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        // The total is refreshed from the first element of every batch, so a
                        // server count that changes mid-download resizes the progress bar.
                        rowDrug = jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowDrug");
                        CheckShared.updateSharedRowDrug(this, jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowDrug"));
                        // The batch goes to RunDownloadSQLite together with this table's counter
                        // views and the tag insertRowDrug, which matches the onKeyModel case that
                        // continues the drug loop.
                        new RunDownloadSQLite(this, this::onKeyModel, keyRow, "insertRowDrug", jsonObject.getJSONArray("result"), textProDrug, progressRowDrug).run();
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
     * Same flow as setResultJSONRowDrug, for the scientific table and the rowScientific field.
     */
    private void setResultJSONRowScientific(int keyRow, String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(strJSON);
                if (jsonObject.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (jsonObject.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        rowScientific = jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowScientific");
                        CheckShared.updateSharedRowScientific(this, jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowScientific"));
                        new RunDownloadSQLite(this, this::onKeyModel, keyRow, "insertRowScientific", jsonObject.getJSONArray("result"), textProScientific, progressRowScientific).run();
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
     * Same flow as setResultJSONRowDrug, for the company table and the rowCompany field.
     */
    private void setResultJSONRowCompany(int keyRow, String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject jsonObject = new JSONObject(strJSON);
                if (jsonObject.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (jsonObject.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        rowCompany = jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowCompany");
                        CheckShared.updateSharedRowCompany(this, jsonObject.getJSONArray("result").getJSONObject(0).getInt("rowCompany"));
                        new RunDownloadSQLite(this, this::onKeyModel, keyRow, "insertRowCompany", jsonObject.getJSONArray("result"), textProCompany, progressRowCompany).run();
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
     * Continues the loop after a batch insert reports back: each insert tag leads to that table's
     * check method, and notRow or strTypeEmptyNull go to endDownloadData.
     */
    private void onKeyModel(String str) {
        if (CheckData.checkBooStr(str)) {
            switch (str) {
                case "insertRowDrug":
                    checkRowDrug();
                    break;
                case "insertRowScientific":
                    checkRowScientific();
                    break;
                case "insertRowCompany":
                    checkRowCompany();
                    break;
                case "notRow":
                case "strTypeEmptyNull":
                    endDownloadData();
                    break;
                // Unknown keys are ignored, leaving the screen in its current state.
                default:
                    break;
            }
        }
    }

    /**
     * Updates the overall and per-table progress from the local last ids and sets checkDownload.
     * Example: server totals 900 and a local sum of 450 give 450 * 100.0 / 900 = 50.0, shown as 50
     * with the percent string. The division only runs when the server sum exceeds the local sum.
     */
    private void checkWindowPro() {
        ModelRowData modelRowData;
        try {
            modelRowData = SetDrugSQLite.setModelRowAll(this);
            if (modelRowData != null) {
                if (setRowAll() > CheckData.setRowAll(modelRowData.getId(), modelRowData.getScientificId(), modelRowData.getCompanyId())) {
                    checkDownload = true;
                    double setPro = CheckData.setRowAll(modelRowData.getId(), modelRowData.getScientificId(), modelRowData.getCompanyId()) * 100.0 / setRowAll();
                    // The percentage is passed as text, for example "50.0", so
                    // CheckData.setDobLongStrInt can turn it into the int the progress bar takes.
                    int num_Hundred = CheckData.setDobLongStrInt(String.valueOf(setPro));
                    progressAll.setProgress(num_Hundred);
                    textNumAll.setText(MessageFormat.format("{0}{1}", String.valueOf(num_Hundred), getString(R.string.percent)));
                } else {
                    // Returning here also skips the per-table rows below, so they keep their
                    // previous values.
                    checkDownload = false;
                    return;
                }
            } else {
                checkDownload = false;
                return;
            }

            // Each table's bar is scaled to its server total and filled to the local last id, with
            // the id also shown as a number.
            textRowDrug.setText(checkProRowData(getString(R.string.brand_names), rowDrug, modelRowData.getId()));
            progressRowDrug.setMax(rowDrug);
            progressRowDrug.setProgress(modelRowData.getId());
            textProDrug.setText(String.valueOf(modelRowData.getId()));
            textRowScientific.setText(checkProRowData(getString(R.string.scientific_names), rowScientific, modelRowData.getScientificId()));
            progressRowScientific.setMax(rowScientific);
            progressRowScientific.setProgress(modelRowData.getScientificId());
            textProScientific.setText(String.valueOf(modelRowData.getScientificId()));
            textRowCompany.setText(checkProRowData(getString(R.string.producing_companies), rowCompany, modelRowData.getCompanyId()));
            progressRowCompany.setMax(rowCompany);
            progressRowCompany.setProgress(modelRowData.getCompanyId());
            textProCompany.setText(String.valueOf(modelRowData.getCompanyId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a row label from a type name, server total and local count. Example: brand names, 500
     * and 320 give the label with 500; 500 and 500 add the downloaded string. A null or empty
     * type, or a total of 0 or less, returns an empty string.
     */
    private String checkProRowData(String strType, int num, int progress) {
        String strText = "";
        if (strType != null && !strType.isEmpty() && num > 0) {
            if (num > progress) {
                strText = strType + "  " + num;
            } else if (num == progress) {
                strText = strType + "  " + num + " " + getString(R.string.downloaded);
            } else {
                strText = strType + "  " + num + " " + getString(R.string.downloaded);
            }
        }
        return strText;
    }

    /**
     * Finishes only when the server sum equals the local sum; on any mismatch nothing changes and
     * the screen stays open.
     */
    private void endDownloadData() {
        ModelRowData modelRowData = SetDrugSQLite.setModelRowAll(this);
        if (modelRowData != null && setRowAll() == CheckData.setRowAll(modelRowData.getId(), modelRowData.getScientificId(), modelRowData.getCompanyId())) {
            checkDownload = false;
            CheckData.setMesToast(this, getString(R.string.downloaded));
            checkIntentFinish();
        }
    }

    /**
     * Confirming closes the screen through checkIntentFinish, and declining leaves the download
     * running.
     */
    private void setAlertDialogOnBackPressed() {
        CheckData.setShowDialog(this, confirmed -> {
            if (confirmed) {
                checkIntentFinish();
            }
        }, getString(R.string.exit_interface), getString(R.string.exit), getString(R.string.retreat));
    }

    @Override
    protected void onDestroy() {
        if (nativeAdDownloadRow != null) {
            nativeAdDownloadRow.destroy();
        }
        super.onDestroy();
    }

    /**
     * When launched with a positive intentId it writes 1 to the shared activity flag before
     * closing.
     */
    private void checkIntentFinish() {
        if (intentId > 0) {
            CheckShared.updateSharedIntentActivity(this, 1);
        }
        finish();
    }
}
