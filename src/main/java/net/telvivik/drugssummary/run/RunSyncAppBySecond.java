package net.telvivik.drugssummary.run;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import net.telvivik.drugssummary.check.CheckData;

/**
 * intSecond goes straight to postDelayed, so it is in milliseconds. For example, intLoop 5 with
 * intSecond 200 calls back about 1000 ms after the first run.
 */
public class RunSyncAppBySecond implements Runnable {
    private final Activity activity;
    private final InterRunSyncAppSecond interRunSyncAppSecond;
    private final int intKey;
    private final int actionId;
    private final int intLoop;
    private final int intSecond;
    private int row;

    public RunSyncAppBySecond(Activity activity, InterRunSyncAppSecond interRunSyncAppSecond,
                             int intKey, int actionId, int intLoop, int intSecond) {
        this.activity = activity;
        this.interRunSyncAppSecond = interRunSyncAppSecond;
        this.intKey = intKey;
        this.actionId = actionId;
        this.intLoop = intLoop;
        this.intSecond = intSecond;
        this.row = 0;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        // A failed activity check ends the chain and never calls back.
        if (CheckData.checkActivity(activity)) {
            // An intLoop of zero or less calls back on the first run.
            if (row < intLoop) {
                synchronized (this) {
                    row++;
                    handler.postDelayed(this, intSecond);
                }
            } else {
                handler.removeCallbacks(this);
                interRunSyncAppSecond.onSetSyncRunSecondId(intKey, actionId);
            }
        }
    }
}
