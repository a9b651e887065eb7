/*
 * Holds one company record: an integer id plus English and Arabic company and country names. Every
 * setter is private and is called only from the constructors, so values are fixed once an object
 * is built. The two constructors differ in whether the Arabic fields are filled.
 */
package net.telvivik.drugssummary.model;

public class ModelCompany {

    private int companyId;
    private String companyNameEn;
    private String companyNameAr;
    private String countryEn;
    private String countryAr;

    /**
     * Fills all five fields in the order id, English name, Arabic name, English country, Arabic
     * country. The four text parameters are all String, so a misordered call still compiles.
     */
    public ModelCompany(int companyId, String companyNameEn, String companyNameAr, String countryEn, String countryAr) {
        setCompanyId(companyId);
        setCompanyNameEn(companyNameEn);
        setCompanyNameAr(companyNameAr);
        setCountryEn(countryEn);
        setCountryAr(countryAr);
    }

    // English names only
    public ModelCompany(int companyId, String companyNameEn, String countryEn) {
        // companyNameAr and countryAr are left null by this constructor, so their getters return
        // null.
        setCompanyId(companyId);
        setCompanyNameEn(companyNameEn);
        setCountryEn(countryEn);
    }


    public int getCompanyId() {
        return companyId;
    }

    private void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    private void setCompanyNameEn(String companyNameEn) {
        this.companyNameEn = companyNameEn;
    }

    public String getCompanyNameAr() {
        return companyNameAr;
    }

    private void setCompanyNameAr(String companyNameAr) {
        this.companyNameAr = companyNameAr;
    }

    public String getCountryEn() {
        return countryEn;
    }

    private void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public String getCountryAr() {
        return countryAr;
    }

    private void setCountryAr(String countryAr) {
        this.countryAr = countryAr;
    }
}
