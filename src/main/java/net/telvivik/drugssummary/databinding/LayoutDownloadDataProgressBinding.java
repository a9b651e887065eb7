/*
 * Holds direct references to the views of the layout_download_data_progress layout: a LinearLayout
 * root, one FrameLayout, and three ProgressBars, each sharing a Company, Drug or Scientific name
 * part with two TextViews. Both inflate overloads build the view tree and end in bind, which can
 * also be called on an existing tree. bind looks up the ten required children by id in a fixed
 * order and either returns a fully set binding or throws, naming the first missing view. The
 * fields are final and set once.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

/**
 * The private constructor means instances come only from inflate or bind.
 */
public final class LayoutDownloadDataProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAdUnifiedNativeDownloadId;

  /**
   * The ProgressBars, textPro and textRow groups each follow the Company, Drug, Scientific order,
   * which is also the order bind checks them in.
   */
  @NonNull
  public final ProgressBar progressRowCompanyDownloadId;

  @NonNull
  public final ProgressBar progressRowDrugDownloadId;

  @NonNull
  public final ProgressBar progressRowScientificDownloadId;

  @NonNull
  public final TextView textProCompanyDownloadId;

  @NonNull
  public final TextView textProDrugDownloadId;

  @NonNull
  public final TextView textProScientificDownloadId;

  @NonNull
  public final TextView textRowCompanyDownloadId;

  @NonNull
  public final TextView textRowDrugDownloadId;

  @NonNull
  public final TextView textRowScientificDownloadId;

  /**
   * Called only from bind, once every reference has been found non-null.
   */
  private LayoutDownloadDataProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAdUnifiedNativeDownloadId,
      @NonNull ProgressBar progressRowCompanyDownloadId,
      @NonNull ProgressBar progressRowDrugDownloadId,
      @NonNull ProgressBar progressRowScientificDownloadId,
      @NonNull TextView textProCompanyDownloadId, @NonNull TextView textProDrugDownloadId,
      @NonNull TextView textProScientificDownloadId, @NonNull TextView textRowCompanyDownloadId,
      @NonNull TextView textRowDrugDownloadId, @NonNull TextView textRowScientificDownloadId) {
    this.rootView = rootView;
    this.frameAdUnifiedNativeDownloadId = frameAdUnifiedNativeDownloadId;
    this.progressRowCompanyDownloadId = progressRowCompanyDownloadId;
    this.progressRowDrugDownloadId = progressRowDrugDownloadId;
    this.progressRowScientificDownloadId = progressRowScientificDownloadId;
    this.textProCompanyDownloadId = textProCompanyDownloadId;
    this.textProDrugDownloadId = textProDrugDownloadId;
    this.textProScientificDownloadId = textProScientificDownloadId;
    this.textRowCompanyDownloadId = textRowCompanyDownloadId;
    this.textRowDrugDownloadId = textRowDrugDownloadId;
    this.textRowScientificDownloadId = textRowScientificDownloadId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root rather than parent, while parent
    // still shapes its layout parameters. The manual addView below handles attaching.
    View root = inflater.inflate(R.layout.layout_download_data_progress, parent, false);
    // A true flag with a null parent fails here, since parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants but not the root itself. A non-ViewGroup root
   * makes every lookup return null.
   */
  @NonNull
  public static LayoutDownloadDataProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so the value left after a break belongs to the
      // failed view. Example: if the frame and the Company ProgressBar are found but the Drug one
      // is not, id is R.id.progressRowDrugDownloadId, and the seven later lookups never run.
      id = R.id.frameAdUnifiedNativeDownloadId;
      FrameLayout frameAdUnifiedNativeDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (frameAdUnifiedNativeDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowCompanyDownloadId;
      ProgressBar progressRowCompanyDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowCompanyDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowDrugDownloadId;
      ProgressBar progressRowDrugDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowDrugDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowScientificDownloadId;
      ProgressBar progressRowScientificDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowScientificDownloadId == null) {
        break missingId;
      }

      id = R.id.textProCompanyDownloadId;
      TextView textProCompanyDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProCompanyDownloadId == null) {
        break missingId;
      }

      id = R.id.textProDrugDownloadId;
      TextView textProDrugDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProDrugDownloadId == null) {
        break missingId;
      }

      id = R.id.textProScientificDownloadId;
      TextView textProScientificDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProScientificDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowCompanyDownloadId;
      TextView textRowCompanyDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowCompanyDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowDrugDownloadId;
      TextView textRowDrugDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowDrugDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowScientificDownloadId;
      TextView textRowScientificDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowScientificDownloadId == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutDownloadDataProgressBinding((LinearLayout) rootView,
          frameAdUnifiedNativeDownloadId, progressRowCompanyDownloadId, progressRowDrugDownloadId,
          progressRowScientificDownloadId, textProCompanyDownloadId, textProDrugDownloadId,
          textProScientificDownloadId, textRowCompanyDownloadId, textRowDrugDownloadId,
          textRowScientificDownloadId);
    }
    // Turns the id into its package:type/entry resource name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
