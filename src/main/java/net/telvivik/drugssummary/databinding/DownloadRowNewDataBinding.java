/*
 * Wraps the download_row_new_data layout, whose only bound view is its LinearLayout root, so bind
 * performs no child lookups. inflate creates the layout and passes its root to bind, which checks
 * it for null and casts it.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.telvivik.drugssummary.R;

public final class DownloadRowNewDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DownloadRowNewDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadRowNewDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadRowNewDataBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflating so that bind receives the row's own root. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.download_row_new_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadRowNewDataBinding bind(@NonNull View rootView) {
        // Without this check a null argument would pass through the cast and reach the
        // constructor. Here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new DownloadRowNewDataBinding((LinearLayout) rootView);
    }
}
