/*
 * Builds lists of drugs from the local SQLite store by joining the drug table with its scientific
 * table and its company table. The list can be narrowed by a scientific id, a company id and a
 * name fragment. showAllListEn is the only public entry: it picks one of eight private queries,
 * based on which ids are positive and not 10 and whether CheckData.checkBooStr accepts the key.
 * Each query opens its own SQLiteDrugSummary helper and turns every cursor row into a ModelDrug,
 * decoding the English drug, scientific and company names through CheckCrypto.getDeCrypto, then
 * closes the cursor, the database and the helper. Errors are only printed, and the list built so
 * far is returned.
 */
package net.telvivik.drugssummary.databasedrug;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import net.telvivik.drugssummary.check.CheckCrypto;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.model.ModelDrug;

/**
 * Holds only static methods and no fields, so calls share nothing except the database file that
 * each one opens.
 */
public class DrugAdvancedSQLiteEn {

/////:::::::::::::::::::::: Show All Drug::::::::::::::::::::::::::::::::::::::::::::::::

    public static ArrayList<ModelDrug> showAllListEn(Context context, int scientificId, int companyId, String key) {
        // Chooses the query by how the ids pair up: both usable, scientific only with companyId
        // exactly 0, company only with scientificId exactly 0, or neither. An id of 10 or a
        // negative id is never used as a filter. For example, scientificId 10 with companyId 5
        // fails the first branch on the 10, the second because companyId is not 0, and the third
        // because scientificId is not 0, so it gets the unfiltered list. scientificId 3 with
        // companyId 10 lands in the last branch the same way.
        if (scientificId > 0 && scientificId != 10
                && companyId > 0 && companyId != 10) {
            // A name filter is added only when CheckData.checkBooStr accepts the key. Otherwise
            // the same id filter runs without a LIKE condition.
            if (CheckData.checkBooStr(key)) {
                return showAllList(context, scientificId, companyId, key);
            } else {
                return showAllList(context, scientificId, companyId);
            }
        } else if (scientificId > 0 && scientificId != 10
                && companyId == 0) {
            // A usable scientific id with companyId exactly 0 restricts by the scientific side
            // only, so drugs from any company qualify.
            if (CheckData.checkBooStr(key)) {
                return showAllListSci(context, scientificId, key);
            } else {
                return showAllListSciOnly(context,scientificId);
            }
        } else if (companyId > 0 && companyId != 10
                && scientificId == 0) {
            // Mirrors the previous branch: a usable company id with scientificId exactly 0 filters
            // on the company only.
            if (CheckData.checkBooStr(key)) {
                return showAllListCom(context, companyId, key);
            } else {
                return showAllListComOnly(context,companyId);
            }
        } else {
            // Fallback for every other pairing, including both ids at 0, negative ids or either id
            // at 10. Here the ids are ignored entirely.
            if (CheckData.checkBooStr(key)) {
                return showAllList(context, key);
            } else {
                return showAllList(context);
            }
        }
    }

    /**
     * Get All Drug Data
     *
     * @return list of all drugs
     */
    private static ArrayList<ModelDrug> showAllList(Context context) {
        // Created before the try, so the caller always gets a list, never null. It is empty when
        // nothing matches or the query fails at once.
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            // Each call makes a fresh helper. getReadableDatabase lets SQLiteOpenHelper run
            // onCreate, or onUpgrade, before the query when the file is new or its version differs
            // from the configured one.
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // The two INNER JOINs share one ON clause. For inner joins SQLite treats it like a
            // WHERE over all three tables, so each row pairs a drug with the scientific row of
            // equal scientificId and the company row of equal companyId. A drug missing from
            // either side is dropped. The 'emp0' tests, the empty-name test and the ORDER BY all
            // compare the stored column text, not the text that CheckCrypto.getDeCrypto returns
            // later.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC ",
                    null);

            // On an empty result isAfterLast is already true after moveToFirst, so the loop body
            // never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // SELECT * over the join returns scientificId and companyId twice, from the drug
                // side and the joined side. getColumnIndexOrThrow picks one, and the join
                // condition makes both copies equal. Only the three name columns are decoded; pack
                // and country pass through as stored. A missing column throws
                // IllegalArgumentException, which the catch below absorbs.
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            // Order is cursor first, then the database, then the helper that owns the connection.
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            // Any exception from the query, a column lookup or CheckCrypto.getDeCrypto is only
            // printed. Rows added before the failure are still returned.
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Get Drug Data filtered by scientific id, company id and name
     *
     * @return list of matching drugs
     */
    private static ArrayList<ModelDrug> showAllList(Context context, int scientificId, int companyId,
                                                    String key) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // Adds both id equalities and the name pattern. The != 10 tests repeat showAllListEn's
            // guard inside the SQL, so this query on its own never returns id 10. The ids are int
            // values appended as text, while the key is bound to the ? placeholder. Wrapping it in
            // % makes a substring match: key "amox" matches any stored drugNameEn containing
            // "amox", ignoring ASCII case under SQLite's default LIKE. A % or _ typed in the key
            // also acts as a wildcard.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + " != 10"
                    + " AND  co." + sqLiteDrugSummary.getCompanyId() + " != 10"
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + "   = " + scientificId
                    + " AND  co." + sqLiteDrugSummary.getCompanyId() + "   = " + companyId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " AND dr." + sqLiteDrugSummary.getDrugNameEn() + " LIKE  ?  "
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC  ",
                    new String[]{"%" + key + "%"});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // One ModelDrug is added per joined row. No table declares a unique key, so a drug
                // matched by two scientific rows with the same id would appear twice in the list.
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Reached when both ids are usable and the key is rejected. It uses the same id conditions as
     * the keyed overload but no LIKE, so it passes a null argument array because the SQL has no
     * placeholder.
     */
    private static ArrayList<ModelDrug> showAllList(Context context, int scientificId, int companyId) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // Both ids are written into the SQL as decimal text. For example, scientificId 4 and
            // companyId 7 produce the conditions sc.scientificId = 4 and co.companyId = 7, with
            // extra spaces around the equals sign.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + " != 10"
                    + " AND  co." + sqLiteDrugSummary.getCompanyId() + " != 10"
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + "   = " + scientificId
                    + " AND  co." + sqLiteDrugSummary.getCompanyId() + "   = " + companyId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC  ",
                    null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Arguments go in this order: id, scientificId, companyId, decoded drug name,
                // pack, decoded scientific name, decoded company name, country. Several share a
                // type, so reordering the getters would quietly swap values inside ModelDrug.
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Name-only search, used whenever the ids give no usable filter but the key is accepted.
     */
    private static ArrayList<ModelDrug> showAllList(Context context, String key) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // The LIKE column is back-quoted without the dr alias. Only tableDrug defines
            // drugNameEn, so SQLite resolves it to the drug column. With no id conditions, rows
            // whose scientificId or companyId is 10 are included here, as in the unfiltered query.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " AND `" + sqLiteDrugSummary.getDrugNameEn() + "` LIKE  ? "
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC ",
                    new String[]{"%" + key + "%"});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Reached when companyId is 0 and the key is rejected, so it takes no key and binds no
     * arguments.
     */
    private static ArrayList<ModelDrug> showAllListSciOnly(Context context,int scientificId) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // Only the scientific id is constrained, but the company join still applies, so a drug
            // whose companyId has no row in tableCompany is left out. For example, scientificId 3
            // yields every drug with scientificId 3 whose company row exists.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr" +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc"
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + " != 10"
                    + " AND  sc." + sqLiteDrugSummary.getScientificId() + "   = " + scientificId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " ORDER  BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC  ",
                    null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Reached when scientificId is 0 and the key is rejected; it binds no arguments.
     */
    private static ArrayList<ModelDrug> showAllListComOnly(Context context,int companyId) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // Mirrors showAllListSciOnly: co.companyId is fixed and the scientific row only has to
            // exist. The != 10 test stays in the SQL even though showAllListEn never routes 10
            // here.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND co." + sqLiteDrugSummary.getCompanyId() + " != 10"
                    + " AND  co." + sqLiteDrugSummary.getCompanyId() + "   = " + companyId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " ORDER  BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC  ",
                    null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Reached when companyId is 0 and the key is accepted, so drugs of any company qualify.
     */
    private static ArrayList<ModelDrug> showAllListSci(Context context,
                                                       int scientificId, String key) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // Combines the scientific id equality with the bound LIKE pattern. The id is written
            // into the text, while the key travels as an argument, so a key containing an
            // apostrophe needs no quoting.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr" +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc"
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND sc." + sqLiteDrugSummary.getScientificId() + " != 10"
                    + " AND  sc." + sqLiteDrugSummary.getScientificId() + "   = " + scientificId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " AND dr." + sqLiteDrugSummary.getDrugNameEn() + " LIKE  ? "
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC ",
                    new String[]{"%" + key + "%"});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

    /**
     * Reached when scientificId is 0 and the key is accepted.
     */
    private static ArrayList<ModelDrug> showAllListCom(Context context,
                                                       int companyId, String key) {
        ArrayList<ModelDrug> listDrug = new ArrayList<>();

        try {
            SQLiteDrugSummary sqLiteDrugSummary = new SQLiteDrugSummary(context);
            SQLiteDatabase db = sqLiteDrugSummary.dbDrugSummary.getReadableDatabase();
            // The company id is written into the text and the name fragment is bound. For example,
            // companyId 7 and key "cef" return drugs of company 7 whose stored English name
            // contains "cef", sorted by that stored name.
            Cursor cursor = db.rawQuery(" SELECT * FROM  `" + sqLiteDrugSummary.getTableDrug() + "` dr " +
                    " INNER JOIN `" + sqLiteDrugSummary.getTableScientific() + "` sc "
                    + " INNER JOIN `" + sqLiteDrugSummary.getTableCompany() + "` co " +
                    "ON  dr." + sqLiteDrugSummary.getScientificId() + " = sc." + sqLiteDrugSummary.getScientificId()
                    + " AND dr." + sqLiteDrugSummary.getCompanyId() + " = co." + sqLiteDrugSummary.getCompanyId()
                    + " WHERE dr." + sqLiteDrugSummary.getDrugNameEn() + " != 'emp0' "
                    + " AND dr." + sqLiteDrugSummary.getDrugNameAr() + " != 'emp0' "
                    + " AND co." + sqLiteDrugSummary.getCompanyId() + " != 10"
                    + " AND co." + sqLiteDrugSummary.getCompanyId() + "   = " + companyId
                    + " AND  dr." + sqLiteDrugSummary.getDrugNameEn() + " != ''"
                    + " AND dr." + sqLiteDrugSummary.getDrugNameEn() + " LIKE  ? "
                    + " ORDER BY  dr." + sqLiteDrugSummary.getDrugNameEn() + " ASC  ",
                    new String[]{"%" + key + "%"});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listDrug.add(new ModelDrug(
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificId())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyId())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getDrugNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getPack())),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getScientificNameEn()))),
                        CheckCrypto.getDeCrypto(cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCompanyNameEn()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(sqLiteDrugSummary.getCountryEn())))
                );
                cursor.moveToNext();
            }
            // Close the cursor and  the Database
            cursor.close();
            db.close();
            sqLiteDrugSummary.dbDrugSummary.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDrug;
    }

}
