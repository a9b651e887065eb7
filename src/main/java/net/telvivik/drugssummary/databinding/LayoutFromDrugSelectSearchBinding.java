/*
 * Holds direct references to the views of the layout_from_drug_select_search layout: a
 * LinearLayout root, a CardView, an ImageView and two TextViews. inflate builds the tree and
 * passes it to bind, or callers call bind on an existing tree. bind checks the four children in a
 * fixed order and either builds the binding or throws, naming the first one it could not find.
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

public final class LayoutFromDrugSelectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewSelectSearchFromDrugId;

  @NonNull
  public final ImageView imgDeleteSelectSearchFromDrugId;

  @NonNull
  public final TextView textSelectSearchFromDrugNameArId;

  @NonNull
  public final TextView textSelectSearchFromDrugNameEnId;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private LayoutFromDrugSelectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewSelectSearchFromDrugId,
      @NonNull ImageView imgDeleteSelectSearchFromDrugId,
      @NonNull TextView textSelectSearchFromDrugNameArId,
      @NonNull TextView textSelectSearchFromDrugNameEnId) {
    this.rootView = rootView;
    this.cardViewSelectSearchFromDrugId = cardViewSelectSearchFromDrugId;
    this.imgDeleteSelectSearchFromDrugId = imgDeleteSelectSearchFromDrugId;
    this.textSelectSearchFromDrugNameArId = textSelectSearchFromDrugNameArId;
    this.textSelectSearchFromDrugNameEnId = textSelectSearchFromDrugNameEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFromDrugSelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFromDrugSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent, because attachToRoot is false; attaching happens in
    // the step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_from_drug_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover only the root's descendants, so none of these four ids may sit on the root view
   * itself.
   */
  @NonNull
  public static LayoutFromDrugSelectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress. Example: if the CardView is found but
      // the ImageView is not, the message names imgDeleteSelectSearchFromDrugId and the TextViews
      // are never checked.
      id = R.id.cardViewSelectSearchFromDrugId;
      CardView cardViewSelectSearchFromDrugId = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectSearchFromDrugId == null) {
        break missingId;
      }

      id = R.id.imgDeleteSelectSearchFromDrugId;
      ImageView imgDeleteSelectSearchFromDrugId = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelectSearchFromDrugId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchFromDrugNameArId;
      TextView textSelectSearchFromDrugNameArId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchFromDrugNameArId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchFromDrugNameEnId;
      TextView textSelectSearchFromDrugNameEnId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchFromDrugNameEnId == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new LayoutFromDrugSelectSearchBinding((LinearLayout) rootView,
          cardViewSelectSearchFromDrugId, imgDeleteSelectSearchFromDrugId,
          textSelectSearchFromDrugNameArId, textSelectSearchFromDrugNameEnId);
    }
    // A missing view becomes a NullPointerException carrying the full resource name of its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
