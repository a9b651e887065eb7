/*
 * Holds only the root LinearLayout of the update_trigger_data_new_row layout, since no child view
 * is bound by id. inflate creates the tree and delegates to bind, which rejects a null root and
 * casts the view.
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

public final class UpdateTriggerDataNewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UpdateTriggerDataNewRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTriggerDataNewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTriggerDataNewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root; a true attachToParent adds it
    // to the parent afterwards and throws if that parent is null.
    View root = inflater.inflate(R.layout.update_trigger_data_new_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTriggerDataNewRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new UpdateTriggerDataNewRowBinding((LinearLayout) rootView);
  }
}
