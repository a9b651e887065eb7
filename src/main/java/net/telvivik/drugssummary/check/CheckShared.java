/*
 * Keeps integer bookkeeping for the drug, scientific and company tables in one private
 * SharedPreferences file: last-seen row values, paired main and url counters, per-table update
 * counters, a day stamp and an intent activity value. setRowNewByUpAll takes a ModelRowData from
 * SetDrugSQLite and compares its three ids with the stored row values. The row methods store an id
 * that exceeds its stored value and report how far the stored value exceeds a smaller id. The tri
 * methods report how far a url counter exceeds its nonzero main counter and otherwise copy url
 * into main. checkDateUpdateAllData clears the three update counters once the stored day stamp is
 * more than seven days old, and every preference reader or writer here returns 0 or does nothing
 * on a null Context.
 */
package net.telvivik.drugssummary.check;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelRowData;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static and the only fields are key constants, so every value lives in the
 * preferences file and each call reopens it by name.
 */
public class CheckShared {

    /**
     * Name of the single preferences file that holds every key below, including the day stamp and
     * the intent value, so clearing this file resets all of them together.
     */
    private static final String SHARED_ROW = "sharedRowData";
    /**
     * Keys for the last row values kept per table by setSharedRowDrug, setSharedRowScientific and
     * setSharedRowCompany.
     */
    private static final String SHARED_COUNT_ROW_DRUG = "rowDrug";
    private static final String SHARED_COUNT_ROW_SCIENTIFIC = "rowScientific";
    private static final String SHARED_COUNT_ROW_COMPANY = "rowCompany";
    /**
     * Main counters; the tri methods raise or lower these to match the url counters below, which
     * in this class only the public updateSharedTri url setters write.
     */
    private static final String SHARED_COUNT_ROW_TRI_MAIN_DRUG = "rowTriMainDrugId";
    private static final String SHARED_COUNT_ROW_TRI_MAIN_SCIENTIFIC = "rowTriMainScientificId";
    private static final String SHARED_COUNT_ROW_TRI_MAIN_COMPANY = "rowTriMainCompanyId";
    private static final String SHARED_COUNT_ROW_TRI_URL_DRUG = "rowTriUrlDrugId";
    private static final String SHARED_COUNT_ROW_TRI_URL_SCIENTIFIC = "rowTriUrlScientificId";
    private static final String SHARED_COUNT_ROW_TRI_URL_COMPANY = "rowTriUrlCompanyId";
    /**
     * Per-table update counters, summed by sizeUpdateAllId and zeroed by checkDateUpdateAllData.
     */
    private static final String SHARED_UPDATE_DRUG_ID = "updateDrugId";
    private static final String SHARED_UPDATE_SCIENTIFIC_ID = "updateScientificId";
    private static final String SHARED_UPDATE_COMPANY_ID = "updateCompanyId";
    /**
     * Day number, in whole days since the epoch, at which the current reset window started;
     * written only by checkDateUpdateAllData.
     */
    private static final String SHARED_DATE_UPDATE_ALL_DATA = "dateUpdateAllData";
    /**
     * Holds whatever int a caller passes to updateSharedIntentActivity; nothing in this class acts
     * on its value.
     */
    private static final String SHARED_INTENT_ACTIVITY = "intentActivityShared";

    /**
     * Returns the combined count of rows by which the stored values exceed the ids in the
     * ModelRowData, and stores any id that overtakes its stored value. With stored values 120, 50,
     * 10 and ids 100, 60, 10 the result is 20 + 0 + 0 = 20, and the scientific value becomes 60.
     */
    public static int setRowNewByUpAll(Context context) {
        int dataCount = 0;
        //update all data row
        ModelRowData data = SetDrugSQLite.setModelRowAll(context);
        // A null ModelRowData leaves all stored values untouched and returns 0.
        if (data != null) {
            // Sum the row differences of drug, scientific and company
            dataCount = setSharedRowDrug(context, data.getId())
                    + setSharedRowScientific(context, data.getScientificId())
                    + setSharedRowCompany(context, data.getCompanyId());
        }
        return dataCount;
    }

    /**
     * Compares dataId with the stored drug value: a larger id replaces it and gives 0, a smaller
     * positive id gives stored minus id without writing, an equal id gives 0 without writing, and
     * an id of 0 or below resets the stored value to 0. Each sizeRowDrug call reopens the
     * preferences, and since apply() updates the in-memory copy at once, reads after a write see
     * the new value.
     */
    private static int setSharedRowDrug(Context context, int dataId) {
        if (context != null) {
            //Check condition is >0
            if (dataId > 0) {
                //check condition if >size
                if (dataId > sizeRowDrug(context)) {
                    //update drug
                    updateSharedRowDrug(context, dataId);
                    // The stored value now equals dataId, so no rows are behind and 0 is returned.
                    return 0;
                } else if (sizeRowDrug(context) > dataId) {
                    //return the row difference
                    return sizeRowDrug(context) - dataId;
                }
            } else {
                //set size row=0
                updateSharedRowDrug(context, 0);
                // A non-positive id is treated as an empty table, so the next positive id is
                // larger than the stored 0 and gets stored.
                return 0;
            }
        }
        // Reached on a null Context or when dataId equals the stored value.
        return 0;
    }

    /**
     * Same rules as setSharedRowDrug on the scientific key: for stored 80 and id 75 it returns 5;
     * for id 90 it stores 90 and returns 0.
     */
    private static int setSharedRowScientific(Context context, int dataId) {
        if (context != null) {
            //Check condition is >0
            if (dataId > 0) {
                //check condition if >size
                if (dataId > sizeRowScientific(context)) {
                    //update scientific
                    updateSharedRowScientific(context, dataId);
                    return 0;
                } else if (sizeRowScientific(context) > dataId) {
                    //return the row difference
                    return sizeRowScientific(context) - dataId;
                }
            } else {
                //set size row=0
                updateSharedRowScientific(context, 0);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same rules as setSharedRowDrug on the company key; an id of -1 resets the stored company
     * value to 0 and returns 0.
     */
    private static int setSharedRowCompany(Context context, int dataId) {
        if (context != null) {
            //Check condition is >0
            if (dataId > 0) {
                //check condition if >size
                if (dataId > sizeRowCompany(context)) {
                    //update company
                    updateSharedRowCompany(context, dataId);
                    return 0;
                } else if (sizeRowCompany(context) > dataId) {
                    //return the row difference
                    return sizeRowCompany(context) - dataId;
                }
            } else {
                //set size row=0
                updateSharedRowCompany(context, 0);
                return 0;
            }
        }
        return 0;
    }

    // stored drug row, 0 by default
    private static int sizeRowDrug(Context context) {
         int noRow = 0;
        if (context != null) {
            // MODE_PRIVATE limits the file to this app, and getInt falls back to 0 when the key
            // was never written.
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            noRow = preferences.getInt(SHARED_COUNT_ROW_DRUG, 0);
        }
        return noRow;
    }

    // stored scientific row, 0 by default
    private static int sizeRowScientific(Context context) {
        int noRow = 0;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            noRow = preferences.getInt(SHARED_COUNT_ROW_SCIENTIFIC, 0);
        }
        return noRow;
    }

    // stored company row, 0 by default
    private static int sizeRowCompany(Context context) {
        int noRow = 0;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            noRow = preferences.getInt(SHARED_COUNT_ROW_COMPANY, 0);
        }
        return noRow;
    }

    /**
     * Public, so callers can set the drug value directly without the comparisons in
     * setSharedRowDrug.
     */
    public static void updateSharedRowDrug(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_DRUG, dataCount);
            // apply() updates memory at once and writes to disk in the background, so the method
            // returns without waiting and reports no success or failure.
            editor.apply();
        }
    }

    public static void updateSharedRowScientific(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_SCIENTIFIC, dataCount);
            editor.apply();
        }
    }

    public static void updateSharedRowCompany(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_COMPANY, dataCount);
            editor.apply();
        }
    }

    /*================== Tri Size & Shared Preferences =================*/
    public static int setSharedTriRowDrug(Context context) {
        // Reconciles the drug main counter with the url counter and returns how far main lags
        // behind url. Examples: url 50, main 0 stores 50 and returns 0; url 50, main 40 returns 10
        // and writes nothing; url 30, main 40 stores 30 and returns 0; url 0 resets main to 0.
        if (context != null) {
            if (sizeRowTriUrlDrug(context) > 0) {
                // With no main value yet, main is set to url rather than reporting the whole url
                // count as a difference.
                if (sizeRowTriUrlDrug(context) > sizeRowTriMainDrug(context)
                        && sizeRowTriMainDrug(context) == 0) {
                    updateSharedTriMainDrug(context, sizeRowTriUrlDrug(context));
                    return 0;
                } else if (sizeRowTriUrlDrug(context) > sizeRowTriMainDrug(context)
                        && sizeRowTriMainDrug(context) > 0) {
                    // The only branch that reports a nonzero difference; main is left unchanged,
                    // so each call returns the same difference until one of the two counters
                    // changes.
                    return sizeRowTriUrlDrug(context) - sizeRowTriMainDrug(context);
                } else {
                    // Reached when url is not above main, or when main holds a negative value;
                    // main is set to url and the method falls through to return 0.
                    updateSharedTriMainDrug(context, sizeRowTriUrlDrug(context));
                }
            } else {
                // A url counter of 0 or below clears the main counter.
                updateSharedTriMainDrug(context, 0);
            }
        }
        return 0;
    }

    /**
     * Same reconciliation as setSharedTriRowDrug on the scientific pair: url 12 with main 9
     * returns 3 and writes nothing.
     */
    public static int setSharedTriRowScientific(Context context) {
        if (context != null) {
            if (sizeRowTriUrlScientific(context) > 0) {
                if (sizeRowTriUrlScientific(context) > sizeRowTriMainScientific(context)
                        && sizeRowTriMainScientific(context) == 0) {
                    updateSharedTriMainScientific(context, sizeRowTriUrlScientific(context));
                    return 0;
                } else if (sizeRowTriUrlScientific(context) > sizeRowTriMainScientific(context)
                        && sizeRowTriMainScientific(context) > 0) {
                    return sizeRowTriUrlScientific(context) - sizeRowTriMainScientific(context);
                } else {
                    updateSharedTriMainScientific(context, sizeRowTriUrlScientific(context));
                }
            } else {
                updateSharedTriMainScientific(context, 0);
            }
        }
        return 0;
    }

    /**
     * Same reconciliation on the company pair: url 5 with main 0 stores 5 and returns 0.
     */
    public static int setSharedTriRowCompany(Context context) {
        if (context != null) {
            if (sizeRowTriUrlCompany(context) > 0) {
                if (sizeRowTriUrlCompany(context) > sizeRowTriMainCompany(context)
                        && sizeRowTriMainCompany(context) == 0) {
                    updateSharedTriMainCompany(context, sizeRowTriUrlCompany(context));
                    return 0;
                } else if (sizeRowTriUrlCompany(context) > sizeRowTriMainCompany(context)
                        && sizeRowTriMainCompany(context) > 0) {
                    return sizeRowTriUrlCompany(context) - sizeRowTriMainCompany(context);
                } else {
                    updateSharedTriMainCompany(context, sizeRowTriUrlCompany(context));
                }
            } else {
                updateSharedTriMainCompany(context, 0);
            }
        }
        return 0;
    }

    public static int setRowUpdateTriUrlMain(Context context) {
        // Sums the three lag values; since each call may write a main counter, calling this also
        // brings lowered or first-time pairs into line.
        return setSharedTriRowDrug(context)
                + setSharedTriRowScientific(context)
                + setSharedTriRowCompany(context);
    }

    //return 0 Main Drug
    public static int sizeRowTriMainDrug(Context context) {
        // The main and url getters return 0 on a null Context or an unwritten key, which the tri
        // methods treat as an empty counter.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_MAIN_DRUG, 0);
        }
        return 0;
    }

    //return 0 Main Scientific
    public static int sizeRowTriMainScientific(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_MAIN_SCIENTIFIC, 0);
        }
        return 0;
    }

    //return 0 Main Company
    public static int sizeRowTriMainCompany(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_MAIN_COMPANY, 0);
        }
        return 0;
    }

    //return 0 Url Drug
    public static int sizeRowTriUrlDrug(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_URL_DRUG, 0);
        }
        return 0;
    }

    //return 0 Url Scientific
    public static int sizeRowTriUrlScientific(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_URL_SCIENTIFIC, 0);
        }
        return 0;
    }

    //return 0 Url Company
    public static int sizeRowTriUrlCompany(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_COUNT_ROW_TRI_URL_COMPANY, 0);
        }
        return 0;
    }

    //Update row url drug
    public static void updateSharedTriUrlDrug(Context context, int dataCount) {
        // A new url value set here takes effect at the next tri comparison for that table.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_URL_DRUG, dataCount);
            editor.apply();
        }
    }

    //Update row url Scientific
    public static void updateSharedTriUrlScientific(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_URL_SCIENTIFIC, dataCount);
            editor.apply();
        }
    }

    //Update row url Company
    public static void updateSharedTriUrlCompany(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_URL_COMPANY, dataCount);
            editor.apply();
        }
    }

    //Update row main drug
    public static void updateSharedTriMainDrug(Context context, int dataCount) {
        // The tri methods also call the main setters, so a direct write here changes what those
        // methods return next.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_MAIN_DRUG, dataCount);
            editor.apply();
        }
    }

    //Update row main Scientific
    public static void updateSharedTriMainScientific(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_MAIN_SCIENTIFIC, dataCount);
            editor.apply();
        }
    }

    //Update row main Company
    public static void updateSharedTriMainCompany(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_COUNT_ROW_TRI_MAIN_COMPANY, dataCount);
            editor.apply();
        }
    }

    /*================== Size Update All Data ================*/
    //======================//Drug//===========================
    //Return Count ROW Update All Medicine
    public static int sizeUpdateDrugId(Context context) {
        // Nothing in this class increments the update counters; it only reads, sets and zeroes
        // them.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_UPDATE_DRUG_ID, 0);
        }
        return 0;
    }

    //Return Count ROW Update All scientific
    public static int sizeUpdateScientificId(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_UPDATE_SCIENTIFIC_ID, 0);
        }
        return 0;
    }

    //Return Count ROW Update All Company
    public static int sizeUpdateCompanyId(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_UPDATE_COMPANY_ID, 0);
        }
        return 0;
    }

    //Return Count ROW Update All Data
    public static int sizeUpdateAllId(Context context) {
        // Adds the three counters: with 4, 2 and 0 stored it returns 6, and right after a weekly
        // reset it returns 0.
        return sizeUpdateDrugId(context) + sizeUpdateScientificId(context) + sizeUpdateCompanyId(context);
    }

    //Update ROW Use All
    public static void updateSharedDrugId(Context context, int dataCount) {
        // Overwrites the drug update counter with the given value; checkDateUpdateAllData passes 0
        // here on reset.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_UPDATE_DRUG_ID, dataCount);
            editor.apply();
        }
    }

    //Update ROW Use All
    public static void updateSharedScientificId(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_UPDATE_SCIENTIFIC_ID, dataCount);
            editor.apply();
        }
    }

    //Update ROW Use All
    public static void updateSharedCompanyId(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_UPDATE_COMPANY_ID, dataCount);
            editor.apply();
        }
    }


    public static void checkDateUpdateAllData(Context context) {
        // Any exception from the date work or the preferences calls is printed and swallowed, so
        // callers never see a failure and the stored values may be left as they were.
        try {
            Calendar calendar = Calendar.getInstance();
            //count = whole days since 1970-01-01 UTC
            int dateNow = (int) TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            // The stamp is read again at each use rather than held in a local; no write happens
            // between these reads, so they agree.
            if (dateNow > sizeDateUpdateAllData(context)) {
                // The gap is measured in days. If the stored value is S, the counters are reset
                // only when dateNow is S + 8 or more.
                int cal = dateNow - sizeDateUpdateAllData(context);
                //when size is >0
                if (sizeDateUpdateAllData(context) > 0) {
                    //when condition is >7
                    if (cal > 7) {
                        //update id = to 0
                        updateSharedDrugId(context, 0);
                        updateSharedScientificId(context, 0);
                        updateSharedCompanyId(context, 0);
                        // The stamp moves only on a reset, so the window restarts from the reset
                        // day: stored 100 and today 108 resets and stores 108, while today 107
                        // changes nothing and the next check still counts from 100.
                        updateSharedDateUpdateAllData(context, dateNow);
                    }
                } else {
                    // A stored stamp of 0 means no window has started, so today's day number
                    // starts one without clearing the counters.
                    updateSharedDateUpdateAllData(context, dateNow);
                }
            }else{
                // When dateNow is not above the stored value (the same day, or a clock set back),
                // the stored value is overwritten with dateNow. The next window is then counted
                // from this lower value.
                updateSharedDateUpdateAllData(context, dateNow);
            }
        } catch (Exception e) {
            // The trace goes to standard error only, and no fallback value is written.
            e.printStackTrace();
        }
    }

    //Update Date when update All
    private static void updateSharedDateUpdateAllData(Context context, int dataCount) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_DATE_UPDATE_ALL_DATA, dataCount);
            editor.apply();
        }
    }
    //Return Size Date when update All
    private static int sizeDateUpdateAllData(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_DATE_UPDATE_ALL_DATA, 0);
        }
        return 0;
    }

    /*=================================================================*/
    public static int setAllNumUpdate(Context context) {
        // Returns the same sum as setRowUpdateTriUrlMain, with the same writes to the main
        // counters, in the same drug, scientific, company order.
        return setSharedTriRowDrug(context) + setSharedTriRowScientific(context) + setSharedTriRowCompany(context);
    }

    /**
     * Stores act unchanged under the intent key in the shared file, where sizeSharedIntentActivity
     * reads it back.
     */
    public static void updateSharedIntentActivity(Context context, int act) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(SHARED_INTENT_ACTIVITY, act);
            editor.apply();
        }
    }

    //Return stored intent activity value, 0 by default
    public static int sizeSharedIntentActivity(Context context) {
        // With a null Context or before any write this returns 0, so a stored 0 looks the same as
        // no value.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_ROW, MODE_PRIVATE);
            return preferences.getInt(SHARED_INTENT_ACTIVITY, 0);
        }
        return 0;
    }
}
