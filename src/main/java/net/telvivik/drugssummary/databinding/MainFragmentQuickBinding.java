/*
 * Binds the main_fragment_quick layout to its single ViewPager2 under a LinearLayout root. Either
 * inflate overload inflates the layout and hands the root to bind. bind finds the pager by ID and
 * constructs the binding, or throws with the pager's resource name if it is absent.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.telvivik.drugssummary.R;

public final class MainFragmentQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind calls the constructor only once the pager lookup has
   * succeeded.
   */
  @NonNull
  public final ViewPager2 viewPagerMainFragmentQuickId;

  private MainFragmentQuickBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPagerMainFragmentQuickId) {
    this.rootView = rootView;
    this.viewPagerMainFragmentQuickId = viewPagerMainFragmentQuickId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment happens solely through the
    // explicit addView when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.main_fragment_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentQuickBinding bind(@NonNull View rootView) {
    // The lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.viewPagerMainFragmentQuickId;
      ViewPager2 viewPagerMainFragmentQuickId = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMainFragmentQuickId == null) {
        break missingId;
      }

      // The cast is done after the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MainFragmentQuickBinding((LinearLayout) rootView, viewPagerMainFragmentQuickId);
    }
    // The ID is converted to its resource name so that the error identifies the missing pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
