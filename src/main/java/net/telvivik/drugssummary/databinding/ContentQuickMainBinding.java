/*
 * Binds the content_quick_main layout, a LinearLayout root with a FrameLayout and two LinearLayout
 * children, to final typed fields. inflate creates the layout without attaching it during
 * inflation and hands its root to bind. bind checks the three ids in order and throws
 * NullPointerException with the name of the first one not found. Otherwise it builds the holder,
 * whose getRoot and fields give the views.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class ContentQuickMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fixed once the binding is built and never null, since bind throws before construction if
     * this FrameLayout is absent.
     */
    @NonNull
    public final FrameLayout frameSearchAllQuickActivityMainId;

    @NonNull
    public final LinearLayout linearListSearchQuickActivityMainId;

    @NonNull
    public final LinearLayout linearToContentSearchQuickMainId;

    /**
     * Private, so callers obtain a binding only through bind or inflate.
     */
    private ContentQuickMainBinding(@NonNull LinearLayout rootView,
                                    @NonNull FrameLayout frameSearchAllQuickActivityMainId,
                                    @NonNull LinearLayout linearListSearchQuickActivityMainId,
                                    @NonNull LinearLayout linearToContentSearchQuickMainId) {
        this.rootView = rootView;
        this.frameSearchAllQuickActivityMainId = frameSearchAllQuickActivityMainId;
        this.linearListSearchQuickActivityMainId = linearListSearchQuickActivityMainId;
        this.linearToContentSearchQuickMainId = linearToContentSearchQuickMainId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentQuickMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout size attributes are not applied as layout params
        // until the root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentQuickMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout's own
        // LinearLayout root, which bind needs for its cast.
        View root = inflater.inflate(R.layout.content_quick_main, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentQuickMainBinding bind(@NonNull View rootView) {
        // Declared before the block so it still holds the failing id after a break.
        int id;
        missingId: {
            id = R.id.frameSearchAllQuickActivityMainId;
            FrameLayout frameSearchAllQuickActivityMainId = ViewBindings.findChildViewById(rootView, id);
            if (frameSearchAllQuickActivityMainId == null) {
                break missingId;
            }

            // Two fields share the LinearLayout type, so only their ids tell them apart. Swapping
            // these ids in the layout would swap the fields without any exception.
            id = R.id.linearListSearchQuickActivityMainId;
            LinearLayout linearListSearchQuickActivityMainId = ViewBindings.findChildViewById(rootView, id);
            if (linearListSearchQuickActivityMainId == null) {
                break missingId;
            }

            id = R.id.linearToContentSearchQuickMainId;
            LinearLayout linearToContentSearchQuickMainId = ViewBindings.findChildViewById(rootView, id);
            if (linearToContentSearchQuickMainId == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new ContentQuickMainBinding((LinearLayout) rootView,
                    frameSearchAllQuickActivityMainId, linearListSearchQuickActivityMainId,
                    linearToContentSearchQuickMainId);
        }
        // Names the first id whose lookup failed in its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
