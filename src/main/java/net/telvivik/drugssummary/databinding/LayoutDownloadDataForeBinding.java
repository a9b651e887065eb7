/*
 * Binds layout_download_data_fore to typed fields: a LinearLayout root holding a CardView, two
 * LinearLayouts, a ProgressBar and two TextViews. Callers inflate through one of the two
 * overloads, or pass a view they already inflated to bind. bind looks up the six children in a
 * fixed order and only then calls the private constructor, so a returned instance has every field
 * set. A missing child stops the lookup at once and leads to an exception naming that child's id.
 * The references are final, so the binding is tied to one view tree.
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

public final class LayoutDownloadDataForeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView butConnectionNotDataDownloadId;

  @NonNull
  public final LinearLayout linearNotConnectionDataDownloadId;

  @NonNull
  public final LinearLayout linearPleaseWaitDataDownloadId;

  @NonNull
  public final ProgressBar progressDownloadId;

  @NonNull
  public final TextView textNumDownloadId;

  @NonNull
  public final TextView textTypeDataDownloadId;

  /**
   * Private, so instances come only from bind, which supplies all six children after confirming
   * each was found.
   */
  private LayoutDownloadDataForeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView butConnectionNotDataDownloadId,
      @NonNull LinearLayout linearNotConnectionDataDownloadId,
      @NonNull LinearLayout linearPleaseWaitDataDownloadId, @NonNull ProgressBar progressDownloadId,
      @NonNull TextView textNumDownloadId, @NonNull TextView textTypeDataDownloadId) {
    this.rootView = rootView;
    this.butConnectionNotDataDownloadId = butConnectionNotDataDownloadId;
    this.linearNotConnectionDataDownloadId = linearNotConnectionDataDownloadId;
    this.linearPleaseWaitDataDownloadId = linearPleaseWaitDataDownloadId;
    this.progressDownloadId = progressDownloadId;
    this.textNumDownloadId = textNumDownloadId;
    this.textTypeDataDownloadId = textTypeDataDownloadId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers reach the root's LinearLayout API
    // without casting.
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDataForeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDataForeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent still provides layout params. Attaching happens
    // by hand below and only when requested, so a caller passing a parent with false gets correct
    // params without attachment.
    View root = inflater.inflate(R.layout.layout_download_data_fore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadDataForeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      // Children are resolved in field order, ending with the two TextViews; each is checked
      // before the next lookup starts.
      id = R.id.butConnectionNotDataDownloadId;
      CardView butConnectionNotDataDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (butConnectionNotDataDownloadId == null) {
        break missingId;
      }

      id = R.id.linearNotConnectionDataDownloadId;
      LinearLayout linearNotConnectionDataDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (linearNotConnectionDataDownloadId == null) {
        break missingId;
      }

      id = R.id.linearPleaseWaitDataDownloadId;
      LinearLayout linearPleaseWaitDataDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (linearPleaseWaitDataDownloadId == null) {
        break missingId;
      }

      id = R.id.progressDownloadId;
      ProgressBar progressDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadId == null) {
        break missingId;
      }

      id = R.id.textNumDownloadId;
      TextView textNumDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textNumDownloadId == null) {
        break missingId;
      }

      id = R.id.textTypeDataDownloadId;
      TextView textTypeDataDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textTypeDataDownloadId == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a LinearLayout; another root type
      // throws ClassCastException.
      return new LayoutDownloadDataForeBinding((LinearLayout) rootView,
          butConnectionNotDataDownloadId, linearNotConnectionDataDownloadId,
          linearPleaseWaitDataDownloadId, progressDownloadId, textNumDownloadId,
          textTypeDataDownloadId);
    }
    // id still holds the failing lookup. For example, with the first three children found but
    // progressDownloadId missing, the message names progressDownloadId, and textNumDownloadId and
    // textTypeDataDownloadId are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
