/*
 * Defines the SQLite schema of the drug store: a drug table, a scientific table and a company
 * table, linked by scientificId and companyId. It also hands out the table and column names.
 * SQLiteDrugSummary wraps an SQLiteOpenHelper subclass whose onCreate makes the three tables and
 * whose onUpgrade drops and recreates them. Query code takes its connection from the dbDrugSummary
 * field and builds SQL through the getters, so every name is defined once.
 */
package net.telvivik.drugssummary.databasedrug;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.telvivik.drugssummary.check.ConfigSQLite;

/**
 * Each instance owns a new helper, and callers close it through dbDrugSummary when done.
 */
class SQLiteDrugSummary{

  /**
   * Package-visible, so query code can call getReadableDatabase and close on it directly.
   */
  final  DBDrugSummary dbDrugSummary;

    SQLiteDrugSummary(Context context) {
        dbDrugSummary =new DBDrugSummary(context);
    }

    /**
     * Static, so it holds no reference to the wrapper. Its private constructor is still reachable
     * from SQLiteDrugSummary because Java grants access within one top-level class.
     */
    static class DBDrugSummary extends SQLiteOpenHelper {


        /**
         * Raising the version makes SQLiteOpenHelper call onUpgrade on existing installs, which
         * drops all three tables.
         */
        private DBDrugSummary(Context context) {
                // The file name and version come from ConfigSQLite; null selects the default
                // cursor factory.
                super(context, ConfigSQLite.dataBaseSQLiteDrugsSummary, null, ConfigSQLite.versionDataSQLiteDrugsSummary);
        }


        private static final String tableDrug = "tableDrug";
        private static final String id = "id";
        private static final String scientificId = "scientificId";
        private static final String companyId = "companyId";
        private static final String drugNameEn = "drugNameEn";
        private static final String drugNameAr = "drugNameAr";
        private static final String pack = "pack";
        private static final String unit = "unit";

        /**
         * No column is declared PRIMARY KEY or UNIQUE, so ids may repeat and a join yields one row
         * per matching pair.
         */
        private static final String CREATE_DRUG_TABLE =
                "CREATE TABLE IF NOT EXISTS " + tableDrug
                        + " (" + id+ " INTEGER" + ", " + scientificId+ " INTEGER" + ", "
                        +companyId+ " INTEGER" + ", "+drugNameEn+ " text" + ", "+drugNameAr+ " text" + ", "
                        +pack+ " text" + ", "+unit+ " text"
                        + "  );";
        private static final String DROP_DRUG_TABLE = "DROP TABLE IF EXISTS " +tableDrug;


        private static final String tableScientific = "tableScientific";
        private static final String scientificNameEn = "scientificNameEn";
        private static final String scientificNameAr = "scientificNameAr";
        private static final String indicationsEn = "indicationsEn";
        private static final String indicationsAr = "indicationsAr";

        /**
         * One constant names scientificId in both this table and the drug table, so join
         * conditions use the same getter on each side. companyId below works the same way.
         */
        private static final String CREATE_SCIENTIFIC_TABLE =
                "CREATE TABLE IF NOT EXISTS " + tableScientific
                        + " (" + scientificId+ " INTEGER" + ", " + scientificNameEn+ " text" + ", "
                        +scientificNameAr+ " text" + ", " + indicationsEn+ " text" + ", "
                        +indicationsAr+ " text"
                        + "  );";
        private static final String DROP_SCIENTIFIC_TABLE = "DROP TABLE IF EXISTS " +tableScientific;


        private static final String tableCompany = "tableCompany";
        private static final String companyNameEn = "companyNameEn";
        private static final String companyNameAr = "companyNameAr";
        private static final String countryEn = "countryEn";
        private static final String countryAr = "countryAr";

        private static final String CREATE_COMPANY_TABLE =
                "CREATE TABLE IF NOT EXISTS " + tableCompany
                        + " (" + companyId+ " INTEGER" + ", " + companyNameEn+ " text" + ", "
                        +companyNameAr+ " text" + ", " + countryEn+ " text" + ", "
                        +countryAr+ " text"
                        + "  );";

        private static final String DROP_COMPANY_TABLE = "DROP TABLE IF EXISTS " +tableCompany;

            /**
             * IF NOT EXISTS keeps this from failing when a table is already present, including
             * when onUpgrade calls it.
             */
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(CREATE_DRUG_TABLE);
                db.execSQL(CREATE_SCIENTIFIC_TABLE);
                db.execSQL(CREATE_COMPANY_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Rows are not migrated: the drops come first, and the three tables return empty.
                db.execSQL(DROP_DRUG_TABLE);
                db.execSQL(DROP_SCIENTIFIC_TABLE);
                db.execSQL(DROP_COMPANY_TABLE);
                this.onCreate(db);
            }
        }

        /**
         * These are instance methods that read only static constants, so callers need a
         * SQLiteDrugSummary, which every query already holds.
         */
        String getTableDrug() {
            return DBDrugSummary.tableDrug;
        }

        String getTableScientific() {
            return DBDrugSummary.tableScientific;
        }

        String getTableCompany() {
            return DBDrugSummary.tableCompany;
        }

        public String getId() {
            return DBDrugSummary.id;
        }

        public String getScientificId() {
            return DBDrugSummary.scientificId;
        }

        public String getCompanyId() {
            return DBDrugSummary.companyId;
        }

        public String getDrugNameEn() {
            return DBDrugSummary.drugNameEn;
        }

        public String getDrugNameAr() {
            return DBDrugSummary.drugNameAr;
        }

        String getUnit() {
            return DBDrugSummary.unit;
        }

        public String getPack() {
            return DBDrugSummary.pack;
        }

        public String getScientificNameEn() {
            return DBDrugSummary.scientificNameEn;
        }

        public String getScientificNameAr() {
            return DBDrugSummary.scientificNameAr;
        }

        String getIndicationsEn() {
            return DBDrugSummary.indicationsEn;
        }

        String getIndicationsAr() {
            return DBDrugSummary.indicationsAr;
        }

        public String getCompanyNameEn() {
            return DBDrugSummary.companyNameEn;
        }

        public String getCompanyNameAr() {
            return DBDrugSummary.companyNameAr;
        }

        public String getCountryEn() {
            return DBDrugSummary.countryEn;
        }

        public String getCountryAr() {
            return DBDrugSummary.countryAr;
        }

}
