/*
 * Binds the layout_linear_run_sync_list layout, whose LinearLayout root is reachable both through
 * getRoot and through linearRunSyncListId, alongside one ImageView found by id. Instances come
 * from inflate or bind; bind throws, naming the ImageView's id, if that view is absent.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutLinearRunSyncListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconRunSyncListId;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final LinearLayout linearRunSyncListId;

  private LayoutLinearRunSyncListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconRunSyncListId, @NonNull LinearLayout linearRunSyncListId) {
    this.rootView = rootView;
    this.imgIconRunSyncListId = imgIconRunSyncListId;
    this.linearRunSyncListId = linearRunSyncListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinearRunSyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinearRunSyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_linear_run_sync_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinearRunSyncListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only lookup here, so any failure report names this id.
      id = R.id.imgIconRunSyncListId;
      ImageView imgIconRunSyncListId = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRunSyncListId == null) {
        break missingId;
      }

      // No lookup is done, because findChildViewById never matches the root itself. The cast gives
      // the root view, so both constructor arguments below are one object.
      LinearLayout linearRunSyncListId = (LinearLayout) rootView;

      return new LayoutLinearRunSyncListBinding((LinearLayout) rootView, imgIconRunSyncListId,
          linearRunSyncListId);
    }
    // Reached only when the ImageView is missing, so the message always names
    // imgIconRunSyncListId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
