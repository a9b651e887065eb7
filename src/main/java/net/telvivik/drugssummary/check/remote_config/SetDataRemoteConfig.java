/*
 * Fetches the url, version code and version date parameters from Firebase Remote Config and hands
 * each one to SharedRemoteConfig, which stores it only if it passes that class's checks.
 */
package net.telvivik.drugssummary.check.remote_config;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import net.telvivik.drugssummary.R;

class SetDataRemoteConfig {


    static void setDataRemoteConfigUrl(Context context) {
        FirebaseRemoteConfig mFirebaseRemoteConfig;
        // Used as the minimum fetch interval, so repeat calls within an hour are normally answered
        // from Firebase's cached values rather than by a new network fetch.
        long cacheExpiration = 3600; //1 hour in seconds.


            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(cacheExpiration)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // The XML defaults apply to each key until a fetched value has been activated.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


        // fetchAndActivate returns at once and the listener runs later. On failure nothing is
        // written, so earlier stored values stay in place.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {

                        SharedRemoteConfig.editorSharedUrlSiteApp(context, mFirebaseRemoteConfig.getString(RemoteConfig.urlSiteApp));
                        SharedRemoteConfig.editorSharedVersionCodeApp(context, mFirebaseRemoteConfig.getString(RemoteConfig.versionCodeApp));
                        SharedRemoteConfig.editorSharedVersionDateApp(context, mFirebaseRemoteConfig.getString(RemoteConfig.versionDateApp));

                    }
                });
    }
}
