/*
 * Binds the views of list_company_en_frag, whose LinearLayout root holds a search EditText, a
 * close ImageView and a RecyclerView. Both inflate overloads route through bind. bind looks up
 * those three children by id and either returns a holder with every field set or throws, naming
 * the first id it could not find.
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

public final class ListCompanyEnFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchListCompanyEnFragId;

  @NonNull
  public final ImageView imgCloseListCompanyEnFragId;

  @NonNull
  public final RecyclerView listRecyclerListCompanyEnFragId;

  private ListCompanyEnFragBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchListCompanyEnFragId,
      @NonNull ImageView imgCloseListCompanyEnFragId,
      @NonNull RecyclerView listRecyclerListCompanyEnFragId) {
    this.rootView = rootView;
    this.editSearchListCompanyEnFragId = editSearchListCompanyEnFragId;
    this.imgCloseListCompanyEnFragId = imgCloseListCompanyEnFragId;
    this.listRecyclerListCompanyEnFragId = listRecyclerListCompanyEnFragId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCompanyEnFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyEnFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, which is what bind
    // needs. Parent layout params still apply, and the explicit addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_company_en_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCompanyEnFragBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below lands after this block with id keeping its last value. So if
    // only the close image is absent, the error names imgCloseListCompanyEnFragId even though the
    // search field was found.
    missingId: {
      id = R.id.editSearchListCompanyEnFragId;
      EditText editSearchListCompanyEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (editSearchListCompanyEnFragId == null) {
        break missingId;
      }

      id = R.id.imgCloseListCompanyEnFragId;
      ImageView imgCloseListCompanyEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseListCompanyEnFragId == null) {
        break missingId;
      }

      id = R.id.listRecyclerListCompanyEnFragId;
      RecyclerView listRecyclerListCompanyEnFragId = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerListCompanyEnFragId == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ListCompanyEnFragBinding((LinearLayout) rootView, editSearchListCompanyEnFragId,
          imgCloseListCompanyEnFragId, listRecyclerListCompanyEnFragId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
