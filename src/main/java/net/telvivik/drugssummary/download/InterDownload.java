/*
 * Single-method callback contract that passes one string key to its implementer.
 */
package net.telvivik.drugssummary.download;

interface InterDownload {
    void onKeyModel(String strKey);

}
