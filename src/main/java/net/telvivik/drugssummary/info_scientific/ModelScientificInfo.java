/*
 * Carries either one stored row of tableScientificInfo or, through the five-int constructor, the
 * row counts of the five tables packed into the id fields.
 * SetSQLiteScientificInfo.setModelScientificInfo fills the array constructor from a cursor,
 * reading each column named in SQLiteScientificInfo.infoTexts into the slot with the same index,
 * and setModelRowAllInfo uses the five-int one. The slot-to-field mapping is by position only, so
 * the constructor and infoTexts must keep the same order.
 */
package net.telvivik.drugssummary.info_scientific;

/**
 * A scientific information row: its id, the ids of its class, family, disease and pregnancy rows,
 * and 27 texts. setModelRowAllInfo reuses the five ids for the five tables' row counts, with the
 * texts left null. Values are fixed after construction.
 */
public class ModelScientificInfo {

    /**
     * In a count model this holds the tableScientificInfo row count and the next four hold the
     * class, family, disease and pregnancy counts; e.g. 120 stored rows give 120 here.
     */
    private final int scientificId;
    private final int scientificClassId;
    private final int scientificFamilyId;
    private final int diseaseId;
    private final int pregnancyId;
    /**
     * Each text is taken from one fixed slot of the texts array, from generalInformationEn at 0 to
     * storageConditionsAr at 26, and stays null when that slot is null.
     */
    private final String generalInformationEn;
    private final String generalInformationAr;
    private final String instructionsUseDrugEn;
    private final String instructionsUseDrugAr;
    private final String chemicalComposition;
    private final String contraindicationsEn;
    private final String contraindicationsAr;
    private final String drugInteractionsEn;
    private final String drugInteractionsAr;
    private final String warningsEn;
    private final String warningsAr;
    private final String breastfeedingEn;
    private final String breastfeedingAr;
    private final String childrenEn;
    private final String childrenAr;
    private final String adultsEn;
    private final String adultsAr;
    private final String theElderlyEn;
    private final String theElderlyAr;
    private final String sideEffectsEn;
    private final String sideEffectsAr;
    private final String formEn;
    private final String formAr;
    private final String dosageEn;
    private final String dosageAr;
    private final String storageConditionsEn;
    private final String storageConditionsAr;

    /**
     * Row counts of the info, class, family, disease and pregnancy tables.
     */
    ModelScientificInfo(int scientificId, int scientificClassId, int scientificFamilyId,
                        int diseaseId, int pregnancyId) {
        // A fresh array of infoTexts.length entries holds only nulls, so every text getter of a
        // count model returns null.
        this(scientificId, scientificClassId, scientificFamilyId, diseaseId, pregnancyId,
                new String[SQLiteScientificInfo.infoTexts.length]);
    }

    /**
     * texts holds the 27 texts in the order of SQLiteScientificInfo.infoTexts.
     */
    ModelScientificInfo(int scientificId, int scientificClassId, int scientificFamilyId,
                        int diseaseId, int pregnancyId, String[] texts) {
        // Only the array's elements are kept, not the array itself, so later changes to texts do
        // not reach this model. A texts array shorter than 27 throws
        // ArrayIndexOutOfBoundsException, a null one throws NullPointerException, and extra
        // entries are ignored.
        this.scientificId = scientificId;
        this.scientificClassId = scientificClassId;
        this.scientificFamilyId = scientificFamilyId;
        this.diseaseId = diseaseId;
        this.pregnancyId = pregnancyId;
        // Slot i must be the text read from column infoTexts[i]: setModelScientificInfo fills
        // texts[4] from chemicalComposition, which is assigned from texts[4] here. Reordering
        // infoTexts alone would put texts behind the wrong getters without any error.
        generalInformationEn = texts[0];
        generalInformationAr = texts[1];
        instructionsUseDrugEn = texts[2];
        instructionsUseDrugAr = texts[3];
        chemicalComposition = texts[4];
        contraindicationsEn = texts[5];
        contraindicationsAr = texts[6];
        drugInteractionsEn = texts[7];
        drugInteractionsAr = texts[8];
        warningsEn = texts[9];
        warningsAr = texts[10];
        breastfeedingEn = texts[11];
        breastfeedingAr = texts[12];
        childrenEn = texts[13];
        childrenAr = texts[14];
        adultsEn = texts[15];
        adultsAr = texts[16];
        theElderlyEn = texts[17];
        theElderlyAr = texts[18];
        sideEffectsEn = texts[19];
        sideEffectsAr = texts[20];
        formEn = texts[21];
        formAr = texts[22];
        dosageEn = texts[23];
        dosageAr = texts[24];
        storageConditionsEn = texts[25];
        storageConditionsAr = texts[26];
    }

    /**
     * Returns the info table's row count instead of an id when the model came from
     * setModelRowAllInfo.
     */
    public int getScientificId() {
        return scientificId;
    }

    public int getScientificClassId() {
        return scientificClassId;
    }

    public int getScientificFamilyId() {
        return scientificFamilyId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    /**
     * A pregnancy id in a stored row, usable with setModelScientificPregnancy; in a count model,
     * the tablePregnancy row count.
     */
    public int getPregnancyId() {
        return pregnancyId;
    }

    /**
     * Text getters return the stored value as is, null included; no empty-string default is
     * applied.
     */
    public String getGeneralInformationEn() {
        return generalInformationEn;
    }

    public String getGeneralInformationAr() {
        return generalInformationAr;
    }

    public String getInstructionsUseDrugEn() {
        return instructionsUseDrugEn;
    }

    public String getInstructionsUseDrugAr() {
        return instructionsUseDrugAr;
    }

    public String getChemicalComposition() {
        return chemicalComposition;
    }

    public String getContraindicationsEn() {
        return contraindicationsEn;
    }

    public String getContraindicationsAr() {
        return contraindicationsAr;
    }

    public String getDrugInteractionsEn() {
        return drugInteractionsEn;
    }

    public String getDrugInteractionsAr() {
        return drugInteractionsAr;
    }

    public String getWarningsEn() {
        return warningsEn;
    }

    public String getWarningsAr() {
        return warningsAr;
    }

    public String getBreastfeedingEn() {
        return breastfeedingEn;
    }

    public String getBreastfeedingAr() {
        return breastfeedingAr;
    }

    public String getChildrenEn() {
        return childrenEn;
    }

    public String getChildrenAr() {
        return childrenAr;
    }

    public String getAdultsEn() {
        return adultsEn;
    }

    public String getAdultsAr() {
        return adultsAr;
    }

    public String getTheElderlyEn() {
        return theElderlyEn;
    }

    public String getTheElderlyAr() {
        return theElderlyAr;
    }

    public String getSideEffectsEn() {
        return sideEffectsEn;
    }

    public String getSideEffectsAr() {
        return sideEffectsAr;
    }

    public String getFormEn() {
        return formEn;
    }

    public String getFormAr() {
        return formAr;
    }

    public String getDosageEn() {
        return dosageEn;
    }

    public String getDosageAr() {
        return dosageAr;
    }

    public String getStorageConditionsEn() {
        return storageConditionsEn;
    }

    public String getStorageConditionsAr() {
        return storageConditionsAr;
    }
}
