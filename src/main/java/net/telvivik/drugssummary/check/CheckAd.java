package net.telvivik.drugssummary.check;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Static helpers that pass ad counters through to SharedAd and switch a banner container on or off
 * from AdView callbacks.
 */
public class CheckAd {


    /**
     * Returns the negation of SharedAd's rewarded check.
     */
    public static boolean checkSharedRewardedAd(Context context) {
        //  AdMob
        return !SharedAd.checkSharedRewardedAdMob(context);

    }

    /**
     * Writes 1 through SharedAd. A null context writes nothing.
     */
    public static void endUpdateSharedRewardedAd(Context context) {
        if (context != null) {

            SharedAd.updateSharedRewardedAdMob(context, 1);

        }
    }


    public static boolean checkSharedInterstitialAd(Context context) {
        return !SharedAd.checkSharedInterstitialAdMob(context);
    }

    public static void endUpdateSharedInterstitialAd(Context context) {
        if (context != null) {

            SharedAd.updateSharedInterstitialAdMob(context, 1);

        }
    }

    static boolean isSharedVideoNativeAd(Context context) {
        return SharedAd.isSharedVideoNativeAdMob(context);
    }

    static void updateSharedVideoNativeAd(Context context, int value) {

        SharedAd.updateSharedVideoNativeAdMob(context, value);
    }


    /**
     * A listener is attached only when the activity is not finishing and adView exists. Any
     * exception is printed and dropped, which leaves the previous listener in place.
     */
    public static void setCheckAdListener(Activity activity, AdView adView, LinearLayout linearAd) {
        try {

            if (CheckData.checkActivity(activity) &&
                    adView != null) {

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        super.onAdClosed();
                        // Closing or failing to load hides the container, and only an impression
                        // shows it, so an ad that loads but is never seen keeps it hidden.
                        checkLinearAdView(activity, linearAd, false);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // Code to be executed when an ad request fails.

                        // The ad is not ready so you should not call show() method.


                        checkLinearAdView(activity, linearAd, false);


                    }

                    @Override
                    public void onAdImpression() {

                        super.onAdImpression();

                        // Code to be executed when an impression is recorded
                        // for an ad.


                        checkLinearAdView(activity, linearAd, true);

                    }

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                        super.onAdLoaded();
                    }


                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.


                        super.onAdOpened();

                    }

                });
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The container is visible only when values is true and a network is up; in every other case
     * it is GONE, so an impression while offline still hides it. A null linearAd throws inside the
     * try and is only printed.
     */
    public static void checkLinearAdView(Context context, LinearLayout linearAd, boolean values) {
        try {

            if (values &&
                    CheckData.checkInternet(context)) {


                linearAd.setVisibility(View.VISIBLE);


            } else {

                linearAd.setVisibility(View.GONE);

            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
