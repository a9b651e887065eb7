/*
 * Binds layout_company_select_search to typed fields: a LinearLayout root holding a CardView, an
 * ImageView and two TextViews. Both inflate overloads lead to bind, which resolves the four
 * children in a fixed order and builds the binding through the private constructor. Because the
 * fields are final and set only there, one instance keeps pointing at the same views for its
 * lifetime. If any child is missing, no instance is made and an exception names the first gap.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutCompanySelectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewSelectSearchCompanyId;

  @NonNull
  public final ImageView imgDeleteSelectSearchCompanyId;

  @NonNull
  public final TextView textSelectSearchCompanyNameArId;

  @NonNull
  public final TextView textSelectSearchCompanyNameEnId;

  /**
   * Private, so bind is the only way to create an instance; it passes all four children only after
   * each was found.
   */
  private LayoutCompanySelectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewSelectSearchCompanyId,
      @NonNull ImageView imgDeleteSelectSearchCompanyId,
      @NonNull TextView textSelectSearchCompanyNameArId,
      @NonNull TextView textSelectSearchCompanyNameEnId) {
    this.rootView = rootView;
    this.cardViewSelectSearchCompanyId = cardViewSelectSearchCompanyId;
    this.imgDeleteSelectSearchCompanyId = imgDeleteSelectSearchCompanyId;
    this.textSelectSearchCompanyNameArId = textSelectSearchCompanyNameArId;
    this.textSelectSearchCompanyNameEnId = textSelectSearchCompanyNameEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, narrowing ViewBinding's View return so callers can use
    // LinearLayout methods directly.
    return rootView;
  }

  @NonNull
  public static LayoutCompanySelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and lacks parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanySelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes layout params, and the explicit
    // addView below runs when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_company_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanySelectSearchBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups run in field order: CardView, ImageView, then the Ar and En TextViews. The first
      // absent view ends the search and later ones are not checked.
      id = R.id.cardViewSelectSearchCompanyId;
      CardView cardViewSelectSearchCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectSearchCompanyId == null) {
        break missingId;
      }

      id = R.id.imgDeleteSelectSearchCompanyId;
      ImageView imgDeleteSelectSearchCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelectSearchCompanyId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchCompanyNameArId;
      TextView textSelectSearchCompanyNameArId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchCompanyNameArId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchCompanyNameEnId;
      TextView textSelectSearchCompanyNameEnId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchCompanyNameEnId == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new LayoutCompanySelectSearchBinding((LinearLayout) rootView,
          cardViewSelectSearchCompanyId, imgDeleteSelectSearchCompanyId,
          textSelectSearchCompanyNameArId, textSelectSearchCompanyNameEnId);
    }
    // id is the failing lookup. With the CardView and ImageView found but
    // textSelectSearchCompanyNameArId absent, the message names that id and the En TextView is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
