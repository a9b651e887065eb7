/*
 * Parses a server reply and hands its row counters to update methods in CheckShared and
 * CheckSharedScientificInfo. It acts only if CheckData accepts both the activity and the reply,
 * and only when the "result" array holds exactly one object. That object's sixteen integer fields
 * are passed on in turn, and only then does the callback receive 1.
 */
package net.telvivik.drugssummary.notice;

import android.app.Activity;

import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetRequestNotifications {

    public static void setRequestNotifications(Activity activity , InterFaceNotifications interFace, String result) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        // Stays 0 unless every field was read, so the callback is only ever called with 1.
        int resultReceived = 0;
        try {
            // If either check fails, nothing is parsed and the callback is not called.
            if (CheckData.checkActivity(activity) && CheckData.checkResultConnection(result)) {

                JSONObject jsonObjectDrug = new JSONObject(result);
                jsonArray = jsonObjectDrug.getJSONArray("result");
                int lengthJsonArr = jsonArray.length();
                // An empty array, or one with more than one object, is ignored without calling the
                // callback.
                if (lengthJsonArr == 1) {
                    jsonObject = jsonObjectDrug.getJSONArray("result").getJSONObject(0);
                    // Each getInt throws JSONException if its key is missing or not a number. A
                    // failure partway leaves the earlier updates applied and the later ones not.
                    CheckShared.updateSharedRowDrug(activity , jsonObject.getInt("rowDrug"));
                    CheckShared.updateSharedRowScientific(activity , jsonObject.getInt("rowScientific"));
                    CheckShared.updateSharedRowCompany(activity , jsonObject.getInt("rowCompany"));

                    CheckShared.updateSharedTriUrlDrug(activity , jsonObject.getInt("rowTriUrlDrugId"));
                    CheckShared.updateSharedTriUrlScientific(activity , jsonObject.getInt("rowTriUrlScientificId"));
                    CheckShared.updateSharedTriUrlCompany(activity , jsonObject.getInt("rowTriUrlCompanyId"));
                    /////// sci info
                    CheckSharedScientificInfo.updateRowScientificInfo(activity ,jsonObject.getInt("rowScientificInfo"));
                    CheckSharedScientificInfo.updateRowScientificClass(activity ,jsonObject.getInt("rowScientificClass"));
                    CheckSharedScientificInfo.updateRowScientificFamily(activity ,jsonObject.getInt("rowScientificFamily"));
                    CheckSharedScientificInfo.updateRowScientificDisease(activity ,jsonObject.getInt("rowScientificDisease"));
                    CheckSharedScientificInfo.updateRowScientificPregnancy(activity ,jsonObject.getInt("rowScientificPregnancy"));

                    /////////// TriUrl
                    CheckSharedScientificInfo.updateRowTriUrlScientificInfo(activity ,jsonObject.getInt("rowTriUrlScientificInfo"));
                    CheckSharedScientificInfo.updateRowTriUrlScientificClass(activity ,jsonObject.getInt("rowTriUrlScientificClass"));
                    CheckSharedScientificInfo.updateRowTriUrlScientificFamily(activity ,jsonObject.getInt("rowTriUrlScientificFamily"));
                    CheckSharedScientificInfo.updateRowTriUrlScientificDisease(activity ,jsonObject.getInt("rowTriUrlScientificDisease"));
                    CheckSharedScientificInfo.updateRowTriUrlScientificPregnancy(activity ,jsonObject.getInt("rowTriUrlScientificPregnancy"));

                    resultReceived = 1;
                    // Reached only after all sixteen updates succeed, so receiving 1 means the
                    // whole set was passed on.
                    interFace.onDataNotifications(resultReceived);
                }

            }
        } catch (JSONException e) {
            // A malformed reply or a missing key ends here. The trace is printed and the method
            // returns without calling the callback.
            e.printStackTrace();
        }
    }
}
