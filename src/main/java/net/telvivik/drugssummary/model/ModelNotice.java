/*
 * Holds the data for one row of the notice list: an id, a drawable resource id for its icon, a
 * number shown beside the row, a key and a display name. RecyclerNotice reads these to draw the
 * row and reports the key and id when the row is tapped.
 */
package net.telvivik.drugssummary.model;

public class ModelNotice {

    private int noticeId;
    /**
     * Passed straight to ImageView.setImageResource, so it must be a drawable resource id.
     */
    private int imgNoticeId;
    /**
     * Decides the number display: zero or below hides it, 1 to 10 uses the small text view, and
     * above 10 uses the large one.
     */
    private int rowNoticeId;
    private String keyNotice;
    private String nameNotice;

    public ModelNotice(int noticeId, int imgNoticeId, int rowNoticeId, String keyNotice, String nameNotice) {
        setNoticeId(noticeId);
        setImgNoticeId(imgNoticeId);
        setRowNoticeId(rowNoticeId);
        setKeyNotice(keyNotice);
        setNameNotice(nameNotice);
    }

    public int getNoticeId() {
        return noticeId;
    }

    private void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getImgNoticeId() {
        return imgNoticeId;
    }

    private void setImgNoticeId(int imgNoticeId) {
        this.imgNoticeId = imgNoticeId;
    }

    public int getRowNoticeId() {
        return rowNoticeId;
    }

    private void setRowNoticeId(int rowNoticeId) {
        this.rowNoticeId = rowNoticeId;
    }

    public String getKeyNotice() {
        return keyNotice;
    }

    private void setKeyNotice(String keyNotice) {
        this.keyNotice = keyNotice;
    }

    public String getNameNotice() {
        return nameNotice;
    }

    private void setNameNotice(String nameNotice) {
        this.nameNotice = nameNotice;
    }
}
