/*
 * Performs one GET request through RequestConnection for the url and row id held in a ModelAsync,
 * reporting each stage to InterAsync under the request's keyId. The constructor reports asyncId 1
 * at once, but the request starts only when the caller invokes execute. Afterwards onPostExecute
 * reports 2 with the response when checkResultConnection accepts it, or 3 otherwise. No report is
 * sent while checkActivity rejects the activity.
 */
package net.telvivik.drugssummary.connection;

import android.app.Activity;

import static net.telvivik.drugssummary.check.CheckData.checkActivity;
import static net.telvivik.drugssummary.check.CheckData.checkResultConnection;

public class AsyncDataServiceById extends AsyncExecutorsService {


    private final Activity activity;
    private final InterAsync interAsync;
    private final ModelAsync modelAsync;


    public AsyncDataServiceById(Activity activity, InterAsync interAsync, ModelAsync modelAsync) {
        this.activity = activity;
        this.interAsync = interAsync;
        this.modelAsync = modelAsync;

        setPreExecute();
    }


    private void setPreExecute() {
        if (checkActivity(activity)) {
            interAsync.onSetAsync(new ModelAsync(modelAsync.getKeyId(),
                    1));

        }
    }

    @Override
    public String doInBackground() {
        return new RequestConnection().
                sendDataGetRequest(modelAsync.getSiteUrl(), String.valueOf(modelAsync.getRowGetId()));
    }

    @Override
    public void onPostExecute(String strRequest) {
        super.onPostExecute(strRequest);
        if (checkActivity(activity)) {

            if (checkResultConnection(strRequest)) {

                interAsync.onSetAsync(new ModelAsync(modelAsync.getKeyId(),
                        2, strRequest));

            } else {
                interAsync.onSetAsync(new ModelAsync(modelAsync.getKeyId(),
                        3));
            }
        }
    }
}
