/*
 * Carries one request's input to AsyncDataServiceById and its reports back to InterAsync. The
 * public three-argument constructor fills keyId, siteUrl and rowGetId for a request. The
 * package-private constructors build reports holding keyId and asyncId, plus strJSON for a
 * response. Any field a constructor skips keeps its Java default, null or 0.
 */
package net.telvivik.drugssummary.connection;

public class ModelAsync {

    /**
     * Copied into every report, so a listener can match each report to its request.
     */
    private int keyId;
    private int asyncId;
    private int rowGetId;
    private String strJSON;
    private String siteUrl;



    ModelAsync(int keyId, int asyncId) {
        setKeyId(keyId);
        setAsyncId(asyncId);
    }


    ModelAsync(int keyId, int asyncId, String strJSON) {
        setKeyId(keyId);
        setAsyncId(asyncId);
        setStrJSON(strJSON);
    }


    public ModelAsync(int keyId, String siteUrl, int rowGetId) {
        setKeyId(keyId);
        setSiteUrl(siteUrl);
        setRowGetId(rowGetId);
    }


    public int getKeyId() {
        return keyId;
    }

    private void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    String getSiteUrl() {
        return siteUrl;
    }

    private void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public int getAsyncId() {
        return asyncId;
    }

    private void setAsyncId(int asyncId) {
        this.asyncId = asyncId;
    }

    public String getStrJSON() {
        return strJSON;
    }

    private void setStrJSON(String strJSON) {
        this.strJSON = strJSON;
    }


    int getRowGetId() {
        return rowGetId;
    }

    private void setRowGetId(int rowGetId) {
        this.rowGetId = rowGetId;
    }
}
