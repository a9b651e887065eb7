/*
 * Shows one scientific entry read from SQLite in two stages and offers to share it as text.
 * onCreate binds every row and text view, reads "scientificId" from the intent extras, and loads
 * the base model, which fills the name and indications rows. If a detail record exists for that
 * id, a second query fills class, family, disease, pregnancy and the text sections; otherwise
 * every detail row is hidden. A rejected id or model shows a toast and finishes the activity. A
 * native ad is requested at the end of onCreate and destroyed in onDestroy.
 */
package net.telvivik.drugssummary.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.check.CheckNativeAd;
import net.telvivik.drugssummary.check.CheckShareDrug;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.info_scientific.ModelInfo;
import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;
import net.telvivik.drugssummary.model.ModelScientific;

public class ShowScientificDetails extends AppCompatActivity {

    /**
     * Row containers, each shown or hidden by a CheckData helper or set GONE directly;
     * linearScientificAll wraps the whole content.
     */
    private LinearLayout linearScientificAll,linearScientificName, linearScientificClass, linearScientificFamily,
            linearScientificDisease, linearChemicalComposition, linearGeneralInformation,linearIndications,linearInstructionsUseDrug,
            linearContraindications,linearDrugInteractions,linearWarnings,linearSideEffects,linearPregnancyClass,linearBreastfeeding,
            linearChildren,linearAdults,linearTheElderly,linearFormProduction, linearDosage,linearStorageConditions;
    /**
     * Rows with a separate view per language have En and Ar fields; each "EnAr" view is a single
     * view that receives both language strings in one helper call.
     */
    private TextView textNameScientificEn, textNameScientificAr,
            textScientificClassEn,textScientificClassAr,textScientificFamilyEn,textScientificFamilyAr,
            textScientificDiseaseEn,textScientificDiseaseAr,textChemicalComposition, textGeneralInformationEnAr,
            textIndicationsEnAr,textInstructionsUseDrugEnAr,textContraindicationsEnAr,textDrugInteractionsEnAr,
            textWarningsEnAr,textSideEffectsEnAr,textPregnancyClass,textBreastfeedingEnAr,textChildrenEnAr,
            textAdultsEnAr,textTheElderlyEnAr,textFormProductionEn,textFormProductionAr,textDosageEnAr,textStorageConditionsEnAr;

    /**
     * Stays 0 when the intent has no extras, which startOnDataDetailsScientificId then rejects.
     */
    private int scientificId;

    /**
     * Held so onDestroy can release it; it is replaced by the value checkNativeAdShow returns.
     */
    private NativeAd nativeAdScientificDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_scientific_details);

        LinearLayout linearButShareScientificDetailsInfo;
        linearButShareScientificDetailsInfo = findViewById(R.id.linearButShareScientificDetailsInfoId);

        linearScientificAll= findViewById(R.id.linearScientificAllInfoId);
        linearScientificName= findViewById(R.id.linearScientificNameInfoId);
        linearScientificClass = findViewById(R.id.linearScientificClassInfoId);
        linearScientificFamily = findViewById(R.id.linearScientificFamilyInfoId);
        linearScientificDisease = findViewById(R.id.linearScientificDiseaseInfoId);
        linearChemicalComposition = findViewById(R.id.linearChemicalCompositionInfoId);
        linearGeneralInformation = findViewById(R.id.linearGeneralInformationInfoId);
        linearIndications = findViewById(R.id.linearIndicationsInfoId);
        linearInstructionsUseDrug = findViewById(R.id.linearInstructionsUseDrugInfoId);
        linearContraindications = findViewById(R.id.linearContraindicationsInfoId);
        linearDrugInteractions = findViewById(R.id.linearDrugInteractionsInfoId);
        linearWarnings = findViewById(R.id.linearWarningsInfoId);
        linearSideEffects = findViewById(R.id.linearSideEffectsInfoId);

        linearPregnancyClass = findViewById(R.id.linearPregnancyClassInfoId);
        linearBreastfeeding = findViewById(R.id.linearBreastfeedingInfoId);
        linearChildren = findViewById(R.id.linearChildrenInfoId);
        linearAdults = findViewById(R.id.linearAdultsInfoId);
        linearTheElderly = findViewById(R.id.linearTheElderlyInfoId);
        linearFormProduction = findViewById(R.id.linearFormProductionInfoId);
        linearDosage = findViewById(R.id.linearDosageInfoId);
        linearStorageConditions = findViewById(R.id.linearStorageConditionsInfoId);

        textNameScientificEn = findViewById(R.id.textScientificNameEnInfoId);
        textNameScientificAr = findViewById(R.id.textScientificNameArInfoId);

        textScientificClassEn = findViewById(R.id.textScientificClassEnInfoId);
        textScientificClassAr = findViewById(R.id.textScientificClassArInfoId);

        textScientificFamilyEn = findViewById(R.id.textScientificFamilyEnInfoId);
        textScientificFamilyAr = findViewById(R.id.textScientificFamilyArInfoId);

        textScientificDiseaseEn = findViewById(R.id.textScientificDiseaseEnInfoId);
        textScientificDiseaseAr = findViewById(R.id.textScientificDiseaseArInfoId);

        textChemicalComposition = findViewById(R.id.textChemicalCompositionInfoId);
        textGeneralInformationEnAr = findViewById(R.id.textGeneralInformationArInfoId);
        textIndicationsEnAr = findViewById(R.id.textIndicationsEnArInfoId);
        textInstructionsUseDrugEnAr = findViewById(R.id.textInstructionsUseDrugEnArInfoId);
        textContraindicationsEnAr = findViewById(R.id.textContraindicationsEnArInfoId);
        textDrugInteractionsEnAr = findViewById(R.id.textDrugInteractionsEnArInfoId);
        textWarningsEnAr = findViewById(R.id.textWarningsEnArInfoId);
        textSideEffectsEnAr = findViewById(R.id.textSideEffectsEnArInfoId);

        textPregnancyClass = findViewById(R.id.textPregnancyClassInfoId);
        textBreastfeedingEnAr = findViewById(R.id.textBreastfeedingEnArInfoId);
        textChildrenEnAr = findViewById(R.id.textChildrenEnArInfoId);
        textAdultsEnAr = findViewById(R.id.textAdultsEnArInfoId);
        textTheElderlyEnAr = findViewById(R.id.textTheElderlyEnArInfoId);
        textFormProductionEn = findViewById(R.id.textFormProductionEnInfoId);
        textFormProductionAr = findViewById(R.id.textFormProductionArInfoId);
        textDosageEnAr = findViewById(R.id.textDosageEnArInfoId);
        textStorageConditionsEnAr = findViewById(R.id.textStorageConditionsEnArInfoId);

        // Without extras the id stays 0, leading to the fatal-error toast and finish().
        if (getIntent().getExtras() != null) {
            scientificId = getIntent().getExtras().getInt("scientificId");
        }

        // The listener reads the scientificId field when clicked, so it shares the id read from
        // the intent.
        linearButShareScientificDetailsInfo.setOnClickListener(view -> setShareDetails());

        // Called only after all views are found, because the helpers write into them.
        startOnDataDetailsScientificId(scientificId);

        // The field's current value, null here, is passed in and the returned ad replaces it.
        // finish() does not stop onCreate, so this line also runs when the id was rejected.
        nativeAdScientificDetails = new CheckNativeAd(this, nativeAdScientificDetails,
                CheckData.setLocaleLanguage("YOUR_NATIVE_AD_UNIT_ID_1",
                        "YOUR_NATIVE_AD_UNIT_ID_2"),
                R.id.frameAdUnifiedNativeScientificDetailsInfoId, 1).checkNativeAdShow();
    }

    /**
     * Validates twice: the requested id must be above 0 and not 10, then the loaded model's id
     * must pass the same rule. For example, id 0 or 10 toasts and finishes; id 7 with a model id
     * of 7 makes the container visible, fills the name and indications, and then moves on to the
     * detail stage.
     */
    private void startOnDataDetailsScientificId(int scientificId){
        if (scientificId > 0 && scientificId != 10){
            ModelScientific scientificModel = SetDrugSQLite.setModelScientificEnAr(this, scientificId);
            if (scientificModel != null && scientificModel.getScientificId() > 0 && scientificModel.getScientificId() != 10){

                // The container is shown before any row is filled, so individual rows control what
                // appears inside it.
                linearScientificAll.setVisibility(View.VISIBLE);

                CheckData.checkLinearText(this, linearScientificName, textNameScientificEn,
                        textNameScientificAr, 10,
                        scientificModel.getScientificId(), scientificModel.getScientificNameEn(),
                        scientificModel.getScientificNameAr());

                CheckData.checkLinearTextSelect(this, linearIndications, textIndicationsEnAr,
                        10, scientificModel.getScientificId(), scientificModel.getIndicationsEn(),
                        scientificModel.getIndicationsAr());

                // The second query runs only when a detail record exists. Otherwise every detail
                // row is hidden, while the name and indications rows filled above stay as set.
                if (SetSQLiteScientificInfo.checkDetailsInfo(this, scientificModel.getScientificId())){

                    setModelListDetailsScientific(scientificModel.getScientificId());
                }else {

                    setVisibilityGoneAllInfo();
                }
            }else {
                // A null model or a model id that fails the rule is handled the same way as a
                // rejected request id.
                linearScientificAll.setVisibility(View.GONE);
                CheckData.setMesToast(ShowScientificDetails.this, getString(R.string.fatal_error));
                this.finish();
            }
        }else {
            linearScientificAll.setVisibility(View.GONE);
            CheckData.setMesToast(ShowScientificDetails.this, getString(R.string.fatal_error));
            this.finish();
        }
    }

    /**
     * When the detail model is null or its id is rejected, nothing is changed here. The detail
     * rows then keep the visibility the layout gives them, unlike the explicit hide in
     * setVisibilityGoneAllInfo.
     */
    private void setModelListDetailsScientific(int scientificId){
        // The detail model's own id is checked with the same rule as the base model before any row
        // is touched.
        ModelScientificInfo model = SetSQLiteScientificInfo.setModelScientificInfo(this, scientificId);
        if (model != null && model.getScientificId() > 0 && model.getScientificId() != 10){
            // Class, family, disease and pregnancy are stored as ids and each goes through its own
            // lookup method, which hides the row when the id or lookup is rejected.
            checkModelScientificClass(model.getScientificClassId());

            checkModelScientificFamily(model.getScientificFamilyId());

            checkModelScientificDisease(model.getDiseaseId());

            // This overload takes no Context and gets a single string, since the composition has
            // no language variants.
            CheckData.checkLinearText(linearChemicalComposition, textChemicalComposition,
                    model.getChemicalComposition());

            CheckData.checkLinearTextSelect(this, linearGeneralInformation,
                    textGeneralInformationEnAr, model.getGeneralInformationEn(),
                    model.getGeneralInformationAr());

            CheckData.checkLinearTextSelect(this, linearInstructionsUseDrug,
                    textInstructionsUseDrugEnAr, model.getInstructionsUseDrugEn(),
                    model.getInstructionsUseDrugAr());

            CheckData.checkLinearTextSelect(this, linearContraindications,
                    textContraindicationsEnAr, model.getContraindicationsEn(),
                    model.getContraindicationsAr());

            CheckData.checkLinearTextSelect(this, linearDrugInteractions,
                    textDrugInteractionsEnAr, model.getDrugInteractionsEn(),
                    model.getDrugInteractionsAr());

            CheckData.checkLinearTextSelect(this, linearWarnings,
                    textWarningsEnAr, model.getWarningsEn(),
                    model.getWarningsAr());

            CheckData.checkLinearTextSelect(this, linearSideEffects,
                    textSideEffectsEnAr, model.getSideEffectsEn(),
                    model.getSideEffectsAr());

            checkModelScientificPregnancy(model.getPregnancyId());

            CheckData.checkLinearTextSelect(this, linearBreastfeeding,
                    textBreastfeedingEnAr, model.getBreastfeedingEn(),
                    model.getBreastfeedingAr());

            CheckData.checkLinearTextSelect(this, linearChildren, textChildrenEnAr,
                    model.getChildrenEn(), model.getChildrenAr());

            CheckData.checkLinearTextSelect(this, linearAdults, textAdultsEnAr,
                    model.getAdultsEn(), model.getAdultsAr());
            CheckData.checkLinearTextSelect(this, linearTheElderly, textTheElderlyEnAr,
                    model.getTheElderlyEn(), model.getTheElderlyAr());

            // Form has separate En and Ar views, so it uses checkOrLinearText rather than the
            // single-view select helper.
            CheckData.checkOrLinearText(this, linearFormProduction, textFormProductionEn,
                    textFormProductionAr, model.getFormEn(), model.getFormAr());

            CheckData.checkLinearTextSelect(this, linearDosage, textDosageEnAr,
                    model.getDosageEn(), model.getDosageAr());

            CheckData.checkLinearTextSelect(this, linearStorageConditions, textStorageConditionsEnAr,
                    model.getStorageConditionsEn(), model.getStorageConditionsAr());
        }
    }

    /**
     * Ids of 1 or less skip the lookup and hide the row, and a null lookup result also hides it.
     * For example, classId 1 is hidden without a query, while classId 5 queries and fills both
     * language views.
     */
    private void checkModelScientificClass(int scientificClassId){
        if (scientificClassId > 1){
            ModelInfo model = SetSQLiteScientificInfo.setModelScientificClass(this,
                    scientificClassId);
            if (model != null){
                CheckData.checkLinearText(this, linearScientificClass, textScientificClassEn,
                        textScientificClassAr, 1, model.getInfoId(),
                        model.getInfoNameEn(), model.getInfoNameAr());
            }else {
                linearScientificClass.setVisibility(View.GONE);
            }

        }else {
            linearScientificClass.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as checkModelScientificClass, but for the family row and its lookup.
     */
    private void checkModelScientificFamily(int scientificFamilyId){
        if (scientificFamilyId > 1){
            ModelInfo model = SetSQLiteScientificInfo.setModelScientificFamily(this,
                    scientificFamilyId);
            if (model != null){
                CheckData.checkLinearText(this, linearScientificFamily, textScientificFamilyEn,
                        textScientificFamilyAr, 1, model.getInfoId(),
                        model.getInfoNameEn(), model.getInfoNameAr());
            }else {
                linearScientificFamily.setVisibility(View.GONE);
            }
        }else {
            linearScientificFamily.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the disease row, using the disease lookup table.
     */
    private void checkModelScientificDisease(int scientificDiseaseId){
        if (scientificDiseaseId > 1){
            ModelInfo model = SetSQLiteScientificInfo.setModelScientificDisease(this,
                    scientificDiseaseId);
            if (model != null){
                CheckData.checkLinearText(this, linearScientificDisease, textScientificDiseaseEn,
                        textScientificDiseaseAr, 1, model.getInfoId(),
                        model.getInfoNameEn(), model.getInfoNameAr());
            }else {
                linearScientificDisease.setVisibility(View.GONE);
            }
        }else {
            linearScientificDisease.setVisibility(View.GONE);
        }
    }

    /**
     * Same id rule, but only the English name is passed to a single text view, through the
     * overload without Context.
     */
    private void checkModelScientificPregnancy(int scientificPregnancyId){
        if (scientificPregnancyId > 1){
            ModelInfo model = SetSQLiteScientificInfo.setModelScientificPregnancy(this,
                    scientificPregnancyId);
            if (model != null){
                CheckData.checkLinearText(linearPregnancyClass, textPregnancyClass,
                        1, model.getInfoId(), model.getInfoNameEn());
            }else {
                linearPregnancyClass.setVisibility(View.GONE);
            }
        }else {
            linearPregnancyClass.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every detail row filled by setModelListDetailsScientific; the name and indications
     * rows are not included.
     */
    private void setVisibilityGoneAllInfo(){
        linearScientificClass.setVisibility(View.GONE);
        linearScientificFamily.setVisibility(View.GONE);
        linearScientificDisease.setVisibility(View.GONE);
        linearChemicalComposition.setVisibility(View.GONE);
        linearGeneralInformation.setVisibility(View.GONE);
        linearInstructionsUseDrug.setVisibility(View.GONE);
        linearContraindications.setVisibility(View.GONE);
        linearDrugInteractions.setVisibility(View.GONE);
        linearWarnings.setVisibility(View.GONE);
        linearSideEffects.setVisibility(View.GONE);
        linearPregnancyClass.setVisibility(View.GONE);
        linearBreastfeeding.setVisibility(View.GONE);
        linearChildren.setVisibility(View.GONE);
        linearAdults.setVisibility(View.GONE);
        linearTheElderly.setVisibility(View.GONE);
        linearFormProduction.setVisibility(View.GONE);
        linearDosage.setVisibility(View.GONE);
        linearStorageConditions.setVisibility(View.GONE);
    }

    /**
     * Shares the id taken from the intent, not a value from the loaded model.
     */
    private void setShareDetails(){
        setShareDetailsById(scientificId);
    }

    /**
     * Same id rule as the display. The share text is the scientific entry's text with the
     * application line appended; for a rejected id nothing is shared.
     */
    private void setShareDetailsById(int scientificId){
        if (scientificId > 0 && scientificId != 10){
            CheckShareDrug.shareCheck(this, CheckShareDrug.
                    setCheckShareScientific(this, scientificId) + CheckListData.setDoneByApplication(this));
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is also called explicitly after the default back handling.
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Null when no ad was returned; the ad is released before super.onDestroy runs.
        if (nativeAdScientificDetails != null){
            nativeAdScientificDetails.destroy();
        }
        super.onDestroy();
    }
}
