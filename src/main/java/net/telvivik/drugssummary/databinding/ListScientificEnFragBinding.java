/*
 * Binds the list_scientific_en_frag layout to a search EditText, a close ImageView and a
 * RecyclerView, all held under a LinearLayout root. Inflation through either inflate overload
 * always ends in bind. bind checks each child ID in turn and builds the immutable binding only
 * when every one is present. If one is absent, bind throws an exception that carries that ID's
 * resource name.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class ListScientificEnFragBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchListScientificEnFragId;

  @NonNull
  public final ImageView imgCloseListScientificEnFragId;

  @NonNull
  public final RecyclerView listRecyclerListScientificEnFragId;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private ListScientificEnFragBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchListScientificEnFragId,
      @NonNull ImageView imgCloseListScientificEnFragId,
      @NonNull RecyclerView listRecyclerListScientificEnFragId) {
    this.rootView = rootView;
    this.editSearchListScientificEnFragId = editSearchListScientificEnFragId;
    this.imgCloseListScientificEnFragId = imgCloseListScientificEnFragId;
    this.listRecyclerListScientificEnFragId = listRecyclerListScientificEnFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which returns an unattached root.
   */
  @NonNull
  public static ListScientificEnFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScientificEnFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the inflated layout rather than the
    // parent. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.list_scientific_en_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing child view still throws after
    // parent has gained the root.
    return bind(root);
  }

  @NonNull
  public static ListScientificEnFragBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The lookups run in the order of the fields. With two views missing, only the earlier one,
    // for example the search field, appears in the error.
    missingId: {
      id = R.id.editSearchListScientificEnFragId;
      EditText editSearchListScientificEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchListScientificEnFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListScientificEnFragId;
      ImageView imgCloseListScientificEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListScientificEnFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerListScientificEnFragId;
      RecyclerView listRecyclerListScientificEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerListScientificEnFragId == null) {
        break missingId;
      }

      return new ListScientificEnFragBinding((LinearLayout) rootView,
          editSearchListScientificEnFragId, imgCloseListScientificEnFragId,
          listRecyclerListScientificEnFragId);
    }
    // getResourceName yields a package:type/entry string for the ID that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
