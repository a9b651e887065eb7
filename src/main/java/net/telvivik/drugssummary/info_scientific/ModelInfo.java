package net.telvivik.drugssummary.info_scientific;

/**
 * One row of a lookup table: scientific class, family or disease (id, English and Arabic name),
 * or pregnancy (id and category in infoNameEn, infoNameAr null). Values are fixed after
 * construction.
 */
public class ModelInfo {

    private final int infoId;
    private final String infoNameEn;
    private final String infoNameAr;

    ModelInfo(int infoId, String infoNameEn, String infoNameAr) {
        this.infoId = infoId;
        this.infoNameEn = infoNameEn;
        this.infoNameAr = infoNameAr;
    }

    public int getInfoId() {
        return infoId;
    }

    public String getInfoNameEn() {
        return infoNameEn;
    }

    public String getInfoNameAr() {
        return infoNameAr;
    }
}
