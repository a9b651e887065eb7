/*
 * Binds the views of list_from_drug_en_ar_frag: two card buttons, two text fields, a close image,
 * two inner LinearLayouts and a list, all under a LinearLayout root. inflate creates the tree,
 * optionally attaches it, and hands it to bind, which resolves each child by id in field order.
 * Only when all eight are found does it build the holder. The first missing one ends the lookup
 * and turns into a NullPointerException naming that id. The view fields are final, so they cannot
 * be reassigned after construction.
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

public final class ListFromDrugEnArFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView butCardEditAddOnlyFromDrugEnArFragId;

  @NonNull
  public final CardView butCardNameNotFoundFromDrugEnArFragId;

  @NonNull
  public final EditText editAddOnlyFromDrugEnArFragId;

  @NonNull
  public final EditText editSearchFromDrugEnArFragId;

  @NonNull
  public final ImageView imgCloseListFromDrugEnArFragId;

  /**
   * Unlike the root-cast fields in the other bindings, both inner LinearLayouts here are real
   * children found by id, so they are distinct from rootView.
   */
  @NonNull
  public final LinearLayout linearEditOnlyFromDrugEnArFragId;

  @NonNull
  public final LinearLayout linearEditRecyclerFromDrugEnArFragId;

  @NonNull
  public final RecyclerView listRecyclerFromDrugEnArFragId;

  private ListFromDrugEnArFragBinding(@NonNull LinearLayout rootView,
      @NonNull CardView butCardEditAddOnlyFromDrugEnArFragId,
      @NonNull CardView butCardNameNotFoundFromDrugEnArFragId,
      @NonNull EditText editAddOnlyFromDrugEnArFragId,
      @NonNull EditText editSearchFromDrugEnArFragId,
      @NonNull ImageView imgCloseListFromDrugEnArFragId,
      @NonNull LinearLayout linearEditOnlyFromDrugEnArFragId,
      @NonNull LinearLayout linearEditRecyclerFromDrugEnArFragId,
      @NonNull RecyclerView listRecyclerFromDrugEnArFragId) {
    this.rootView = rootView;
    this.butCardEditAddOnlyFromDrugEnArFragId = butCardEditAddOnlyFromDrugEnArFragId;
    this.butCardNameNotFoundFromDrugEnArFragId = butCardNameNotFoundFromDrugEnArFragId;
    this.editAddOnlyFromDrugEnArFragId = editAddOnlyFromDrugEnArFragId;
    this.editSearchFromDrugEnArFragId = editSearchFromDrugEnArFragId;
    this.imgCloseListFromDrugEnArFragId = imgCloseListFromDrugEnArFragId;
    this.linearEditOnlyFromDrugEnArFragId = linearEditOnlyFromDrugEnArFragId;
    this.linearEditRecyclerFromDrugEnArFragId = linearEditRecyclerFromDrugEnArFragId;
    this.listRecyclerFromDrugEnArFragId = listRecyclerFromDrugEnArFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFromDrugEnArFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFromDrugEnArFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root itself. Attaching happens on the next line, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_from_drug_en_ar_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFromDrugEnArFragBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit: a null result breaks out with id holding that lookup's id, so
    // later children are never searched. For example, if both cards and both text fields exist but
    // the close image does not, id is imgCloseListFromDrugEnArFragId and the remaining three are
    // skipped.
    missingId: {
      id = R.id.butCardEditAddOnlyFromDrugEnArFragId;
      CardView butCardEditAddOnlyFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (butCardEditAddOnlyFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.butCardNameNotFoundFromDrugEnArFragId;
      CardView butCardNameNotFoundFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (butCardNameNotFoundFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.editAddOnlyFromDrugEnArFragId;
      EditText editAddOnlyFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (editAddOnlyFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.editSearchFromDrugEnArFragId;
      EditText editSearchFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListFromDrugEnArFragId;
      ImageView imgCloseListFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListFromDrugEnArFragId == null) {
        break missingId;
      }

      // findChildViewById is generic and does not check the type itself, so a view of another
      // class under this id fails with ClassCastException at this assignment.
      id = R.id.linearEditOnlyFromDrugEnArFragId;
      LinearLayout linearEditOnlyFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (linearEditOnlyFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.linearEditRecyclerFromDrugEnArFragId;
      LinearLayout linearEditRecyclerFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (linearEditRecyclerFromDrugEnArFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerFromDrugEnArFragId;
      RecyclerView listRecyclerFromDrugEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerFromDrugEnArFragId == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ListFromDrugEnArFragBinding((LinearLayout) rootView,
          butCardEditAddOnlyFromDrugEnArFragId, butCardNameNotFoundFromDrugEnArFragId,
          editAddOnlyFromDrugEnArFragId, editSearchFromDrugEnArFragId,
          imgCloseListFromDrugEnArFragId, linearEditOnlyFromDrugEnArFragId,
          linearEditRecyclerFromDrugEnArFragId, listRecyclerFromDrugEnArFragId);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
