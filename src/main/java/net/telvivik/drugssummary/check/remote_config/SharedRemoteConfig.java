/*
 * Persists and reads remote config values in one private SharedPreferences file named by
 * RemoteConfig.fileSharedRemoteConfig. The editor methods are called from SetDataRemoteConfig's
 * fetch listener and write only values that pass validation, so a bad fetch leaves the previous
 * value untouched. The public set methods only read: the url falls back to Config.DEFAULT_STR, and
 * the version code and date fall back to 0 when nothing has been stored.
 */
package net.telvivik.drugssummary.check.remote_config;

import android.content.Context;
import android.content.SharedPreferences;

import net.telvivik.drugssummary.check.Config;

import static net.telvivik.drugssummary.check.CheckCrypto.getDeCrypto;
import static net.telvivik.drugssummary.check.CheckData.checkBooStr;
import static net.telvivik.drugssummary.check.CheckData.checkResultVersionCode;
import static net.telvivik.drugssummary.check.CheckData.checkResultVersionDate;
import static net.telvivik.drugssummary.check.CheckData.setDobLongStrInt;

public class SharedRemoteConfig {


    static void editorSharedUrlSiteApp(Context context, String value) {
        // An invalid url is dropped silently. apply writes asynchronously, so the value may reach
        // disk after this method returns.
        if (checkResultUrl(value)) {
            SharedPreferences settings = context.getSharedPreferences(
                    RemoteConfig.fileSharedRemoteConfig,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(RemoteConfig.sharedUrlSiteApp,
                    value);
            editor.apply();
        }

    }

    public static String setSharedUrlSiteApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                RemoteConfig.fileSharedRemoteConfig,
                Context.MODE_PRIVATE);
        return pref.getString(RemoteConfig.sharedUrlSiteApp, Config.DEFAULT_STR);
    }


    static void editorSharedVersionCodeApp(Context context, String value) {

        // The value must pass checkResultVersionCode and convert through setDobLongStrInt to a
        // positive int. A zero or negative result is skipped, so reading 0 means no valid value
        // was ever stored.
        if (checkResultVersionCode(value) && setDobLongStrInt(value) > 0) {
            SharedPreferences settings = context.getSharedPreferences(
                    RemoteConfig.fileSharedRemoteConfig,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(RemoteConfig.sharedVersionCodeApp,
                    setDobLongStrInt(value));
            editor.apply();
        }

    }

    public static int setSharedVersionCodeApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                RemoteConfig.fileSharedRemoteConfig,
                Context.MODE_PRIVATE);
        return pref.getInt(RemoteConfig.sharedVersionCodeApp, 0);

    }


    static void editorSharedVersionDateApp(Context context, String value) {

        // Uses the same rule as the version code: only a positive setDobLongStrInt result that
        // also passes checkResultVersionDate is stored.
        if (checkResultVersionDate(value) && setDobLongStrInt(value) > 0) {

            SharedPreferences settings = context.getSharedPreferences(
                    RemoteConfig.fileSharedRemoteConfig,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(RemoteConfig.sharedVersionDateApp,
                    setDobLongStrInt(value));
            editor.apply();

        }
    }

    public static int setSharedVersionDateApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                RemoteConfig.fileSharedRemoteConfig,
                Context.MODE_PRIVATE);
        return pref.getInt(RemoteConfig.sharedVersionDateApp, 0);

    }

    /**
     * Guards the address that CheckSite later prefers over its built-in constant. A value must
     * pass checkBooStr, its getDeCrypto form must contain "http", and neither its raw nor its
     * getDeCrypto form may equal notUrlSiteApp.
     */
    private static boolean checkResultUrl(String result) {
        return checkBooStr(result) &&
                getDeCrypto(result).contains(RemoteConfig.checkHttpSite) &&
                !getDeCrypto(result).equals(RemoteConfig.notUrlSiteApp) &&
                !result.equals(RemoteConfig.notUrlSiteApp);
    }
}
