/*
 * Wraps the views of the show_scientific_details_last layout so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate builds the tree from the layout and passes
 * its root to bind, or a caller hands bind a root it already has. bind looks up 13 LinearLayout
 * containers and 14 TextViews by id, in a fixed order, and passes them with the root to the
 * private constructor. The constructor stores them in final fields, so a binding never changes
 * after it is built. Any missing view stops bind with an exception that names the first id it
 * could not find.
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

/**
 * An instance exists only if every one of the 27 child views was found, so callers can use any
 * field without a null check.
 */
public final class ShowScientificDetailsLastBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each linear* field is the container found under the root by the id of the same name, and each
   * text* field below is the TextView found the same way.
   */
  @NonNull
  public final LinearLayout linearAdultsInfoId;

  @NonNull
  public final LinearLayout linearBreastfeedingInfoId;

  @NonNull
  public final LinearLayout linearChildrenInfoId;

  @NonNull
  public final LinearLayout linearContraindicationsInfoId;

  @NonNull
  public final LinearLayout linearDosageInfoId;

  @NonNull
  public final LinearLayout linearDrugInteractionsInfoId;

  @NonNull
  public final LinearLayout linearFormProductionInfoId;

  @NonNull
  public final LinearLayout linearInstructionsUseDrugInfoId;

  @NonNull
  public final LinearLayout linearPregnancyClassInfoId;

  @NonNull
  public final LinearLayout linearSideEffectsInfoId;

  @NonNull
  public final LinearLayout linearStorageConditionsInfoId;

  @NonNull
  public final LinearLayout linearTheElderlyInfoId;

  @NonNull
  public final LinearLayout linearWarningsInfoId;

  @NonNull
  public final TextView textAdultsEnArInfoId;

  @NonNull
  public final TextView textBreastfeedingEnArInfoId;

  @NonNull
  public final TextView textChildrenEnArInfoId;

  @NonNull
  public final TextView textContraindicationsEnArInfoId;

  @NonNull
  public final TextView textDosageEnArInfoId;

  @NonNull
  public final TextView textDrugInteractionsEnArInfoId;

  /**
   * Form production is the only section with two text fields, one named with Ar and one with En,
   * while every other section has a single EnAr field.
   */
  @NonNull
  public final TextView textFormProductionArInfoId;

  @NonNull
  public final TextView textFormProductionEnInfoId;

  @NonNull
  public final TextView textInstructionsUseDrugEnArInfoId;

  @NonNull
  public final TextView textPregnancyClassInfoId;

  @NonNull
  public final TextView textSideEffectsEnArInfoId;

  @NonNull
  public final TextView textStorageConditionsEnArInfoId;

  @NonNull
  public final TextView textTheElderlyEnArInfoId;

  @NonNull
  public final TextView textWarningsEnArInfoId;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * argument.
   */
  private ShowScientificDetailsLastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAdultsInfoId, @NonNull LinearLayout linearBreastfeedingInfoId,
      @NonNull LinearLayout linearChildrenInfoId,
      @NonNull LinearLayout linearContraindicationsInfoId,
      @NonNull LinearLayout linearDosageInfoId, @NonNull LinearLayout linearDrugInteractionsInfoId,
      @NonNull LinearLayout linearFormProductionInfoId,
      @NonNull LinearLayout linearInstructionsUseDrugInfoId,
      @NonNull LinearLayout linearPregnancyClassInfoId,
      @NonNull LinearLayout linearSideEffectsInfoId,
      @NonNull LinearLayout linearStorageConditionsInfoId,
      @NonNull LinearLayout linearTheElderlyInfoId, @NonNull LinearLayout linearWarningsInfoId,
      @NonNull TextView textAdultsEnArInfoId, @NonNull TextView textBreastfeedingEnArInfoId,
      @NonNull TextView textChildrenEnArInfoId,
      @NonNull TextView textContraindicationsEnArInfoId, @NonNull TextView textDosageEnArInfoId,
      @NonNull TextView textDrugInteractionsEnArInfoId, @NonNull TextView textFormProductionArInfoId,
      @NonNull TextView textFormProductionEnInfoId,
      @NonNull TextView textInstructionsUseDrugEnArInfoId,
      @NonNull TextView textPregnancyClassInfoId, @NonNull TextView textSideEffectsEnArInfoId,
      @NonNull TextView textStorageConditionsEnArInfoId,
      @NonNull TextView textTheElderlyEnArInfoId, @NonNull TextView textWarningsEnArInfoId) {
    this.rootView = rootView;
    this.linearAdultsInfoId = linearAdultsInfoId;
    this.linearBreastfeedingInfoId = linearBreastfeedingInfoId;
    this.linearChildrenInfoId = linearChildrenInfoId;
    this.linearContraindicationsInfoId = linearContraindicationsInfoId;
    this.linearDosageInfoId = linearDosageInfoId;
    this.linearDrugInteractionsInfoId = linearDrugInteractionsInfoId;
    this.linearFormProductionInfoId = linearFormProductionInfoId;
    this.linearInstructionsUseDrugInfoId = linearInstructionsUseDrugInfoId;
    this.linearPregnancyClassInfoId = linearPregnancyClassInfoId;
    this.linearSideEffectsInfoId = linearSideEffectsInfoId;
    this.linearStorageConditionsInfoId = linearStorageConditionsInfoId;
    this.linearTheElderlyInfoId = linearTheElderlyInfoId;
    this.linearWarningsInfoId = linearWarningsInfoId;
    this.textAdultsEnArInfoId = textAdultsEnArInfoId;
    this.textBreastfeedingEnArInfoId = textBreastfeedingEnArInfoId;
    this.textChildrenEnArInfoId = textChildrenEnArInfoId;
    this.textContraindicationsEnArInfoId = textContraindicationsEnArInfoId;
    this.textDosageEnArInfoId = textDosageEnArInfoId;
    this.textDrugInteractionsEnArInfoId = textDrugInteractionsEnArInfoId;
    this.textFormProductionArInfoId = textFormProductionArInfoId;
    this.textFormProductionEnInfoId = textFormProductionEnInfoId;
    this.textInstructionsUseDrugEnArInfoId = textInstructionsUseDrugEnArInfoId;
    this.textPregnancyClassInfoId = textPregnancyClassInfoId;
    this.textSideEffectsEnArInfoId = textSideEffectsEnArInfoId;
    this.textStorageConditionsEnArInfoId = textStorageConditionsEnArInfoId;
    this.textTheElderlyEnArInfoId = textTheElderlyEnArInfoId;
    this.textWarningsEnArInfoId = textWarningsEnArInfoId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, which after inflate is the layout's own top view and
    // not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ShowScientificDetailsLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned tree is detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScientificDetailsLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With attach true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search the wrong root. Without attaching, the parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.show_scientific_details_last, parent, false);
    // Attaching is done by hand so bind still receives the layout's own root; a true flag with a
    // null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowScientificDetailsLastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw below. The
    // only way out of the block without an exception is the return at its end.
    missingId: {
      id = R.id.linearAdultsInfoId;
      // findChildViewById returns null when no view with this id is found under the root. Its
      // generic result is assigned to LinearLayout here, so a view of another type carrying this
      // id fails with a ClassCastException instead of the missing-view message.
      LinearLayout linearAdultsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearAdultsInfoId == null) {
        break missingId;
      }

      id = R.id.linearBreastfeedingInfoId;
      LinearLayout linearBreastfeedingInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearBreastfeedingInfoId == null) {
        break missingId;
      }

      id = R.id.linearChildrenInfoId;
      LinearLayout linearChildrenInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearChildrenInfoId == null) {
        break missingId;
      }

      id = R.id.linearContraindicationsInfoId;
      LinearLayout linearContraindicationsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearContraindicationsInfoId == null) {
        break missingId;
      }

      id = R.id.linearDosageInfoId;
      LinearLayout linearDosageInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearDosageInfoId == null) {
        break missingId;
      }

      id = R.id.linearDrugInteractionsInfoId;
      LinearLayout linearDrugInteractionsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearDrugInteractionsInfoId == null) {
        break missingId;
      }

      id = R.id.linearFormProductionInfoId;
      LinearLayout linearFormProductionInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearFormProductionInfoId == null) {
        break missingId;
      }

      id = R.id.linearInstructionsUseDrugInfoId;
      LinearLayout linearInstructionsUseDrugInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearInstructionsUseDrugInfoId == null) {
        break missingId;
      }

      id = R.id.linearPregnancyClassInfoId;
      LinearLayout linearPregnancyClassInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearPregnancyClassInfoId == null) {
        break missingId;
      }

      id = R.id.linearSideEffectsInfoId;
      LinearLayout linearSideEffectsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearSideEffectsInfoId == null) {
        break missingId;
      }

      id = R.id.linearStorageConditionsInfoId;
      LinearLayout linearStorageConditionsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearStorageConditionsInfoId == null) {
        break missingId;
      }

      id = R.id.linearTheElderlyInfoId;
      LinearLayout linearTheElderlyInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearTheElderlyInfoId == null) {
        break missingId;
      }

      id = R.id.linearWarningsInfoId;
      LinearLayout linearWarningsInfoId = ViewBindings.findChildViewById(rootView, id);
      if (linearWarningsInfoId == null) {
        break missingId;
      }

      // The TextView lookups start only after all 13 containers are found, so when both kinds are
      // missing the message names a container id.
      id = R.id.textAdultsEnArInfoId;
      TextView textAdultsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textAdultsEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textBreastfeedingEnArInfoId;
      TextView textBreastfeedingEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textBreastfeedingEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textChildrenEnArInfoId;
      TextView textChildrenEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textChildrenEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textContraindicationsEnArInfoId;
      TextView textContraindicationsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textContraindicationsEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textDosageEnArInfoId;
      TextView textDosageEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textDosageEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textDrugInteractionsEnArInfoId;
      TextView textDrugInteractionsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textDrugInteractionsEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textFormProductionArInfoId;
      TextView textFormProductionArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textFormProductionArInfoId == null) {
        break missingId;
      }

      id = R.id.textFormProductionEnInfoId;
      TextView textFormProductionEnInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textFormProductionEnInfoId == null) {
        break missingId;
      }

      id = R.id.textInstructionsUseDrugEnArInfoId;
      TextView textInstructionsUseDrugEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textInstructionsUseDrugEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textPregnancyClassInfoId;
      TextView textPregnancyClassInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancyClassInfoId == null) {
        break missingId;
      }

      id = R.id.textSideEffectsEnArInfoId;
      TextView textSideEffectsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textSideEffectsEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textStorageConditionsEnArInfoId;
      TextView textStorageConditionsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textStorageConditionsEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textTheElderlyEnArInfoId;
      TextView textTheElderlyEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textTheElderlyEnArInfoId == null) {
        break missingId;
      }

      id = R.id.textWarningsEnArInfoId;
      TextView textWarningsEnArInfoId = ViewBindings.findChildViewById(rootView, id);
      if (textWarningsEnArInfoId == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups succeed, so a layout whose root is not a
      // LinearLayout fails here with a ClassCastException, not with the missing-view exception.
      return new ShowScientificDetailsLastBinding((LinearLayout) rootView, linearAdultsInfoId,
          linearBreastfeedingInfoId, linearChildrenInfoId, linearContraindicationsInfoId,
          linearDosageInfoId, linearDrugInteractionsInfoId, linearFormProductionInfoId,
          linearInstructionsUseDrugInfoId, linearPregnancyClassInfoId, linearSideEffectsInfoId,
          linearStorageConditionsInfoId, linearTheElderlyInfoId, linearWarningsInfoId,
          textAdultsEnArInfoId, textBreastfeedingEnArInfoId, textChildrenEnArInfoId,
          textContraindicationsEnArInfoId, textDosageEnArInfoId, textDrugInteractionsEnArInfoId,
          textFormProductionArInfoId, textFormProductionEnInfoId, textInstructionsUseDrugEnArInfoId,
          textPregnancyClassInfoId, textSideEffectsEnArInfoId, textStorageConditionsEnArInfoId,
          textTheElderlyEnArInfoId, textWarningsEnArInfoId);
    }
    // Reached only through a break, when id holds the last id that was tried. getResourceName
    // turns it into the full resource name, so the message shows the readable name and not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException lets inflate and bind keep signatures without throws
    // clauses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
