/*
 * Binds the views of layout_search_advanced_details_delete: three images, a text view, and the
 * root LinearLayout exposed under a second name. inflate builds the view tree and passes it to
 * bind. bind checks the children by id in field order and returns a holder only when all are
 * present; any gap throws a NullPointerException carrying the missing view's resource name.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutSearchAdvancedDetailsDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddNewSearchAdvancedId;

  @NonNull
  public final ImageView imageDeleteSearchAdvancedId;

  @NonNull
  public final ImageView imageShowDetailsSearchAdvancedId;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it with a cast of the root
   * rather than an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutSelectSearchAdvancedId;

  @NonNull
  public final TextView textLayoutSelectSearchAdvancedId;

  private LayoutSearchAdvancedDetailsDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddNewSearchAdvancedId,
      @NonNull ImageView imageDeleteSearchAdvancedId,
      @NonNull ImageView imageShowDetailsSearchAdvancedId,
      @NonNull LinearLayout linearLayoutSelectSearchAdvancedId,
      @NonNull TextView textLayoutSelectSearchAdvancedId) {
    this.rootView = rootView;
    this.imageAddNewSearchAdvancedId = imageAddNewSearchAdvancedId;
    this.imageDeleteSearchAdvancedId = imageDeleteSearchAdvancedId;
    this.imageShowDetailsSearchAdvancedId = imageShowDetailsSearchAdvancedId;
    this.linearLayoutSelectSearchAdvancedId = linearLayoutSelectSearchAdvancedId;
    this.textLayoutSelectSearchAdvancedId = textLayoutSelectSearchAdvancedId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAdvancedDetailsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAdvancedDetailsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflated root comes back rather than the parent.
    // The parent, if given, only supplies layout params, and adding the root happens next.
    View root = inflater.inflate(R.layout.layout_search_advanced_details_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAdvancedDetailsDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAddNewSearchAdvancedId;
      ImageView imageAddNewSearchAdvancedId = ViewBindings.findChildViewById(rootView, id);
      if (imageAddNewSearchAdvancedId == null) {
        break missingId;
      }

      id = R.id.imageDeleteSearchAdvancedId;
      ImageView imageDeleteSearchAdvancedId = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteSearchAdvancedId == null) {
        break missingId;
      }

      id = R.id.imageShowDetailsSearchAdvancedId;
      ImageView imageShowDetailsSearchAdvancedId = ViewBindings.findChildViewById(rootView, id);
      if (imageShowDetailsSearchAdvancedId == null) {
        break missingId;
      }

      // Placed between lookups but tied to no id, so it never changes which id a failure reports.
      // The child search would not find the root itself, which is why the root is cast. A root of
      // another type throws ClassCastException.
      LinearLayout linearLayoutSelectSearchAdvancedId = (LinearLayout) rootView;

      // Last lookup: if the three images exist but this text view does not, id is
      // textLayoutSelectSearchAdvancedId when the block is left.
      id = R.id.textLayoutSelectSearchAdvancedId;
      TextView textLayoutSelectSearchAdvancedId = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSelectSearchAdvancedId == null) {
        break missingId;
      }

      return new LayoutSearchAdvancedDetailsDeleteBinding((LinearLayout) rootView,
          imageAddNewSearchAdvancedId, imageDeleteSearchAdvancedId, imageShowDetailsSearchAdvancedId,
          linearLayoutSelectSearchAdvancedId, textLayoutSelectSearchAdvancedId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
