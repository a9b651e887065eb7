/*
 * Binds the views of list_company_en_ar_frag: a search field, a close image and a list under a
 * LinearLayout root. inflate produces the tree, and bind resolves the three children by id in that
 * order. It returns a holder only when all of them exist and otherwise throws with the first
 * missing id's resource name.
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

public final class ListCompanyEnArFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchListCompanyEnArFragId;

  @NonNull
  public final ImageView imgCloseListCompanyEnArFragId;

  @NonNull
  public final RecyclerView listRecyclerListCompanyEnArFragId;

  private ListCompanyEnArFragBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchListCompanyEnArFragId,
      @NonNull ImageView imgCloseListCompanyEnArFragId,
      @NonNull RecyclerView listRecyclerListCompanyEnArFragId) {
    this.rootView = rootView;
    this.editSearchListCompanyEnArFragId = editSearchListCompanyEnArFragId;
    this.imgCloseListCompanyEnArFragId = imgCloseListCompanyEnArFragId;
    this.listRecyclerListCompanyEnArFragId = listRecyclerListCompanyEnArFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCompanyEnArFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyEnArFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result. With attachToParent true the root is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_company_en_ar_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCompanyEnArFragBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump past the return to the shared error path, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.editSearchListCompanyEnArFragId;
      EditText editSearchListCompanyEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchListCompanyEnArFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListCompanyEnArFragId;
      ImageView imgCloseListCompanyEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListCompanyEnArFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerListCompanyEnArFragId;
      RecyclerView listRecyclerListCompanyEnArFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerListCompanyEnArFragId == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search only covers descendants.
      // A root that is not a LinearLayout throws ClassCastException.
      return new ListCompanyEnArFragBinding((LinearLayout) rootView,
          editSearchListCompanyEnArFragId, imgCloseListCompanyEnArFragId,
          listRecyclerListCompanyEnArFragId);
    }
    // Builds the message from the resource name, so a missing list yields a message ending in
    // listRecyclerListCompanyEnArFragId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
