/*
 * Holds one scientific entry: an integer id, a scientific name and indications text, each in
 * English and Arabic. The two constructors fill either all fields or only the English ones. The
 * private setters mean values cannot change afterwards.
 */
package net.telvivik.drugssummary.model;

public class ModelScientific {

    private int scientificId;
    private String scientificNameEn;
    private String scientificNameAr;
    private String indicationsEn;
    private String indicationsAr;


    /**
     * Stores the five values in the order id, English name, Arabic name, English indications,
     * Arabic indications. All four text parameters are String, so a misordered call still
     * compiles.
     */
    public ModelScientific(int scientificId, String scientificNameEn, String scientificNameAr, String indicationsEn, String indicationsAr) {
        setScientificId(scientificId);
        setScientificNameEn(scientificNameEn);
        setScientificNameAr(scientificNameAr);
        setIndicationsEn(indicationsEn);
        setIndicationsAr(indicationsAr);
    }

    // English names only
    public ModelScientific(int scientificId, String scientificNameEn, String indicationsEn) {
        // scientificNameAr and indicationsAr stay null here, so their getters return null.
        setScientificId(scientificId);
        setScientificNameEn(scientificNameEn);
        setIndicationsEn(indicationsEn);
    }



    public int getScientificId() {
        return scientificId;
    }

    private void setScientificId(int scientificId) {
        this.scientificId = scientificId;
    }

    public String getScientificNameEn() {
        return scientificNameEn;
    }

    private void setScientificNameEn(String scientificNameEn) {
        this.scientificNameEn = scientificNameEn;
    }

    public String getScientificNameAr() {
        return scientificNameAr;
    }

    private void setScientificNameAr(String scientificNameAr) {
        this.scientificNameAr = scientificNameAr;
    }

    public String getIndicationsEn() {
        return indicationsEn;
    }

    private void setIndicationsEn(String indicationsEn) {
        this.indicationsEn = indicationsEn;
    }

    public String getIndicationsAr() {
        return indicationsAr;
    }

    private void setIndicationsAr(String indicationsAr) {
        this.indicationsAr = indicationsAr;
    }

}
