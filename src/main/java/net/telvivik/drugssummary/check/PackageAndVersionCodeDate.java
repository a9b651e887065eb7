/*
 * Decides whether to show a dialog by comparing a remote version date with a number built from
 * today's calendar fields. checkRowVersionCodeAndDateMain first checks the remote version values.
 * It then computes the gap between the remote date and today's number. When the gap is positive,
 * it picks a message by its size and shows it. checkDataPackage separately compares two package
 * ids.
 */
package net.telvivik.drugssummary.check;

import android.app.Activity;

import java.util.Calendar;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.check.remote_config.SharedRemoteConfig;

public class PackageAndVersionCodeDate {

    public static boolean checkDataPackage() {
        // equals is called on the site id, so that value must be non-null.
        return CheckSite.getPackApplicationSiteId().equals(CheckSite.getPackApplicationId());
    }

    /**
     * Returns true when the version check fails, or when it passes and a positive gap shows the
     * dialog. Returns false only when the check passes and the gap is 0.
     */
    public static boolean checkRowVersionCodeAndDateMain(Activity activity) {
        if (checkRowVersionCode(activity)) {
            if (setRowVersionAndPhoneDate(activity) > 0) {
                setDataDialogVersionDate(activity, setRowVersionAndPhoneDate(activity));
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    private static boolean checkRowVersionCode(Activity activity) {
        // The final >6 test also implies the first >0 test, and all four tests must hold.
        return SharedRemoteConfig.setSharedVersionCodeApp(activity) > 0
                && SharedRemoteConfig.setSharedVersionDateApp(activity) > 0
                && PackageAndVersionCodeDate.setRowDateNow() > 0
                && SharedRemoteConfig.setSharedVersionCodeApp(activity) > 6;
    }

    private static int setRowVersionAndPhoneDate(Activity activity) {
        int rowDateNow = PackageAndVersionCodeDate.setRowDateNow();

        if (SharedRemoteConfig.setSharedVersionDateApp(activity) > 0 && rowDateNow > 0) {
            // A remote 50 with today's number 45 gives 5. Equal or smaller values give 0.
            if (SharedRemoteConfig.setSharedVersionDateApp(activity) > rowDateNow) {
                return SharedRemoteConfig.setSharedVersionDateApp(activity) - rowDateNow;
            } else {
                SharedRemoteConfig.setSharedVersionDateApp(activity);
            }
        }

        return 0;
    }

    private static void setDataDialogVersionDate(Activity activity, int rowDateNow) {
        String closeText = activity.getString(R.string.text_close_app);

        // 1 and 2 get hour texts, 3 to 10 get days_close_app, and above 10 gets day_close_app. For
        // 7, the message is closeText + " 7 " + days text.
        if (rowDateNow > 10) {
            String message = closeText + " " + rowDateNow + " " + activity.getString(R.string.day_close_app);
            showDialogVersionDate(activity, message);
        } else if (rowDateNow == 2) {
            String message = closeText + " " + activity.getString(R.string.hours48);
            showDialogVersionDate(activity, message);
        } else if (rowDateNow == 1) {
            String message = closeText + " " + activity.getString(R.string.hours24);
            showDialogVersionDate(activity, message);
        } else if (rowDateNow > 2 && rowDateNow <= 10) {
            String message = closeText + " " + rowDateNow + " " + activity.getString(R.string.days_close_app);
            showDialogVersionDate(activity, message);
        }

    }

    private static void showDialogVersionDate(Activity activity, String message) {
        CheckData.setShowDialog(activity,
                onDialog -> {
                    // Only a true result acts; false does nothing here.
                    if (onDialog) {
                        CheckData.appEvaluatesNowApp(activity);
                    }
                },
                message,
                activity.getString(R.string.alright),
                activity.getString(R.string.not_now));
    }

    // Sum of year, month and day, compared against the remote version date
    private static int setRowDateNow() {
        // For month m, its 31st day gives year+m+31, while the next day gives year+m+2. The sum
        // therefore drops across month ends, and different days can share one value.
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.DATE));
    }

}
