/*
 * Tracks per-table row counters in the private SharedPreferences file "sharedScientificAllInfo"
 * for five tables: scientific info, class, family, disease and pregnancy. setRowNewByAllInfo loads
 * a model through SetSQLiteScientificInfo.setModelRowAllInfo and, for each of its five ids, counts
 * how far the stored row counter runs past that id, summing the results. A second, independent
 * pair of counters per table ("TriUrl" and "TriMain") is compared by setRowUpdateTriUrlMainInfo,
 * which sums how far each TriUrl count runs ahead of its TriMain count and, in some branches,
 * overwrites TriMain to match TriUrl. Counters are written only through the public update*
 * setters, and every reader falls back to 0 for a key that was never written. A null Context makes
 * every method return 0 or do nothing.
 */
package net.telvivik.drugssummary.check;

import android.content.Context;
import android.content.SharedPreferences;

import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

/**
 * Every member is static and the class has no fields, so all state lives in the preferences file
 * and survives across calls and process restarts.
 */
public class CheckSharedScientificInfo {

    // Main
    public static int setRowNewByAllInfo(Context context){
        // Sums five non-negative counts, one per table. Example: stored rowScientificInfo 120 with
        // a model scientific id of 100 gives 20; if the other four ids equal or exceed their
        // counters, the total is 20.
        int response = 0 ;
        int row = 0 ;
        // When the model is null, none of the five checks run and the method returns 0, the same
        // result as "nothing new".
        ModelScientificInfo scientificInfo = SetSQLiteScientificInfo.setModelRowAllInfo(context);
        if (scientificInfo != null){
            // The five calls only read preferences and never write, so their order does not change
            // the total.
            row = setSharedRowScientificInfo(context , scientificInfo.getScientificId());
            response += row ;
            row = setSharedRowScientificClass(context , scientificInfo.getScientificClassId());
            response += row ;
            row = setSharedRowScientificFamily(context , scientificInfo.getScientificFamilyId());
            response += row ;
            row = setSharedRowScientificDisease(context , scientificInfo.getDiseaseId());
            response += row ;
            row = setSharedRowScientificPregnancy(context , scientificInfo.getPregnancyId());
            response += row ;
        }
        return response;
    }
    /**
     * Returns the stored rowScientificInfo counter minus scientificId when the counter is larger,
     * 0 when it is not, and the whole counter when the id is 0 or negative. Example: counter 50
     * with id 0 gives 50; with id 30 gives 20; with id 60 gives 0.
     */
    private static int setSharedRowScientificInfo(Context context , int scientificId){
        if (context != null){
            if (scientificId > 0){
                int sharedScientific = sizeRowScientificInfo(context);
                // The strict comparison makes an id equal to the counter yield 0, so the result is
                // never negative.
                if (sharedScientific > scientificId){
                    return sharedScientific - scientificId;
                }else {
                    return 0;
                }
            }else {
                // An id of 0 or below means the model has no row for this table, so every counted
                // row is reported.
                return sizeRowScientificInfo(context);
            }
        }else {
            return 0;
        }
    }
    /**
     * Same rule as setSharedRowScientificInfo, applied to the rowScientificClass counter and the
     * model's class id.
     */
    private static int setSharedRowScientificClass(Context context , int scientificClassId){
        if (context != null){
            if (scientificClassId > 0){
                int sharedScientificClass = sizeRowScientificClass(context);
                if (sharedScientificClass > scientificClassId){
                    return sharedScientificClass - scientificClassId;
                }else {
                    return 0;
                }
            }else {
                return sizeRowScientificClass(context);
            }
        }else {
            return 0;
        }
    }
    /**
     * Same rule applied to the rowScientificFamily counter and the model's family id.
     */
    private static int setSharedRowScientificFamily(Context context , int scientificFamilyId){
        if (context != null){
            if (scientificFamilyId > 0){
                int sharedScientificFamily = sizeRowScientificFamily(context);
                if (sharedScientificFamily > scientificFamilyId){
                    return sharedScientificFamily - scientificFamilyId;
                }else {
                    return 0;
                }
            }else {
                return sizeRowScientificFamily(context);
            }
        }else {
            return 0;
        }
    }
    /**
     * Same rule applied to the rowScientificDisease counter and the model's disease id.
     */
    private static int setSharedRowScientificDisease(Context context , int scientificDiseaseId){
        if (context != null){
            if (scientificDiseaseId > 0){
                int sharedScientificDisease = sizeRowScientificDisease(context);
                if (sharedScientificDisease > scientificDiseaseId){
                    return sharedScientificDisease - scientificDiseaseId;
                }else {
                    return 0;
                }
            }else {
                return sizeRowScientificDisease(context);
            }
        }else {
            return 0;
        }
    }
    /**
     * Same rule applied to the rowScientificPregnancy counter and the model's pregnancy id.
     */
    private static int setSharedRowScientificPregnancy(Context context , int scientificPregnancyId){
        if (context != null){
            if (scientificPregnancyId > 0){
                int sharedScientificPregnancy = sizeRowScientificPregnancy(context);
                if (sharedScientificPregnancy > scientificPregnancyId){
                    return sharedScientificPregnancy - scientificPregnancyId;
                }else {
                    return 0;
                }
            }else {
                return sizeRowScientificPregnancy(context);
            }
        }else {
            return 0;
        }
    }


    // Get
    private static int sizeRowScientificInfo(Context context){
        // Reads the counter written by updateRowScientificInfo; until that setter has run, the
        // default 0 is returned and the checks above report 0 for this table.
        if (context != null){
            // Every key in the class lives in this one private file, so a key name typo in a
            // reader or setter silently splits a counter into two.
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowScientificInfo" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the class counter; same file and default of 0.
     */
    private static int sizeRowScientificClass(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowScientificClass" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the family counter; same file and default of 0.
     */
    private static int sizeRowScientificFamily(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowScientificFamily" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the disease counter; same file and default of 0.
     */
    private static int sizeRowScientificDisease(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowScientificDisease" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the pregnancy counter; same file and default of 0.
     */
    private static int sizeRowScientificPregnancy(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowScientificPregnancy" , 0);
        }else {
            return 0;
        }
    }



    // Set
    public static void updateRowScientificInfo(Context context , int row){
        // Null Context makes the write a no-op with no signal to the caller.
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowScientificInfo" , row);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read in the same process right after sees the new value.
            editor.apply();
        }
    }
    /**
     * Writes the counter read by sizeRowScientificClass.
     */
    public static void updateRowScientificClass(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowScientificClass" , row);
            editor.apply();
        }
    }
    /**
     * Writes the counter read by sizeRowScientificFamily.
     */
    public static void updateRowScientificFamily(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowScientificFamily" , row);
            editor.apply();
        }
    }
    /**
     * Writes the counter read by sizeRowScientificDisease.
     */
    public static void updateRowScientificDisease(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowScientificDisease" , row);
            editor.apply();
        }
    }
    /**
     * Writes the counter read by sizeRowScientificPregnancy.
     */
    public static void updateRowScientificPregnancy(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowScientificPregnancy" , row);
            editor.apply();
        }
    }





    // Main Url
    public static int setRowUpdateTriUrlMainInfo(Context context){
        // Each of the five calls may also rewrite its TriMain counter, so calling this method is
        // not read-only even when it returns 0.
        int row = 0;
        row += setSharedTriRowScientificInfo(context);
        row += setSharedTriRowScientificClass(context);
        row += setSharedTriRowScientificFamily(context);
        row += setSharedTriRowScientificDisease(context);
        row += setSharedTriRowScientificPregnancy(context);
        return row;
    }
    /**
     * Compares the TriUrl and TriMain counters for scientific info. Example: TriUrl 0 resets
     * TriMain to 0; TriUrl 30 with TriMain 0 sets TriMain to 30; TriUrl 30 with TriMain 20 returns
     * 10; TriUrl 30 with TriMain 40 sets TriMain to 30. Only the third case returns non-zero.
     */
    public static int setSharedTriRowScientificInfo(Context context){
        if (context != null){
            int triUrl = sizeRowTriUrlScientificInfo(context);
            if (triUrl > 0){
                int triMainInfo = sizeRowTriMainScientificInfo(context);
                // A TriMain of 0 is treated as a first run: it is seeded from TriUrl and no
                // difference is reported, so the first sync never counts as new rows.
                if (triUrl > triMainInfo && triMainInfo == 0){
                    updateRowTriMainScientificInfo(context , sizeRowTriUrlScientificInfo(context));
                    return 0;
                }else if (triUrl > triMainInfo && triMainInfo > 0){
                    // TriMain is left unchanged here, so repeated calls keep returning the same
                    // difference until updateRowTriMainScientificInfo is called from elsewhere.
                    return sizeRowTriUrlScientificInfo(context) - sizeRowTriMainScientificInfo(context);
                }else {
                    // Reached when TriMain is at least TriUrl, so a TriUrl that shrank pulls
                    // TriMain down to it and the next growth is measured from the lower value.
                    updateRowTriMainScientificInfo(context , sizeRowTriUrlScientificInfo(context));
                    return 0;
                }
            }else {
                // A TriUrl of 0 or below clears TriMain, so the next positive TriUrl takes the
                // first-run path above.
                updateRowTriMainScientificInfo(context , 0);
                return 0;
            }
        }else {
            return 0;
        }
    }
    /**
     * Same three-way comparison as setSharedTriRowScientificInfo, using the class TriUrl and
     * TriMain keys.
     */
    public static int setSharedTriRowScientificClass(Context context){
        if (context != null){
            int triUrl = sizeRowTriUrlScientificClass(context);
            if (triUrl > 0){
                int triMainClass = sizeRowTriMainScientificClass(context);
                // First run for the class counters: TriMain copies TriUrl and 0 is returned.
                if (triUrl > triMainClass && triMainClass == 0){
                    updateRowTriMainScientificClass(context , sizeRowTriUrlScientificClass(context));
                    return 0;
                }else if (triUrl > triMainClass && triMainClass > 0){
                    // Only this branch reports a difference; TriMain stays as it is.
                    return sizeRowTriUrlScientificClass(context) - sizeRowTriMainScientificClass(context);
                }else {
                    updateRowTriMainScientificClass(context , sizeRowTriUrlScientificClass(context));
                    return 0;
                }
            }else {
                // A TriUrl of 0 or below resets the class TriMain.
                updateRowTriMainScientificClass(context , 0);
                return 0;
            }
        }else {
            return 0;
        }
    }
    /**
     * Same three-way comparison for the family TriUrl and TriMain keys.
     */
    public static int setSharedTriRowScientificFamily(Context context){
        if (context != null){
            int triUrl = sizeRowTriUrlScientificFamily(context);
            if (triUrl > 0){
                int triMainFamily = sizeRowTriMainScientificFamily(context);
                if (triUrl > triMainFamily && triMainFamily == 0){
                    updateRowTriMainScientificFamily(context , sizeRowTriUrlScientificFamily(context));
                    return 0;
                }else if (triUrl > triMainFamily && triMainFamily > 0){
                    // Only this branch reports a difference for family; TriMain stays as it is.
                    return sizeRowTriUrlScientificFamily(context) - sizeRowTriMainScientificFamily(context);
                }else {
                    updateRowTriMainScientificFamily(context , sizeRowTriUrlScientificFamily(context));
                    return 0;
                }
            }else {
                updateRowTriMainScientificFamily(context , 0);
                return 0;
            }
        }else {
            return 0;
        }
    }
    /**
     * Same three-way comparison for the disease TriUrl and TriMain keys.
     */
    public static int setSharedTriRowScientificDisease(Context context){
        if (context != null) {
            int triUrl = sizeRowTriUrlScientificDisease(context);
            if (triUrl > 0){
                int triMainDisease = sizeRowTriMainScientificDisease(context);
                if (triUrl > triMainDisease && triMainDisease == 0){
                    updateRowTriMainScientificDisease(context , sizeRowTriUrlScientificDisease(context));
                    return 0;
                }else if (triUrl > triMainDisease && triMainDisease > 0){
                    // Only this branch reports a difference for disease; TriMain stays as it is.
                    return sizeRowTriUrlScientificDisease(context) - sizeRowTriMainScientificDisease(context);
                }else {
                    updateRowTriMainScientificDisease(context , sizeRowTriUrlScientificDisease(context));
                    return 0;
                }
            }else {
                updateRowTriMainScientificDisease(context , 0);
                return 0;
            }
        }else {
            return 0;
            }
    }
    /**
     * Same three-way comparison for the pregnancy TriUrl and TriMain keys.
     */
    public static int setSharedTriRowScientificPregnancy(Context context){
        if (context != null){
            int triUrl = sizeRowTriUrlScientificPregnancy(context);
            if (triUrl > 0){
                int triMainPregnancy = sizeRowTriMainScientificPregnancy(context);
                if (triUrl > triMainPregnancy && triMainPregnancy == 0){
                    updateRowTriMainScientificPregnancy(context , sizeRowTriUrlScientificPregnancy(context));
                    return 0;
                }else if (triUrl > triMainPregnancy && triMainPregnancy > 0){
                    // Only this branch reports a difference for pregnancy; TriMain stays as it is.
                    return  sizeRowTriUrlScientificPregnancy(context) - sizeRowTriMainScientificPregnancy(context);
                }else {
                    updateRowTriMainScientificPregnancy(context , sizeRowTriUrlScientificPregnancy(context));
                    return 0;
                }
            }else {
                updateRowTriMainScientificPregnancy(context , 0);
                return 0;
            }
        }else {
            return 0;
        }
    }


    // Sp Main Url
    public static int sizeRowTriMainScientificInfo(Context context){
        // The TriMain readers are public, so other code can read the baseline without triggering
        // the syncing side effects of setSharedTriRow* methods.
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriMainScientificInfo" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the class TriMain baseline, default 0.
     */
    public static int sizeRowTriMainScientificClass(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriMainScientificClass" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the family TriMain baseline, default 0.
     */
    public static int sizeRowTriMainScientificFamily(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriMainScientificFamily" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the disease TriMain baseline, default 0.
     */
    public static int sizeRowTriMainScientificDisease(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriMainScientificDisease" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the pregnancy TriMain baseline, default 0.
     */
    public static int sizeRowTriMainScientificPregnancy(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriMainScientificPregnancy" , 0);
        }else {
            return 0;
        }
    }


    // Sp Main
    public static void updateRowTriMainScientificInfo(Context context , int row){
        // Besides external callers, setSharedTriRowScientificInfo calls this to seed, lower or
        // clear the baseline; writing a value equal to TriUrl makes the next check return 0.
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriMainScientificInfo" , row);
            editor.apply();
        }
    }
    /**
     * Writes the class baseline compared by setSharedTriRowScientificClass.
     */
    public static void updateRowTriMainScientificClass(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriMainScientificClass" , row);
            editor.apply();
        }
    }
    /**
     * Writes the family baseline compared by setSharedTriRowScientificFamily.
     */
    public static void updateRowTriMainScientificFamily(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriMainScientificFamily" , row);
            editor.apply();
        }
    }
    /**
     * Writes the disease baseline compared by setSharedTriRowScientificDisease.
     */
    public static void updateRowTriMainScientificDisease(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriMainScientificDisease" , row);
            editor.apply();
        }
    }
    /**
     * Writes the pregnancy baseline compared by setSharedTriRowScientificPregnancy.
     */
    public static void updateRowTriMainScientificPregnancy(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriMainScientificPregnancy" , row);
            editor.apply();
        }
    }



    // Sp Url
    public static int sizeRowTriUrlScientificInfo(Context context){
        // No method in this class writes the TriUrl keys except the updateRowTriUrl* setters, so
        // TriUrl stays 0, and every Tri check returns 0, until a caller stores a value there.
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriUrlScientificInfo" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the class TriUrl counter, default 0.
     */
    public static int sizeRowTriUrlScientificClass(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriUrlScientificClass" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the family TriUrl counter, default 0.
     */
    public static int sizeRowTriUrlScientificFamily(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriUrlScientificFamily" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the disease TriUrl counter, default 0.
     */
    public static int sizeRowTriUrlScientificDisease(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriUrlScientificDisease" , 0);
        }else {
            return 0;
        }
    }
    /**
     * Reader for the pregnancy TriUrl counter, default 0.
     */
    public static int sizeRowTriUrlScientificPregnancy(Context context){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            return preferences.getInt("rowTriUrlScientificPregnancy" , 0);
        }else {
            return 0;
        }
    }


    // Tri Url
    public static void updateRowTriUrlScientificInfo(Context context , int row){
        // Storing a value below the current TriMain leads the next setSharedTriRowScientificInfo
        // call to lower TriMain to it, while storing 0 or less clears TriMain.
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriUrlScientificInfo" , row);
            editor.apply();
        }
    }
    /**
     * Sets the class TriUrl counter that setSharedTriRowScientificClass compares against its
     * baseline.
     */
    public static void updateRowTriUrlScientificClass(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriUrlScientificClass" , row);
            editor.apply();
        }
    }
    /**
     * Sets the family TriUrl counter that setSharedTriRowScientificFamily compares against its
     * baseline.
     */
    public static void updateRowTriUrlScientificFamily(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriUrlScientificFamily" , row);
            editor.apply();
        }
    }
    /**
     * Sets the disease TriUrl counter that setSharedTriRowScientificDisease compares against its
     * baseline.
     */
    public static void updateRowTriUrlScientificDisease(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriUrlScientificDisease" , row);
            editor.apply();
        }
    }
    /**
     * Sets the pregnancy TriUrl counter that setSharedTriRowScientificPregnancy compares against
     * its baseline.
     */
    public static void updateRowTriUrlScientificPregnancy(Context context , int row){
        if (context != null){
            SharedPreferences preferences = context.getSharedPreferences("sharedScientificAllInfo" , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("rowTriUrlScientificPregnancy" , row);
            editor.apply();
        }
    }

}
