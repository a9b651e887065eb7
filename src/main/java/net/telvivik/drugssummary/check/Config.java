/*
 * Holds the program's fixed values as static final fields. Most text fields hold a string equal to
 * their own name. Some hold relative server paths that end in an open query parameter. There are
 * also two defaults, a charset and the HTTP method names, and ad unit id strings. Nothing is
 * computed and nothing changes after class load. Fields marked public can be read from any
 * package; those with no modifier are visible only inside this package.
 */
package net.telvivik.drugssummary.check;

/**
 * Has no methods and is used only through its static fields. The implicit public constructor
 * creates an object that holds no data.
 */
public class Config {

    /**
     * A compile-time int constant. javac copies static final primitive and string-literal values
     * into every class that reads them, so changing a value here needs those classes rebuilt as
     * well.
     */
    static final int textWhatsApp = 2_900;
    /**
     * Three period characters, package-private like the int above it.
     */
    static final String strDot = "...";
    /**
     * Spelled with a hyphen, unlike the field name. This is the charset name form that
     * Charset.forName and URLEncoder.encode accept.
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * Uppercase HTTP method names. If passed to HttpURLConnection.setRequestMethod, the text must
     * match a standard method name exactly or a ProtocolException is thrown.
     */
    public static final String GET = "GET";
    public static final String POST = "POST";
    /**
     * From here, most values equal their field name. Renaming a field leaves its key text
     * unchanged, but editing a value changes the key for every reader.
     */
    public static final String result = "result";
    public static final String id = "id";
    /**
     * Eight row keys: one each for drug and company, plus six that begin with rowScientific.
     */
    public static final String rowDrug = "rowDrug";
    public static final String rowCompany = "rowCompany";
    public static final String rowScientific = "rowScientific";
    public static final String rowScientificClass = "rowScientificClass";
    public static final String rowScientificFamily = "rowScientificFamily";
    public static final String rowScientificDisease = "rowScientificDisease";
    public static final String rowScientificPregnancy = "rowScientificPregnancy";
    public static final String rowScientificInfo = "rowScientificInfo";
    /**
     * Package-private keys, only reachable from code in this package.
     */
    static final String formId = "formId";
    static final String name_en = "name_en";
    static final String name_ar = "name_ar";
    /**
     * Insert and update key pairs for drug, company and scientific rows. The four scientific
     * sub-parts that follow use an updateTri name for their update key instead.
     */
    public static final String insertRowDrug = "insertRowDrug";
    public static final String updateRowDrug = "updateRowDrug";
    public static final String insertRowCompany = "insertRowCompany";
    public static final String updateRowCompany = "updateRowCompany";
    public static final String insertRowScientific = "insertRowScientific";
    public static final String updateRowScientific = "updateRowScientific";
    public static final String insertScientificClass = "insertScientificClass";
    public static final String updateTriScientificClass = "updateTriScientificClass";
    public static final String insertScientificFamily = "insertScientificFamily";
    public static final String updateTriScientificFamily = "updateTriScientificFamily";
    public static final String insertScientificDisease = "insertScientificDisease";
    public static final String updateTriScientificDisease = "updateTriScientificDisease";
    public static final String insertScientificPregnancy = "insertScientificPregnancy";
    public static final String updateTriScientificPregnancy = "updateTriScientificPregnancy";
    public static final String insertScientificInfo = "insertScientificInfo";
    /**
     * The scientific info part has two extra keys, newData and updateData, besides its insert and
     * updateTri keys.
     */
    public static final String newDataScientificInfo = "newDataScientificInfo";
    public static final String updateDataScientificInfo = "updateDataScientificInfo";
    public static final String updateTriScientificInfo = "updateTriScientificInfo";
    /**
     * updateTri keys for the three main row kinds, matching the naming of the sub-part keys above.
     */
    public static final String updateTriRowCompany = "updateTriRowCompany";
    public static final String updateTriRowScientific = "updateTriRowScientific";
    public static final String updateTriRowDrug = "updateTriRowDrug";
    /**
     * Package-private keys whose names begin with shared or intent.
     */
    static final String sharedScientificAllInfo = "sharedScientificAllInfo";
    static final String sharedRowData = "sharedRowData";
    static final String intentActivityShared = "intentActivityShared";
    /**
     * Unlike the other String fields, this one is null. It is not a constant expression, so it is
     * not copied into readers. Calling equals on it throws NullPointerException, so comparisons
     * must call equals on the other operand.
     */
    public static final String DEFAULT_STR = null;
    /**
     * Integer default of zero.
     */
    public static final int DEFAULT = 0;
    public static final String linkId = "linkId";
    /**
     * Most keys from here come in pairs whose names differ only by an En or EnAr fragment. When
     * one member of a pair is added or renamed, the other must match.
     */
    public static final String setLinkDrugEnByCompanyId = "setLinkDrugEnByCompanyId";
    public static final String setLinkDrugEnArByCompanyId = "setLinkDrugEnArByCompanyId";
    public static final String setDataDetailsDrugEnById = "setDataDetailsDrugEnById";
    public static final String setDataDetailsDrugEnArById = "setDataDetailsDrugEnArById";
    public static final String shareItemDrugOnlyEnArById = "shareItemDrugOnlyEnArById";
    public static final String shareItemDrugOnlyEnById = "shareItemDrugOnlyEnById";
    /**
     * Two keys naming the two sources of data their names give, an edit text or a chosen item.
     */
    public static final String dataByEditText = "dataByEditText";
    public static final String dataByChooseItem = "dataByChooseItem";
    public static final String setEnByItemCompanyId = "setEnByItemCompanyId";
    public static final String setEnArByItemCompanyId = "setEnArByItemCompanyId";
    public static final String setSimilarDrugEnByScientificId = "setSimilarDrugEnByScientificId";
    public static final String setSimilarDrugEnArByScientificId = "setSimilarDrugEnArByScientificId";
    public static final String setEnByItemScientificId = "setEnByItemScientificId";
    public static final String setEnArByItemScientificId = "setEnArByItemScientificId";
    public static final String setScientificDetailsEnById = "setScientificDetailsEnById";
    public static final String setScientificDetailsEnArById = "setScientificDetailsEnArById";
    public static final String shareItemCompanyOnly = "shareItemCompanyOnly";
    public static final String shareItemScientificOnly = "shareItemScientificOnly";
    /**
     * Id key names. Each value is the same text as its field.
     */
    public static final String companyId = "companyId";
    public static final String diseaseId = "diseaseId";
    public static final String pregnancyId = "pregnancyId";
    public static final String triId = "triId";
    public static final String scientificId = "scientificId";
    public static final String intentId = "intentId";
    /**
     * DONE and NOT_DATA are uppercase while notRow is mixed case, so comparing them against
     * received text is case-sensitive.
     */
    public static final String DONE = "DONE";
    public static final String NOT_DATA = "NOT_DATA";
    public static final String notRow = "notRow";
    public static final String pack = "pack";
    public static final String unit = "unit";
    /**
     * English and Arabic name pairs, each ending in En or Ar. pregnancyCategory has only one field
     * and no language pair.
     */
    public static final String scientificNameEn = "scientificNameEn";
    public static final String scientificNameAr = "scientificNameAr";
    public static final String scientificClassId = "scientificClassId";
    public static final String scientificClassEn = "scientificClassEn";
    public static final String scientificClassAr = "scientificClassAr";
    public static final String scientificFamilyId = "scientificFamilyId";
    public static final String scientificFamilyEn = "scientificFamilyEn";
    public static final String scientificFamilyAr = "scientificFamilyAr";
    public static final String diseaseEn = "diseaseEn";
    public static final String diseaseAr = "diseaseAr";
    public static final String pregnancyCategory = "pregnancyCategory";
    public static final String breastfeedingEn = "breastfeedingEn";
    public static final String breastfeedingAr = "breastfeedingAr";
    public static final String extrasNew = "extrasNew";
    /**
     * Tab keys in En and EnAr pairs, two for a share list and two for details.
     */
    public static final String setTabEnByLinkShareList = "setTabEnByLinkShareList";
    public static final String setTabEnArByLinkShareList = "setTabEnArByLinkShareList";
    public static final String setTabEnByLinkDetails = "setTabEnByLinkDetails";
    public static final String setTabEnArByLinkDetails = "setTabEnArByLinkDetails";
    public static final String updatesNew = "updatesNew";
    /**
     * Package-private update id keys, one for each of the three main row kinds.
     */
    static final String updateDrugId = "updateDrugId";
    static final String updateCompanyId = "updateCompanyId";
    static final String updateScientificId = "updateScientificId";
    /**
     * Eight package-private rowTriMain keys. Their suffixes match the eight public rowTriUrl keys
     * at the end of the class one for one, so both sets change together.
     */
    static final String rowTriMainCompanyId = "rowTriMainCompanyId";
    static final String rowTriMainDrugId = "rowTriMainDrugId";
    static final String rowTriMainScientificId = "rowTriMainScientificId";
    static final String rowTriMainScientificClass = "rowTriMainScientificClass";
    static final String rowTriMainScientificFamily = "rowTriMainScientificFamily";
    static final String rowTriMainScientificDisease = "rowTriMainScientificDisease";
    static final String rowTriMainScientificPregnancy = "rowTriMainScientificPregnancy";
    static final String rowTriMainScientificInfo = "rowTriMainScientificInfo";
    /**
     * Package-private key whose name begins with dateUpdate.
     */
    static final String dateUpdateAllData = "dateUpdateAllData";
    public static final String strTypeEmptyNull = "strTypeEmptyNull";
    public static final String typeLinkId = "typeLinkId";
    /**
     * A relative path ending in "?userId=". A full request needs a base address in front of it and
     * the id value appended after it.
     */
    public static final String setDataAllNotifications = "notifications/setDataAllNotifications.php?userId=";
    /**
     * Three keys beginning with setAd, for adding, deleting and showing details.
     */
    public static final String setAdAddNewSearchAdvanced = "setAdAddNewSearchAdvanced";
    public static final String setAdDeleteSearchAdvanced = "setAdDeleteSearchAdvanced";
    public static final String setAdShowDetailsSearchAdvanced = "setAdShowDetailsSearchAdvanced";
    /**
     * Field-name keys, mostly in En and Ar pairs. chemicalComposition alone has no language pair.
     */
    public static final String drugNameEn = "drugNameEn";
    public static final String drugNameAr = "drugNameAr";
    public static final String countryEn = "countryEn";
    public static final String countryAr = "countryAr";
    public static final String companyNameEn = "companyNameEn";
    public static final String companyNameAr = "companyNameAr";
    public static final String formEn = "formEn";
    public static final String formAr = "formAr";
    public static final String dosageEn = "dosageEn";
    public static final String dosageAr = "dosageAr";
    public static final String indicationsEn = "indicationsEn";
    public static final String indicationsAr = "indicationsAr";
    public static final String warningsEn = "warningsEn";
    public static final String warningsAr = "warningsAr";
    public static final String theElderlyEn = "theElderlyEn";
    public static final String theElderlyAr = "theElderlyAr";
    public static final String adultsEn = "adultsEn";
    public static final String adultsAr = "adultsAr";
    public static final String childrenEn = "childrenEn";
    public static final String childrenAr = "childrenAr";
    public static final String contraindicationsEn = "contraindicationsEn";
    public static final String contraindicationsAr = "contraindicationsAr";
    public static final String chemicalComposition = "chemicalComposition";
    public static final String generalInformationEn = "generalInformationEn";
    public static final String generalInformationAr = "generalInformationAr";
    public static final String storageConditionsEn = "storageConditionsEn";
    public static final String storageConditionsAr = "storageConditionsAr";
    public static final String instructionsUseDrugEn = "instructionsUseDrugEn";
    public static final String instructionsUseDrugAr = "instructionsUseDrugAr";
    public static final String sideEffectsEn = "sideEffectsEn";
    public static final String sideEffectsAr = "sideEffectsAr";
    public static final String drugInteractionsEn = "drugInteractionsEn";
    public static final String drugInteractionsAr = "drugInteractionsAr";
    /**
     * Five drawer ids. Each value is the same text as its field.
     */
    public static final String setDrawerSearchMainAdvancedId = "setDrawerSearchMainAdvancedId";
    public static final String setDrawerRedPrivacyPolicyAppId = "setDrawerRedPrivacyPolicyAppId";
    public static final String setDrawerRedAboutTheAppId = "setDrawerRedAboutTheAppId";
    public static final String setDrawerCallUsAppId = "setDrawerCallUsAppId";
    public static final String setDrawerSearchUpdateAllRowDataId = "setDrawerSearchUpdateAllRowDataId";
    /**
     * Relative paths ending in "?rowId=" under downloadNew/update. Each needs a row id appended
     * after the equals sign.
     */
    public static final String updateRowIdDrugById = "downloadNew/update/updateRowIdDrugById.php?rowId=";
    public static final String updateRowIdCompanyById = "downloadNew/update/updateRowIdCompanyById.php?rowId=";
    public static final String updateRowIdScientificById = "downloadNew/update/updateRowIdScientificById.php?rowId=";
    /**
     * Download paths under downloadNew/download, one each for drug, company and scientific rows,
     * plus five scientific sub-parts.
     */
    public static final String downloadNewRowDrugById = "downloadNew/download/downloadNewRowDrugById.php?rowId=";
    public static final String downloadNewRowCompanyById = "downloadNew/download/downloadNewRowCompanyById.php?rowId=";
    public static final String downloadNewRowScientificById = "downloadNew/download/downloadNewRowScientificById.php?rowId=";
    public static final String downloadScientificClassById = "downloadNew/download/downloadScientificClassById.php?rowId=";
    public static final String downloadScientificFamilyById = "downloadNew/download/downloadScientificFamilyById.php?rowId=";
    public static final String downloadScientificDiseaseById = "downloadNew/download/downloadScientificDiseaseById.php?rowId=";
    public static final String downloadScientificPregnancyById = "downloadNew/download/downloadScientificPregnancyById.php?rowId=";
    public static final String downloadScientificInfoById = "downloadNew/download/downloadScientificInfoById.php?rowId=";
    /**
     * Sits directly under downloadNew, unlike the other rowId paths, and also ends in an open
     * rowId parameter.
     */
    public static final String getRowAllDrugUpdateById = "downloadNew/getRowAllDrugUpdateById.php?rowId=";
    /**
     * Eight updateTrigger paths, each ending in "?rowId=". They cover the same eight kinds as the
     * download paths above.
     */
    public static final String updateDrugByTriggerById = "downloadNew/updateTrigger/updateDrugByTriggerById.php?rowId=";
    public static final String updateCompanyByTriggerById = "downloadNew/updateTrigger/updateCompanyByTriggerById.php?rowId=";
    public static final String updateScientificByTriggerById = "downloadNew/updateTrigger/updateScientificByTriggerById.php?rowId=";
    public static final String updateScientificClassByTriggerById = "downloadNew/updateTrigger/updateScientificClassByTriggerById.php?rowId=";
    public static final String updateScientificFamilyByTriggerById = "downloadNew/updateTrigger/updateScientificFamilyByTriggerById.php?rowId=";
    public static final String updateScientificDiseaseByTriggerById = "downloadNew/updateTrigger/updateScientificDiseaseByTriggerById.php?rowId=";
    public static final String updateScientificPregnancyByTriggerById = "downloadNew/updateTrigger/updateScientificPregnancyByTriggerById.php?rowId=";
    public static final String updateScientificInfoByTriggerById = "downloadNew/updateTrigger/updateScientificInfoByTriggerById.php?rowId=";
    /**
     * Native ad unit id strings, three with En and three with Ar in the name.
     */
    public static final String nativeAdFirstEn = "YOUR_NATIVE_AD_FIRST_EN_UNIT_ID";
    public static final String nativeAdSecondEn = "YOUR_NATIVE_AD_SECOND_EN_UNIT_ID";
    public static final String nativeAdThirdEn = "YOUR_NATIVE_AD_THIRD_EN_UNIT_ID";
    public static final String nativeAdFirstAr = "YOUR_NATIVE_AD_FIRST_AR_UNIT_ID";
    public static final String nativeAdSecondAr = "YOUR_NATIVE_AD_SECOND_AR_UNIT_ID";
    public static final String nativeAdThirdAr = "YOUR_NATIVE_AD_THIRD_AR_UNIT_ID";
    /**
     * Rewarded ad unit id strings, two with En and two with Ar in the name.
     */
    public static final String rewardedAdFirstEn = "YOUR_REWARDED_AD_FIRST_EN_UNIT_ID";
    public static final String rewardedAdSecondEn = "YOUR_REWARDED_AD_SECOND_EN_UNIT_ID";
    public static final String rewardedAdFirstAr = "YOUR_REWARDED_AD_FIRST_AR_UNIT_ID";
    public static final String rewardedAdSecondAr = "YOUR_REWARDED_AD_SECOND_AR_UNIT_ID";


    /**
     * Eight public rowTriUrl keys that mirror the package-private rowTriMain keys suffix for
     * suffix.
     */
    public static final String rowTriUrlCompanyId = "rowTriUrlCompanyId";
    public static final String rowTriUrlDrugId = "rowTriUrlDrugId";
    public static final String rowTriUrlScientificId = "rowTriUrlScientificId";
    public static final String rowTriUrlScientificClass = "rowTriUrlScientificClass";
    public static final String rowTriUrlScientificFamily = "rowTriUrlScientificFamily";
    public static final String rowTriUrlScientificDisease = "rowTriUrlScientificDisease";
    public static final String rowTriUrlScientificPregnancy = "rowTriUrlScientificPregnancy";
    public static final String rowTriUrlScientificInfo = "rowTriUrlScientificInfo";
}
