/*
 * Gives typed access to the views of the ad_unified_app_native layout, whose root is a
 * NativeAdView from the Google Mobile Ads SDK. inflate creates the layout and passes its root to
 * bind. bind looks up ten required children by id in a fixed order and throws NullPointerException
 * naming the first one it cannot find; otherwise it builds the holder. The fields are a Button, an
 * ImageView, a MediaView, a RatingBar, five TextViews and a LinearLayout, all final.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import net.telvivik.drugssummary.R;

public final class AdUnifiedAppNativeBinding implements ViewBinding {
    /**
     * bind casts the given view to NativeAdView, so the layout's top element must be that class or
     * a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * All ten public views are non-null once construction succeeds, since bind rejects the layout
     * before the constructor runs if any of them is absent.
     */
    @NonNull
    public final Button adMobButtonCallToActionUnifiedId;

    @NonNull
    public final ImageView adMobIconAppUnifiedId;

    /**
     * This is the Mobile Ads SDK MediaView. A layout element of any other class under this id
     * makes the typed lookup in bind fail with ClassCastException at its assignment.
     */
    @NonNull
    public final MediaView adMobMediaViewUnifiedId;

    @NonNull
    public final RatingBar adMobRatingBarStarsUnifiedId;

    @NonNull
    public final TextView adMobTextAdvertiserUnifiedId;

    @NonNull
    public final TextView adMobTextBodyUnifiedId;

    @NonNull
    public final TextView adMobTextHeadlineUnifiedId;

    @NonNull
    public final TextView adMobTextPriceUnifiedId;

    @NonNull
    public final TextView adMobTextStoreUnifiedId;

    @NonNull
    public final LinearLayout linearNativeUnifiedAdId;

    /**
     * Private, so instances are created only by bind after every lookup has returned a view.
     */
    private AdUnifiedAppNativeBinding(@NonNull NativeAdView rootView,
                                      @NonNull Button adMobButtonCallToActionUnifiedId, @NonNull ImageView adMobIconAppUnifiedId,
                                      @NonNull MediaView adMobMediaViewUnifiedId, @NonNull RatingBar adMobRatingBarStarsUnifiedId,
                                      @NonNull TextView adMobTextAdvertiserUnifiedId, @NonNull TextView adMobTextBodyUnifiedId,
                                      @NonNull TextView adMobTextHeadlineUnifiedId, @NonNull TextView adMobTextPriceUnifiedId,
                                      @NonNull TextView adMobTextStoreUnifiedId, @NonNull LinearLayout linearNativeUnifiedAdId) {
        this.rootView = rootView;
        this.adMobButtonCallToActionUnifiedId = adMobButtonCallToActionUnifiedId;
        this.adMobIconAppUnifiedId = adMobIconAppUnifiedId;
        this.adMobMediaViewUnifiedId = adMobMediaViewUnifiedId;
        this.adMobRatingBarStarsUnifiedId = adMobRatingBarStarsUnifiedId;
        this.adMobTextAdvertiserUnifiedId = adMobTextAdvertiserUnifiedId;
        this.adMobTextBodyUnifiedId = adMobTextBodyUnifiedId;
        this.adMobTextHeadlineUnifiedId = adMobTextHeadlineUnifiedId;
        this.adMobTextPriceUnifiedId = adMobTextPriceUnifiedId;
        this.adMobTextStoreUnifiedId = adMobTextStoreUnifiedId;
        this.linearNativeUnifiedAdId = linearNativeUnifiedAdId;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedAppNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_width and layout_height are not turned
        // into layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedAppNativeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the NativeAdView itself; with
        // attach set, inflate would return the parent and the cast in bind would fail.
        View root = inflater.inflate(R.layout.ad_unified_app_native, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedAppNativeBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing id survives the break and can be named in
        // the exception.
        int id;
        // Any null lookup breaks out of this block to the throw below. Only when all ten views are
        // found does control reach the return inside it.
        missingId: {
            // Lookups run in field order. If both the button and the icon are absent, the
            // exception names adMobButtonCallToActionUnifiedId, because it is checked first.
            id = R.id.adMobButtonCallToActionUnifiedId;
            Button adMobButtonCallToActionUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobButtonCallToActionUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobIconAppUnifiedId;
            ImageView adMobIconAppUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobIconAppUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobMediaViewUnifiedId;
            MediaView adMobMediaViewUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobMediaViewUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobRatingBarStarsUnifiedId;
            RatingBar adMobRatingBarStarsUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobRatingBarStarsUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobTextAdvertiserUnifiedId;
            TextView adMobTextAdvertiserUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobTextAdvertiserUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobTextBodyUnifiedId;
            TextView adMobTextBodyUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobTextBodyUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobTextHeadlineUnifiedId;
            TextView adMobTextHeadlineUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobTextHeadlineUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobTextPriceUnifiedId;
            TextView adMobTextPriceUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobTextPriceUnifiedId == null) {
                break missingId;
            }

            id = R.id.adMobTextStoreUnifiedId;
            TextView adMobTextStoreUnifiedId = ViewBindings.findChildViewById(rootView, id);
            if (adMobTextStoreUnifiedId == null) {
                break missingId;
            }

            id = R.id.linearNativeUnifiedAdId;
            LinearLayout linearNativeUnifiedAdId = ViewBindings.findChildViewById(rootView, id);
            if (linearNativeUnifiedAdId == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NativeAdView. Any other root throws
            // ClassCastException here instead of reaching the constructor.
            return new AdUnifiedAppNativeBinding((NativeAdView) rootView,
                    adMobButtonCallToActionUnifiedId, adMobIconAppUnifiedId, adMobMediaViewUnifiedId,
                    adMobRatingBarStarsUnifiedId, adMobTextAdvertiserUnifiedId, adMobTextBodyUnifiedId,
                    adMobTextHeadlineUnifiedId, adMobTextPriceUnifiedId, adMobTextStoreUnifiedId,
                    linearNativeUnifiedAdId);
        }
        // getResourceName gives the full package:id/name form of the failed id, so the message
        // identifies exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
