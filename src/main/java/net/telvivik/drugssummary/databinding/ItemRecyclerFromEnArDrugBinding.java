/*
 * Binds the row layout item_recycler_from_en_ar_drug, a LinearLayout root with two TextViews, to
 * final fields. Inflation and binding share one path: inflate builds the view tree and hands it to
 * bind. bind resolves both TextViews and stops with an exception at the first one it cannot find,
 * so a returned binding always has both.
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

public final class ItemRecyclerFromEnArDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemEnArFromDrugNameArId;

  @NonNull
  public final TextView textItemEnArFromDrugNameEnId;

  private ItemRecyclerFromEnArDrugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItemEnArFromDrugNameArId,
      @NonNull TextView textItemEnArFromDrugNameEnId) {
    this.rootView = rootView;
    this.textItemEnArFromDrugNameArId = textItemEnArFromDrugNameArId;
    this.textItemEnArFromDrugNameEnId = textItemEnArFromDrugNameEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFromEnArDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached; the
    // caller adds it somewhere later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFromEnArDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_from_en_ar_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFromEnArDrugBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.textItemEnArFromDrugNameArId;
      TextView textItemEnArFromDrugNameArId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnArFromDrugNameArId == null) {
        break missingId;
      }

      id = R.id.textItemEnArFromDrugNameEnId;
      TextView textItemEnArFromDrugNameEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnArFromDrugNameEnId == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemRecyclerFromEnArDrugBinding((LinearLayout) rootView,
          textItemEnArFromDrugNameArId, textItemEnArFromDrugNameEnId);
    }
    // Reached only through a break. If textItemEnArFromDrugNameArId is missing, the En view is
    // never looked up and the message names the Ar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
