/*
 * Binds item_recycler_from_en_drug, a LinearLayout root with a single TextView, to a final field.
 * Both inflate overloads funnel into bind. bind looks up that one TextView and either builds the
 * binding or throws, so a returned instance never holds null.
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

public final class ItemRecyclerFromEnDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemEnFromDrugNameEnId;

  private ItemRecyclerFromEnDrugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItemEnFromDrugNameEnId) {
    this.rootView = rootView;
    this.textItemEnFromDrugNameEnId = textItemEnFromDrugNameEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFromEnDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFromEnDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params; attachment happens below and only when
    // asked for.
    View root = inflater.inflate(R.layout.item_recycler_from_en_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFromEnDrugBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.textItemEnFromDrugNameEnId;
      TextView textItemEnFromDrugNameEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnFromDrugNameEnId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if the layout's top element has another
      // type.
      return new ItemRecyclerFromEnDrugBinding((LinearLayout) rootView, textItemEnFromDrugNameEnId);
    }
    // With just one lookup, the only id this message can name is textItemEnFromDrugNameEnId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
