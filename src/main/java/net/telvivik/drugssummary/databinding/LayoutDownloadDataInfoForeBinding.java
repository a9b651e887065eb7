/*
 * Binds layout_download_data_info_fore to typed fields: a LinearLayout root holding a CardView,
 * two LinearLayouts, a ProgressBar and two TextViews. Its structure matches the download layout
 * binding, but it inflates its own layout and uses its own ids. Both inflate overloads pass the
 * new tree to bind, which resolves the six children in order and builds the instance through the
 * private constructor. A missing child ends the lookup immediately and turns into an exception
 * with that child's resource name. All references are final and fixed at construction.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class LayoutDownloadDataInfoForeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView butConnectionNotDataInfoDownloadId;

  @NonNull
  public final LinearLayout linearNotConnectionDataInfoDownloadId;

  @NonNull
  public final LinearLayout linearPleaseWaitDataInfoDownloadId;

  @NonNull
  public final ProgressBar progressInfoDownloadId;

  @NonNull
  public final TextView textNumInfoDownloadId;

  @NonNull
  public final TextView textTypeDataInfoDownloadId;

  /**
   * Private, so bind is the only caller; every argument it passes has already been checked for
   * null.
   */
  private LayoutDownloadDataInfoForeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView butConnectionNotDataInfoDownloadId,
      @NonNull LinearLayout linearNotConnectionDataInfoDownloadId,
      @NonNull LinearLayout linearPleaseWaitDataInfoDownloadId,
      @NonNull ProgressBar progressInfoDownloadId, @NonNull TextView textNumInfoDownloadId,
      @NonNull TextView textTypeDataInfoDownloadId) {
    this.rootView = rootView;
    this.butConnectionNotDataInfoDownloadId = butConnectionNotDataInfoDownloadId;
    this.linearNotConnectionDataInfoDownloadId = linearNotConnectionDataInfoDownloadId;
    this.linearPleaseWaitDataInfoDownloadId = linearPleaseWaitDataInfoDownloadId;
    this.progressInfoDownloadId = progressInfoDownloadId;
    this.textNumInfoDownloadId = textNumInfoDownloadId;
    this.textTypeDataInfoDownloadId = textTypeDataInfoDownloadId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return to LinearLayout, sparing callers a cast.
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDataInfoForeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDataInfoForeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent shapes layout params only.
    // The addView below is the single place the root is attached, and it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_download_data_info_fore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadDataInfoForeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups follow field order, from the CardView through the ProgressBar to the two
      // TextViews, and each must succeed before the next one runs.
      id = R.id.butConnectionNotDataInfoDownloadId;
      CardView butConnectionNotDataInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (butConnectionNotDataInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.linearNotConnectionDataInfoDownloadId;
      LinearLayout linearNotConnectionDataInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (linearNotConnectionDataInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.linearPleaseWaitDataInfoDownloadId;
      LinearLayout linearPleaseWaitDataInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (linearPleaseWaitDataInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressInfoDownloadId;
      ProgressBar progressInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textNumInfoDownloadId;
      TextView textNumInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textNumInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textTypeDataInfoDownloadId;
      TextView textTypeDataInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textTypeDataInfoDownloadId == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new LayoutDownloadDataInfoForeBinding((LinearLayout) rootView,
          butConnectionNotDataInfoDownloadId, linearNotConnectionDataInfoDownloadId,
          linearPleaseWaitDataInfoDownloadId, progressInfoDownloadId, textNumInfoDownloadId,
          textTypeDataInfoDownloadId);
    }
    // id keeps the id of the lookup that failed. If everything up to progressInfoDownloadId exists
    // but textNumInfoDownloadId does not, the message names textNumInfoDownloadId and
    // textTypeDataInfoDownloadId is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
