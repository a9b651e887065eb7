/*
 * Loads one AdMob native ad on request and shows it inside a FrameLayout of the activity.
 * checkNativeAdShow gates the request and setStartRefreshAd builds the AdLoader. Its forNativeAd
 * callback swaps the held ad, inflates ad_unified_app_native and hands the view to
 * populateNativeAdView, which binds each asset view and registers the ad. After construction, the
 * nativeAd field is written only in that callback, so a failed load leaves it as it was. Whether
 * the last ad had video is written through CheckAd, and each request reads
 * CheckAd.isSharedVideoNativeAd for its start-muted option.
 */
package net.telvivik.drugssummary.check;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import net.telvivik.drugssummary.R;

/**
 * Loads a single AdMob native ad into the FrameLayout frameId of the activity. A newly loaded
 * ad replaces and destroys the one held before.
 */
public class CheckNativeAd {

    private final Activity activity;
    private final String adId;
    private final int frameId;
    /**
     * Only its sign matters: a positive value shows the linearNativeUnifiedAdId block, and any
     * other value hides it.
     */
    private final int lenViewId;
    /**
     * Holds the ad passed in at construction or the last one loaded; while it is non-null,
     * checkNativeAdShow starts no new load.
     */
    private NativeAd nativeAd;

    /**
     * A non-null mNativeAd makes checkNativeAdShow skip loading for this instance, since the field
     * is never set back to null.
     */
    public CheckNativeAd(Activity activity, NativeAd mNativeAd,
                         String adId, int frameId, int lenViewId) {
        this.activity = activity;
        this.nativeAd = mNativeAd;
        this.adId = adId;
        this.frameId = frameId;
        this.lenViewId = lenViewId;
    }

    /**
     * Starts a load only when the activity passes checkActivity, internet is available and no ad
     * is held yet; otherwise returns null. The loaded ad arrives later, in the forNativeAd
     * callback, and is stored in nativeAd.
     */
    public NativeAd checkNativeAdShow() {
        if (checkDataAd() && nativeAd == null) {
            return setStartRefreshAd();
        } else {
            return null;
        }
    }

    /**
     * Returns the field as it stands when the request is sent; the ad from this request reaches
     * the field only later, in the callback.
     */
    private NativeAd setStartRefreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(activity, adId);
        // The lambda parameter shadows the field: this.nativeAd is the ad currently held, and
        // nativeAd is the one just loaded.
        builder.forNativeAd(nativeAd -> {
            // An ad that arrives after the activity began finishing, being destroyed or being
            // recreated is destroyed at once and not stored, so nothing stays held for that
            // activity.
            if (activity.isDestroyed() || activity.isFinishing()
                    || activity.isChangingConfigurations()) {
                nativeAd.destroy();
                return;
            }
            // Releases the previous ad before the only reference to it is overwritten.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;
            // The new ad is kept even when checkActivity rejects the activity; it is just not
            // shown.
            if (CheckData.checkActivity(activity)) {
                FrameLayout frameLayout = activity.findViewById(frameId);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_app_native, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing the frame first keeps exactly one ad view in it after repeated loads.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // The muted flag comes from the stored video state that populateNativeAdView updates after
        // each shown ad.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(CheckAd.isSharedVideoNativeAd(activity))
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // A failed load leaves nativeAd unchanged, so while it is still null, the next
            // checkNativeAdShow call tries again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return nativeAd;
    }

    /**
     * Asset views are registered on adView before setNativeAd so the SDK can tie the ad's clicks
     * to them. Each requireNonNull throws a NullPointerException if the layout lacks that id, and
     * the ad's media content must be non-null too. Missing optional assets are set INVISIBLE,
     * which keeps their space; the icon is the exception and is set GONE.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.adMobMediaViewUnifiedId));
        adView.setHeadlineView(adView.findViewById(R.id.adMobTextHeadlineUnifiedId));
        adView.setBodyView(adView.findViewById(R.id.adMobTextBodyUnifiedId));
        adView.setCallToActionView(adView.findViewById(R.id.adMobButtonCallToActionUnifiedId));
        adView.setIconView(adView.findViewById(R.id.adMobIconAppUnifiedId));
        adView.setPriceView(adView.findViewById(R.id.adMobTextPriceUnifiedId));
        adView.setStarRatingView(adView.findViewById(R.id.adMobRatingBarStarsUnifiedId));
        adView.setStoreView(adView.findViewById(R.id.adMobTextStoreUnifiedId));
        adView.setAdvertiserView(adView.findViewById(R.id.adMobTextAdvertiserUnifiedId));
        checkLinearViewNativeAd(adView);
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView())
                .setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view only after every asset view has been filled in.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // A video ad writes 0 only when playback ends, while an ad without video writes 1 at once.
        // Example: a video ad left before it finishes writes nothing, so the stored value stays as
        // the previous ad left it.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    setUpdateSharedVideoNativeAdMob(0);
                    super.onVideoEnd();
                }
            });
        } else {
            setUpdateSharedVideoNativeAdMob(1);
        }
    }

    /**
     * The extra layout block is shown only when lenViewId is positive. A layout without that id
     * throws here; the exception is printed and the rest of the ad is still filled.
     */
    private void checkLinearViewNativeAd(NativeAdView adView) {
        if (adView != null) {
            try {
                if (lenViewId > 0) {
                    adView.findViewById(R.id.linearNativeUnifiedAdId).setVisibility(View.VISIBLE);
                } else {
                    adView.findViewById(R.id.linearNativeUnifiedAdId).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setUpdateSharedVideoNativeAdMob(int isShared) {
        CheckAd.updateSharedVideoNativeAd(activity, isShared);
    }

    /**
     * Both CheckData.checkActivity and CheckData.checkInternet must pass before a load starts.
     */
    private boolean checkDataAd() {
        return CheckData.checkActivity(activity)
                && CheckData.checkInternet(activity);
    }

}
