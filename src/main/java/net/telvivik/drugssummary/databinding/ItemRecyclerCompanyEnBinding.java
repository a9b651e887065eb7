/*
 * Links the row layout item_recycler_company_en to typed fields: a LinearLayout root that holds a
 * nested LinearLayout and two TextViews. Both inflate overloads end in bind, which finds each
 * child by id and passes them all to the private constructor. Every instance therefore holds
 * non-null references. Code that already has an inflated view can call bind directly and skip
 * inflation.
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

public final class ItemRecyclerCompanyEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearItemEnCountryEnId;

  @NonNull
  public final TextView textItemEnCompanyEnId;

  @NonNull
  public final TextView textItemEnCountryEnId;

  private ItemRecyclerCompanyEnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearItemEnCountryEnId, @NonNull TextView textItemEnCompanyEnId,
      @NonNull TextView textItemEnCountryEnId) {
    this.rootView = rootView;
    this.linearItemEnCountryEnId = linearItemEnCountryEnId;
    this.textItemEnCompanyEnId = textItemEnCompanyEnId;
    this.textItemEnCountryEnId = textItemEnCountryEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout instead of View, so callers get the root's real type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCompanyEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCompanyEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater take layout params from the
    // container. Adding the view is left to the next step, so it only happens on request.
    View root = inflater.inflate(R.layout.item_recycler_company_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCompanyEnBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.linearItemEnCountryEnId;
      LinearLayout linearItemEnCountryEnId = ViewBindings.findChildViewById(rootView, id);
      if (linearItemEnCountryEnId == null) {
        break missingId;
      }

      id = R.id.textItemEnCompanyEnId;
      TextView textItemEnCompanyEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnCompanyEnId == null) {
        break missingId;
      }

      id = R.id.textItemEnCountryEnId;
      TextView textItemEnCountryEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnCountryEnId == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose top element is another type fails at this
      // cast with ClassCastException.
      return new ItemRecyclerCompanyEnBinding((LinearLayout) rootView, linearItemEnCountryEnId,
          textItemEnCompanyEnId, textItemEnCountryEnId);
    }
    // id still holds the last id tried, which is the first child missing in lookup order. For
    // example, with the nested layout present but textItemEnCompanyEnId absent, the message names
    // textItemEnCompanyEnId and the third lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
