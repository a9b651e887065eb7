/*
 * Binds the list_scientific_en_ar_frag layout to three typed views under a LinearLayout root: a
 * search EditText, a close ImageView and a RecyclerView. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the three IDs in a fixed order and constructs the
 * instance only if all of them are found. Otherwise it throws, naming the first ID that is
 * missing.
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

public final class ListScientificEnArFragBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other view type raises
   * ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchListScientificEnArFragId;

  @NonNull
  public final ImageView imgCloseListScientificEnArFragId;

  @NonNull
  public final RecyclerView listRecyclerListScientificEnArFragId;

  /**
   * Reachable only from bind, which guarantees that all three arguments are non-null.
   */
  private ListScientificEnArFragBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchListScientificEnArFragId,
      @NonNull ImageView imgCloseListScientificEnArFragId,
      @NonNull RecyclerView listRecyclerListScientificEnArFragId) {
    this.rootView = rootView;
    this.editSearchListScientificEnArFragId = editSearchListScientificEnArFragId;
    this.imgCloseListScientificEnArFragId = imgCloseListScientificEnArFragId;
    this.listRecyclerListScientificEnArFragId = listRecyclerListScientificEnArFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller receives a detached root and must attach getRoot to a container
   * itself.
   */
  @NonNull
  public static ListScientificEnArFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScientificEnArFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. The manual addView below decides
    // whether the root is attached.
    View root = inflater.inflate(R.layout.list_scientific_en_ar_frag, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScientificEnArFragBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The label lets any failed lookup jump straight past the constructor call with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.editSearchListScientificEnArFragId;
      EditText editSearchListScientificEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchListScientificEnArFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListScientificEnArFragId;
      ImageView imgCloseListScientificEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListScientificEnArFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerListScientificEnArFragId;
      RecyclerView listRecyclerListScientificEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerListScientificEnArFragId == null) {
        break missingId;
      }

      return new ListScientificEnArFragBinding((LinearLayout) rootView,
          editSearchListScientificEnArFragId, imgCloseListScientificEnArFragId,
          listRecyclerListScientificEnArFragId);
    }
    // The numeric ID is converted to its resource name, so the exception message shows a readable
    // view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
