/*
 * Names and version numbers for two SQLite databases, plus one product text.
 */
package net.telvivik.drugssummary.check;

public class ConfigSQLite {
    public static final String dataBaseSQLiteDrugsSummary = "dataBaseSQLiteDrugsSummary";
    public static final String dataBaseSQLiteScientificSummaryInfo = "dataBaseSQLiteScientificSummaryInfo";
    /**
     * Both versions are 1. If passed to SQLiteOpenHelper, raising a version triggers onUpgrade.
     */
    public static final int versionDataSQLiteDrugsSummary = 1;
    public static final int versionDataSQLiteScientificSummaryInfo = 1;
    public static final String emptyProduct = "emp0";
}
