/*
 * Searches a local SQLite drug catalogue and returns the matching rows as ModelDrug objects. The
 * filters are optional: a scientific id, a company id, an English name and an Arabic name. The
 * public showAllListEnAr decides which filters are usable and hands off to one of sixteen private
 * query methods. Each of those opens its own SQLiteDrugSummary, builds a SELECT that joins
 * tableDrug with tableScientific and tableCompany, runs it with rawQuery and maps every row to a
 * ModelDrug, passing the name columns through CheckCrypto.getDeCrypto. No state is kept between
 * calls: every query opens and closes its own helper and database, and every variant drops rows
 * whose names are 'emp0' and sorts blank English names last.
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
 * Has only static methods and no fields, so nothing here needs creating or sharing; every call is
 * independent.
 */
public class DrugAdvancedSQLiteEnAr {
//ADVAnced EngLISH AND arABIC

    public static ArrayList<ModelDrug> showAllListEnAr(Context context, int sciId, int comId, String nameEn, String nameAr) {// advanced

        // Exactly one of the sixteen private methods fills listModel. Each of them returns a list
        // it created itself, so the result here is never null; it is empty when nothing matches or
        // when a query fails.
        ArrayList<ModelDrug> listModel;
        // Both ids are used only when each one is positive and is not 10. Example: sciId 5 with
        // comId 7 takes this branch. sciId 5 with comId 10 fails this test and the next two,
        // because comId is neither 0 nor usable, so it lands in the final branch and both ids are
        // ignored.
        if (sciId > 0 && sciId != 10 && comId > 0 && comId != 10) { //scientific and company by id
            // The name tests run in a fixed order: both names, then English only, then Arabic
            // only, then none. When CheckData.checkBooStr accepts both names, the chosen query
            // matches either column, so this case never narrows the search to one language.
            if (CheckData.checkBooStr(nameEn) && CheckData.checkBooStr(nameAr)) { //name of drug
                // Java picks the five-parameter showAllList overload here by its parameter count
                // and types. The name-only and id-only overloads share the same method name.
                listModel = showAllList(context, sciId, comId, nameEn, nameAr);
            } else if (CheckData.checkBooStr(nameEn)) {// namE en of drug
                // Only the English name passed CheckData.checkBooStr, so nameAr is not forwarded
                // at all.
                listModel = showAllListSciComNameEn(context, sciId, comId, nameEn);
            } else if (CheckData.checkBooStr(nameAr)) {// name arabic of drug
                // Reached only when nameEn was rejected and nameAr was accepted.
                listModel = showAllListSciComNameAr(context, sciId, comId, nameAr);
            } else {
                // With neither name accepted, only the two ids filter the rows. The three-argument
                // overload is chosen because its last two parameters are ints.
                listModel = showAllList(context, sciId, comId);//scientific and company by id ONLY
            }
        } else if (sciId > 0 && sciId != 10 && comId == 0) { //scientific by id
            if (CheckData.checkBooStr(nameEn) && CheckData.checkBooStr(nameAr)) { //name of drug
                // Both names were accepted, so a drug matches if either its English or its Arabic
                // name contains the text, within the given scientific id.
                listModel = showAllListSci(context, sciId, nameEn, nameAr);//scientific by id and named
            } else if (CheckData.checkBooStr(nameEn)) {// namE en of drug
                // The English substring and the scientific id must both match.
                listModel = showAllListSciNameEn(context, sciId, nameEn);//scientific by id and named English
            } else if (CheckData.checkBooStr(nameAr)) {// name arabic of drug
                // The Arabic substring and the scientific id must both match.
                listModel = showAllListSciNameAr(context, sciId, nameAr);//scientific by id and named arabic
            } else {
                // Lists every drug for this scientific id, apart from the 'emp0' rows.
                listModel = showAllListSciOnly(context, sciId);//scientific by id ONLY
            }
        } else if (comId > 0 && comId != 10 && sciId == 0) { // company by id
            if (CheckData.checkBooStr(nameEn) && CheckData.checkBooStr(nameAr)) { //name of drug
                // A match in either language, limited to one company.
                listModel = showAllListCom(context, comId, nameEn, nameAr);//company by id and named
            } else if (CheckData.checkBooStr(nameEn)) {// namE en of drug
                // The English-name filter combined with the company filter.
                listModel = showAllListComNameEn(context, comId, nameEn);//company by id and named english
            } else if (CheckData.checkBooStr(nameAr)) {// name arabic of drug
                // The Arabic-name filter combined with the company filter.
                listModel = showAllListComNameAr(context, comId, nameAr);//company by id and named AR
            } else {
                // Every drug of the company, with no name filter.
                listModel = showAllListComOnly(context, comId);//company by id ONLY
            }
        } else { // no scientific and company by id
            if (CheckData.checkBooStr(nameEn) && CheckData.checkBooStr(nameAr)) { //name of drug
                // Name-only search in either language across the whole catalogue.
                listModel = showAllList(context, nameEn, nameAr);//named
            } else if (CheckData.checkBooStr(nameEn)) {// namE en of drug
                // English substring search with no id filters.
                listModel = showAllListNameEn(context, nameEn);//named english
            } else if (CheckData.checkBooStr(nameAr)) {// name arabic of drug
                // Arabic substring search with no id filters.
                listModel = showAllListNameAr(context, nameAr);//named AR
            } else {
                // With no usable id and no accepted name, the whole joined catalogue comes back,
                // minus the 'emp0' rows.
                listModel = showAllList(context);//ALL by INNER JOIN this database
            }
        }

        // listModel is always assigned above, because every path through the if/else chain ends in
        // an assignment.
        return listModel;
    }

    /**
     * Returns every drug row that has both a matching scientific row and a matching company row.
     * There is no id or name filter, and the query has no bound arguments.
     */
    private static ArrayList<ModelDrug> showAllList(Context context) {// ALL by INNER JOIN this database

        // Created before the try, so the method still returns a list when opening the database or
        // reading a row throws. That list may be empty or partly filled.
        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A new helper is made on every call. Its dbDrugSummary field provides the database,
            // and its getters provide the column names read in the loop below.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            // Opened through getReadableDatabase because the method only runs a SELECT.
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            // The two INNER JOINs share the single ON clause below, which SQLite applies to the
            // combined rows. A drug therefore appears only when both its scientificId and its
            // companyId find a match; a drug missing either one is left out.
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            // SELECT * returns scientificId from both dr and sc, and companyId from both dr and
            // co. Because the ON clause makes each pair equal, whichever copy
            // getColumnIndexOrThrow picks holds the same id.
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // Excludes rows whose stored English or Arabic name is the literal 'emp0'. Both tests
            // must pass for a row to stay.
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The sort key is 1 for a null or empty English name and 0 otherwise, followed by the
            // English name ascending. Example: stored names 'b', '' and 'a' come back as 'a', 'b',
            // ''. The comparison uses the stored text, not the values returned by getDeCrypto.
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // Passes null for the arguments because this query contains no ? placeholder. Adding a
            // placeholder would also require passing a matching array.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(), null);
            // On an empty result isAfterLast is already true after moveToFirst, so the loop body
            // never runs and an empty list is returned.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Column names come from the helper's getters. getColumnIndexOrThrow throws if a
                // name is missing from the result set, and the catch then ends the method early.
                // The drug names and the scientific and company names go through
                // CheckCrypto.getDeCrypto, while pack and both country values are used as stored.
                // The argument order must match the ModelDrug constructor.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                // Rows are appended in cursor order, so the list keeps the ORDER BY sequence.
                listModel.add(modelDrug);
                // This is the only step that moves the cursor. Without it the loop would never
                // end.
                cursorDrug.moveToNext();
            }
            // The cursor is closed first, then the database, then the helper, so nothing is still
            // reading when its source closes.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // A failure is only printed. The caller cannot tell an error apart from an empty or
            // shorter result.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Filters by both ids together with a name match in either language. It is reached through
     * showAllListEnAr only when both ids are usable and both names were accepted.
     */
    private static ArrayList<ModelDrug> showAllList(Context context, int sciId, int comId, String nameEn,
                                                    String nameAr) {//scientific and company by id and named

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // Each of these query methods builds its own helper, so two calls never share an open
            // database.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            // The same join as in the unfiltered method: a drug needs a matching scientific row
            // and a matching company row to appear.
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // The OR is wrapped in brackets because AND binds tighter than OR. Without them, the
            // 'emp0' and id conditions below would apply only to the Arabic-name match. Example: a
            // row matching only on its English name would then skip every later filter.
            strBuilDrug.append(" WHERE ( dr." + "drugNameEn" + " LIKE ? OR  dr." + "drugNameAr" + " LIKE ? ) ");
            // The 'emp0' tests follow the name match here, but the order of AND terms does not
            // change which rows are returned.
            strBuilDrug.append(" AND dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Both exclusions and both equalities must hold. When an id is not 10, the != 10 test
            // removes nothing beyond what the matching equality already removes.
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            strBuilDrug.append("AND co." + "companyId" + " != 10 ");
            // The ids are appended as int text, not bound, so each one becomes a plain numeric
            // literal; a negative id simply matches no rows.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId + " ");
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId + " ");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // The argument order follows the placeholder order: nameEn fills the first ?, nameAr
            // the second. Wrapping each name in % makes it a substring match, so 'abc' matches a
            // stored 'xabcy'. SQLite's LIKE ignores case only for ASCII letters, and a % or _
            // typed into a name acts as a wildcard.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%", "%" + nameAr + "%"});
            // An empty result leaves isAfterLast true, so no ModelDrug is built.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Matching compares the search text with the stored column value, while the name
                // placed in the model is the value returned by getDeCrypto for that same column.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                // Each matching row becomes one list entry. Rows with the same name are not
                // merged.
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Reached only when every row was read without an exception. An earlier throw goes
            // straight to the catch.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Prints the exception and falls through, so the return below hands back whatever rows
            // were added before the failure.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Both ids plus an English-name substring; the Arabic name is never consulted. Chosen when
     * nameEn was accepted and nameAr was not.
     */
    private static ArrayList<ModelDrug> showAllListSciComNameEn(Context context, int sciId, int comId, String nameEn) {//scientific and company by id and named english

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            // Opened for reading only, like every other query here.
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // The 'emp0' tests come first here; since every term is joined by AND, their position
            // does not matter.
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Only the English column is searched. A drug whose Arabic name alone contains the
            // text is not returned.
            strBuilDrug.append(" AND dr." + "drugNameEn" + " LIKE ? ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            strBuilDrug.append("AND co." + "companyId" + " != 10 ");
            // The equalities pin the row to one scientific id and one company id. Example: sciId 3
            // and comId 8 keep only drugs that have both of those ids.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId + " ");
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId + " ");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // A single-element array fills the single ? placeholder. A mismatch between the number
            // of arguments and placeholders would make rawQuery throw.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%"});
            // Positions the cursor on the first row, or past the end when nothing matched.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Built the same way as the other methods, reading every field from the joined row
                // by column name.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The cursor, the database and the helper are released in that order once the loop
            // ends.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Any error, such as a missing column or a failure to open the database, ends up here
            // and is only printed.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Both ids plus an Arabic-name substring. The English name plays no part in the match, though
     * it still controls the sort order.
     */
    private static ArrayList<ModelDrug> showAllListSciComNameAr(Context context, int sciId, int comId, String nameAr) {//scientific and company by id and named arabic

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A fresh helper per call; nothing is cached between searches.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Only drugNameAr is matched against the bound text. drugNameEn is still tested
            // against 'emp0' and used for sorting.
            strBuilDrug.append(" AND  dr." + "drugNameAr" + " LIKE ? ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            strBuilDrug.append("AND co." + "companyId" + " != 10 ");
            // sciId and comId both become numeric literals in the query text.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId + " ");
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId + " ");
            // Sorting stays on the English name even in this Arabic search, so blank English names
            // come last whatever their Arabic name is.
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameAr is the only argument and fills the single placeholder.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameAr + "%"});
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // The columns read here are the same for every variant, because each query uses
                // SELECT * over the same three tables.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Closing happens only after the loop; the cursor must stay open while its rows are
            // being read.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // An error is printed and the method returns the rows gathered so far.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Filters by both ids with no name at all. Because of this parameter list, Java resolves calls
     * with (Context, int, int) to this overload.
     */
    private static ArrayList<ModelDrug> showAllList(Context context, int sciId, int companyId) {//scientific and company by id ONLY

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // The helper is created inside the try, so a failure while constructing it is caught
            // as well.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // Even without a name filter, rows named 'emp0' in either language stay hidden.
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            strBuilDrug.append("AND co." + "companyId" + " != 10 ");
            // comId arrives here under the name companyId; both ids are appended as numbers.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId + " ");
            strBuilDrug.append("AND co." + "companyId" + "   = " + companyId + " ");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // The query has no placeholder, so the argument array is null.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(), null);
            // moveToFirst is needed because a new cursor starts before the first row.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // getInt is used for the three ids and getString for every text column.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The release order matches the other methods: cursor, database, helper.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Errors are not rethrown, so callers always receive a list.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Name-only search across all drugs in either language. Called when no id is usable and both
     * names were accepted.
     */
    private static ArrayList<ModelDrug> showAllList(Context context, String nameEn, String nameAr) {//no scientific and company by id

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            // Read access only; nothing here writes.
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The brackets keep the OR inside one term, so the 'emp0' tests apply to both name
            // matches. Without them, a match on the Arabic name alone would bypass the 'emp0'
            // checks.
            strBuilDrug.append(" AND ( dr." + "drugNameEn" + " LIKE ? OR  dr." + "drugNameAr" + " LIKE ? ) ");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameEn is bound first and nameAr second, matching the order of the two LIKE tests.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%", "%" + nameAr + "%"});
            // An empty result skips the loop, and the empty list is returned.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Each joined row gives the drug, scientific and company fields in one read.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Closing happens after the last row has been added.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Any exception is swallowed after printing, and partial results are kept.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * English substring search over the whole catalogue with no id filter. Reached when no id is
     * usable and only nameEn was accepted.
     */
    private static ArrayList<ModelDrug> showAllListNameEn(Context context, String nameEn) {//no scientific and company by id named EnglisH

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // Each call opens and later closes its own helper.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // The 'emp0' filters apply here just as in the other variants.
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The substring match runs on the stored English name only.
            strBuilDrug.append(" AND  dr." + "drugNameEn" + " LIKE ? ");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // One bound argument for the one placeholder. Example: nameEn 'ab' becomes '%ab%'.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%"});
            // A new cursor sits before its first row, so this call is needed before the
            // isAfterLast test.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Reading a column missing from the result throws, and the catch then returns the
                // rows read so far.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The resources are released only on the path where every row was read.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Printing is the only handling; nothing is rethrown.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Arabic substring search over the whole catalogue with no id filter.
     */
    private static ArrayList<ModelDrug> showAllListNameAr(Context context, String nameAr) {//no scientific and company by id named ArabiC

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A per-call helper, released at the end of the try.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // This fragment ends right after the ?. The leading space of the next fragment keeps
            // the placeholder apart from ORDER.
            strBuilDrug.append(" AND  dr." + "drugNameAr" + " LIKE ?");
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameAr, wrapped in %, is the single bound argument.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameAr + "%"});
            // Leaves isAfterLast true when nothing matched.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // The name fields go through CheckCrypto.getDeCrypto; the pack and country fields
                // do not.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Closed in the same order as everywhere else in this class.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // A caught exception leaves listModel as it was at the moment of failure.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Every drug of one scientific id, with no company or name filter. The company join still
     * drops drugs that have no matching company row.
     */
    private static ArrayList<ModelDrug> showAllListSciOnly(Context context, int sciId) {//scientific by id ONLY

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // The helper is opened inside the try like the others.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The != 10 term and the equality must both hold; for any sciId other than 10, the
            // equality alone decides the result.
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            // sciId is appended with no trailing space. The next fragment begins with a space, so
            // the number stays separate from ORDER.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // No placeholders are used, so the arguments are null.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(), null);
            // On an empty cursor the loop is skipped.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Every text field read here comes from one of the three joined tables.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The cursor is released before the database it reads from.
            cursorDrug.close();

            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // A failure anywhere in the try is only printed.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Every drug of one company, with no scientific or name filter. The scientific join still
     * requires a matching scientific row.
     */
    private static ArrayList<ModelDrug> showAllListComOnly(Context context, int comId) {// company by id ONLY

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A new helper for this call only.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Company id 10 is excluded, and the row must also equal comId.
            strBuilDrug.append(" AND co." + "companyId" + " != 10 ");
            // As in the scientific-only method, the following ORDER fragment supplies the space
            // after the appended number.
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // No bound arguments, because the id is already part of the SQL text.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(), null);
            // The cursor starts before the first row, so it must be moved.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Column lookups go by name, so the position of columns in SELECT * does not
                // matter.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Closed once the loop has read every row.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();

            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Errors are printed, and the list built so far is returned.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One scientific id plus a name match in either language. The name terms come first in the
     * WHERE clause, but that position does not change the result.
     */
    private static ArrayList<ModelDrug> showAllListSci(Context context, int sciId, String nameEn,//scientific by id and named
                                                       String nameAr) {

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A per-call helper, as in every query method.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // The bracketed OR keeps both name matches under the later AND filters. Example: an
            // English-only match still needs scientificId to equal sciId.
            strBuilDrug.append(" WHERE  ( dr." + "drugNameEn" + " LIKE ? OR  dr."
                    + "drugNameAr" + " LIKE ? ) ");
            strBuilDrug.append(" AND dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            // sciId is appended as a number. The leading space of the ORDER fragment separates it
            // from what follows.
            strBuilDrug.append(" AND sc." + "scientificId" + "   = " + sciId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // Two arguments in placeholder order: the English pattern, then the Arabic pattern.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%", "%" + nameAr + "%"});
            // An empty match ends the method with an empty list.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // The decoded names are built from the stored values, not from the search text.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Resources are released after the last row has been added.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Exceptions are printed and not passed on.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One scientific id plus an English substring.
     */
    private static ArrayList<ModelDrug> showAllListSciNameEn(Context context, int sciId, String nameEn) {//scientific by id and named English

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // The helper is constructed on every call and closed at the end of the try.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The English column alone is searched; Arabic matches are not included.
            strBuilDrug.append(" AND dr." + "drugNameEn" + " LIKE ? ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            // The appended sciId turns the scientific filter into a numeric equality.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // The single element fills the single ? placeholder.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%"});
            // Moves to the first result so the loop can read it.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Each row is turned into a ModelDrug with three ids and nine text fields.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Closing follows the usual order: cursor, database, helper.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();

            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Failures are only printed; callers see fewer rows or none.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One scientific id plus an Arabic substring.
     */
    private static ArrayList<ModelDrug> showAllListSciNameAr(Context context, int sciId, String nameAr) {//scientific by id and named Arabic

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A new helper each call.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Only drugNameAr is matched against the bound text.
            strBuilDrug.append(" AND  dr." + "drugNameAr" + " LIKE ? ");
            strBuilDrug.append(" AND  sc." + "scientificId" + " != 10 ");
            // The scientific id is compared directly as a number.
            strBuilDrug.append("AND sc." + "scientificId" + "   = " + sciId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameAr wrapped in % is the only argument.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameAr + "%"});
            // Leaves the cursor after the end when there are no matches.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Reads the same set of columns as every other variant.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The cursor is closed before the database and the helper.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // An exception is printed and partial results are kept.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One company id plus a name match in either language.
     */
    private static ArrayList<ModelDrug> showAllListCom(Context context, int comId, String nameEn,
                                                       String nameAr) {

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A per-call helper, released after the loop.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            // The brackets make the OR a single condition; without them the 'emp0' and company
            // filters would cover only the Arabic branch.
            strBuilDrug.append(" WHERE ( dr." + "drugNameEn" + " LIKE ? OR  dr."
                    + "drugNameAr" + " LIKE ? ) ");
            strBuilDrug.append(" AND dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            strBuilDrug.append(" AND co." + "companyId" + " != 10 ");
            // comId is appended as a number and followed by the ORDER fragment's leading space.
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameEn fills the first placeholder and nameAr the second.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%", "%" + nameAr + "%"});
            // An empty result returns an empty list.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // The company name and country values come from the joined tableCompany row.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // Cleanup runs only after every row has been read successfully.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();

            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Any failure is printed and not reported further.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One company id plus an English substring.
     */
    private static ArrayList<ModelDrug> showAllListComNameEn(Context context, int comId, String nameEn) {//company by and named en

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // A fresh helper for this query only.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);

            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();

            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // The English column alone is matched.
            strBuilDrug.append(" AND dr." + "drugNameEn" + " LIKE ? ");
            strBuilDrug.append(" AND co." + "companyId" + " != 10 ");
            // The company equality uses the numeric comId directly.
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // One bound argument for the single placeholder.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameEn + "%"});
            // Positions the cursor on the first match, if any.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // The decoded drug and company names go into the model alongside the raw pack and
                // country values.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The cursor, the database and the helper are closed in turn.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();

            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Errors are printed and the collected rows are returned.
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * One company id plus an Arabic substring.
     */
    private static ArrayList<ModelDrug> showAllListComNameAr(Context context, int comId, String nameAr) {//company by id and named arabic

        ArrayList<ModelDrug> listModel = new ArrayList<ModelDrug>();

        try {

            // Each call opens its own helper.
            SQLiteDrugSummary justForTake = new SQLiteDrugSummary(context);
            SQLiteDatabase dbDrugSQLiteDrugSummary = justForTake.dbDrugSummary.getReadableDatabase();
            StringBuilder strBuilDrug = new StringBuilder();
            strBuilDrug.append(" SELECT * FROM ");
            strBuilDrug.append(" `tableDrug` dr ");
            strBuilDrug.append(" INNER JOIN `tableScientific` sc ");
            strBuilDrug.append(" INNER JOIN `tableCompany` co ");
            strBuilDrug.append(" ON ");
            strBuilDrug.append(" dr." + "scientificId" + " = sc." + "scientificId" + " ");
            strBuilDrug.append(" AND dr." + "companyId" + " = co." + "companyId");
            strBuilDrug.append(" WHERE dr." + "drugNameEn" + " != 'emp0' ");
            strBuilDrug.append(" AND dr." + "drugNameAr" + " != 'emp0' ");
            // Only the stored Arabic name is compared against the pattern.
            strBuilDrug.append(" AND dr." + "drugNameAr" + " LIKE ? ");
            strBuilDrug.append(" AND co." + "companyId" + " != 10 ");
            // comId becomes a numeric literal in the query.
            strBuilDrug.append("AND co." + "companyId" + "   = " + comId);
            strBuilDrug.append(" ORDER BY CASE WHEN dr." + "drugNameEn" + " IS NULL OR dr." + "drugNameEn" + " = '' ");
            strBuilDrug.append(" THEN 1 ELSE 0 END , dr." + "drugNameEn" + " ASC ");

            // nameAr wrapped in % fills the single placeholder.
            Cursor cursorDrug = dbDrugSQLiteDrugSummary.rawQuery(strBuilDrug.toString(),
                    new String[]{"%" + nameAr + "%"});
            // With no rows, isAfterLast is true at once and the loop is skipped.
            cursorDrug.moveToFirst();

            while (!cursorDrug.isAfterLast()) {
                // Built the same way as in every sibling method, so a change to ModelDrug's
                // constructor affects all sixteen.
                ModelDrug modelDrug = new ModelDrug(
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificId()))
                        ,
                        cursorDrug.getInt(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyId()))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getDrugNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getPack()))
                        ,

                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getScientificNameAr())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameEn())))
                        ,
                        CheckCrypto.getDeCrypto(cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCompanyNameAr())))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryEn()))
                        ,
                        cursorDrug.getString(cursorDrug.getColumnIndexOrThrow(justForTake.getCountryAr()))
                );
                listModel.add(modelDrug);
                cursorDrug.moveToNext();
            }
            // The cursor is released before its database and helper.
            cursorDrug.close();
            dbDrugSQLiteDrugSummary.close();
            justForTake.dbDrugSummary.close();
        } catch (Exception e) {
            // Exceptions are printed, and whatever rows were read are returned.
            e.printStackTrace();
        }
        return listModel;
    }

}
