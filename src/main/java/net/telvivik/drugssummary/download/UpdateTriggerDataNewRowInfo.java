/*
 * Runs a screen that brings the local scientific drug data up to date in five categories: info,
 * class, family, disease and pregnancy. It first fetches the server's row and target counts under
 * key 100 and compares them with the local SQLite ids. From that it either closes, sends the user
 * to DownloadRowNewDataInfo, or starts a per-category fetch under keys 200 to 600. Each fetch
 * result goes to RunDownloadSQLiteInfo, whose completion string comes back through onKeyModel and
 * either fetches another batch of the same category or moves to the first category still pending.
 * The static tri fields hold this run's targets and the main counts stored by
 * CheckSharedScientificInfo hold progress; checkWindowPro redraws the bars from both, and once the
 * two sums match, the target counts are copied into the main counts and the screen closes.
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
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each response handler starts at most one follow-up request, so the work moves as a chain of
 * callbacks through onSetAsync rather than as a loop.
 */
public class UpdateTriggerDataNewRowInfo extends AppCompatActivity {

    /**
     * Only one of these panels is shown at a time. The wait panel is hidden with INVISIBLE, so it
     * keeps its space, while the no-connection panel is hidden with GONE.
     */
    private LinearLayout linearPleaseWaitData, linearNotConnectionData;
    /**
     * For each category, the textRow view shows the label with the target count, and the textPro
     * view shows the stored main count. textNumAll shows the overall percentage.
     */
    private TextView textRowInfo, textProInfo, textRowClass, textProClass,
            textRowFamily, textProFamily, textRowDisease, textProDisease,
            textRowPregnancy, textProPregnancy, textNumAll;
    /**
     * Each category bar uses its target as max and the stored main count as progress. progressAll
     * runs from 0 to 100.
     */
    private ProgressBar progressRowInfo, progressRowClass, progressRowFamily,
            progressRowDisease, progressRowPregnancy, progressAll;
    /**
     * Targets for this run, read from the server. Being static, they are shared by every instance
     * in the process, so checkStartData zeroes them at each onCreate. They are set from the key
     * 100 response and again from the first element of each batch.
     */
    private static int triInfo, triClass, triFamily, triDisease, triPregnancy;
    /**
     * Set only by checkWindowPro, which makes it true while the targets sum above zero, and
     * cleared by endDownloadData. It decides whether a back press asks for confirmation.
     */
    private boolean checkTriUpdate;
    /**
     * Kept so onDestroy can release the ad.
     */
    private NativeAd nativeAdUpdateTriggerRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_trigger_data_new_row_info);

        TextView textTypeData = findViewById(R.id.textTypeDataInfoDownloadId);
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

        textTypeData.setText(getString(R.string.download_row_data));

        // The retry button resumes through checkDataRowCheckAgain rather than restarting. That
        // method re-requests the counts only when the targets still sum to zero.
        butConnectionNotData.setOnClickListener(k -> checkDataRowCheckAgain());

        // Must run after every view is bound, because it writes to the panels and bars straight
        // away.
        checkStartData();

        // The field is still null when passed in; the ad returned by checkNativeAdShow replaces
        // it. The ad unit id is chosen by CheckData.setLocaleLanguage from the two ids given.
        nativeAdUpdateTriggerRow = new CheckNativeAd(this,
                nativeAdUpdateTriggerRow, CheckData.setLocaleLanguage(
                "YOUR_NATIVE_AD_UNIT_ID_FIRST",
                "YOUR_NATIVE_AD_UNIT_ID_SECOND"),
                R.id.frameAdUnifiedNativeInfoDownloadId,
                0).checkNativeAdShow();
    }

    /**
     * Starts a fresh run: zero targets and a cleared flag, then the counts request. With the
     * targets at zero, the checkWindowPro call inside setDataCheckRowAll leaves checkTriUpdate
     * false and the bars untouched.
     */
    private void checkStartData() {
        checkTriUpdate = false;
        triInfo = 0;
        triClass = 0;
        triFamily = 0;
        triDisease = 0;
        triPregnancy = 0;
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
        // The overall bar shows a percentage computed in checkWindowPro, hence the fixed max of
        // 100.
        progressAll.setMax(100);
        textNumAll.setText("");
        setDataCheckRowAll();
    }

    /**
     * Called before showing either panel, so the two are never visible together.
     */
    private void closeAllLinear() {
        linearPleaseWaitData.setVisibility(View.INVISIBLE);
        linearNotConnectionData.setVisibility(View.GONE);
    }

    /**
     * Picks the next step from stored state. If the targets sum to zero, it asks for the counts
     * again. Otherwise it checks the five categories in a fixed order and starts the first one
     * whose shared-preference check returns a positive value. Example: info returns 0 and class
     * returns a positive value, so the class fetch starts. If no category is pending, it goes to
     * endDownloadData.
     */
    private void checkDataRowCheckAgain() {
        closeAllLinear();
        checkWindowPro();
        if (CheckData.checkInternetToast(this)) {
            // A zero sum means no counts response has set the targets in this run yet.
            if (setRowAll() > 0) {
                if (CheckSharedScientificInfo.setSharedTriRowScientificInfo(this) > 0) {
                    setStartUrlRowInfo();
                } else if (CheckSharedScientificInfo.setSharedTriRowScientificClass(this) > 0) {
                    setStartUrlRowClass();
                } else if (CheckSharedScientificInfo.setSharedTriRowScientificFamily(this) > 0) {
                    setStartUrlRowFamily();
                } else if (CheckSharedScientificInfo.setSharedTriRowScientificDisease(this) > 0) {
                    setStartUrlRowDisease();
                } else if (CheckSharedScientificInfo.setSharedTriRowScientificPregnancy(this) > 0) {
                    setStartUrlRowPregnancy();
                } else {
                    // endDownloadData closes the screen only when the target sum equals the stored
                    // main sum. Otherwise the screen stays as it is.
                    endDownloadData();
                }
            } else setDataCheckRowAll();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the server's counts under key 100, which onSetAsync routes to
     * setResultJSONCheckRowAll. The constant 6 is passed as the third ModelAsync value.
     */
    private void setDataCheckRowAll() {
        closeAllLinear();
        checkWindowPro();
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(100, CheckSite.setSetUrl(this)
                            + "downloadNew/getRowAllDrugUpdateById.php?rowId=", 6))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While targets are loaded, leaving needs confirmation through the dialog. Before that,
        // back closes at once.
        if (checkTriUpdate) {
            setAlertDialogOnBackPressed();
        } else finish();
    }

    // check data row
    private void checkRowInfo() {
        // Redraws progress, then fetches another info batch while the target still exceeds the
        // stored count. Otherwise checkDataRowCheckAgain picks the next pending category.
        checkWindowPro();
        if (triInfo > CheckSharedScientificInfo.sizeRowTriMainScientificInfo(this)) {
            setStartUrlRowInfo();
        } else checkDataRowCheckAgain();
    }

    private void checkRowClass() {
        // Same rule as checkRowInfo, applied to the class target and its stored count.
        checkWindowPro();
        if (triClass > CheckSharedScientificInfo.sizeRowTriMainScientificClass(this)) {
            setStartUrlRowClass();
        } else checkDataRowCheckAgain();
    }

    private void checkRowFamily() {
        // Same rule as checkRowInfo, applied to the family target and its stored count.
        checkWindowPro();
        if (triFamily > CheckSharedScientificInfo.sizeRowTriMainScientificFamily(this)) {
            setStartUrlRowFamily();
        } else checkDataRowCheckAgain();
    }

    private void checkRowDisease() {
        // Same rule as checkRowInfo, applied to the disease target and its stored count.
        checkWindowPro();
        if (triDisease > CheckSharedScientificInfo.sizeRowTriMainScientificDisease(this)) {
            setStartUrlRowDisease();
        } else checkDataRowCheckAgain();
    }

    private void checkRowPregnancy() {
        checkWindowPro();
        // Pregnancy is the last category in the order, so when it is done, control goes straight
        // to endDownloadData instead of searching again.
        if (triPregnancy > CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(this)) {
            setStartUrlRowPregnancy();
        } else endDownloadData();
    }

    // set Url
    private void setStartUrlRowInfo() {
        // Key 200 sends the response to setResultJSONRowInfo. The stored info main count goes
        // along with a URL ending in "rowId=" as the third ModelAsync value.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(200, CheckSite.setSetUrl(this)
                            + "downloadNew/updateTrigger/updateScientificInfoByTriggerById.php?rowId=",
                            CheckSharedScientificInfo.sizeRowTriMainScientificInfo(this)))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowClass() {
        // Key 300 with the stored class main count; the response goes to setResultJSONRowClass.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(300, CheckSite.setSetUrl(this)
                            + "downloadNew/updateTrigger/updateScientificClassByTriggerById.php?rowId=",
                            CheckSharedScientificInfo.sizeRowTriMainScientificClass(this)))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowFamily() {
        // Key 400 with the stored family main count; the response goes to setResultJSONRowFamily.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(400, CheckSite.setSetUrl(this)
                            + "downloadNew/updateTrigger/updateScientificFamilyByTriggerById.php?rowId=",
                            CheckSharedScientificInfo.sizeRowTriMainScientificFamily(this)))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowDisease() {
        // Key 500 with the stored disease main count; the response goes to
        // setResultJSONRowDisease.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(500, CheckSite.setSetUrl(this)
                            + "downloadNew/updateTrigger/updateScientificDiseaseByTriggerById.php?rowId=",
                            CheckSharedScientificInfo.sizeRowTriMainScientificDisease(this)))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    private void setStartUrlRowPregnancy() {
        // Key 600 with the stored pregnancy main count; the response goes to
        // setResultJSONRowPregnancy.
        if (CheckData.checkInternet(this)) {
            new AsyncDataServiceById(this,
                    this::onSetAsync,
                    new ModelAsync(600, CheckSite.setSetUrl(this)
                            + "downloadNew/updateTrigger/updateScientificPregnancyByTriggerById.php?rowId=",
                            CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(this)))
                    .execute();
        } else {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        }
    }

    // json
    private void onSetAsync(ModelAsync result) {
        // A missing result or a non-positive key or async id is treated as a failed connection.
        if (result == null || result.getKeyId() <= 0 || result.getAsyncId() <= 0) {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        } else {
            switch (result.getAsyncId()) {
                // asyncId 1 only shows the wait panel, and asyncId 2 carries the JSON to parse.
                // Any other id is handled as a failure.
                case 1:
                    closeAllLinear();
                    linearPleaseWaitData.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    checkResultAsyncKeyJson(result.getKeyId(), result.getStrJSON());
                    break;
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void checkResultAsyncKeyJson(int keyId, String strJSON) {
        // The body must pass CheckData.checkResultConnection before any handler parses it.
        if (keyId <= 0 || !CheckData.checkResultConnection(strJSON)) {
            closeAllLinear();
            linearNotConnectionData.setVisibility(View.VISIBLE);
        } else {
            // Keys match the ones given to ModelAsync: 100 for counts and 200 to 600 for the five
            // categories in order.
            switch (keyId) {
                case 100:
                    setResultJSONCheckRowAll(strJSON);
                    break;
                case 200:
                    setResultJSONRowInfo(strJSON);
                    break;
                case 300:
                    setResultJSONRowClass(strJSON);
                    break;
                case 400:
                    setResultJSONRowFamily(strJSON);
                    break;
                case 500:
                    setResultJSONRowDisease(strJSON);
                    break;
                case 600:
                    setResultJSONRowPregnancy(strJSON);
                    break;
                default:
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    private void onKeyModel(String result) {
        // Receives the completion string that RunDownloadSQLiteInfo reports for a batch. Strings
        // with no matching case are ignored, which leaves the screen as it is.
        if (CheckData.checkBooStr(result)) {
            switch (result) {
                case "updateTriScientificInfo":
                    checkRowInfo();
                    break;
                case "updateTriScientificClass":
                    checkRowClass();
                    break;
                case "updateTriScientificFamily":
                    checkRowFamily();
                    break;
                case "updateTriScientificDisease":
                    checkRowDisease();
                    break;
                case "updateTriScientificPregnancy":
                    checkRowPregnancy();
                    break;
                // Both strings end the run through endDownloadData, which still requires the two
                // sums to match before closing.
                case "notRow":
                case "strTypeEmptyNull":
                    endDownloadData();
                    break;
            }
        }
    }

    private void setResultJSONCheckRowAll(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                // On Android, getString turns a non-string value such as an array into text. So a
                // normal array result falls through to the else branch here.
                if (check_json_result.getString("result").equals("NOT_DATA")) {
                    closeAllLinear();
                    linearNotConnectionData.setVisibility(View.VISIBLE);
                } else {
                    // Exactly one counts object is accepted; an empty or longer array is shown as
                    // a connection failure.
                    if (check_json_result.getJSONArray("result").length() == 1) {
                        JSONObject json_data = check_json_result.getJSONArray("result").getJSONObject(0);
                        // Reads the local ids used below to judge whether the local tables match
                        // the server's row counts.
                        ModelScientificInfo result = SetSQLiteScientificInfo.setModelRowAllInfo(this);
                        if (result == null) {
                            closeAllLinear();
                            linearNotConnectionData.setVisibility(View.VISIBLE);
                        } else {
                            // All five server row counts must be positive before anything is
                            // stored.
                            if (!(json_data.getInt("rowScientificInfo") > 0
                                    && json_data.getInt("rowScientificClass") > 0
                                    && json_data.getInt("rowScientificFamily") > 0
                                    && json_data.getInt("rowScientificDisease") > 0
                                    && json_data.getInt("rowScientificPregnancy") > 0)) {
                                closeAllLinear();
                                linearNotConnectionData.setVisibility(View.VISIBLE);
                            } else {
                                // These targets drive setRowAll, the category bars and the
                                // checkRow methods for the rest of the run.
                                triInfo = json_data.getInt("rowTriUrlScientificInfo");
                                triClass = json_data.getInt("rowTriUrlScientificClass");
                                triFamily = json_data.getInt("rowTriUrlScientificFamily");
                                triDisease = json_data.getInt("rowTriUrlScientificDisease");
                                triPregnancy = json_data.getInt("rowTriUrlScientificPregnancy");
                                // Stores both the row counts and the target counts, so the
                                // category checks and equalsTriMainUrl can read them later.
                                CheckSharedScientificInfo.updateRowScientificInfo(this,
                                        json_data.getInt("rowScientificInfo"));
                                CheckSharedScientificInfo.updateRowScientificClass(this,
                                        json_data.getInt("rowScientificClass"));
                                CheckSharedScientificInfo.updateRowScientificFamily(this,
                                        json_data.getInt("rowScientificFamily"));
                                CheckSharedScientificInfo.updateRowScientificDisease(this,
                                        json_data.getInt("rowScientificDisease"));
                                CheckSharedScientificInfo.updateRowScientificPregnancy(this,
                                        json_data.getInt("rowScientificPregnancy"));
                                CheckSharedScientificInfo.updateRowTriUrlScientificInfo(this,
                                        json_data.getInt("rowTriUrlScientificInfo"));
                                CheckSharedScientificInfo.updateRowTriUrlScientificClass(this,
                                        json_data.getInt("rowTriUrlScientificClass"));
                                CheckSharedScientificInfo.updateRowTriUrlScientificFamily(this,
                                        json_data.getInt("rowTriUrlScientificFamily"));
                                CheckSharedScientificInfo.updateRowTriUrlScientificDisease(this,
                                        json_data.getInt("rowTriUrlScientificDisease"));
                                CheckSharedScientificInfo.updateRowTriUrlScientificPregnancy(this,
                                        json_data.getInt("rowTriUrlScientificPregnancy"));

                                // Compares the server's total rows with the sum of the local ids.
                                // Example: server counts 1000, 50, 40, 300 and 20 give 1410. A
                                // local sum of 1410 means update in place, 1400 means the rows
                                // must be downloaded first, and 1420 means a fatal error.
                                if (setRowStartAll(json_data.getInt("rowScientificInfo"),
                                        json_data.getInt("rowScientificClass"),
                                        json_data.getInt("rowScientificFamily"),
                                        json_data.getInt("rowScientificDisease"),
                                        json_data.getInt("rowScientificPregnancy"))
                                        == setRowStartAll(result.getScientificId(),
                                        result.getScientificClassId(),
                                        result.getScientificFamilyId(),
                                        result.getDiseaseId(),
                                        result.getPregnancyId())) {
                                    // With matching rows, a positive value means targets are still
                                    // pending, so the per-category fetches begin. Otherwise the
                                    // data is already current and the screen closes.
                                    if (CheckSharedScientificInfo.setRowUpdateTriUrlMainInfo(this) > 0) {
                                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                                        checkDataRowCheckAgain();
                                    } else {
                                        CheckData.setMesToast(this, getString(R.string.updated));
                                        finish();
                                    }
                                } else if (setRowStartAll(json_data.getInt("rowScientificInfo"),
                                        json_data.getInt("rowScientificClass"),
                                        json_data.getInt("rowScientificFamily"),
                                        json_data.getInt("rowScientificDisease"),
                                        json_data.getInt("rowScientificPregnancy"))
                                        > setRowStartAll(result.getScientificId(),
                                        result.getScientificClassId(),
                                        result.getScientificFamilyId(),
                                        result.getDiseaseId(),
                                        result.getPregnancyId())) {
                                    CheckData.setMesToast(this,
                                            getString(R.string.new_data_downloaded_first));
                                    startActivity(new Intent(this,
                                            DownloadRowNewDataInfo.class));
                                    finish();
                                } else {
                                    CheckData.setMesToast(this, getString(R.string.fatal_error));
                                    finish();
                                }

                            }
                        }
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                // A parse error, like an empty body, re-requests the counts.
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * A "DONE" result moves on through checkDataRowCheckAgain. An array result updates the info
     * target from its first element, stores it, and passes the whole array to
     * RunDownloadSQLiteInfo.
     */
    private void setResultJSONRowInfo(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                if (check_json_result.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (check_json_result.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        triInfo = check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificInfo");
                        CheckSharedScientificInfo.updateRowTriUrlScientificInfo(this,
                                check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificInfo"));
                        // Gets the stored info count as its start value and the key string it must
                        // report back to onKeyModel. It also gets the label and bar to update
                        // while it writes the rows.
                        new RunDownloadSQLiteInfo(this,
                                this::onKeyModel,
                                CheckSharedScientificInfo.sizeRowTriMainScientificInfo(this),
                                "updateTriScientificInfo",
                                check_json_result.getJSONArray("result"),
                                textProInfo,
                                progressRowInfo).run();
                    } else {
                        // An empty array is treated as a failed fetch, not as completion; only
                        // "DONE" means the category is finished.
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * Same flow as setResultJSONRowInfo for the class category, with updateTriScientificClass
     * reported back to onKeyModel.
     */
    private void setResultJSONRowClass(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                if (check_json_result.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (check_json_result.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        triClass = check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificClass");
                        CheckSharedScientificInfo.updateRowTriUrlScientificClass(this,
                                check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificClass"));
                        new RunDownloadSQLiteInfo(this,
                                this::onKeyModel,
                                CheckSharedScientificInfo.sizeRowTriMainScientificClass(this),
                                "updateTriScientificClass",
                                check_json_result.getJSONArray("result"),
                                textProClass,
                                progressRowClass).run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * Same flow as setResultJSONRowInfo for the family category, with updateTriScientificFamily
     * reported back to onKeyModel.
     */
    private void setResultJSONRowFamily(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                if (check_json_result.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (check_json_result.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        triFamily = check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificFamily");
                        CheckSharedScientificInfo.updateRowTriUrlScientificFamily(this,
                                check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificFamily"));
                        new RunDownloadSQLiteInfo(this,
                                this::onKeyModel,
                                CheckSharedScientificInfo.sizeRowTriMainScientificFamily(this),
                                "updateTriScientificFamily",
                                check_json_result.getJSONArray("result"),
                                textProFamily,
                                progressRowFamily).run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * Same flow as setResultJSONRowInfo for the disease category, with updateTriScientificDisease
     * reported back to onKeyModel.
     */
    private void setResultJSONRowDisease(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                if (check_json_result.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (check_json_result.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        triDisease = check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificDisease");
                        CheckSharedScientificInfo.updateRowTriUrlScientificDisease(this,
                                check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificDisease"));
                        new RunDownloadSQLiteInfo(this,
                                this::onKeyModel,
                                CheckSharedScientificInfo.sizeRowTriMainScientificDisease(this),
                                "updateTriScientificDisease",
                                check_json_result.getJSONArray("result"),
                                textProDisease,
                                progressRowDisease).run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * Same flow as setResultJSONRowInfo for the pregnancy category, with
     * updateTriScientificPregnancy reported back to onKeyModel.
     */
    private void setResultJSONRowPregnancy(String strJSON) {
        if (CheckData.checkBooStr(strJSON)) {
            try {
                JSONObject check_json_result = new JSONObject(strJSON);
                if (check_json_result.getString("result").equals("DONE")) {
                    linearPleaseWaitData.setVisibility(View.INVISIBLE);
                    checkDataRowCheckAgain();
                } else {
                    if (check_json_result.getJSONArray("result").length() > 0) {
                        linearPleaseWaitData.setVisibility(View.INVISIBLE);
                        triPregnancy = check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificPregnancy");
                        CheckSharedScientificInfo.updateRowTriUrlScientificPregnancy(this,
                                check_json_result.getJSONArray("result").getJSONObject(0).getInt("rowTriUrlScientificPregnancy"));
                        new RunDownloadSQLiteInfo(this,
                                this::onKeyModel,
                                CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(this),
                                "updateTriScientificPregnancy",
                                check_json_result.getJSONArray("result"),
                                textProPregnancy,
                                progressRowPregnancy).run();
                    } else {
                        closeAllLinear();
                        linearNotConnectionData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                setDataCheckRowAll();
            }
        } else setDataCheckRowAll();
    }

    /**
     * Redraws every bar from the static targets and the stored main counts. It also sets
     * checkTriUpdate, so it runs before each fetch decision.
     */
    private void checkWindowPro() {
        try {
            int rowInfo = CheckSharedScientificInfo.sizeRowTriMainScientificInfo(this);
            int rowClass = CheckSharedScientificInfo.sizeRowTriMainScientificClass(this);
            int rowFamily = CheckSharedScientificInfo.sizeRowTriMainScientificFamily(this);
            int rowDisease = CheckSharedScientificInfo.sizeRowTriMainScientificDisease(this);
            int rowPregnancy = CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(this);

            // With no targets yet, only the flag is cleared and the bars keep their previous
            // values.
            if (setRowAll() <= 0) {
                checkTriUpdate = false;
            } else {
                checkTriUpdate = true;

                // Overall percentage of stored rows against targets. Example: targets summing to
                // 200 with 50 stored give 25.0.
                double setNum = setRowMainAll() * 100.0 / setRowAll();

                // Converts the double's text, such as "25.0", into the int used by both the bar
                // and the label.
                int setIntPro = CheckData.setDobLongStrInt(String.valueOf(setNum));

                progressAll.setProgress(setIntPro);
                textNumAll.setText(MessageFormat.format("{0}{1}",
                        String.valueOf(setIntPro), getString(R.string.percent)));

                // Each label comes from the same string resource, filled through strCheckInfoStr
                // with the category's position from "1" to "5".
                textRowInfo.setText(checkProRowData(CheckData.strCheckInfoStr(getString(R.string.scientific_info_num), "1"),
                        triInfo, rowInfo));
                // The max is set before the progress, so the stored count is measured against this
                // run's target.
                progressRowInfo.setMax(triInfo);
                progressRowInfo.setProgress(rowInfo);
                textProInfo.setText(String.valueOf(rowInfo));

                textRowClass.setText(checkProRowData(CheckData.strCheckInfoStr(getString(R.string.scientific_info_num), "2"),
                        triClass, rowClass));
                progressRowClass.setMax(triClass);
                progressRowClass.setProgress(rowClass);
                textProClass.setText(String.valueOf(rowClass));

                textRowFamily.setText(checkProRowData(CheckData.strCheckInfoStr(getString(R.string.scientific_info_num), "3"),
                        triFamily, rowFamily));
                progressRowFamily.setMax(triFamily);
                progressRowFamily.setProgress(rowFamily);
                textProFamily.setText(String.valueOf(rowFamily));

                textRowDisease.setText(checkProRowData(CheckData.strCheckInfoStr(getString(R.string.scientific_info_num), "4"),
                        triDisease, rowDisease));
                progressRowDisease.setMax(triDisease);
                progressRowDisease.setProgress(rowDisease);
                textProDisease.setText(String.valueOf(rowDisease));

                textRowPregnancy.setText(checkProRowData(CheckData.strCheckInfoStr(getString(R.string.scientific_info_num), "5"),
                        triPregnancy, rowPregnancy));
                progressRowPregnancy.setMax(triPregnancy);
                progressRowPregnancy.setProgress(rowPregnancy);
                textProPregnancy.setText(String.valueOf(rowPregnancy));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes only when the stored main counts add up to the targets. Before closing, it clears
     * the back-press guard and copies each target into its main count.
     */
    private void endDownloadData() {
        if (setRowAll() == setRowMainAll()) {
            checkTriUpdate = false;
            equalsTriMainUrl();
            CheckData.setMesToast(this, getString(R.string.updated));
            finish();
        }
    }

    /**
     * Copies each category's stored target count into its main count. After this, the next run's
     * checks begin from the completed state.
     */
    private void equalsTriMainUrl() {
        CheckSharedScientificInfo.updateRowTriMainScientificInfo(this,
                CheckSharedScientificInfo.sizeRowTriUrlScientificInfo(this));
        CheckSharedScientificInfo.updateRowTriMainScientificClass(this,
                CheckSharedScientificInfo.sizeRowTriUrlScientificClass(this));
        CheckSharedScientificInfo.updateRowTriMainScientificFamily(this,
                CheckSharedScientificInfo.sizeRowTriUrlScientificFamily(this));
        CheckSharedScientificInfo.updateRowTriMainScientificDisease(this,
                CheckSharedScientificInfo.sizeRowTriUrlScientificDisease(this));
        CheckSharedScientificInfo.updateRowTriMainScientificPregnancy(this,
                CheckSharedScientificInfo.sizeRowTriUrlScientificPregnancy(this));
    }


    /**
     * Builds a category label. It returns an empty string when the label is null or empty, or when
     * the target is not positive. Example: target 120 with 80 stored gives the label, two spaces
     * and "120"; with 120 or more stored, the updated text is appended after one more space.
     */
    private String checkProRowData(String typeData, int rowValue, int rowCurrent) {
        String strResult = "";
        if (typeData != null && !typeData.isEmpty() && rowValue > 0) {
            if (rowValue > rowCurrent) {
                strResult = typeData + "  " + rowValue;
            } else if (rowValue == rowCurrent) {
                strResult = typeData + "  " + rowValue + " " + getString(R.string.updated);
            } else strResult = typeData + "  " + rowValue + " " + getString(R.string.updated);
        }
        return strResult;
    }

    /**
     * Sum of the five targets. It is zero before the counts response, which is what
     * checkDataRowCheckAgain and checkWindowPro test.
     */
    private int setRowAll() {
        return triInfo + triClass + triFamily + triDisease + triPregnancy;
    }

    /**
     * Sum of the five stored main counts. It is read fresh from CheckSharedScientificInfo on each
     * call, so it reflects batches already written.
     */
    private int setRowMainAll() {
        return CheckSharedScientificInfo.sizeRowTriMainScientificInfo(this)
                + CheckSharedScientificInfo.sizeRowTriMainScientificClass(this)
                + CheckSharedScientificInfo.sizeRowTriMainScientificFamily(this)
                + CheckSharedScientificInfo.sizeRowTriMainScientificDisease(this)
                + CheckSharedScientificInfo.sizeRowTriMainScientificPregnancy(this);
    }

    private void setAlertDialogOnBackPressed() {
        // Closes the screen only when the dialog reports a positive choice. Otherwise the run
        // continues.
        CheckData.setShowDialog(this, result -> {
            if (result) {
                finish();
            }
        }, getString(R.string.exit_interface),
                getString(R.string.exit),
                getString(R.string.retreat));
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad, if one was loaded, before the activity is torn down.
        if (nativeAdUpdateTriggerRow != null) {
            nativeAdUpdateTriggerRow.destroy();
        }
        super.onDestroy();
    }

    /**
     * Plain sum of five counts. It lets the server row counts and the local ids be compared as
     * totals in setResultJSONCheckRowAll.
     */
    private int setRowStartAll(int rowInfo, int rowClass, int rowFamily, int rowDisease, int rowPregnancy) {
        return rowInfo + rowClass + rowFamily + rowDisease + rowPregnancy;
    }
}
