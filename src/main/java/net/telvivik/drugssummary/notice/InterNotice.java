/*
 * Click callback from RecyclerNotice carrying a notice's key and id.
 */
package net.telvivik.drugssummary.notice;

public interface InterNotice {
    void setDataNotice(String key, int id);
}
