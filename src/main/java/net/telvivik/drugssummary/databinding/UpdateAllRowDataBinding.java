/*
 * Wraps the root of the update_all_row_data layout; no child views are bound by id, so the binding
 * holds only the root LinearLayout. inflate builds the tree and passes its root to bind, which
 * checks for null and casts.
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

public final class UpdateAllRowDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UpdateAllRowDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAllRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAllRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; attaching is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.update_all_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAllRowDataBinding bind(@NonNull View rootView) {
    // This check gives a null root a message naming the parameter, instead of a bare cast failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UpdateAllRowDataBinding((LinearLayout) rootView);
  }
}
