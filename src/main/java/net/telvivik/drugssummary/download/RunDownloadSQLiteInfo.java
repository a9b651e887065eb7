/*
 * Writes a downloaded JSON array of scientific-info data into local SQLite one element per tick. A
 * Handler on the main looper drives it, and progress is shown after each row. Each run() call
 * sends the current row through checkSetDataInfo to one of ten helpers. Five of them insert info,
 * class, family, disease or pregnancy rows through SetSQLiteScientificInfo. The other five update
 * those tables and then store the element's triId through CheckSharedScientificInfo. When the row
 * counter reaches the array length, pending callbacks are removed and the type string goes to
 * InterDownload.onKeyModel. The row counter and strTypeCheck are the only fields that change after
 * construction.
 */
package net.telvivik.drugssummary.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RunDownloadSQLiteInfo implements Runnable {
    /**
     * Main-looper handler, so reposted ticks run on the UI thread and may update textPro and
     * progress between rows.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterDownload interDownload;

    private final TextView textPro;
    private final ProgressBar progress;
    private final Activity activity;

    /**
     * Next element to write; replaced each tick by the helper's return value, either row + 1 or
     * the array length when the type is rejected.
     */
    private int row = 0;
    /**
     * Stays null until a row is dispatched, so an empty array reports null to onKeyModel.
     * Otherwise it holds the accepted type, or "notRow" or "strTypeEmptyNull" for a rejected one.
     */
    private String strTypeCheck;
    private final String strTypeTab;
    /**
     * Added to row for display only, so several arrays can share one running total on the same
     * bar; for example rowTab 50 and row 3 show 53.
     */
    private final int rowTab;
    private final JSONArray resultJSONArray;

    RunDownloadSQLiteInfo(Activity activity,
                      InterDownload interDownload,
                      int rowTab,
                      String strTypeTab,
                      JSONArray resultJSONArray,
                      TextView textPro,
                      ProgressBar progress) {

        this.activity = activity;
        this.interDownload = interDownload;

        this.rowTab = rowTab;
        this.strTypeTab = strTypeTab;
        this.resultJSONArray = resultJSONArray;

        this.textPro = textPro;
        this.progress = progress;
    }

    // handles one row per call and reschedules itself until all rows are done
    @Override
    public void run() {
        // If CheckData.checkActivity rejects the activity, the tick neither writes nor reposts nor
        // reports, so the loop ends there.
        if (CheckData.checkActivity(activity)) {
            if (row < resultJSONArray.length()) {
                synchronized (this) {
                    // Exactly one element per tick; a rejected type jumps row straight to the
                    // length.
                    row = checkSetDataInfo(activity, strTypeTab, resultJSONArray, row);
                    textPro.setText(String.valueOf(rowTab + row));
                    progress.setProgress(rowTab + row);
                    // Posted again even after the last row. Completion happens on the next tick,
                    // so n rows take n + 1 ticks of at least 10 ms each.
                    handler.postDelayed(this, 10);
                }
            } else {
                // Removes any queued copy so the runnable cannot run again after reporting.
                handler.removeCallbacks(this);
                // The only place the caller learns the result; it receives the type that drove
                // every row or one of the two markers.
                interDownload.onKeyModel(strTypeCheck);
            }
        }
    }

    /**
     * Chooses the helper from the final strTypeTab, so every tick takes the same branch. Each
     * helper handles the element at row and returns the next index.
     */
    private synchronized int checkSetDataInfo(Activity activity,
                                              String strTypeTab,
                                              JSONArray resultJSONArray,
                                              int row) {
        if (CheckData.checkBooStr(strTypeTab)) {
            strTypeCheck = strTypeTab;
            switch (strTypeCheck) {

                // sqlite: insert data with row
                case "insertScientificInfo":
                    return strRunInsertScientificInfo(activity, resultJSONArray, row);
                case "insertScientificClass":
                    return strRunInsertScientificClass(activity, resultJSONArray, row);
                case "insertScientificFamily":
                    return strRunInsertScientificFamily(activity, resultJSONArray, row);
                case "insertScientificDisease":
                    return strRunInsertScientificDisease(activity, resultJSONArray, row);
                case "insertScientificPregnancy":
                    return strRunInsertScientificPregnancy(activity, resultJSONArray, row);

                // update data if there row updated tri true false
                case "updateTriScientificInfo":
                    return strRunUpdateTriScientificInfo(activity, resultJSONArray, row);
                case "updateTriScientificClass":
                    return strRunUpdateTriScientificClass(activity, resultJSONArray, row);
                case "updateTriScientificFamily":
                    return strRunUpdateTriScientificFamily(activity, resultJSONArray, row);
                case "updateTriScientificDisease":
                    return strRunUpdateTriScientificDisease(activity, resultJSONArray, row);
                case "updateTriScientificPregnancy":
                    return strRunUpdateTriScientificPregnancy(activity, resultJSONArray, row);

                // unknown type: finish at once
                default:
                    strTypeCheck = "notRow";
                    // Unknown type: returning the length writes nothing, and the next tick reports
                    // "notRow".
                    return resultJSONArray.length();
            }
        } else {
            // When CheckData.checkBooStr rejects the type, the loop ends the same way with the
            // marker "strTypeEmptyNull".
            strTypeCheck = "strTypeEmptyNull";
            return resultJSONArray.length();
        }
    }

    // insert data with row : start
    private synchronized int strRunInsertScientificInfo (Activity activity,
                                              JSONArray resultJSONArray,
                                              int row) {
        // Any absent key or value of the wrong type throws JSONException before the insert. The
        // trace is printed and the row is counted anyway, so a bad element is skipped.
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Five integer ids followed by twenty-seven strings, all positional. The key order
            // must match setInsertScientificInfo's parameters exactly; a swap between two string
            // keys would compile and store text in the wrong column.
            SetSQLiteScientificInfo.setInsertScientificInfo(activity,
                    jsonObject.getInt("scientificId"),
                    jsonObject.getInt("scientificClassId"),
                    jsonObject.getInt("scientificFamilyId"),
                    jsonObject.getInt("diseaseId"),
                    jsonObject.getInt("pregnancyId"),
                    jsonObject.getString("generalInformationEn"),
                    jsonObject.getString("generalInformationAr"),
                    jsonObject.getString("instructionsUseDrugEn"),
                    jsonObject.getString("instructionsUseDrugAr"),
                    jsonObject.getString("chemicalComposition"),
                    jsonObject.getString("contraindicationsEn"),
                    jsonObject.getString("contraindicationsAr"),
                    jsonObject.getString("drugInteractionsEn"),
                    jsonObject.getString("drugInteractionsAr"),
                    jsonObject.getString("warningsEn"),
                    jsonObject.getString("warningsAr"),
                    jsonObject.getString("breastfeedingEn"),
                    jsonObject.getString("breastfeedingAr"),
                    jsonObject.getString("childrenEn"),
                    jsonObject.getString("childrenAr"),
                    jsonObject.getString("adultsEn"),
                    jsonObject.getString("adultsAr"),
                    jsonObject.getString("theElderlyEn"),
                    jsonObject.getString("theElderlyAr"),
                    jsonObject.getString("sideEffectsEn"),
                    jsonObject.getString("sideEffectsAr"),
                    jsonObject.getString("formEn"),
                    jsonObject.getString("formAr"),
                    jsonObject.getString("dosageEn"),
                    jsonObject.getString("dosageAr"),
                    jsonObject.getString("storageConditionsEn"),
                    jsonObject.getString("storageConditionsAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the next index even after a failure, so the displayed count tracks elements
        // visited, not rows stored.
        return row + 1;
    }

    private synchronized int strRunInsertScientificClass(Activity activity,
                                                         JSONArray resultJSONArray,
                                                         int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Class rows are keyed by scientificClassId, the same id the info rows read.
            SetSQLiteScientificInfo.setInsertScientificClass(activity,
                    jsonObject.getInt("scientificClassId"),
                    jsonObject.getString("scientificClassEn"),
                    jsonObject.getString("scientificClassAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }
    private synchronized int strRunInsertScientificFamily (Activity activity,
                                                          JSONArray resultJSONArray,
                                                          int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Family rows are keyed by scientificFamilyId, matching the id read for info rows.
            SetSQLiteScientificInfo.setInsertScientificFamily(activity,
                    jsonObject.getInt("scientificFamilyId"),
                    jsonObject.getString("scientificFamilyEn"),
                    jsonObject.getString("scientificFamilyAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunInsertScientificDisease (Activity activity,
                                                            JSONArray resultJSONArray,
                                                            int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Disease rows use diseaseId, the same key the info element reads.
            SetSQLiteScientificInfo.setInsertScientificDisease(activity,
                    jsonObject.getInt("diseaseId"),
                    jsonObject.getString("diseaseEn"),
                    jsonObject.getString("diseaseAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunInsertScientificPregnancy (Activity activity,
                                                              JSONArray resultJSONArray,
                                                              int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Pregnancy rows carry only an id and a single category string, with no En/Ar pair.
            SetSQLiteScientificInfo.setInsertScientificPregnancy(activity,
                    jsonObject.getInt("pregnancyId"),
                    jsonObject.getString("pregnancyCategory"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One step per call, as for every helper here.
        return row + 1;
    }

    // insert data with row : end

    // update data if there row updated tri true false
    // update data ((tri true)) : start
    private synchronized int strRunUpdateTriScientificInfo (Activity activity,
                                                            JSONArray resultJSONArray,
                                                            int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Same thirty-two positional fields as the insert, sent to the update call; the two
            // lists must stay in step with their callees.
            SetSQLiteScientificInfo.setUpdateScientificInfo(activity,
                    jsonObject.getInt("scientificId"),
                    jsonObject.getInt("scientificClassId"),
                    jsonObject.getInt("scientificFamilyId"),
                    jsonObject.getInt("diseaseId"),
                    jsonObject.getInt("pregnancyId"),
                    jsonObject.getString("generalInformationEn"),
                    jsonObject.getString("generalInformationAr"),
                    jsonObject.getString("instructionsUseDrugEn"),
                    jsonObject.getString("instructionsUseDrugAr"),
                    jsonObject.getString("chemicalComposition"),
                    jsonObject.getString("contraindicationsEn"),
                    jsonObject.getString("contraindicationsAr"),
                    jsonObject.getString("drugInteractionsEn"),
                    jsonObject.getString("drugInteractionsAr"),
                    jsonObject.getString("warningsEn"),
                    jsonObject.getString("warningsAr"),
                    jsonObject.getString("breastfeedingEn"),
                    jsonObject.getString("breastfeedingAr"),
                    jsonObject.getString("childrenEn"),
                    jsonObject.getString("childrenAr"),
                    jsonObject.getString("adultsEn"),
                    jsonObject.getString("adultsAr"),
                    jsonObject.getString("theElderlyEn"),
                    jsonObject.getString("theElderlyAr"),
                    jsonObject.getString("sideEffectsEn"),
                    jsonObject.getString("sideEffectsAr"),
                    jsonObject.getString("formEn"),
                    jsonObject.getString("formAr"),
                    jsonObject.getString("dosageEn"),
                    jsonObject.getString("dosageAr"),
                    jsonObject.getString("storageConditionsEn"),
                    jsonObject.getString("storageConditionsAr"));

            // Reached only after the update returns. A missing or non-integer triId throws here
            // after the row was already updated, so the table changes but the stored triId does
            // not.
            CheckSharedScientificInfo.updateRowTriMainScientificInfo(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateTriScientificClass (Activity activity,
                                                             JSONArray resultJSONArray,
                                                             int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Writes first, then records triId, so a failed parse of the class fields leaves both
            // the table and the stored value as they were.
            SetSQLiteScientificInfo.setUpdateScientificClass(activity,
                    jsonObject.getInt("scientificClassId"),
                    jsonObject.getString("scientificClassEn"),
                    jsonObject.getString("scientificClassAr"));

            // Stored only when the class update and its keys succeeded; a bad triId alone leaves
            // the table updated but the value unchanged.
            CheckSharedScientificInfo.updateRowTriMainScientificClass(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateTriScientificFamily (Activity activity,
                                                              JSONArray resultJSONArray,
                                                              int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Same write-then-record order for families.
            SetSQLiteScientificInfo.setUpdateScientificFamily(activity,
                    jsonObject.getInt("scientificFamilyId"),
                    jsonObject.getString("scientificFamilyEn"),
                    jsonObject.getString("scientificFamilyAr"));

            // Stores triId for the family table only after setUpdateScientificFamily has returned.
            CheckSharedScientificInfo.updateRowTriMainScientificFamily(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }


    private synchronized int strRunUpdateTriScientificDisease (Activity activity,
                                                               JSONArray resultJSONArray,
                                                               int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Disease update keyed by diseaseId, followed by the triId record.
            SetSQLiteScientificInfo.setUpdateScientificDisease(activity,
                    jsonObject.getInt("diseaseId"),
                    jsonObject.getString("diseaseEn"),
                    jsonObject.getString("diseaseAr"));

            // A failure on triId here still leaves the disease row updated.
            CheckSharedScientificInfo.updateRowTriMainScientificDisease(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateTriScientificPregnancy (Activity activity,
                                                                 JSONArray resultJSONArray,
                                                                 int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Pregnancy update takes just the id and category.
            SetSQLiteScientificInfo.setUpdateScientificPregnancy(activity,
                    jsonObject.getInt("pregnancyId"),
                    jsonObject.getString("pregnancyCategory"));

            // Last tri record; after this helper returns, run() reposts, and completion is
            // reported on the tick after the final element.
            CheckSharedScientificInfo.updateRowTriMainScientificPregnancy(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }
    // update data ((tri true)) : end
}
