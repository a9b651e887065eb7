/*
 * Runs a timed loop that reposts itself every intMillis on the main thread intLoop times, then
 * hands intKey and actionId to the InterRunSyncAppSecond listener. CheckData gates every tick, so
 * once that activity check fails the chain stops and the callback never fires.
 */
package net.telvivik.drugssummary.run;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import net.telvivik.drugssummary.check.CheckData;

/**
 * intMillis goes straight to postDelayed, so it is in milliseconds. For example, intLoop 5 with
 * intMillis 200 calls back about 1000 ms after the first run.
 */
public class RunSyncAppBySecond implements Runnable {
    private final Activity activity;
    private final InterRunSyncAppSecond interRunSyncAppSecond;
    private final int intKey;
    private final int actionId;
    private final int intLoop;
    private final int intMillis;
    /**
     * Counts the posts made so far. Row never resets, so running the instance again after it
     * finishes calls back at once.
     */
    private int row;

    public RunSyncAppBySecond(Activity activity, InterRunSyncAppSecond interRunSyncAppSecond,
                             int intKey, int actionId, int intLoop, int intMillis) {
        this.activity = activity;
        this.interRunSyncAppSecond = interRunSyncAppSecond;
        this.intKey = intKey;
        this.actionId = actionId;
        this.intLoop = intLoop;
        this.intMillis = intMillis;
        this.row = 0;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        if (CheckData.checkActivity(activity)) {
            if (row < intLoop) {
                synchronized (this) {
                    row++;
                    handler.postDelayed(this, intMillis);
                }
            } else {
                // Drops any still-queued post of this runnable before reporting, so no further
                // tick follows the callback.
                handler.removeCallbacks(this);
                interRunSyncAppSecond.onSetSyncRunSecondId(intKey, actionId);
            }
        }
    }
}
