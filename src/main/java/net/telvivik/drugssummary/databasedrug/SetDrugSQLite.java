/*
 * Reads and writes three SQLite tables, for drugs, scientific entries and companies, using table
 * and column names supplied by SQLiteDrugSummary. Every method is static: it builds its own
 * SQLiteDrugSummary, opens a database from that helper's dbDrugSummary, runs one insert, update or
 * set of queries, and closes both before returning. Name columns pass through
 * CheckCrypto.getEnCrypto when written and CheckCrypto.getDeCrypto when read, while pack, unit,
 * indications and country are stored as given. Writers first call the matching check...Id counter,
 * so an insert runs only when no row has that id and an update only when exactly one does. A
 * caught exception is printed and the caller gets a default result: nothing written, 0, null,
 * false or an empty list.
 */
package net.telvivik.drugssummary.databasedrug;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import net.telvivik.drugssummary.check.CheckCrypto;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelRowData;
import net.telvivik.drugssummary.model.ModelScientific;

/**
 * Holds no fields, so calls share no in-memory state. They touch the same database only through a
 * new SQLiteDrugSummary per call.
 */
public class SetDrugSQLite {



    /**
     * Adds one drug row under the caller's id, after confirming through checkDrugId that no row
     * with that id exists. If a row already exists, the call does nothing, so re-sending the same
     * id never creates a duplicate or overwrites an existing row.
     */
    public static void setInsertDrug(Context context,
                                     int drugIdEng, int scientificIdEng,
                                     int companyIdEng, String drugNameEnEng,
                                     String drugNameArEng, String pack, String unit) {
        try {
            // A null context or an id of 0 or below skips all database work. For example,
            // drugIdEng = 0 returns at once without a query.
            if (context != null && drugIdEng > 0) {
                // checkDrugId opens and closes its own connection before this method opens a
                // writable one, so the two connections are never open at the same time here.
                if (checkDrugId(context, drugIdEng) == 0) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // The id column is filled from the argument instead of being left to the
                    // database, so the stored key matches the id the caller passed.
                    values.put(helper.getId(), drugIdEng);
                    values.put(helper.getScientificId(), scientificIdEng);
                    values.put(helper.getCompanyId(), companyIdEng);
                    // Both drug names are passed through CheckCrypto.getEnCrypto before storage.
                    // Every reader in this class applies CheckCrypto.getDeCrypto to these two
                    // columns, so a new writer must encode them the same way.
                    values.put(helper.getDrugNameEn(), CheckCrypto.getEnCrypto(drugNameEnEng));
                    values.put(helper.getDrugNameAr(), CheckCrypto.getEnCrypto(drugNameArEng));
                    // Pack and unit are stored as given, with no CheckCrypto step, and the readers
                    // take pack back without decoding.
                    values.put(helper.getPack(), pack);
                    values.put(helper.getUnit(), unit);
                    // The row id that insert returns is not checked, so a failed insert leaves no
                    // trace here beyond what SQLiteDatabase itself does.
                    db.insert(helper.getTableDrug(), null, values);
                    // The database is closed before the helper's dbDrugSummary. Both closes run
                    // only on the success path inside the try.
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rewrites every column except the id for one existing drug row. It runs only when checkDrugId
     * reports exactly one match. A count of 0 or of 2 or more skips the update, and no insert
     * happens in its place.
     */
    public static void setUpdateDrug(Context context,
                                     int drugIdEng, int scientificIdEng,
                                     int companyIdEng, String drugNameEnEng,
                                     String drugNameArEng, String pack, String unit) {
        try {
            if (context != null && drugIdEng > 0) {
                // Requiring a count of exactly 1 separates updating from setInsertDrug, which
                // requires 0. Together they never write the same id twice.
                if (checkDrugId(context, drugIdEng) == 1) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    // The id column is left out of these values on purpose, so the update cannot
                    // change the key it is selecting on.
                    ContentValues values = new ContentValues();
                    values.put(helper.getScientificId(), scientificIdEng);
                    values.put(helper.getCompanyId(), companyIdEng);
                    // The names are encoded the same way as in setInsertDrug, so rows written by
                    // either method decode the same in the readers.
                    values.put(helper.getDrugNameEn(), CheckCrypto.getEnCrypto(drugNameEnEng));
                    values.put(helper.getDrugNameAr(), CheckCrypto.getEnCrypto(drugNameArEng));
                    values.put(helper.getPack(), pack);
                    values.put(helper.getUnit(), unit);
                    // The id is bound through the whereArgs placeholder rather than joined into
                    // the SQL. For example, drugIdEng = 42 becomes the argument "42".
                    String where = helper.getId() + " = ? ";
                    String[] whereArgs = {String.valueOf(drugIdEng)};
                    db.update(helper.getTableDrug(), values, where, whereArgs);
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one scientific row keyed by scientificIdEng, only when checkScientificId finds no
     * existing row with that id. The id must be above 0, and the context must be non-null.
     */
    public static void setInsertScientific(Context context, int scientificIdEng,
                                           String scientificNameEnEng, String scientificNameArEng,
                                           String indicationsEnEng, String indicationsArEng) {
        try {
            if (context != null && scientificIdEng > 0) {
                if (checkScientificId(context, scientificIdEng) == 0) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(helper.getScientificId(), scientificIdEng);
                    // Only the two scientific names are encoded. The two indications columns are
                    // stored as plain text and read back without decoding.
                    values.put(helper.getScientificNameEn(), CheckCrypto.getEnCrypto(scientificNameEnEng));
                    values.put(helper.getScientificNameAr(), CheckCrypto.getEnCrypto(scientificNameArEng));
                    values.put(helper.getIndicationsEn(), indicationsEnEng);
                    values.put(helper.getIndicationsAr(), indicationsArEng);
                    // The target is the scientific table, whose key column has the same name as
                    // the drug table's foreign key from getScientificId.
                    db.insert(helper.getTableScientific(), null, values);
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the names and indications of an existing scientific row. It runs only when
     * checkScientificId counts exactly one row with that id, and it never changes the key.
     */
    public static void setUpdateScientific(Context context, int scientificIdEng,
                                           String scientificNameEnEng, String scientificNameArEng,
                                           String indicationsEnEng, String indicationsArEng) {
        try {
            if (context != null && scientificIdEng > 0) {
                if (checkScientificId(context, scientificIdEng) == 1) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(helper.getScientificNameEn(), CheckCrypto.getEnCrypto(scientificNameEnEng));
                    values.put(helper.getScientificNameAr(), CheckCrypto.getEnCrypto(scientificNameArEng));
                    values.put(helper.getIndicationsEn(), indicationsEnEng);
                    values.put(helper.getIndicationsAr(), indicationsArEng);
                    // The key column comes from getScientificId, the same name used by the insert
                    // and by the counter, so all three address the same column.
                    String where = helper.getScientificId() + " = ? ";
                    String[] whereArgs = {String.valueOf(scientificIdEng)};
                    db.update(helper.getTableScientific(), values, where, whereArgs);
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one company row keyed by companyIdEng, only when checkCompanyId finds none. Company
     * names are encoded, and the two country columns are stored as given.
     */
    public static void setInsertCompany(Context context, int companyIdEng,
                                        String companyNameEnEng, String companyNameArEng,
                                        String countryEnEng, String countryArEng) {
        try {
            if (context != null && companyIdEng > 0) {
                if (checkCompanyId(context, companyIdEng) == 0) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(helper.getCompanyId(), companyIdEng);
                    // These names are later read back with CheckCrypto.getDeCrypto in
                    // showListCompany..., setModelCompany... and the drug joins, so a writer must
                    // keep this encoding.
                    values.put(helper.getCompanyNameEn(), CheckCrypto.getEnCrypto(companyNameEnEng));
                    values.put(helper.getCompanyNameAr(), CheckCrypto.getEnCrypto(companyNameArEng));
                    values.put(helper.getCountryEn(), countryEnEng);
                    values.put(helper.getCountryAr(), countryArEng);
                    db.insert(helper.getTableCompany(), null, values);
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the names and countries of the company row with this id. It runs only when
     * checkCompanyId counts exactly one such row, and the id column is not part of the values.
     */
    public static void setUpdateCompany(Context context, int companyIdEng,
                                        String companyNameEnEng, String companyNameArEng,
                                        String countryEnEng, String countryArEng) {
        try {
            if (context != null && companyIdEng > 0) {
                if (checkCompanyId(context, companyIdEng) == 1) {
                    SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                    SQLiteDatabase db = helper.dbDrugSummary.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(helper.getCompanyNameEn(), CheckCrypto.getEnCrypto(companyNameEnEng));
                    values.put(helper.getCompanyNameAr(), CheckCrypto.getEnCrypto(companyNameArEng));
                    values.put(helper.getCountryEn(), countryEnEng);
                    values.put(helper.getCountryAr(), countryArEng);
                    // The where clause and whereArgs match only the given companyId, so at most
                    // the single row confirmed by checkCompanyId is changed.
                    String where = helper.getCompanyId() + " = ? ";
                    String[] whereArgs = {String.valueOf(companyIdEng)};
                    db.update(helper.getTableCompany(), values, where, whereArgs);
                    db.close();
                    helper.dbDrugSummary.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows in the drug table by selecting every id and reading the cursor's
     * count. An exception yields 0, which callers cannot tell apart from an empty table.
     */
    public static int rowDrug(Context context) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT `id` FROM  `tableDrug` ";
            Cursor cursor = db.rawQuery(query, null);
            // rowId starts at 0, so the result is simply the row count. For example, a table of
            // 250 drugs gives 250.
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts all rows of the scientific table in the same way as rowDrug, returning 0 on an
     * exception.
     */
    public static int rowScientific(Context context) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT `scientificId` FROM  `tableScientific` ";
            Cursor cursor = db.rawQuery(query, null);
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts all rows of the company table in the same way as rowDrug, returning 0 on an
     * exception.
     */
    public static int rowCompany(Context context) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT `companyId` FROM  `tableCompany` ";
            Cursor cursor = db.rawQuery(query, null);
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts drug rows whose id equals drugId. The insert and update methods read this count as 0
     * (absent) or 1 (present). It is public, so other callers can use the same test.
     */
    public static int checkDrugId(Context context, int drugId) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // The int is joined into the SQL text as a number literal. For example, drugId = 42
            // gives the condition `id` = 42. The count is read from the cursor without moving
            // through its rows.
            String query = " SELECT `id` FROM  `tableDrug`  WHERE `id`  = " + drugId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts scientific rows with this id. Only setInsertScientific and setUpdateScientific call
     * it, using 0 to allow an insert and 1 to allow an update.
     */
    private static int checkScientificId(Context context, int scientificId) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT `scientificId` FROM  `tableScientific`  WHERE `scientificId`  = " + scientificId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts company rows with this id. Only setInsertCompany and setUpdateCompany call it, with
     * the same 0-or-1 reading.
     */
    private static int checkCompanyId(Context context, int companyId) {
        int rowId = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT `companyId` FROM  `tableCompany`  WHERE `companyId`  = " + companyId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            rowId += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }


    /**
     * Collects the row counts of all three tables into one ModelRowData, in the order drug,
     * scientific, company. It uses one connection for the three queries instead of calling
     * rowDrug, rowScientific and rowCompany in turn.
     */
    public static ModelRowData setModelRowAll(Context context) {
        ModelRowData rowData = null;
        try {
            int drugCount = 0;
            int scientificCount = 0;
            int companyCount = 0;
            // Drug
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            // A single readable database serves all three queries. Each cursor is closed as soon
            // as its count is taken, before the next query opens another.
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            String query = " SELECT `id` FROM  `tableDrug` ";
            Cursor drugC = db.rawQuery(query, null);
            drugCount += drugC.getCount();
            drugC.close();

            // Scientific
            String query2 = " SELECT `scientificId` FROM  `tableScientific` ";
            Cursor scientificC = db.rawQuery(query2, null);
            scientificCount += scientificC.getCount();
            scientificC.close();

            // Company
            String query3 = " SELECT `companyId` FROM  `tableCompany` ";
            Cursor companyC = db.rawQuery(query3, null);
            companyCount += companyC.getCount();
            companyC.close();


            // ModelRowData is built only after all three counts succeed. An exception at any step
            // leaves rowData null, so callers must handle null rather than zero counts.
            rowData = new ModelRowData(drugCount, scientificCount, companyCount);
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowData;
    }

    /**
     * Reports whether all three tables hold usable data. It needs any drug row, plus at least one
     * scientific row and one company row whose ids are above 10. A null context returns false
     * without touching the database.
     */
    public static boolean setCheckRowTableAll(Context context) {
        if (context != null) {
            try {
                int drugCount = 0;
                int scientificCount = 0;
                int companyCount = 0;
                // Drug
                SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
                SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

                // LIMIT 1 makes each query stop at the first match, so every count here is 0 or 1
                // and the test costs the same however large the table is.
                String query = " SELECT `id` FROM  `tableDrug` LIMIT 1 ";
                Cursor drugC = db.rawQuery(query, null);
                drugCount += drugC.getCount();
                drugC.close();

                // Scientific
                String query2 = " SELECT `scientificId` FROM  `tableScientific` " +
                        " WHERE `scientificId` > 10 ORDER BY `scientificId` ASC LIMIT 1 ";

                // The scientific table passes only when it has an id above 10. For example, a
                // table holding only ids 1 to 10 gives a count of 0, and the whole result is
                // false.
                Cursor scientificC = db.rawQuery(query2, null);
                scientificCount += scientificC.getCount();
                scientificC.close();

                // Company
                String query3 = " SELECT `companyId` FROM  `tableCompany` " +
                        " WHERE `companyId` > 10 ORDER BY `companyId` ASC LIMIT 1 ";

                // The company table must have an id above 10, the same rule as for the scientific
                // table.
                Cursor companyC = db.rawQuery(query3, null);
                companyCount += companyC.getCount();
                companyC.close();

                db.close();
                helper.dbDrugSummary.close();

                // All three counts must be positive. For example, counts of 1, 1 and 0 fall
                // through to the final return of false. An exception also ends at that return.
                if (drugCount > 0 && scientificCount > 0 && companyCount > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Counts drugs linked to one scientific id, leaving out rows whose stored English or Arabic
     * name equals 'emp0'. It does not reject an empty English name, unlike
     * checkDrugByScientificEnId.
     */
    public static int checkDrugByScientificEnArId(Context context, int scientificId) {
        int row = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // The 'emp0' comparisons run on the stored column text, which setInsertDrug wrote
            // through CheckCrypto.getEnCrypto, not on the decoded name.
            String query = " SELECT `id` FROM  `tableDrug` " +
                    " WHERE `drugNameEn` != 'emp0' " +
                    " AND `drugNameAr` != 'emp0' " +
                    " AND `scientificId`  = " + scientificId + "  ";

            Cursor cursor = db.rawQuery(query, null);
            row += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * The same count as checkDrugByScientificEnArId, plus the condition that the stored English
     * name is not empty. Its count therefore never exceeds that method's result for the same id.
     */
    public static int checkDrugByScientificEnId(Context context, int scientificId) {
        int row = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // An empty English name is left out here, matching the English-only lists, which skip
            // such drugs too.
            String query = " SELECT `id` FROM  `tableDrug` " +
                    " WHERE `drugNameEn` != 'emp0' " +
                    " AND `drugNameAr` != 'emp0' " +
                    " AND `scientificId`  = " + scientificId + " AND `drugNameEn` != '' ";
            Cursor cursor = db.rawQuery(query, null);
            row += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Counts drugs made by one company, leaving out stored 'emp0' names. Unlike the company list
     * queries, it does not exclude companyId 10.
     */
    public static int checkDrugByCompanyEnArId(Context context, int companyId) {
        int row = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            String query = " SELECT `id` FROM  `tableDrug` " +
                    " WHERE `drugNameEn` != 'emp0' " +
                    " AND `drugNameAr` != 'emp0' " +
                    " AND `companyId`  = " + companyId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            row += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Counts drugs made by one company that pass the 'emp0' filter and also have a non-empty
     * stored English name.
     */
    public static int checkDrugByCompanyEnId(Context context, int companyId) {
        int row = 0;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            String query = " SELECT `id` FROM  `tableDrug` " +
                    " WHERE `drugNameEn` != 'emp0' " +
                    " AND `drugNameAr` != 'emp0' " +
                    " AND `companyId`  = " + companyId + " AND `drugNameEn` != '' ";

            Cursor cursor = db.rawQuery(query, null);
            row += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Chooses between the two full drug lists by CheckData.checkLocaleLanguageAppAr. The Arabic
     * path returns ModelDrug objects carrying both languages, and the other path returns English
     * fields only.
     */
    public static ArrayList<ModelDrug> showAllListDrug(Context context) {
        if (CheckData.checkLocaleLanguageAppAr()) {
            return showAllListEnAr(context);
        } else {
            return showAllListEn(context);
        }
    }

    /**
     * Builds the full two-language drug list. It joins each drug to its scientific and company
     * rows and fills the 14-argument ModelDrug constructor from the joined columns.
     */
    public static ArrayList<ModelDrug> showAllListEnAr(Context context) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // The two INNER JOINs share one ON clause that links the drug's scientificId and
            // companyId to those tables. A drug whose linked row is missing from either table is
            // dropped from the list. The ORDER BY CASE puts null or empty English names after all
            // others, then sorts by the stored English name.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    "  dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " ORDER BY CASE WHEN dr.drugNameEn IS NULL OR dr.drugNameEn = ''  THEN 1 ELSE 0 END , dr.drugNameEn ASC ";
            // moveToFirst on an empty result leaves the cursor after the last row, so the loop
            // body never runs and an empty list is returned.
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Both the drug and the scientific table have a scientificId column, and both the
                // drug and company tables have a companyId column. The join makes each pair equal,
                // so either index returned by getColumnIndexOrThrow yields the same value.
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))
                );
                // On an exception partway through the loop, the rows already added are kept, and
                // the partial list is returned.
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the English-only drug list from the same three-table join, filling the 9-argument
     * ModelDrug constructor with no Arabic fields.
     */
    public static ArrayList<ModelDrug> showAllListEn(Context context) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // The condition on drugNameEn drops drugs with an empty stored English name instead of
            // moving them to the end, so this list can be shorter than showAllListEnAr.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    "  dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND dr.drugNameEn != '' " +
                    " ORDER BY dr.drugNameEn ASC  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Only English names, pack, English indications and English country are read. The
                // Arabic columns are present in the cursor but unused.
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn()))
                );
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    // Table Scientific
    public static ArrayList<ModelScientific> showListScientific(Context context) {
        // Picks the two-language or English-only scientific list using the same locale test as
        // showAllListDrug.
        if (CheckData.checkLocaleLanguageAppAr()) {
            return showListScientificEnAr(context);
        } else {
            return showListScientificEn(context);
        }
    }

    /**
     * Lists every scientific entry except id 10, with both names decoded and both indications
     * columns as stored.
     */
    public static ArrayList<ModelScientific> showListScientificEnAr(Context context) {
        ArrayList<ModelScientific> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // Rows with a null or empty English name sort last. All others sort by the stored
            // English name in ascending order.
            String query = " SELECT * FROM  `tableScientific` " +
                    " WHERE  `scientificId` != 10  " +
                    "  ORDER BY CASE WHEN `scientificNameEn` IS NULL OR `scientificNameEn` = ''  THEN 1 ELSE 0 END , `scientificNameEn` ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelScientific scientific = new ModelScientific(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr()))
                );
                list.add(scientific);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lists scientific entries except id 10 that have a non-empty stored English name, filling the
     * 3-argument ModelScientific constructor.
     */
    public static ArrayList<ModelScientific> showListScientificEn(Context context) {
        ArrayList<ModelScientific> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT * FROM  `tableScientific` " +
                    " WHERE  `scientificId` != 10 AND `scientificNameEn` != ''  ORDER BY `scientificNameEn` ASC  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelScientific scientific = new ModelScientific(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn()))
                );
                list.add(scientific);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    // Table Company
    public static ArrayList<ModelCompany> showListCompany(Context context) {
        // Picks the two-language or English-only company list by the same locale test used for
        // drugs and scientific entries.
        if (CheckData.checkLocaleLanguageAppAr()) {
            return showListCompanyEnAr(context);
        } else {
            return showListCompanyEn(context);
        }
    }

    /**
     * Lists every company except id 10, with both names decoded and both country columns as
     * stored.
     */
    public static ArrayList<ModelCompany> showListCompanyEnAr(Context context) {
        ArrayList<ModelCompany> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // Companies with a null or empty English name are placed last. Without that CASE,
            // plain ascending order would put empty names first.
            String query = " SELECT * FROM  `tableCompany` " +
                    " WHERE  `companyId` != 10  " +
                    "  ORDER BY CASE WHEN `companyNameEn` IS NULL OR `companyNameEn` = ''  THEN 1 ELSE 0 END , `companyNameEn` ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelCompany company = new ModelCompany(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))

                );
                list.add(company);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lists companies except id 10 that have a non-empty stored English name, using the 3-argument
     * ModelCompany constructor.
     */
    public static ArrayList<ModelCompany> showListCompanyEn(Context context) {
        ArrayList<ModelCompany> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // The empty-name test runs on the stored column, so only rows whose stored English
            // name is the empty string are dropped.
            String query = " SELECT * FROM  `tableCompany` " +
                    " WHERE  `companyId` != 10 AND `companyNameEn` != ''  ORDER BY `companyNameEn` ASC  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelCompany company = new ModelCompany(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn()))
                );
                list.add(company);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns all drugs linked to one scientific entry, as two-language ModelDrug objects, sorted
     * like showAllListEnAr.
     */
    public static ArrayList<ModelDrug> listDrugEnArByLinkScientificId(Context context,
                                                                      int scientificId) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // Filtering on sc.scientificId != 10 means that passing 10 always gives an empty list.
            // For example, scientificId = 10 makes the two conditions exclude each other.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    "  dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND sc.scientificId != 10 " +
                    " AND  sc.scientificId   = " + scientificId + "  " +
                    " ORDER BY CASE WHEN dr.drugNameEn IS NULL OR dr.drugNameEn = ''  THEN 1 ELSE 0 END , dr.drugNameEn ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))
                );
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * English-only version of listDrugEnArByLinkScientificId. It also drops drugs whose stored
     * English name is empty.
     */
    public static ArrayList<ModelDrug> listDrugEnByLinkScientificId(Context context,
                                                                                 int scientificId) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // This uses the same join and id conditions as the two-language query, plus the
            // empty-name filter. It sorts by the stored English name with no CASE, because empty
            // names are already excluded.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    "  dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND dr.drugNameEn != '' " +
                    " AND sc.scientificId != 10 " +
                    " AND  sc.scientificId   = " + scientificId + "  " +
                    "  ORDER BY dr.drugNameEn ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn()))
                );
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns all drugs from one company as two-language ModelDrug objects. A company id of 10
     * yields an empty list because of the companyId != 10 condition.
     */
    public static ArrayList<ModelDrug> listDrugEnArByLinkCompanyId(Context context,
                                                                                int companyId) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // The company id is joined into the SQL as a number literal. For example, companyId =
            // 7 gives co.companyId = 7.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    "  dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND co.companyId != 10 " +
                    " AND  co.companyId   = " + companyId + "  " +
                    " ORDER BY CASE WHEN dr.drugNameEn IS NULL OR dr.drugNameEn = ''  THEN 1 ELSE 0 END , dr.drugNameEn ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))
                );
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * English-only version of listDrugEnArByLinkCompanyId. It skips drugs whose stored English
     * name is empty and uses the 9-argument ModelDrug constructor.
     */
    public static ArrayList<ModelDrug> listDrugEnByLinkCompanyId(Context context,
                                                                              int companyId) {
        ArrayList<ModelDrug> list = new ArrayList<>();
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    " dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND dr.drugNameEn != '' " +
                    " AND co.companyId != 10 " +
                    " AND  co.companyId   = " + companyId + "  " +
                    " ORDER BY dr.drugNameEn ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ModelDrug drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn()))
                );
                list.add(drug);
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Loads one drug row by id from the drug table alone, with no join and no 'emp0' filter. It
     * returns null when the id has no row or on an exception.
     */
    public static ModelDrug setModelDrugEnAr(Context context, int drugId) {
        ModelDrug drug = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // Only the drug table is read, so the 6-argument ModelDrug carries ids, decoded names
            // and pack, but no scientific or company fields.
            String query = " SELECT * FROM  `tableDrug`  " +
                    "  WHERE `id`  = " + drugId + "   ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            // At most one row is used. If several rows shared the id, only the first would be
            // read.
            if (!cursor.isAfterLast()) {
                drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack()))
                );
                // Moving the cursor after building the model has no effect on the result, since
                // the cursor is closed next.
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drug;
    }

    /**
     * Loads one drug by id with English fields only. A stored 'emp0' name in either language, or
     * an empty stored English name, makes it return null.
     */
    public static ModelDrug setModelDrugEn(Context context, int drugId) {
        ModelDrug drug = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // Unlike setModelDrugEnAr, this query applies the 'emp0' and empty-name filters, so
            // the two methods can disagree about whether the same id exists.
            String query = " SELECT * FROM  `tableDrug` " +
                    " WHERE `drugNameEn` != 'emp0' " +
                    " AND `drugNameAr` != 'emp0' " +
                    " AND `id`  = " + drugId + " AND `drugNameEn` != ''  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drug;
    }

    /**
     * Loads one drug by id, joined with its scientific and company rows, as a full two-language
     * ModelDrug. It returns null if either linked row is missing or a name equals 'emp0'.
     */
    public static ModelDrug setModelDrugEnArById(Context context, int drugId) {
        ModelDrug drug = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();

            // The ORDER BY on dr.id has one id to sort, so it does not change which row is read
            // first.
            String query = " SELECT * FROM  `tableDrug` dr " +
                    " INNER JOIN `tableScientific` sc " +
                    " INNER JOIN `tableCompany` co ON " +
                    " dr.scientificId = sc.scientificId " +
                    " AND dr.companyId = co.companyId " +
                    " WHERE dr.drugNameEn != 'emp0' " +
                    " AND dr.drugNameAr != 'emp0' " +
                    " AND  dr.id   = " + drugId + "  " +
                    " ORDER BY dr.id ASC ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                drug = new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getDrugNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drug;
    }


    /**
     * Loads one scientific entry with both languages. It returns null for id 10, for an id with no
     * row, or on an exception.
     */
    public static ModelScientific setModelScientificEnAr(Context context, int scientificId) {
        ModelScientific scientific = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // The id 10 exclusion matches showListScientificEnAr, so an entry missing from the
            // list cannot be loaded here either.
            String query = " SELECT * FROM  `tableScientific` " +
                    " WHERE  `scientificId` != 10 AND  `scientificId`  = " + scientificId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                scientific = new ModelScientific(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsAr()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scientific;
    }

    /**
     * Loads one scientific entry with English fields only. It returns null for id 10 or when the
     * stored English name is empty.
     */
    public static ModelScientific setModelScientificEn(Context context, int scientificId) {
        ModelScientific scientific = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // This is the same id test as setModelScientificEnAr plus the empty English name check
            // used by showListScientificEn.
            String query = " SELECT * FROM  `tableScientific` " +
                    " WHERE  `scientificId` != 10 AND  `scientificId`  = " + scientificId + " " +
                    " AND `scientificNameEn`  != '' ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                scientific = new ModelScientific(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getScientificId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getScientificNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getIndicationsEn()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scientific;
    }


    /**
     * Loads one company with both languages. It returns null for id 10, for an unknown id, or on
     * an exception.
     */
    public static ModelCompany setModelCompanyEnAr(Context context, int companyId) {
        ModelCompany company = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            String query = " SELECT * FROM  `tableCompany` " +
                    " WHERE `companyId` != 10 AND `companyId`  = " + companyId + "  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                company = new ModelCompany(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameAr()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn())),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryAr()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return company;
    }

    /**
     * Loads one company with English fields only. It returns null for id 10, an unknown id, or an
     * empty stored English name.
     */
    public static ModelCompany setModelCompanyEn(Context context, int companyId) {
        ModelCompany company = null;
        try {
            SQLiteDrugSummary helper = new SQLiteDrugSummary(context);
            SQLiteDatabase db = helper.dbDrugSummary.getReadableDatabase();
            // The company id is joined as a number literal next to the fixed exclusion of id 10.
            // For example, companyId = 10 can never match a row.
            String query = " SELECT * FROM  `tableCompany` " +
                    " WHERE `companyId` != 10 AND `companyId`  = " + companyId + "  " +
                    " AND `companyNameEn` != ''  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                company = new ModelCompany(
                        cursor.getInt(cursor.getColumnIndexOrThrow(helper.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(helper.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(helper.getCountryEn()))
                );
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
            helper.dbDrugSummary.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return company;
    }


}
