/*
 * Binds the recycler_item_company_en layout, an item row with a company TextView, a country
 * TextView and two LinearLayout containers. Both inflate overloads inflate the row and defer to
 * bind. bind checks four IDs in order and constructs the binding only if all of them resolve.
 * Otherwise it throws with the resource name of the first ID that is missing.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class RecyclerItemCompanyEnBinding implements ViewBinding {
  /**
   * The row's root. It must be a LinearLayout, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null, because bind constructs the binding only after all four
   * lookups succeed.
   */
  @NonNull
  public final LinearLayout linearItemNameCountryEnId;

  @NonNull
  public final LinearLayout linearLinkCompanyEnId;

  @NonNull
  public final TextView textItemCompanyEnId;

  @NonNull
  public final TextView textItemCountryEnId;

  private RecyclerItemCompanyEnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearItemNameCountryEnId, @NonNull LinearLayout linearLinkCompanyEnId,
      @NonNull TextView textItemCompanyEnId, @NonNull TextView textItemCountryEnId) {
    this.rootView = rootView;
    this.linearItemNameCountryEnId = linearItemNameCountryEnId;
    this.linearLinkCompanyEnId = linearLinkCompanyEnId;
    this.textItemCompanyEnId = textItemCompanyEnId;
    this.textItemCountryEnId = textItemCountryEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a row that is not attached to any parent, with its XML layout parameters left
   * unresolved.
   */
  @NonNull
  public static RecyclerItemCompanyEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCompanyEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the row, not parent, is returned. Attachment is
    // left to the addView below.
    View root = inflater.inflate(R.layout.recycler_item_company_en, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCompanyEnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing ID, which
    // is the only one reported.
    missingId: {
      id = R.id.linearItemNameCountryEnId;
      LinearLayout linearItemNameCountryEnId = ViewBindings.findChildViewById(rootView, id);
      if (linearItemNameCountryEnId == null) {
        break missingId;
      }

      id = R.id.linearLinkCompanyEnId;
      LinearLayout linearLinkCompanyEnId = ViewBindings.findChildViewById(rootView, id);
      if (linearLinkCompanyEnId == null) {
        break missingId;
      }

      id = R.id.textItemCompanyEnId;
      TextView textItemCompanyEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCompanyEnId == null) {
        break missingId;
      }

      id = R.id.textItemCountryEnId;
      TextView textItemCountryEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCountryEnId == null) {
        break missingId;
      }

      return new RecyclerItemCompanyEnBinding((LinearLayout) rootView, linearItemNameCountryEnId,
          linearLinkCompanyEnId, textItemCompanyEnId, textItemCountryEnId);
    }
    // Converts the failing numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
