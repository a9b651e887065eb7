/*
 * Binds the views of layout_scientific_select_search, a LinearLayout root holding a card, an image
 * and two text views. inflate creates the layout, optionally adds it to a parent, and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the holder only when all four
 * are found; otherwise it throws, naming the first one missing. The fields are final and public,
 * so callers read the views directly.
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

public final class LayoutScientificSelectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewSelectSearchScientificId;

  @NonNull
  public final ImageView imgDeleteSelectSearchScientificId;

  @NonNull
  public final TextView textSelectSearchScientificNameArId;

  @NonNull
  public final TextView textSelectSearchScientificNameEnId;

  private LayoutScientificSelectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewSelectSearchScientificId,
      @NonNull ImageView imgDeleteSelectSearchScientificId,
      @NonNull TextView textSelectSearchScientificNameArId,
      @NonNull TextView textSelectSearchScientificNameEnId) {
    this.rootView = rootView;
    this.cardViewSelectSearchScientificId = cardViewSelectSearchScientificId;
    this.imgDeleteSelectSearchScientificId = imgDeleteSelectSearchScientificId;
    this.textSelectSearchScientificNameArId = textSelectSearchScientificNameArId;
    this.textSelectSearchScientificNameEnId = textSelectSearchScientificNameEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScientificSelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScientificSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind
    // receives the layout's own root; the parent still provides layout params. attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_scientific_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScientificSelectSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. id then holds
    // the id last assigned, so with the card present and the image absent the message names
    // imgDeleteSelectSearchScientificId.
    missingId: {
      id = R.id.cardViewSelectSearchScientificId;
      CardView cardViewSelectSearchScientificId = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectSearchScientificId == null) {
        break missingId;
      }

      id = R.id.imgDeleteSelectSearchScientificId;
      ImageView imgDeleteSelectSearchScientificId = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelectSearchScientificId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchScientificNameArId;
      TextView textSelectSearchScientificNameArId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchScientificNameArId == null) {
        break missingId;
      }

      id = R.id.textSelectSearchScientificNameEnId;
      TextView textSelectSearchScientificNameEnId = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSearchScientificNameEnId == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      return new LayoutScientificSelectSearchBinding((LinearLayout) rootView,
          cardViewSelectSearchScientificId, imgDeleteSelectSearchScientificId,
          textSelectSearchScientificNameArId, textSelectSearchScientificNameEnId);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
