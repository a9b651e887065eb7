/*
 * Binds the views of layout_notice_main: it either inflates the layout or takes an already
 * inflated root, finds the one required child list, and keeps both in final fields. Both inflate
 * overloads end in bind, which throws when the child is absent, so every instance has all fields
 * set.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutNoticeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout linearStartRowNoticeMainId;

  @NonNull
  public final RecyclerView recyclerViewNoticeRecyclerMainId;

  private LayoutNoticeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearStartRowNoticeMainId,
      @NonNull RecyclerView recyclerViewNoticeRecyclerMainId) {
    this.rootView = rootView;
    this.linearStartRowNoticeMainId = linearStartRowNoticeMainId;
    this.recyclerViewNoticeRecyclerMainId = recyclerViewNoticeRecyclerMainId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while the parent still supplies
    // layout params. Attaching is done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeMainBinding bind(@NonNull View rootView) {
    LinearLayout linearStartRowNoticeMainId = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerViewNoticeRecyclerMainId;
      RecyclerView recyclerViewNoticeRecyclerMainId = ViewBindings.findChildViewById(rootView, id);
      // The child search does not match the root itself. A missing child exits the block with id
      // still naming it.
      if (recyclerViewNoticeRecyclerMainId == null) {
        break missingId;
      }

      return new LayoutNoticeMainBinding((LinearLayout) rootView, linearStartRowNoticeMainId,
          recyclerViewNoticeRecyclerMainId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
