/*
 * Holds typed references to the views of the list_from_drug_en_frag layout. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind resolves eight required child views by ID, and only after all of them are found
 * does it call the private constructor. The resulting object never changes, and getRoot returns
 * the LinearLayout root for the caller to display.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class ListFromDrugEnFragBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a view of another type
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once built, because bind reaches the constructor
   * only after all eight lookups have returned a view.
   */
  @NonNull
  public final CardView butCardEditAddOnlyFromDrugEnFragId;

  @NonNull
  public final CardView butCardNameNotFoundFromDrugEnFragId;

  @NonNull
  public final EditText editAddOnlyFromDrugEnFragId;

  @NonNull
  public final EditText editSearchFromDrugEnFragId;

  @NonNull
  public final ImageView imgCloseListFromDrugEnFragId;

  @NonNull
  public final LinearLayout linearEditOnlyFromDrugEnFragId;

  @NonNull
  public final LinearLayout linearEditRecyclerFromDrugEnFragId;

  @NonNull
  public final RecyclerView listRecyclerFromDrugEnFragId;

  /**
   * Private, so bind is the only way to create an instance, and the non-null guarantee on the
   * fields holds.
   */
  private ListFromDrugEnFragBinding(@NonNull LinearLayout rootView,
      @NonNull CardView butCardEditAddOnlyFromDrugEnFragId,
      @NonNull CardView butCardNameNotFoundFromDrugEnFragId,
      @NonNull EditText editAddOnlyFromDrugEnFragId, @NonNull EditText editSearchFromDrugEnFragId,
      @NonNull ImageView imgCloseListFromDrugEnFragId,
      @NonNull LinearLayout linearEditOnlyFromDrugEnFragId,
      @NonNull LinearLayout linearEditRecyclerFromDrugEnFragId,
      @NonNull RecyclerView listRecyclerFromDrugEnFragId) {
    this.rootView = rootView;
    this.butCardEditAddOnlyFromDrugEnFragId = butCardEditAddOnlyFromDrugEnFragId;
    this.butCardNameNotFoundFromDrugEnFragId = butCardNameNotFoundFromDrugEnFragId;
    this.editAddOnlyFromDrugEnFragId = editAddOnlyFromDrugEnFragId;
    this.editSearchFromDrugEnFragId = editSearchFromDrugEnFragId;
    this.imgCloseListFromDrugEnFragId = imgCloseListFromDrugEnFragId;
    this.linearEditOnlyFromDrugEnFragId = linearEditOnlyFromDrugEnFragId;
    this.linearEditRecyclerFromDrugEnFragId = linearEditRecyclerFromDrugEnFragId;
    this.listRecyclerFromDrugEnFragId = listRecyclerFromDrugEnFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The XML layout parameters of the root are then
   * not resolved against any container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ListFromDrugEnFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFromDrugEnFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than the parent. The parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.list_from_drug_en_frag, parent, false);
    // If attachToParent is true while parent is null, this throws NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing child view throws while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ListFromDrugEnFragBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.butCardEditAddOnlyFromDrugEnFragId;
      CardView butCardEditAddOnlyFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (butCardEditAddOnlyFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.butCardNameNotFoundFromDrugEnFragId;
      CardView butCardNameNotFoundFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (butCardNameNotFoundFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.editAddOnlyFromDrugEnFragId;
      EditText editAddOnlyFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (editAddOnlyFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.editSearchFromDrugEnFragId;
      EditText editSearchFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListFromDrugEnFragId;
      ImageView imgCloseListFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.linearEditOnlyFromDrugEnFragId;
      LinearLayout linearEditOnlyFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (linearEditOnlyFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.linearEditRecyclerFromDrugEnFragId;
      LinearLayout linearEditRecyclerFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (linearEditRecyclerFromDrugEnFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerFromDrugEnFragId;
      RecyclerView listRecyclerFromDrugEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerFromDrugEnFragId == null) {
        break missingId;
      }

      return new ListFromDrugEnFragBinding((LinearLayout) rootView,
          butCardEditAddOnlyFromDrugEnFragId, butCardNameNotFoundFromDrugEnFragId,
          editAddOnlyFromDrugEnFragId, editSearchFromDrugEnFragId, imgCloseListFromDrugEnFragId,
          linearEditOnlyFromDrugEnFragId, linearEditRecyclerFromDrugEnFragId,
          listRecyclerFromDrugEnFragId);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, a missing
    // search field produces "Missing required view with ID:
    // net.telvivik.drugssummary:id/editSearchFromDrugEnFragId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
