/*
 * Shows the full record of one drug, chosen by the integer "id" extra of the launching intent, and
 * offers a share button and a native ad. onCreate binds every row container and text view, then
 * startShowDataDetailsDrugByIdFrag loads the drug from SQLite and fills the name, pack, company
 * and country rows. It then hands the drug's scientific id to setDataDetailsScientific, which
 * loads the scientific record and fills its name and indications rows. The remaining sections are
 * then either filled by setModelListDetailsScientific and its four lookup helpers or all hidden.
 * The drugId field is shared by the loading path and the share button, and the ad object is kept
 * so onDestroy can release it.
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
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;

public class SetDetailsDrugById extends AppCompatActivity {

    /**
     * Each LinearLayout wraps one labelled section, so setting it to GONE removes both its label
     * and its text and a section with no data takes no space.
     */
    private LinearLayout linearPackDrug, linearCompany, linearCountry, linearDrugScientificAll,
            linearScientificName, linearScientificClass, linearScientificFamily, linearScientificDisease,
            linearChemicalComposition, linearGeneralInformation, linearIndications, linearInstructionsUseDrug,
            linearContraindications, linearDrugInteractions, linearWarnings, linearSideEffects, linearPregnancyClass,
            linearBreastfeeding, linearChildren, linearAdults, linearTheElderly, linearFormProduction,
            linearDosage, linearStorageConditions;

    private TextView textNameDrugEn, textNameDrugAr, textNamePack, textNameCompanyEn, textNameCompanyAr,
            textNameCountryEn, textNameCountryAr, textNameScientificEn, textNameScientificAr, textScientificClassEn,
            textScientificClassAr, textScientificFamilyEn, textScientificFamilyAr, textScientificDiseaseEn,
            textScientificDiseaseAr, textChemicalComposition, textGeneralInformationEnAr, textIndicationsEnAr,
            textInstructionsUseDrugEnAr, textContraindicationsEnAr, textDrugInteractionsEnAr, textWarningsEnAr,
            textSideEffectsEnAr, textPregnancyClass, textBreastfeedingEnAr, textChildrenEnAr, textAdultsEnAr,
            textTheElderlyEnAr, textFormProductionEn, textFormProductionAr, textDosageEnAr, textStorageConditionsEnAr;

    /**
     * Stays 0 when the intent carries no extras; every use of it checks for a value above 0, so a
     * missing id leaves the screen unfilled and makes the share button do nothing.
     */
    private int drugId;

    /**
     * Returned by CheckNativeAd and held so onDestroy can destroy it.
     */
    private NativeAd nativeAdDrugDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_details_drug_by_id);

        // Only the click listener needs this view, so it is kept local rather than as a field.
        LinearLayout linearButShare = findViewById(R.id.linearButShareDetailsDrugByIdMainId);

        linearPackDrug = findViewById(R.id.linearPackDrugByIdMainId);
        linearCompany = findViewById(R.id.linearCompanyDrugByIdMainId);
        linearCountry = findViewById(R.id.linearCountryDrugByIdMainId);

        linearDrugScientificAll = findViewById(R.id.linearDrugScientificAllDrugInfoId);

        linearScientificName = findViewById(R.id.linearScientificNameDrugInfoId);
        linearScientificClass = findViewById(R.id.linearScientificClassDrugInfoId);
        linearScientificFamily = findViewById(R.id.linearScientificFamilyDrugInfoId);
        linearScientificDisease = findViewById(R.id.linearScientificDiseaseDrugInfoId);
        linearChemicalComposition = findViewById(R.id.linearChemicalCompositionDrugInfoId);
        linearGeneralInformation = findViewById(R.id.linearGeneralInformationDrugInfoId);
        linearIndications = findViewById(R.id.linearIndicationsDrugInfoId);
        linearInstructionsUseDrug = findViewById(R.id.linearInstructionsUseDrugDrugInfoId);
        linearContraindications = findViewById(R.id.linearContraindicationsDrugInfoId);
        linearDrugInteractions = findViewById(R.id.linearDrugInteractionsDrugInfoId);
        linearWarnings = findViewById(R.id.linearWarningsDrugInfoId);
        linearSideEffects = findViewById(R.id.linearSideEffectsDrugInfoId);
        linearPregnancyClass = findViewById(R.id.linearPregnancyClassDrugInfoId);
        linearBreastfeeding = findViewById(R.id.linearBreastfeedingDrugInfoId);
        linearChildren = findViewById(R.id.linearChildrenDrugInfoId);
        linearAdults = findViewById(R.id.linearAdultsDrugInfoId);
        linearTheElderly = findViewById(R.id.linearTheElderlyDrugInfoId);
        linearFormProduction = findViewById(R.id.linearFormProductionDrugInfoId);
        linearDosage = findViewById(R.id.linearDosageDrugInfoId);
        linearStorageConditions = findViewById(R.id.linearStorageConditionsDrugInfoId);


        textNameDrugEn = findViewById(R.id.textNameDrugEnDrugByIdMainId);
        textNameDrugAr = findViewById(R.id.textNameDrugArDrugByIdMainId);
        textNamePack = findViewById(R.id.textNamePackDrugByIdMainId);
        textNameCompanyEn = findViewById(R.id.textCompanyEnDrugByIdMainId);
        textNameCompanyAr = findViewById(R.id.textCompanyArDrugByIdMainId);
        textNameCountryEn = findViewById(R.id.textCountryEnDrugByIdMainId);
        textNameCountryAr = findViewById(R.id.textCountryArDrugByIdMainId);

        textNameScientificEn = findViewById(R.id.textScientificNameEnDrugInfoId);
        textNameScientificAr = findViewById(R.id.textScientificNameArDrugInfoId);
        textScientificClassEn = findViewById(R.id.textScientificClassEnDrugInfoId);
        textScientificClassAr = findViewById(R.id.textScientificClassArDrugInfoId);
        textScientificFamilyEn = findViewById(R.id.textScientificFamilyEnDrugInfoId);
        textScientificFamilyAr = findViewById(R.id.textScientificFamilyArDrugInfoId);
        textScientificDiseaseEn = findViewById(R.id.textScientificDiseaseEnDrugInfoId);
        textScientificDiseaseAr = findViewById(R.id.textScientificDiseaseArDrugInfoId);
        textChemicalComposition = findViewById(R.id.textChemicalCompositionDrugInfoId);
        textGeneralInformationEnAr = findViewById(R.id.textGeneralInformationArDrugInfoId);
        textIndicationsEnAr = findViewById(R.id.textIndicationsEnArDrugInfoId);
        textInstructionsUseDrugEnAr = findViewById(R.id.textInstructionsUseDrugEnArDrugInfoId);
        textContraindicationsEnAr = findViewById(R.id.textContraindicationsEnArDrugInfoId);
        textDrugInteractionsEnAr = findViewById(R.id.textDrugInteractionsEnArDrugInfoId);
        textWarningsEnAr = findViewById(R.id.textWarningsEnArDrugInfoId);
        textSideEffectsEnAr = findViewById(R.id.textSideEffectsEnArDrugInfoId);
        textPregnancyClass = findViewById(R.id.textPregnancyClassDrugInfoId);
        textBreastfeedingEnAr = findViewById(R.id.textBreastfeedingEnArDrugInfoId);
        textChildrenEnAr = findViewById(R.id.textChildrenEnArDrugInfoId);
        textAdultsEnAr = findViewById(R.id.textAdultsEnArDrugInfoId);
        textTheElderlyEnAr = findViewById(R.id.textTheElderlyEnArDrugInfoId);
        textFormProductionEn = findViewById(R.id.textFormProductionEnDrugInfoId);
        textFormProductionAr = findViewById(R.id.textFormProductionArDrugInfoId);
        textDosageEnAr = findViewById(R.id.textDosageEnArDrugInfoId);
        textStorageConditionsEnAr = findViewById(R.id.textStorageConditionsEnArDrugInfoId);



        // Bundle.getInt returns 0 when the "id" key is absent, and the later drugId > 0 checks
        // treat that the same as having no extras.
        if (getIntent().getExtras() != null) {
            drugId = getIntent().getExtras().getInt("id");
        }

        // The listener reads the drugId field when clicked, not when registered, so it sees the
        // value set just above.
        linearButShare.setOnClickListener(view -> setLinearButShare());

        // Runs after all findViewById calls because the fill methods write into the bound fields;
        // calling it earlier would reach views that are still null.
        startShowDataDetailsDrugByIdFrag(drugId);

        // CheckData.setLocaleLanguage picks one of the two ad unit ids, and the frame id tells
        // CheckNativeAd where to place the ad; the field is still null when passed in, and the
        // returned ad replaces it.
        nativeAdDrugDetails = new CheckNativeAd(this, nativeAdDrugDetails,
                CheckData.setLocaleLanguage("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"),
                R.id.frameAdUnifiedNativeDrugScientificDetailsInfoDrugId, 1).checkNativeAdShow();
    }

    /**
     * Fills the drug's own rows. Nothing is shown unless drugId is positive and the loaded model
     * passes CheckData.checkModel and carries exactly the requested id, so a lookup that returns
     * an empty or different row leaves the views untouched. For drugId 25, the model must report
     * id 25 before any text is set.
     */
    private void startShowDataDetailsDrugByIdFrag(int drugId) {
        if (drugId > 0) {
            ModelDrug modelDrug = SetDrugSQLite.setModelDrugEnArById(this, drugId);
            if (CheckData.checkModel(modelDrug) && modelDrug.getId() > 0 && modelDrug.getId() == drugId) {

                CheckListData.strVisibilityText(textNameDrugEn, modelDrug.getDrugNameEn());
                CheckListData.strVisibilityArText(this, textNameDrugAr, modelDrug.getDrugNameAr());

                // The pack row gets the packaging notice string as its label together with the
                // pack text, and CheckListData decides the row's visibility from them.
                CheckListData.strVisibilityText(linearPackDrug, textNamePack, getString(R.string.packaging_notice), modelDrug.getPack());

                // The company and country rows, in both languages, are decided together from the
                // one drug model.
                CheckListData.checkStrModelCompanyAndCountry(this, modelDrug, linearCompany, linearCountry,
                        textNameCompanyEn, textNameCompanyAr, textNameCountryEn, textNameCountryAr);

                // The scientific section is keyed by the drug's scientific id, not by drugId, so
                // two drugs sharing a scientific id show the same scientific text.
                setDataDetailsScientific(modelDrug.getScientificId());
            }
        }
    }

    /**
     * Decides whether the whole scientific block is shown. An id of 0, a negative id or 10 hides
     * it before any database read, and so does a null model or one whose own id is not positive or
     * is 10. Only after these checks is the block made visible and its name and indications rows
     * filled, each call passing 10 along with the model id.
     */
    private void setDataDetailsScientific(int scientificId) {
        if (scientificId > 0 && scientificId != 10) {
            ModelScientific modelScientific = SetDrugSQLite.setModelScientificEnAr(this, scientificId);
            if (modelScientific != null && modelScientific.getScientificId() > 0 && modelScientific.getScientificId() != 10) {
                linearDrugScientificAll.setVisibility(View.VISIBLE);

                CheckData.checkLinearText(this, linearScientificName, textNameScientificEn, textNameScientificAr,
                        10, modelScientific.getScientificId(), modelScientific.getScientificNameEn(),
                        modelScientific.getScientificNameAr());

                CheckData.checkLinearTextSelect(this, linearIndications, textIndicationsEnAr,
                        10, modelScientific.getScientificId(), modelScientific.getIndicationsEn(),
                        modelScientific.getIndicationsAr());

                // When checkDetailsInfo reports no extra info for this id, every detail row is
                // hidden. The name and indications rows filled above are not in that list and stay
                // as they were set.
                if (SetSQLiteScientificInfo.checkDetailsInfo(this, modelScientific.getScientificId())) {
                    setModelListDetailsScientific(modelScientific.getScientificId());
                } else {
                    setVisibilityGoneAllInfo();
                }
            } else {
                linearDrugScientificAll.setVisibility(View.GONE);
            }
        } else {
            linearDrugScientificAll.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every detail row from the ModelScientificInfo record. Class, family, disease and
     * pregnancy hold ids into lookup tables and go through their own helpers. The other rows take
     * English and Arabic text straight from the record, and form production gets two text views
     * instead of one combined view. If the record is null, or its id is not positive or is 10, no
     * row's visibility is changed here, so each row keeps whatever the layout set.
     */
    private void setModelListDetailsScientific(int scientificId) {
        ModelScientificInfo modelScientificInfo = SetSQLiteScientificInfo.setModelScientificInfo(this,
                scientificId);
        if (modelScientificInfo != null && modelScientificInfo.getScientificId() > 0 &&
                modelScientificInfo.getScientificId() != 10) {

            checkModelScientificClass(modelScientificInfo.getScientificClassId());

            checkModelScientificFamily(modelScientificInfo.getScientificFamilyId());

            checkModelScientificDisease(modelScientificInfo.getDiseaseId());

            CheckData.checkLinearText(linearChemicalComposition, textChemicalComposition,
                    modelScientificInfo.getChemicalComposition());

            CheckData.checkLinearTextSelect(this, linearGeneralInformation, textGeneralInformationEnAr,
                    modelScientificInfo.getGeneralInformationEn(),
                    modelScientificInfo.getGeneralInformationAr());

            CheckData.checkLinearTextSelect(this, linearInstructionsUseDrug, textInstructionsUseDrugEnAr,
                    modelScientificInfo.getInstructionsUseDrugEn(),
                    modelScientificInfo.getInstructionsUseDrugAr());

            CheckData.checkLinearTextSelect(this, linearContraindications, textContraindicationsEnAr,
                    modelScientificInfo.getContraindicationsEn(),
                    modelScientificInfo.getContraindicationsAr());

            CheckData.checkLinearTextSelect(this, linearDrugInteractions, textDrugInteractionsEnAr,
                    modelScientificInfo.getDrugInteractionsEn(),
                    modelScientificInfo.getDrugInteractionsAr());

            CheckData.checkLinearTextSelect(this, linearWarnings, textWarningsEnAr,
                    modelScientificInfo.getWarningsEn(), modelScientificInfo.getWarningsAr());

            CheckData.checkLinearTextSelect(this, linearSideEffects, textSideEffectsEnAr,
                    modelScientificInfo.getSideEffectsEn(),
                    modelScientificInfo.getSideEffectsAr());

            checkModelScientificPregnancy(modelScientificInfo.getPregnancyId());

            CheckData.checkLinearTextSelect(this, linearBreastfeeding, textBreastfeedingEnAr,
                    modelScientificInfo.getBreastfeedingEn(),
                    modelScientificInfo.getBreastfeedingAr());

            CheckData.checkLinearTextSelect(this, linearChildren, textChildrenEnAr,
                    modelScientificInfo.getChildrenEn(),
                    modelScientificInfo.getChildrenAr());

            CheckData.checkLinearTextSelect(this, linearAdults, textAdultsEnAr,
                    modelScientificInfo.getAdultsEn(),
                    modelScientificInfo.getAdultsAr());

            CheckData.checkLinearTextSelect(this, linearTheElderly, textTheElderlyEnAr,
                    modelScientificInfo.getTheElderlyEn(),
                    modelScientificInfo.getTheElderlyAr());

            CheckData.checkOrLinearText(this, linearFormProduction, textFormProductionEn,
                    textFormProductionAr,
                    modelScientificInfo.getFormEn(),
                    modelScientificInfo.getFormAr());

            CheckData.checkLinearTextSelect(this, linearDosage, textDosageEnAr,
                    modelScientificInfo.getDosageEn(),
                    modelScientificInfo.getDosageAr());

            CheckData.checkLinearTextSelect(this, linearStorageConditions, textStorageConditionsEnAr,
                    modelScientificInfo.getStorageConditionsEn(),
                    modelScientificInfo.getStorageConditionsAr());

        }
    }

    /**
     * Looks up the class name by id. Ids of 1 or less are never queried and hide the row, and a
     * null lookup hides it too. For id 5 the lookup is made and, if it returns a ModelInfo, the
     * row is filled with 1 passed next to the info id.
     */
    private void checkModelScientificClass(int modelId) {
        if (modelId > 1) {
            ModelInfo modelInfo = SetSQLiteScientificInfo.setModelScientificClass(this, modelId);
            if (modelInfo != null) {
                CheckData.checkLinearText(this, linearScientificClass, textScientificClassEn,
                        textScientificClassAr, 1,
                        modelInfo.getInfoId(), modelInfo.getInfoNameEn(), modelInfo.getInfoNameAr());
            } else {
                linearScientificClass.setVisibility(View.GONE);
            }
        } else {
            linearScientificClass.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as checkModelScientificClass, applied to the family table and row.
     */
    private void checkModelScientificFamily(int modelId) {
        if (modelId > 1) {
            ModelInfo modelInfo = SetSQLiteScientificInfo.setModelScientificFamily(this, modelId);
            if (modelInfo != null) {
                CheckData.checkLinearText(this, linearScientificFamily, textScientificFamilyEn,
                        textScientificFamilyAr, 1,
                        modelInfo.getInfoId(), modelInfo.getInfoNameEn(), modelInfo.getInfoNameAr());
            } else {
                linearScientificFamily.setVisibility(View.GONE);
            }
        } else {
            linearScientificFamily.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as checkModelScientificClass, applied to the disease table and row.
     */
    private void checkModelScientificDisease(int modelId) {
        if (modelId > 1) {
            ModelInfo modelInfo = SetSQLiteScientificInfo.setModelScientificDisease(this, modelId);
            if (modelInfo != null) {
                CheckData.checkLinearText(this, linearScientificDisease, textScientificDiseaseEn,
                        textScientificDiseaseAr, 1,
                        modelInfo.getInfoId(), modelInfo.getInfoNameEn(), modelInfo.getInfoNameAr());
            } else {
                linearScientificDisease.setVisibility(View.GONE);
            }
        } else {
            linearScientificDisease.setVisibility(View.GONE);
        }
    }

    /**
     * Same id rule as the other lookups, but the pregnancy row has a single text view, so only the
     * English name is passed and no Arabic text is shown.
     */
    private void checkModelScientificPregnancy(int modelId) {
        if (modelId > 1) {
            ModelInfo modelInfo = SetSQLiteScientificInfo.setModelScientificPregnancy(this, modelId);
            if (modelInfo != null) {
                CheckData.checkLinearText(linearPregnancyClass, textPregnancyClass,
                        1,
                        modelInfo.getInfoId(), modelInfo.getInfoNameEn());
            } else {
                linearPregnancyClass.setVisibility(View.GONE);
            }
        } else {
            linearPregnancyClass.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every detail row that setModelListDetailsScientific would fill. The scientific name
     * and indications rows are left alone because setDataDetailsScientific fills them before this
     * runs.
     */
    private void setVisibilityGoneAllInfo() {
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

    private void setLinearButShare() {
        setCheckShare(drugId);
    }

    /**
     * Builds the share text from the drug's database record and appends the application suffix
     * from CheckListData. With drugId 0, as when no extra was given, nothing is shared.
     */
    private void setCheckShare(int drugId) {
        if (drugId > 0) {
            String msg = CheckShareDrug.setCheckShareDrug(this, drugId);
            CheckShareDrug.shareCheck(this, msg + CheckListData.setDoneByApplication(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check allows for checkNativeAdShow having returned no ad.
        if (nativeAdDrugDetails != null) {
            nativeAdDrugDetails.destroy();
        }
        super.onDestroy();
    }
}
