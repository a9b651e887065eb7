/*
 * Ties the visibility of a banner's container layout to the banner's ad events. The constructor
 * only stores the activity, AdView and LinearLayout; setCheckAdListener must be called to attach
 * the listener, and it does nothing when checkActivity rejects the activity or the AdView is null.
 * An impression passes true to CheckAd.checkLinearAdView, while a failed load or a close passes
 * false; clicks, loads and opens change nothing.
 */
package net.telvivik.drugssummary.check.ump;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import net.telvivik.drugssummary.check.CheckAd;

import static net.telvivik.drugssummary.check.CheckData.checkActivity;

public class CheckAdListenerApp {

    private final Activity activity;
    private final AdView adView;
    private final LinearLayout linearAd;

    public CheckAdListenerApp(Activity activity,  AdView adView, LinearLayout linearAd) {
        this.activity = activity;
        this.adView = adView;
        this.linearAd = linearAd;
    }

    public void setCheckAdListener() {

        // Any exception thrown while attaching is printed and swallowed, so the caller never sees
        // a failure.
        try {

            if (checkActivity(activity)) {
                if (adView != null) {
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            setCheckAdView(false);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            setCheckAdView(false);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            // The container is shown on impression rather than in onAdLoaded, so
                            // an ad that loads but is never recorded as seen leaves the container
                            // as it was.
                            setCheckAdView(true);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCheckAdView(boolean value) {
        CheckAd.checkLinearAdView(activity, linearAd, value);
    }
}
