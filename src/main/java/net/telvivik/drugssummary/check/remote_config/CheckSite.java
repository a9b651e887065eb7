/*
 * Supplies the app's site address and package identifiers from RemoteConfig constants and from the
 * preferences kept by SharedRemoteConfig. Before choosing an address, it starts a remote config
 * fetch when checkInternet allows. That fetch finishes asynchronously, so the stored address read
 * right after it comes from an earlier completed fetch.
 */
package net.telvivik.drugssummary.check.remote_config;

import android.content.Context;

import static net.telvivik.drugssummary.check.CheckCrypto.getDeCrypto;
import static net.telvivik.drugssummary.check.CheckData.checkBooStr;
import static net.telvivik.drugssummary.check.CheckData.checkInternet;
import static net.telvivik.drugssummary.check.CheckData.setStr;

public class CheckSite {


    public static String setSetUrl(Context context) {

        return getSiteUrl(context);
    }


    private static String getSiteUrl(Context context) {

        getDataRemoteConfigUrl(context);

        // A stored value wins when checkBooStr accepts its getDeCrypto form; otherwise the
        // RemoteConfig.siteUrlAppMain constant is used.
        return checkBooStr(getDeCrypto(SharedRemoteConfig.setSharedUrlSiteApp(context))) ?

                setStr(getDeCrypto(SharedRemoteConfig.setSharedUrlSiteApp(context))) :

                setStr(getDeCrypto(RemoteConfig.siteUrlAppMain));
    }

    private static void getDataRemoteConfigUrl(Context context) {
        if (checkInternet(context)) {
            SetDataRemoteConfig.setDataRemoteConfigUrl(context);
        }
    }

    public static String getPackApplicationSiteId() {
        return setStr(getDeCrypto(RemoteConfig.checkPackageApp));
    }

    public static String getPackApplicationId() {
        return RemoteConfig.applicationId;
    }
}
