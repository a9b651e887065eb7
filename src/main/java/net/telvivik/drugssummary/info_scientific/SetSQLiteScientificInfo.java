/*
 * Stores and reads the scientific information database: each public insert or update builds a
 * ContentValues for one table and hands it, with the table's id column and the id, to setInsert or
 * setUpdate. Both of those first call checkId to count rows with that id over its own connection,
 * and only then open a second connection to write, so one write opens the database twice. Reads
 * turn the first row matching an id into a ModelScientificInfo through setModelScientificInfo or
 * into a ModelInfo through setModelInfo, while rowCount and setModelRowAllInfo report table sizes.
 * Table and column names all come from SQLiteScientificInfo's static fields.
 */
package net.telvivik.drugssummary.info_scientific;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import static net.telvivik.drugssummary.info_scientific.SQLiteScientificInfo.*;

/**
 * Static helpers over the five tables of the scientific information database. Every method opens
 * its own SQLiteScientificInfo, does one unit of work and closes it. Texts are stored as given.
 * Any exception is printed and swallowed, and the method returns its starting value: nothing
 * written, 0, null or false.
 */
public class SetSQLiteScientificInfo {

    /**
     * An id of 0 or below, a null context or an id already stored is ignored. The texts follow
     * RunDownloadSQLiteInfo's order, which is SQLiteScientificInfo.infoTexts.
     */
    public static void setInsertScientificInfo(Context context, int scientificId, int scientificClassId,
                                               int scientificFamilyId, int diseaseId, int pregnancyId,
                                               String generalInformationEn, String generalInformationAr,
                                               String instructionsUseDrugEn, String instructionsUseDrugAr,
                                               String chemicalComposition, String contraindicationsEn,
                                               String contraindicationsAr, String drugInteractionsEn,
                                               String drugInteractionsAr, String warningsEn,
                                               String warningsAr, String breastfeedingEn,
                                               String breastfeedingAr, String childrenEn,
                                               String childrenAr, String adultsEn, String adultsAr,
                                               String theElderlyEn, String theElderlyAr,
                                               String sideEffectsEn, String sideEffectsAr, String formEn,
                                               String formAr, String dosageEn, String dosageAr,
                                               String storageConditionsEn, String storageConditionsAr) {
        // setValuesInfo maps these texts positionally onto infoTexts and setInsert adds the id
        // column, so swapping two text arguments here stores each under the other's column without
        // any error.
        setInsert(context, tableScientificInfo, SQLiteScientificInfo.scientificId, scientificId,
                setValuesInfo(scientificClassId, scientificFamilyId, diseaseId, pregnancyId,
                        generalInformationEn, generalInformationAr, instructionsUseDrugEn,
                        instructionsUseDrugAr, chemicalComposition, contraindicationsEn,
                        contraindicationsAr, drugInteractionsEn, drugInteractionsAr, warningsEn,
                        warningsAr, breastfeedingEn, breastfeedingAr, childrenEn, childrenAr,
                        adultsEn, adultsAr, theElderlyEn, theElderlyAr, sideEffectsEn,
                        sideEffectsAr, formEn, formAr, dosageEn, dosageAr, storageConditionsEn,
                        storageConditionsAr));
    }

    /**
     * Rewrites every column but the id of the row with this id; a missing row is not created.
     */
    public static void setUpdateScientificInfo(Context context, int scientificId, int scientificClassId,
                                               int scientificFamilyId, int diseaseId, int pregnancyId,
                                               String generalInformationEn, String generalInformationAr,
                                               String instructionsUseDrugEn, String instructionsUseDrugAr,
                                               String chemicalComposition, String contraindicationsEn,
                                               String contraindicationsAr, String drugInteractionsEn,
                                               String drugInteractionsAr, String warningsEn,
                                               String warningsAr, String breastfeedingEn,
                                               String breastfeedingAr, String childrenEn,
                                               String childrenAr, String adultsEn, String adultsAr,
                                               String theElderlyEn, String theElderlyAr,
                                               String sideEffectsEn, String sideEffectsAr, String formEn,
                                               String formAr, String dosageEn, String dosageAr,
                                               String storageConditionsEn, String storageConditionsAr) {
        // Builds the same ContentValues as the insert, without the id; if no row has this id, or
        // two or more share it, setUpdate writes nothing.
        setUpdate(context, tableScientificInfo, SQLiteScientificInfo.scientificId, scientificId,
                setValuesInfo(scientificClassId, scientificFamilyId, diseaseId, pregnancyId,
                        generalInformationEn, generalInformationAr, instructionsUseDrugEn,
                        instructionsUseDrugAr, chemicalComposition, contraindicationsEn,
                        contraindicationsAr, drugInteractionsEn, drugInteractionsAr, warningsEn,
                        warningsAr, breastfeedingEn, breastfeedingAr, childrenEn, childrenAr,
                        adultsEn, adultsAr, theElderlyEn, theElderlyAr, sideEffectsEn,
                        sideEffectsAr, formEn, formAr, dosageEn, dosageAr, storageConditionsEn,
                        storageConditionsAr));
    }

    /**
     * The class, family and disease writers differ only in the table and the id and name columns
     * they pass; setValuesName pairs each name with its column.
     */
    public static void setInsertScientificClass(Context context, int scientificClassId,
                                                String scientificClassEn, String scientificClassAr) {
        setInsert(context, tableScientificClass, SQLiteScientificInfo.scientificClassId, scientificClassId,
                setValuesName(SQLiteScientificInfo.scientificClassEn, scientificClassEn,
                        SQLiteScientificInfo.scientificClassAr, scientificClassAr));
    }

    public static void setUpdateScientificClass(Context context, int scientificClassId,
                                                String scientificClassEn, String scientificClassAr) {
        setUpdate(context, tableScientificClass, SQLiteScientificInfo.scientificClassId, scientificClassId,
                setValuesName(SQLiteScientificInfo.scientificClassEn, scientificClassEn,
                        SQLiteScientificInfo.scientificClassAr, scientificClassAr));
    }

    public static void setInsertScientificFamily(Context context, int scientificFamilyId,
                                                 String scientificFamilyEn, String scientificFamilyAr) {
        setInsert(context, tableScientificFamily, SQLiteScientificInfo.scientificFamilyId, scientificFamilyId,
                setValuesName(SQLiteScientificInfo.scientificFamilyEn, scientificFamilyEn,
                        SQLiteScientificInfo.scientificFamilyAr, scientificFamilyAr));
    }

    public static void setUpdateScientificFamily(Context context, int scientificFamilyId,
                                                 String scientificFamilyEn, String scientificFamilyAr) {
        setUpdate(context, tableScientificFamily, SQLiteScientificInfo.scientificFamilyId, scientificFamilyId,
                setValuesName(SQLiteScientificInfo.scientificFamilyEn, scientificFamilyEn,
                        SQLiteScientificInfo.scientificFamilyAr, scientificFamilyAr));
    }

    public static void setInsertScientificDisease(Context context, int diseaseId,
                                                  String diseaseEn, String diseaseAr) {
        setInsert(context, tableDisease, SQLiteScientificInfo.diseaseId, diseaseId,
                setValuesName(SQLiteScientificInfo.diseaseEn, diseaseEn,
                        SQLiteScientificInfo.diseaseAr, diseaseAr));
    }

    public static void setUpdateScientificDisease(Context context, int diseaseId,
                                                  String diseaseEn, String diseaseAr) {
        setUpdate(context, tableDisease, SQLiteScientificInfo.diseaseId, diseaseId,
                setValuesName(SQLiteScientificInfo.diseaseEn, diseaseEn,
                        SQLiteScientificInfo.diseaseAr, diseaseAr));
    }

    /**
     * tablePregnancy has one text column, so its values are built inline rather than through
     * setValuesName.
     */
    public static void setInsertScientificPregnancy(Context context, int pregnancyId,
                                                    String pregnancyCategory) {
        ContentValues values = new ContentValues();
        values.put(SQLiteScientificInfo.pregnancyCategory, pregnancyCategory);
        // The same id rules as the other inserts apply: the id must be above 0 and not yet stored.
        setInsert(context, tablePregnancy, SQLiteScientificInfo.pregnancyId, pregnancyId, values);
    }

    public static void setUpdateScientificPregnancy(Context context, int pregnancyId,
                                                    String pregnancyCategory) {
        ContentValues values = new ContentValues();
        values.put(SQLiteScientificInfo.pregnancyCategory, pregnancyCategory);
        setUpdate(context, tablePregnancy, SQLiteScientificInfo.pregnancyId, pregnancyId, values);
    }

    /**
     * The public callers always pass exactly 27 texts in infoTexts order, so texts[i] lands in
     * column infoTexts[i], e.g. texts[4] in chemicalComposition; the four ids are put first and
     * the scientificId column is left for setInsert.
     */
    private static ContentValues setValuesInfo(int scientificClassId, int scientificFamilyId,
                                               int diseaseId, int pregnancyId, String... texts) {
        ContentValues values = new ContentValues();
        values.put(SQLiteScientificInfo.scientificClassId, scientificClassId);
        values.put(SQLiteScientificInfo.scientificFamilyId, scientificFamilyId);
        values.put(SQLiteScientificInfo.diseaseId, diseaseId);
        values.put(SQLiteScientificInfo.pregnancyId, pregnancyId);
        for (int i = 0; i < infoTexts.length; i++) {
            values.put(infoTexts[i], texts[i]);
        }
        return values;
    }

    /**
     * Holds the two name columns only; setInsert adds the id column, while setUpdate uses the id
     * in its WHERE clause instead.
     */
    private static ContentValues setValuesName(String columnEn, String nameEn,
                                               String columnAr, String nameAr) {
        ContentValues values = new ContentValues();
        values.put(columnEn, nameEn);
        values.put(columnAr, nameAr);
        return values;
    }

    /**
     * Inserts only when no row carries this id yet, so a download that sends a row twice stores
     * it once.
     */
    private static void setInsert(Context context, String table, String idColumn, int id,
                                  ContentValues values) {
        // The && chain runs left to right and stops early, so a null context or an id of 0 or
        // below never reaches checkId and opens nothing. Because checkId also returns 0 when its
        // query fails, a failed count still leads on to an insert attempt.
        try {
            if (context != null && id > 0 && checkId(context, table, idColumn, id) == 0) {
                SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
                SQLiteDatabase db = helper.dbScientificInfo.getWritableDatabase();
                // The id is added to the caller's ContentValues, changing that object; each public
                // method builds a new one per call, so nothing is shared between calls.
                values.put(idColumn, id);
                // A null second argument is allowed because values is never empty here: it holds
                // at least the id column. The row id that insert returns is not read.
                db.insert(table, null, values);
                db.close();
                helper.dbScientificInfo.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only when exactly one row carries this id; the id itself is not rewritten.
     */
    private static void setUpdate(Context context, String table, String idColumn, int id,
                                  ContentValues values) {
        try {
            // Requires a count of exactly 1: 0 (no row, or a failed count) and 2 or more (a
            // duplicated id) both skip the update, e.g. two rows with diseaseId 5 stay unchanged.
            if (context != null && id > 0 && checkId(context, table, idColumn, id) == 1) {
                SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
                SQLiteDatabase db = helper.dbScientificInfo.getWritableDatabase();
                // For id 12 the bound argument is the string "12"; SQLite's INTEGER column
                // affinity turns it back into a number for the comparison, so the match is
                // numeric.
                db.update(table, values, idColumn + " = ? ", new String[]{String.valueOf(id)});
                // Both the database and its helper are closed before returning, so the next call
                // starts from a new helper.
                db.close();
                helper.dbScientificInfo.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of rows with this id; 0 on any failure.
     */
    private static int checkId(Context context, String table, String idColumn, int id) {
        // Starting at 0 and adding getCount means any exception before the count leaves 0, which
        // setInsert takes as no existing row and setUpdate as nothing to update.
        int row = 0;
        try {
            SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
            SQLiteDatabase db = helper.dbScientificInfo.getReadableDatabase();
            // Only the id column is fetched because just the number of matching rows is needed,
            // not their contents.
            Cursor cursor = db.query(table, new String[]{idColumn}, idColumn + " = ? ",
                    new String[]{String.valueOf(id)}, null, null, null);
            row += cursor.getCount();
            cursor.close();
            db.close();
            helper.dbScientificInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * True when an information row is stored for this scientific id.
     */
    public static boolean checkDetailsInfo(Context context, int scientificId) {
        // setInsert never stores an id of 0 or below, so for such ids this returns false unless
        // those rows came from elsewhere; a failed count also gives false.
        return checkId(context, tableScientificInfo, SQLiteScientificInfo.scientificId, scientificId) > 0;
    }

    /**
     * Row counts of the five tables in one model (info, class, family, disease, pregnancy in the
     * five id fields), read over one connection, as SetDrugSQLite.setModelRowAll does. Returns
     * null on failure, a null context included.
     */
    public static ModelScientificInfo setModelRowAllInfo(Context context) {
        ModelScientificInfo model = null;
        try {
            SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
            SQLiteDatabase db = helper.dbScientificInfo.getReadableDatabase();
            // Counts are cast from long to int and fill the constructor in the order info, class,
            // family, disease, pregnancy, all on this one connection; e.g. 120 info rows and 8
            // class rows give getScientificId() 120 and getScientificClassId() 8.
            model = new ModelScientificInfo(
                    (int) DatabaseUtils.queryNumEntries(db, tableScientificInfo),
                    (int) DatabaseUtils.queryNumEntries(db, tableScientificClass),
                    (int) DatabaseUtils.queryNumEntries(db, tableScientificFamily),
                    (int) DatabaseUtils.queryNumEntries(db, tableDisease),
                    (int) DatabaseUtils.queryNumEntries(db, tablePregnancy));
            db.close();
            helper.dbScientificInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when the open or any count threw, since model is only assigned after all five
        // counts succeed.
        return model;
    }

    /**
     * The rowScientific...Id methods give one table's row count, 0 on failure.
     */
    public static int rowScientificInfoId(Context context) {
        return rowCount(context, tableScientificInfo);
    }

    public static int rowScientificClassId(Context context) {
        return rowCount(context, tableScientificClass);
    }

    public static int rowScientificFamilyId(Context context) {
        return rowCount(context, tableScientificFamily);
    }

    public static int rowScientificDiseaseId(Context context) {
        return rowCount(context, tableDisease);
    }

    public static int rowScientificPregnancyId(Context context) {
        return rowCount(context, tablePregnancy);
    }

    /**
     * Shared by the five rowScientific...Id methods; each call opens and closes its own helper, so
     * reading all five tables this way costs five opens where setModelRowAllInfo needs one.
     */
    private static int rowCount(Context context, String table) {
        int row = 0;
        try {
            SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
            SQLiteDatabase db = helper.dbScientificInfo.getReadableDatabase();
            // An empty table gives 0, the same value a failure leaves, so callers cannot tell the
            // two apart.
            row = (int) DatabaseUtils.queryNumEntries(db, table);
            db.close();
            helper.dbScientificInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * The information row of this scientific id, or null when none is stored.
     */
    public static ModelScientificInfo setModelScientificInfo(Context context, int scientificId) {
        ModelScientificInfo model = null;
        try {
            SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
            SQLiteDatabase db = helper.dbScientificInfo.getReadableDatabase();
            // A null projection fetches every column, which the model needs; if several rows share
            // this id, only the first one the query returns is used, as no ORDER BY is given.
            Cursor cursor = db.query(tableScientificInfo, null, SQLiteScientificInfo.scientificId + " = ? ",
                    new String[]{String.valueOf(scientificId)}, null, null, null);
            if (cursor.moveToFirst()) {
                String[] texts = new String[infoTexts.length];
                for (int i = 0; i < infoTexts.length; i++) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name in
                    // infoTexts is not a column of the table, and the catch then turns the whole
                    // result into null.
                    texts[i] = cursor.getString(cursor.getColumnIndexOrThrow(infoTexts[i]));
                }
                // Ids are looked up by column name, so column order in the table does not matter;
                // the texts array goes in infoTexts order, matching the constructor's fixed slots.
                model = new ModelScientificInfo(
                        cursor.getInt(cursor.getColumnIndexOrThrow(SQLiteScientificInfo.scientificId)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(SQLiteScientificInfo.scientificClassId)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(SQLiteScientificInfo.scientificFamilyId)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(SQLiteScientificInfo.diseaseId)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(SQLiteScientificInfo.pregnancyId)),
                        texts);
            }
            cursor.close();
            db.close();
            helper.dbScientificInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Class, family and disease reads differ only in the table and the id and name columns handed
     * to setModelInfo.
     */
    public static ModelInfo setModelScientificClass(Context context, int scientificClassId) {
        return setModelInfo(context, tableScientificClass, SQLiteScientificInfo.scientificClassId,
                SQLiteScientificInfo.scientificClassEn, SQLiteScientificInfo.scientificClassAr,
                scientificClassId);
    }

    public static ModelInfo setModelScientificFamily(Context context, int scientificFamilyId) {
        return setModelInfo(context, tableScientificFamily, SQLiteScientificInfo.scientificFamilyId,
                SQLiteScientificInfo.scientificFamilyEn, SQLiteScientificInfo.scientificFamilyAr,
                scientificFamilyId);
    }

    public static ModelInfo setModelScientificDisease(Context context, int diseaseId) {
        return setModelInfo(context, tableDisease, SQLiteScientificInfo.diseaseId,
                SQLiteScientificInfo.diseaseEn, SQLiteScientificInfo.diseaseAr, diseaseId);
    }

    /**
     * The category comes back as infoNameEn; infoNameAr is null.
     */
    public static ModelInfo setModelScientificPregnancy(Context context, int pregnancyId) {
        // Passing null as columnAr tells setModelInfo not to read a second name, since
        // tablePregnancy holds only pregnancyId and pregnancyCategory.
        return setModelInfo(context, tablePregnancy, SQLiteScientificInfo.pregnancyId,
                SQLiteScientificInfo.pregnancyCategory, null, pregnancyId);
    }

    /**
     * One lookup row by id, or null when none is stored. A null columnAr leaves infoNameAr null.
     */
    private static ModelInfo setModelInfo(Context context, String table, String idColumn,
                                          String columnEn, String columnAr, int id) {
        ModelInfo model = null;
        try {
            SQLiteScientificInfo helper = new SQLiteScientificInfo(context);
            SQLiteDatabase db = helper.dbScientificInfo.getReadableDatabase();
            // The id is bound as a string as in checkId; with duplicate ids only the first
            // returned row becomes the model.
            Cursor cursor = db.query(table, null, idColumn + " = ? ",
                    new String[]{String.valueOf(id)}, null, null, null);
            if (cursor.moveToFirst()) {
                // The null check keeps the pregnancy lookup from asking the cursor for an Arabic
                // column its table does not have; a null stored name comes back as null.
                model = new ModelInfo(cursor.getInt(cursor.getColumnIndexOrThrow(idColumn)),
                        cursor.getString(cursor.getColumnIndexOrThrow(columnEn)),
                        columnAr == null ? null : cursor.getString(cursor.getColumnIndexOrThrow(columnAr)));
            }
            cursor.close();
            db.close();
            helper.dbScientificInfo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null both when no row matched and when anything threw, so callers must check it before
        // reading names.
        return model;
    }
}
