/*
 * Holds the constants shared by the remote_config package. These are encoded site and package
 * strings read through getDeCrypto, the preferences file name and keys used by SharedRemoteConfig,
 * the Firebase parameter names read by SetDataRemoteConfig, and rejection markers.
 */
package net.telvivik.drugssummary.check.remote_config;

public class RemoteConfig {

    static final String applicationId = "net.telvivik.drugssummary";
    static final String checkPackageApp = "~5Z^n$9W%e&y4@t&y4@.?J8#t&y4@e~5Z^c~5Z^s&y4@e&y4@o$9W%.~5Z^d!Q7*r&y4@u?J8#g$9W%s~5Z^s$9W%u~5Z^m$9W%m~5Z^a&y4@r!Q7*y";
    /**
     * checkResultUrl requires the getDeCrypto form of a fetched address to contain this text
     * before storing it.
     */
    static final String checkHttpSite = "http";

    static final String siteUrlAppMain = "!Q7*h?J8#t?J8#t?J8#p~5Z^s~5Z^:!Q7*/~5Z^/$9W%t~5Z^e$9W%c~5Z^-~5Z^s!Q7*e$9W%o$9W%.!Q7*c$9W%o!Q7*m!Q7*/&y4@m$9W%e&y4@d~5Z^i?J8#cationdirectory/";

    public final static int versionCode = 6;
    public static final String notVersionCodeApp = "notVersionCodeApp";
    public static final String notVersionDateApp = "notVersionDateApp";
    public static final String privacyPolicy = "https://policy-pages.example/privacy-policy.html";


    /**
     * Names starting with shared are keys inside fileSharedRemoteConfig; the matching unprefixed
     * names are remote config parameter keys.
     */
    static final String sharedUrlSiteApp = "sharedUrlSiteApp";
    static final String urlSiteApp = "urlSiteApp";

    static final String sharedVersionCodeApp = "sharedVersionCodeApp";
    static final String versionCodeApp = "versionCodeApp";

    static final String sharedVersionDateApp = "sharedVersionDateApp";
    static final String versionDateApp = "versionDateApp";

    static final String fileSharedRemoteConfig = "fileSharedRemoteConfig";
    /**
     * A fetched address equal to this marker, raw or after getDeCrypto, is not stored.
     */
    static final String notUrlSiteApp = "notUrlSiteApp";

}
