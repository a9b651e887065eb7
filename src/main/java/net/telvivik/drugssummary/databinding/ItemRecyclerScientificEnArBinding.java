/*
 * Binds item_recycler_scientific_en_ar, a LinearLayout root with two TextViews, to final fields.
 * Callers inflate through one of the overloads or pass an existing view to bind. bind looks up
 * both TextViews in order and builds the binding only when both exist. Otherwise it throws, naming
 * the first id it failed to find.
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

public final class ItemRecyclerScientificEnArBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemEnArScientificArId;

  @NonNull
  public final TextView textItemEnArScientificEnId;

  private ItemRecyclerScientificEnArBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItemEnArScientificArId,
      @NonNull TextView textItemEnArScientificEnId) {
    this.rootView = rootView;
    this.textItemEnArScientificArId = textItemEnArScientificArId;
    this.textItemEnArScientificEnId = textItemEnArScientificEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerScientificEnArBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout params from a container
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerScientificEnArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the root's layout params, and
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_recycler_scientific_en_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerScientificEnArBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.textItemEnArScientificArId;
      TextView textItemEnArScientificArId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnArScientificArId == null) {
        break missingId;
      }

      id = R.id.textItemEnArScientificEnId;
      TextView textItemEnArScientificEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnArScientificEnId == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecyclerScientificEnArBinding((LinearLayout) rootView,
          textItemEnArScientificArId, textItemEnArScientificEnId);
    }
    // id is the first missing view: if textItemEnArScientificArId is absent, the En lookup is
    // skipped and that Ar id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
