/*
 * Holds direct references to the views of the layout_download_data_info_progress layout: its
 * LinearLayout root, one FrameLayout, and five ProgressBars, each sharing a Class, Disease,
 * Family, Info or Pregnancy name part with two TextViews. Callers get an instance from either
 * inflate overload, which builds the view tree and passes it to bind, or by calling bind on a tree
 * they already hold. bind looks up every required child by id in a fixed order. It either returns
 * a binding with every field set or throws, naming the first view it could not find. All fields
 * are final, so a binding never changes after it is built.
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
 * Only the static inflate and bind methods can create instances, because the constructor is
 * private.
 */
public final class LayoutDownloadDataInfoProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAdUnifiedNativeInfoDownloadId;

  /**
   * The five ProgressBars come in the same name-part order as the textPro and textRow groups
   * below, and bind resolves each group in that order.
   */
  @NonNull
  public final ProgressBar progressRowClassInfoDownloadId;

  @NonNull
  public final ProgressBar progressRowDiseaseInfoDownloadId;

  @NonNull
  public final ProgressBar progressRowFamilyInfoDownloadId;

  @NonNull
  public final ProgressBar progressRowInfoInfoDownloadId;

  @NonNull
  public final ProgressBar progressRowPregnancyInfoDownloadId;

  @NonNull
  public final TextView textProClassInfoDownloadId;

  @NonNull
  public final TextView textProDiseaseInfoDownloadId;

  @NonNull
  public final TextView textProFamilyInfoDownloadId;

  @NonNull
  public final TextView textProInfoInfoDownloadId;

  @NonNull
  public final TextView textProPregnancyInfoDownloadId;

  /**
   * The textRow fields are the last group bind looks up, so a failure among them means every
   * earlier view was found.
   */
  @NonNull
  public final TextView textRowClassInfoDownloadId;

  @NonNull
  public final TextView textRowDiseaseInfoDownloadId;

  @NonNull
  public final TextView textRowFamilyInfoDownloadId;

  @NonNull
  public final TextView textRowInfoInfoDownloadId;

  @NonNull
  public final TextView textRowPregnancyInfoDownloadId;

  /**
   * Only bind calls this, and only after checking that every argument is non-null; the references
   * are stored as given.
   */
  private LayoutDownloadDataInfoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAdUnifiedNativeInfoDownloadId,
      @NonNull ProgressBar progressRowClassInfoDownloadId,
      @NonNull ProgressBar progressRowDiseaseInfoDownloadId,
      @NonNull ProgressBar progressRowFamilyInfoDownloadId,
      @NonNull ProgressBar progressRowInfoInfoDownloadId,
      @NonNull ProgressBar progressRowPregnancyInfoDownloadId,
      @NonNull TextView textProClassInfoDownloadId, @NonNull TextView textProDiseaseInfoDownloadId,
      @NonNull TextView textProFamilyInfoDownloadId, @NonNull TextView textProInfoInfoDownloadId,
      @NonNull TextView textProPregnancyInfoDownloadId,
      @NonNull TextView textRowClassInfoDownloadId, @NonNull TextView textRowDiseaseInfoDownloadId,
      @NonNull TextView textRowFamilyInfoDownloadId, @NonNull TextView textRowInfoInfoDownloadId,
      @NonNull TextView textRowPregnancyInfoDownloadId) {
    this.rootView = rootView;
    this.frameAdUnifiedNativeInfoDownloadId = frameAdUnifiedNativeInfoDownloadId;
    this.progressRowClassInfoDownloadId = progressRowClassInfoDownloadId;
    this.progressRowDiseaseInfoDownloadId = progressRowDiseaseInfoDownloadId;
    this.progressRowFamilyInfoDownloadId = progressRowFamilyInfoDownloadId;
    this.progressRowInfoInfoDownloadId = progressRowInfoInfoDownloadId;
    this.progressRowPregnancyInfoDownloadId = progressRowPregnancyInfoDownloadId;
    this.textProClassInfoDownloadId = textProClassInfoDownloadId;
    this.textProDiseaseInfoDownloadId = textProDiseaseInfoDownloadId;
    this.textProFamilyInfoDownloadId = textProFamilyInfoDownloadId;
    this.textProInfoInfoDownloadId = textProInfoInfoDownloadId;
    this.textProPregnancyInfoDownloadId = textProPregnancyInfoDownloadId;
    this.textRowClassInfoDownloadId = textRowClassInfoDownloadId;
    this.textRowDiseaseInfoDownloadId = textRowDiseaseInfoDownloadId;
    this.textRowFamilyInfoDownloadId = textRowFamilyInfoDownloadId;
    this.textRowInfoInfoDownloadId = textRowInfoInfoDownloadId;
    this.textRowPregnancyInfoDownloadId = textRowPregnancyInfoDownloadId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, not a new lookup.
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDataInfoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDataInfoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it. Passing false makes the
    // call return the new root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_download_data_info_progress, parent, false);
    // A true flag needs a non-null parent, because the view is added straight to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout with every required id below it. If rootView is
   * not a ViewGroup at all, the first lookup already returns null.
   */
  @NonNull
  public static LayoutDownloadDataInfoProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a failed lookup leaves id pointing at that
      // view. Example: if the frame and the Class and Disease ProgressBars are found but the
      // Family one is not, id is R.id.progressRowFamilyInfoDownloadId at the break, and the views
      // after it are never checked.
      id = R.id.frameAdUnifiedNativeInfoDownloadId;
      // findChildViewById searches the root's descendants in child order, but never the root
      // itself, and returns the first match. A view with this id but a different type fails with
      // ClassCastException, not null.
      FrameLayout frameAdUnifiedNativeInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (frameAdUnifiedNativeInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowClassInfoDownloadId;
      ProgressBar progressRowClassInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowClassInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowDiseaseInfoDownloadId;
      ProgressBar progressRowDiseaseInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowDiseaseInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowFamilyInfoDownloadId;
      ProgressBar progressRowFamilyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowFamilyInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowInfoInfoDownloadId;
      ProgressBar progressRowInfoInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowInfoInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.progressRowPregnancyInfoDownloadId;
      ProgressBar progressRowPregnancyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (progressRowPregnancyInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textProClassInfoDownloadId;
      TextView textProClassInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProClassInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textProDiseaseInfoDownloadId;
      TextView textProDiseaseInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProDiseaseInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textProFamilyInfoDownloadId;
      TextView textProFamilyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProFamilyInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textProInfoInfoDownloadId;
      TextView textProInfoInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProInfoInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textProPregnancyInfoDownloadId;
      TextView textProPregnancyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textProPregnancyInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowClassInfoDownloadId;
      TextView textRowClassInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowClassInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowDiseaseInfoDownloadId;
      TextView textRowDiseaseInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowDiseaseInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowFamilyInfoDownloadId;
      TextView textRowFamilyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowFamilyInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowInfoInfoDownloadId;
      TextView textRowInfoInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowInfoInfoDownloadId == null) {
        break missingId;
      }

      id = R.id.textRowPregnancyInfoDownloadId;
      TextView textRowPregnancyInfoDownloadId = ViewBindings.findChildViewById(rootView, id);
      if (textRowPregnancyInfoDownloadId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is some other kind of ViewGroup.
      return new LayoutDownloadDataInfoProgressBinding((LinearLayout) rootView,
          frameAdUnifiedNativeInfoDownloadId, progressRowClassInfoDownloadId,
          progressRowDiseaseInfoDownloadId, progressRowFamilyInfoDownloadId,
          progressRowInfoInfoDownloadId, progressRowPregnancyInfoDownloadId,
          textProClassInfoDownloadId, textProDiseaseInfoDownloadId, textProFamilyInfoDownloadId,
          textProInfoInfoDownloadId, textProPregnancyInfoDownloadId, textRowClassInfoDownloadId,
          textRowDiseaseInfoDownloadId, textRowFamilyInfoDownloadId, textRowInfoInfoDownloadId,
          textRowPregnancyInfoDownloadId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
