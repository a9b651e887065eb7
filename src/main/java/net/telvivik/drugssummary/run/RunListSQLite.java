/*
 * Delays a callback by about numSync seconds. Run reposts itself every 1000 ms on the main thread
 * until row reaches numSync, then passes numSync to the listener. A failed CheckData activity
 * check ends the chain without any callback.
 */
package net.telvivik.drugssummary.run;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import net.telvivik.drugssummary.check.CheckData;

public class RunListSQLite implements Runnable {
    private final Activity activity;
    private final InterRunListSQLite interRunListSQLite;
    private final int numSync;
    private int row;

    public interface InterRunListSQLite {
        void onSetRunId(int numSync);
    }

    public RunListSQLite(Activity activity, InterRunListSQLite interRunListSQLite, int numSync) {
        this.activity = activity;
        this.interRunListSQLite = interRunListSQLite;
        this.numSync = numSync;
        this.row = 0;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        if (CheckData.checkActivity(activity)) {
            // With numSync 3, runs one to three each post again, and the fourth, about 3 s after
            // the first, calls back. A numSync of 0 or less calls back on the first run.
            if (row < numSync) {
                synchronized (this) {
                    row++;
                    handler.postDelayed(this, 1000);
                }
            } else {
                handler.removeCallbacks(this);
                interRunListSQLite.onSetRunId(numSync);
            }
        }
    }
}
