/*
 * Binds the main_activity_drugs_summary layout, whose root is a DrawerLayout, and its
 * NavigationView child. The root is kept both as rootView and as the public drawer field, so both
 * refer to the same object. bind casts the root first and then looks up the navigation view. It
 * constructs the binding only if that view exists, and otherwise throws with the view's resource
 * name.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import net.telvivik.drugssummary.R;

public final class MainActivityDrugsSummaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same instance as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final DrawerLayout drawerLayoutMainQuickActivityId;

  @NonNull
  public final NavigationView navViewMainQuickActivityId;

  private MainActivityDrugsSummaryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutMainQuickActivityId,
      @NonNull NavigationView navViewMainQuickActivityId) {
    this.rootView = rootView;
    this.drawerLayoutMainQuickActivityId = drawerLayoutMainQuickActivityId;
    this.navViewMainQuickActivityId = navViewMainQuickActivityId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDrugsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDrugsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the DrawerLayout root, not parent, is returned.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_activity_drugs_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDrugsSummaryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException even when the navigation view is present.
    DrawerLayout drawerLayoutMainQuickActivityId = (DrawerLayout) rootView;

    int id;
    // Only one required child is checked. If it is missing, id already holds its ID for the error
    // message.
    missingId: {
      id = R.id.navViewMainQuickActivityId;
      NavigationView navViewMainQuickActivityId = ViewBindings.findChildViewById(rootView, id);
      if (navViewMainQuickActivityId == null) {
        break missingId;
      }

      return new MainActivityDrugsSummaryBinding((DrawerLayout) rootView,
          drawerLayoutMainQuickActivityId, navViewMainQuickActivityId);
    }
    // Produces a package:type/entry name such as one ending in id/navViewMainQuickActivityId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
