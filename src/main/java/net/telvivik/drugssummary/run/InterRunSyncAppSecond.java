/*
 * Callback contract that receives a key and an action id when a timed loop finishes.
 */
package net.telvivik.drugssummary.run;

public interface InterRunSyncAppSecond {
    void onSetSyncRunSecondId(int intKey, int actionId);
}
