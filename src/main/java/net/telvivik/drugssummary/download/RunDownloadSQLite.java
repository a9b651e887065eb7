/*
 * Writes a downloaded JSON array into local SQLite one element per tick, using a Handler bound to
 * the main looper. The constructor fixes the type string, the rows and the progress widgets. Each
 * run() call passes the current row through checkSetDataProduct to one insert or update helper,
 * shows rowTab plus the new count, and posts itself again after 10 ms. Once every row is consumed
 * it removes pending callbacks and hands the type string to InterDownload.onKeyModel. Only the row
 * counter and strTypeCheck change between ticks.
 */
package net.telvivik.drugssummary.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RunDownloadSQLite implements Runnable {
    /**
     * Bound to the main looper, so every tick reposted by run() executes on the UI thread, where
     * textPro and progress can be updated directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterDownload interDownload;

    private final TextView textPro;
    private final ProgressBar progress;
    private final Activity activity;

    /**
     * Index of the next element to write. It moves only by a helper's return value: row + 1 after
     * a handled row, or the array length when the type string is rejected.
     */
    private int row = 0;
    /**
     * Null until the first row is dispatched, then the accepted type or a marker ("notRow",
     * "strTypeEmptyNull"); this is what onKeyModel receives. With an empty array no row is
     * dispatched, so the callback gets null.
     */
    private String strTypeCheck;
    private final String strTypeTab;
    /**
     * Offset added to the local count for display, so the text and bar show a running total; for
     * example rowTab 200 after five rows here shows 205.
     */
    private final int rowTab;
    private final JSONArray resultJSONArray;

    RunDownloadSQLite(Activity activity,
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
        // When CheckData.checkActivity rejects the activity nothing is reposted and onKeyModel is
        // not called, so the loop stops at that tick without reporting.
        if (CheckData.checkActivity(activity)) {
            if (row < resultJSONArray.length()) {
                synchronized (this) {
                    // One element per tick. The returned index replaces row, so a helper that
                    // returns the length ends the loop on the next tick.
                    row = checkSetDataProduct(activity, strTypeTab, resultJSONArray, row);
                    textPro.setText(String.valueOf(rowTab + row));
                    progress.setProgress(rowTab + row);
                    // Reposts even when row has just reached the length; the finishing branch runs
                    // on that following tick. Example: three rows with rowTab 0 show 1, 2 and 3 on
                    // three ticks, and the fourth tick calls onKeyModel.
                    handler.postDelayed(this, 10);
                }
            } else {
                // Drops any queued copy of this runnable so nothing runs after the completion
                // callback.
                handler.removeCallbacks(this);
                interDownload.onKeyModel(strTypeCheck);
            }
        }
    }

    /**
     * Selects the helper for the type string; each helper writes exactly one row and returns the
     * next index. strTypeTab is final, so the same branch is chosen on every tick and strTypeCheck
     * is rewritten with the same value.
     */
    private synchronized int checkSetDataProduct(Activity activity,
                                                 String strTypeTab,
                                                 JSONArray resultJSONArray,
                                                 int row) {
        if (CheckData.checkBooStr(strTypeTab)) {
            strTypeCheck = strTypeTab;
            switch (strTypeCheck) {

                // sqlite: insert data with row
                case "insertRowDrug":
                    return strRunInsertDrug(activity, resultJSONArray, row);
                case "insertRowScientific":
                    return strRunInsertScientific(activity, resultJSONArray, row);
                case "insertRowCompany":
                    return strRunInsertCompany(activity, resultJSONArray, row);

                // update data if there row updated tri true false
                case "updateTriRowDrug":
                    return strRunUpdateTriDrug(activity, resultJSONArray, row);
                case "updateTriRowScientific":
                    return strRunUpdateTriScientific(activity, resultJSONArray, row);
                case "updateTriRowCompany":
                    return strRunUpdateTriCompany(activity, resultJSONArray, row);

                // update data if there row updated all data
                case "updateRowDrug":
                    return strRunUpdateAllDrug(activity, resultJSONArray, row);
                case "updateRowScientific":
                    return strRunUpdateAllScientific(activity, resultJSONArray, row);
                case "updateRowCompany":
                    return strRunUpdateAllCompany(activity, resultJSONArray, row);

                // unknown type: finish at once
                default:
                    strTypeCheck = "notRow";
                    // Returning the length skips every row; the next tick reports "notRow" without
                    // writing anything.
                    return resultJSONArray.length();
            }
        } else {
            // Same early finish when CheckData.checkBooStr rejects the type string, reported as
            // "strTypeEmptyNull".
            strTypeCheck = "strTypeEmptyNull";
            return resultJSONArray.length();
        }
    }

    // insert data with row : start
    private synchronized int strRunInsertDrug(Activity activity,
                                              JSONArray resultJSONArray,
                                              int row) {
        // A missing key or a value of the wrong type throws JSONException before the insert. The
        // trace is printed and the row is still counted, so that element is skipped, not retried.
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Arguments are positional, so the order of the keys read here must match the
            // parameter order of setInsertDrug.
            SetDrugSQLite.setInsertDrug(activity,
                    jsonObject.getInt("id"),
                    jsonObject.getInt("scientificId"),
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("drugNameEn"),
                    jsonObject.getString("drugNameAr"),
                    jsonObject.getString("pack"),
                    jsonObject.getString("unit"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Advances by one whether or not the write happened, which keeps the displayed count equal
        // to elements visited.
        return row + 1;
    }

        private synchronized int strRunInsertScientific(Activity activity,
                                              JSONArray resultJSONArray,
                                              int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Scientific rows carry no drug or company ids; the row is keyed by scientificId
            // alone.
            SetDrugSQLite.setInsertScientific(activity,
                    jsonObject.getInt("scientificId"),
                    jsonObject.getString("scientificNameEn"),
                    jsonObject.getString("scientificNameAr"),
                    jsonObject.getString("indicationsEn"),
                    jsonObject.getString("indicationsAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunInsertCompany (Activity activity,
                                              JSONArray resultJSONArray,
                                              int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Company rows are keyed by companyId, the same key drug rows refer to.
            SetDrugSQLite.setInsertCompany(activity,
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("companyNameEn"),
                    jsonObject.getString("companyNameAr"),
                    jsonObject.getString("countryEn"),
                    jsonObject.getString("countryAr"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }
    // insert data with row : end

    // update data if there row updated tri true false
    // update data ((tri true)) : start
    private synchronized int strRunUpdateTriDrug (Activity activity,
                                                  JSONArray resultJSONArray,
                                                  int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            // Same field set as the drug insert, but sent to setUpdateDrug for a row already
            // present.
            SetDrugSQLite.setUpdateDrug(activity,
                    jsonObject.getInt("id"),
                    jsonObject.getInt("scientificId"),
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("drugNameEn"),
                    jsonObject.getString("drugNameAr"),
                    jsonObject.getString("pack"),
                    jsonObject.getString("unit"));

            // Reached only after the update call returns. A missing or non-integer triId throws
            // here after setUpdateDrug has run, so the table changes but the stored triId does
            // not.
            CheckShared.updateSharedTriMainDrug(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateTriScientific (Activity activity,
                                                        JSONArray resultJSONArray,
                                                        int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            SetDrugSQLite.setUpdateScientific(activity,
                    jsonObject.getInt("scientificId"),
                    jsonObject.getString("scientificNameEn"),
                    jsonObject.getString("scientificNameAr"),
                    jsonObject.getString("indicationsEn"),
                    jsonObject.getString("indicationsAr"));

            // Records triId only after setUpdateScientific returns; a bad triId leaves the table
            // changed and the stored value unchanged.
            CheckShared.updateSharedTriMainScientific(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateTriCompany (Activity activity,
                                                     JSONArray resultJSONArray,
                                                     int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            SetDrugSQLite.setUpdateCompany(activity,
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("companyNameEn"),
                    jsonObject.getString("companyNameAr"),
                    jsonObject.getString("countryEn"),
                    jsonObject.getString("countryAr"));

            // Same ordering for companies: write first, then store triId.
            CheckShared.updateSharedTriMainCompany(activity, jsonObject.getInt("triId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    // update data ((tri true)) : end

    // update data if there row updated all data
    // start update data ((tri false))
    private synchronized int strRunUpdateAllDrug (Activity activity,
                                                  JSONArray resultJSONArray,
                                                  int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            SetDrugSQLite.setUpdateDrug(activity,
                    jsonObject.getInt("id"),
                    jsonObject.getInt("scientificId"),
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("drugNameEn"),
                    jsonObject.getString("drugNameAr"),
                    jsonObject.getString("pack"),
                    jsonObject.getString("unit"));

            // Unlike the tri helpers, this stores the drug's own id rather than a triId.
            CheckShared.updateSharedDrugId(activity, jsonObject.getInt("id"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateAllScientific (Activity activity,
                                                        JSONArray resultJSONArray,
                                                        int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            SetDrugSQLite.setUpdateScientific(activity,
                    jsonObject.getInt("scientificId"),
                    jsonObject.getString("scientificNameEn"),
                    jsonObject.getString("scientificNameAr"),
                    jsonObject.getString("indicationsEn"),
                    jsonObject.getString("indicationsAr"));

            // Stores the scientificId just written, taken from the same element.
            CheckShared.updateSharedScientificId(activity, jsonObject.getInt("scientificId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }

    private synchronized int strRunUpdateAllCompany (Activity activity,
                                                     JSONArray resultJSONArray,
                                                     int row) {
        try {
            JSONObject jsonObject = resultJSONArray.getJSONObject(row);

            SetDrugSQLite.setUpdateCompany(activity,
                    jsonObject.getInt("companyId"),
                    jsonObject.getString("companyNameEn"),
                    jsonObject.getString("companyNameAr"),
                    jsonObject.getString("countryEn"),
                    jsonObject.getString("countryAr"));

            // Stores the companyId just written; it is only reached if the update arguments all
            // parsed.
            CheckShared.updateSharedCompanyId(activity, jsonObject.getInt("companyId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return row + 1;
    }
// end update data ((tri false))
}
