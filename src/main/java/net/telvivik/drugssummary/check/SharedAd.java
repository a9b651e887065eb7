/*
 * Keeps counters for rewarded and interstitial ads, plus a video-or-native value, in one private
 * SharedPreferences file. Each check method reads its counter and returns true once it equals 10;
 * otherwise it adds one. So starting from 0, a caller gets false ten times and true on the
 * eleventh call. The check never resets the counter itself: a caller must store a new value with
 * the matching update method to restart the cycle. A null context skips all reads and writes and
 * yields false or 0.
 */
package net.telvivik.drugssummary.check;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

class SharedAd {

    /**
     * All three keys live in this one file, stored separately.
     */
    private static final String sharedPreferencesAppAdMob = "sharedPreferencesAppAdMob";
    private static final String sharedColumnRewarded = "sharedColumnRewarded";
    private static final String sharedColumnInterstitial = "sharedColumnInterstitial";
    private static final String sharedColumnVideoNativeAd = "sharedColumnVideoNativeAd";


    /**
     * Returns true while the stored count is exactly 10 and leaves it at 10. Repeated calls
     * therefore keep returning true until updateSharedRewardedAdMob stores another value.
     */
    static boolean checkSharedRewardedAdMob(@Nullable Context context) {
        if (context != null) {
            if (checkNumSharedRewardedAdMob(context)) {
                return true;
            } else {
                plusSharedAdMobRewarded(context);
            }
        }
        return false;
    }
    private static boolean checkNumSharedRewardedAdMob(@Nullable Context context) {
        return context != null && rowSharedRewardedAdMob(context) == 10;
    }
    private static void plusSharedAdMobRewarded(@Nullable Context context) {
        if (context != null) {
            // Only reached with a count above 10, since exactly 10 makes the check return before
            // incrementing. Such a value, written through the update method, is reset to 0;
            // negative values count up toward 10.
            if (rowSharedRewardedAdMob(context) >= 10) {
                updateSharedRewardedAdMob(context, 0);
            } else {
                updateSharedRewardedAdMob(context, (rowSharedRewardedAdMob(context) + 1));
            }
        }
    }
    private static int rowSharedRewardedAdMob(@Nullable Context context) {
        if (context != null) {
            return context.getSharedPreferences(sharedPreferencesAppAdMob, Context.MODE_PRIVATE)
                    .getInt(sharedColumnRewarded, 0);
        }
        return 0;
    }
    static void updateSharedRewardedAdMob(@Nullable Context context, int value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferencesAppAdMob,
                    Context.MODE_PRIVATE).edit();
            editor.putInt(sharedColumnRewarded, value);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read in this process already sees the new count.
            editor.apply();
        }
    }


    /**
     * Same ten-step cycle as the rewarded check, kept under its own key so the two counts advance
     * independently.
     */
    static boolean checkSharedInterstitialAdMob(@Nullable Context context) {
        if (context != null) {
            if (checkNumSharedInterstitialAdMob(context)) {
                return true;
            } else {
                plusSharedAdMobInterstitial(context);
            }
        }
        return false;
    }
    private static boolean checkNumSharedInterstitialAdMob(@Nullable Context context) {
        return context != null && rowSharedInterstitialAdMob(context) == 10;
    }
    private static void plusSharedAdMobInterstitial(@Nullable Context context) {
        if (context != null) {
            // As with rewarded ads, a stored value above 10 restarts the count at 0.
            if (rowSharedInterstitialAdMob(context) >= 10) {
                updateSharedInterstitialAdMob(context, 0);
            } else {
                updateSharedInterstitialAdMob(context, (rowSharedInterstitialAdMob(context) + 1));
            }
        }
    }
    private static int rowSharedInterstitialAdMob(@Nullable Context context) {
        if (context != null) {
            return context.getSharedPreferences(sharedPreferencesAppAdMob, Context.MODE_PRIVATE)
                    .getInt(sharedColumnInterstitial, 0);
        }
        return 0;
    }
    static void updateSharedInterstitialAdMob(@Nullable Context context, int value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferencesAppAdMob,
                    Context.MODE_PRIVATE).edit();
            editor.putInt(sharedColumnInterstitial, value);
            editor.apply();
        }
    }

    // 0 = native ad, above 0 = video ad
    static boolean isSharedVideoNativeAdMob(@Nullable Context context) {
        return context != null && rowSharedVideoNativeAdMob(context) > 0;
    }
    /**
     * A missing key reads as 0, which isSharedVideoNativeAdMob reports as false.
     */
    private static int rowSharedVideoNativeAdMob(@Nullable Context context) {
        if (context != null) {
            return context.getSharedPreferences(sharedPreferencesAppAdMob, Context.MODE_PRIVATE)
                    .getInt(sharedColumnVideoNativeAd, 0);
        }
        return 0;
    }
    static void updateSharedVideoNativeAdMob(@Nullable Context context, int value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferencesAppAdMob,
                    Context.MODE_PRIVATE).edit();
            editor.putInt(sharedColumnVideoNativeAd, value);
            editor.apply();
        }
    }

}
