/*
 * Wraps the download_row_new_data_info layout, binding only its LinearLayout root and no child
 * views. inflate creates the layout without attaching it and passes the root to bind, which
 * rejects null and casts it.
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

public final class DownloadRowNewDataInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DownloadRowNewDataInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadRowNewDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadRowNewDataInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the result equal to the layout's own root. The parent, if
        // given, only supplies layout params, and attaching follows below.
        View root = inflater.inflate(R.layout.download_row_new_data_info, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadRowNewDataInfoBinding bind(@NonNull View rootView) {
        // Stops a null root here with the message rootView. The cast below would let null through
        // to the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than LinearLayout makes this cast throw ClassCastException.
        return new DownloadRowNewDataInfoBinding((LinearLayout) rootView);
    }
}
