package net.telvivik.drugssummary.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each instance owns one worker thread, which ends once the request that execute starts is done.
 */
public abstract class AsyncExecutorsService {

    private final ExecutorService executor =  Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String strRequest;

    public void execute() {
        setExecutorService();
    }

    private void setExecutorService() {
        executor.execute(() -> {
            //Background work here
            synchronized (this) {
                strRequest = doInBackground();
            }
            // The result is posted to the main thread, so onPostExecute may touch views.
            handler.post(() -> onPostExecute(strRequest));
        });
        executor.shutdown();
    }

    protected abstract String doInBackground();

    /**
     * Does nothing unless overridden.
     */
    void onPostExecute(String strRequest) {
    }

}
