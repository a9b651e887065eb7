/*
 * Binds the layout_main_package_version_code layout: a LinearLayout root, two CardViews and two
 * more LinearLayouts found by id. The root is also exposed as linearPackageVersionCodeId. inflate
 * builds the tree and calls bind; bind can also take an existing tree. Four children are looked up
 * in a fixed order, and the first absent one ends the binding with an exception naming its id.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutMainPackageVersionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDownloadDatabaseId;

  @NonNull
  public final CardView cardVersionNewId;

  @NonNull
  public final LinearLayout linearDownloadDatabaseId;

  /**
   * Holds the same object as the root rather than a separate child.
   */
  @NonNull
  public final LinearLayout linearPackageVersionCodeId;

  @NonNull
  public final LinearLayout linearVersionNewId;

  private LayoutMainPackageVersionCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDownloadDatabaseId, @NonNull CardView cardVersionNewId,
      @NonNull LinearLayout linearDownloadDatabaseId,
      @NonNull LinearLayout linearPackageVersionCodeId, @NonNull LinearLayout linearVersionNewId) {
    this.rootView = rootView;
    this.cardDownloadDatabaseId = cardDownloadDatabaseId;
    this.cardVersionNewId = cardVersionNewId;
    this.linearDownloadDatabaseId = linearDownloadDatabaseId;
    this.linearPackageVersionCodeId = linearPackageVersionCodeId;
    this.linearVersionNewId = linearVersionNewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainPackageVersionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainPackageVersionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the new root and not parent; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_package_version_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainPackageVersionCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches the root's descendants only, never the root itself.
    missingId: {
      id = R.id.cardDownloadDatabaseId;
      CardView cardDownloadDatabaseId = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadDatabaseId == null) {
        break missingId;
      }

      id = R.id.cardVersionNewId;
      CardView cardVersionNewId = ViewBindings.findChildViewById(rootView, id);
      if (cardVersionNewId == null) {
        break missingId;
      }

      id = R.id.linearDownloadDatabaseId;
      LinearLayout linearDownloadDatabaseId = ViewBindings.findChildViewById(rootView, id);
      if (linearDownloadDatabaseId == null) {
        break missingId;
      }

      // Taken from the root without a lookup, and id is left unchanged. Example: if
      // cardDownloadDatabaseId, cardVersionNewId and linearDownloadDatabaseId are found but
      // linearVersionNewId is not, id is reassigned just before that lookup, so the message names
      // linearVersionNewId.
      LinearLayout linearPackageVersionCodeId = (LinearLayout) rootView;

      id = R.id.linearVersionNewId;
      LinearLayout linearVersionNewId = ViewBindings.findChildViewById(rootView, id);
      if (linearVersionNewId == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new LayoutMainPackageVersionCodeBinding((LinearLayout) rootView,
          cardDownloadDatabaseId, cardVersionNewId, linearDownloadDatabaseId,
          linearPackageVersionCodeId, linearVersionNewId);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
