package net.telvivik.drugssummary.info_scientific;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.telvivik.drugssummary.check.ConfigSQLite;

/**
 * Holds the open helper of the second database and the table and column names that
 * SetSQLiteScientificInfo builds its queries from. Column names follow the server's JSON keys.
 */
class SQLiteScientificInfo {

    /**
     * Each instance owns one helper. SetSQLiteScientificInfo creates one per call and closes it.
     */
    final DBScientificInfo dbScientificInfo;

    SQLiteScientificInfo(Context context) {
        dbScientificInfo = new DBScientificInfo(context);
    }

    static final String tableScientificInfo = "tableScientificInfo";
    static final String tableScientificClass = "tableScientificClass";
    static final String tableScientificFamily = "tableScientificFamily";
    static final String tableDisease = "tableDisease";
    static final String tablePregnancy = "tablePregnancy";

    /**
     * The id columns carry the same names in the info table and in its lookup tables.
     */
    static final String scientificId = "scientificId";
    static final String scientificClassId = "scientificClassId";
    static final String scientificFamilyId = "scientificFamilyId";
    static final String diseaseId = "diseaseId";
    static final String pregnancyId = "pregnancyId";
    static final String scientificClassEn = "scientificClassEn";
    static final String scientificClassAr = "scientificClassAr";
    static final String scientificFamilyEn = "scientificFamilyEn";
    static final String scientificFamilyAr = "scientificFamilyAr";
    static final String diseaseEn = "diseaseEn";
    static final String diseaseAr = "diseaseAr";
    static final String pregnancyCategory = "pregnancyCategory";

    /**
     * The 27 text columns of tableScientificInfo, in the order of setInsertScientificInfo's
     * parameters and of ModelScientificInfo's texts constructor.
     */
    static final String[] infoTexts = {
            "generalInformationEn", "generalInformationAr",
            "instructionsUseDrugEn", "instructionsUseDrugAr",
            "chemicalComposition",
            "contraindicationsEn", "contraindicationsAr",
            "drugInteractionsEn", "drugInteractionsAr",
            "warningsEn", "warningsAr",
            "breastfeedingEn", "breastfeedingAr",
            "childrenEn", "childrenAr",
            "adultsEn", "adultsAr",
            "theElderlyEn", "theElderlyAr",
            "sideEffectsEn", "sideEffectsAr",
            "formEn", "formAr",
            "dosageEn", "dosageAr",
            "storageConditionsEn", "storageConditionsAr"};

    static class DBScientificInfo extends SQLiteOpenHelper {

        private DBScientificInfo(Context context) {
            super(context, ConfigSQLite.dataBaseSQLiteScientificSummaryInfo, null,
                    ConfigSQLite.versionDataSQLiteScientificSummaryInfo);
        }

        /**
         * Only creates the empty tables. No column is a key: the insert checks the id itself.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder info = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableScientificInfo
                    + " (" + scientificId + " INTEGER, " + scientificClassId + " INTEGER, "
                    + scientificFamilyId + " INTEGER, " + diseaseId + " INTEGER, "
                    + pregnancyId + " INTEGER");
            for (String column : infoTexts) {
                info.append(", ").append(column).append(" text");
            }
            db.execSQL(info.append(");").toString());
            db.execSQL(createTable(tableScientificClass, scientificClassId, scientificClassEn, scientificClassAr));
            db.execSQL(createTable(tableScientificFamily, scientificFamilyId, scientificFamilyEn, scientificFamilyAr));
            db.execSQL(createTable(tableDisease, diseaseId, diseaseEn, diseaseAr));
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tablePregnancy
                    + " (" + pregnancyId + " INTEGER, " + pregnancyCategory + " text);");
        }

        private static String createTable(String table, String id, String nameEn, String nameAr) {
            return "CREATE TABLE IF NOT EXISTS " + table
                    + " (" + id + " INTEGER, " + nameEn + " text, " + nameAr + " text);";
        }

        /**
         * Drops all five tables and recreates them empty, as the drug database does.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (String table : new String[]{tableScientificInfo, tableScientificClass,
                    tableScientificFamily, tableDisease, tablePregnancy}) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
    }
}
