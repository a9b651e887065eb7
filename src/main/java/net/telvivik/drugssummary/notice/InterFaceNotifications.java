/*
 * Callback that SetRequestNotifications invokes with 1 once every counter is passed on.
 */
package net.telvivik.drugssummary.notice;

public interface InterFaceNotifications {
    void onDataNotifications(int resultReceived);
}
