/*
 * Binds the update_trigger_data_new_row_info layout by keeping only its root LinearLayout, because
 * no child views are looked up. inflate creates the view tree and hands its root to bind, which
 * rejects null and casts.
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

public final class UpdateTriggerDataNewRowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UpdateTriggerDataNewRowInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTriggerDataNewRowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTriggerDataNewRowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach keeps the returned view as the layout's own root. A true
    // attachToParent then adds that view to the parent with addView, which throws if the parent is
    // null.
    View root = inflater.inflate(R.layout.update_trigger_data_new_row_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTriggerDataNewRowInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout; any other type throws a
    // ClassCastException.
    return new UpdateTriggerDataNewRowInfoBinding((LinearLayout) rootView);
  }
}
