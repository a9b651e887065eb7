/*
 * Binds item_recycler_scientific_en, a LinearLayout root with one TextView, to a final field.
 * inflate builds the tree and passes it to bind. bind finds the TextView by id and returns a
 * binding, or throws if the view is absent.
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

public final class ItemRecyclerScientificEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemEnScientificEnId;

  private ItemRecyclerScientificEnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItemEnScientificEnId) {
    this.rootView = rootView;
    this.textItemEnScientificEnId = textItemEnScientificEnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerScientificEnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerScientificEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_recycler_scientific_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerScientificEnBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.textItemEnScientificEnId;
      TextView textItemEnScientificEnId = ViewBindings.findChildViewById(rootView, id);
      if (textItemEnScientificEnId == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element stays a LinearLayout.
      return new ItemRecyclerScientificEnBinding((LinearLayout) rootView, textItemEnScientificEnId);
    }
    // Only one lookup exists, so the message always names textItemEnScientificEnId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
