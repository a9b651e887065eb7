/*
 * Holds one drug record joined with its scientific entry and its company. It carries three integer
 * ids and the drug, pack, scientific, indications, company and country text, in English and
 * Arabic. Six constructors each fill a different subset, and any field a constructor skips keeps
 * its default of null. All setters are private, so a ModelDrug cannot change after it is built,
 * and callers must pick the constructor that matches the columns they have.
 */
package net.telvivik.drugssummary.model;

public class ModelDrug {

    /**
     * All six constructors set id, scientificId and companyId, so these three are always filled,
     * unlike the text fields.
     */
    private  int id ;
    private  int scientificId;
    private  int companyId ;
    private String drugNameEn;
    private String drugNameAr ;
    private   String pack ;
    private   String scientificNameEn ;
    private   String scientificNameAr ;
    private   String indicationsEn ;
    private   String indicationsAr ;
    private   String companyNameEn ;
    private   String companyNameAr ;
    private   String countryEn ;
    private   String countryAr ;

    // get all name
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn, String drugNameAr,  String pack,
                     String scientificNameEn, String scientificNameAr, String indicationsEn, String indicationsAr,
                     String companyNameEn, String companyNameAr , String countryEn , String countryAr) {

        // Sets all fourteen fields. Eleven of the arguments are positional Strings, so swapping
        // two names compiles but stores them in the wrong fields.
        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setDrugNameAr(drugNameAr);
        setPack(pack);
        setScientificNameEn(scientificNameEn);
        setScientificNameAr(scientificNameAr);
        setIndicationsEn(indicationsEn);
        setIndicationsAr(indicationsAr);
        setCompanyNameEn(companyNameEn);
        setCompanyNameAr(companyNameAr);
        setCountryEn(countryEn);
        setCountryAr(countryAr);
    }

    // get all name but without  indications
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn, String drugNameAr,  String pack,
                     String scientificNameEn, String scientificNameAr,
                     String companyNameEn, String companyNameAr , String countryEn , String countryAr) {

        // Same as the full constructor minus indicationsEn and indicationsAr, which stay null. The
        // twelve-argument count is what selects this overload.
        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setDrugNameAr(drugNameAr);
        setPack(pack);
        setScientificNameEn(scientificNameEn);
        setScientificNameAr(scientificNameAr);
        setCompanyNameEn(companyNameEn);
        setCompanyNameAr(companyNameAr);
        setCountryEn(countryEn);
        setCountryAr(countryAr);
    }


    /**
     * English-only variant: drugNameAr, scientificNameAr, companyNameAr, countryAr and both
     * indications fields stay null.
     */
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn,  String pack,
                     String scientificNameEn,
                     String companyNameEn, String countryEn) {

        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setPack(pack);
        setScientificNameEn(scientificNameEn);
        setCompanyNameEn(companyNameEn);
        setCountryEn(countryEn);
    }


    /**
     * Like the eight-argument constructor but with indicationsEn inserted after scientificNameEn,
     * so companyNameEn and countryEn each move one position later. The Arabic fields and
     * indicationsAr remain null.
     */
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn,  String pack,
                     String scientificNameEn , String indicationsEn,
                     String companyNameEn,  String countryEn) {

        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setPack(pack);
        setScientificNameEn(scientificNameEn);
        setIndicationsEn(indicationsEn);
        setCompanyNameEn(companyNameEn);
        setCountryEn(countryEn);
    }


    /**
     * Minimal bilingual form with the ids, both drug names and pack. The scientific, indications,
     * company and country fields stay null.
     */
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn, String drugNameAr, String pack) {
        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setDrugNameAr(drugNameAr);
        setPack(pack);
    }
    /**
     * Same as the one above without drugNameAr, which stays null. The overloads are told apart
     * only by argument count, since the trailing parameters are all String.
     */
    public ModelDrug(int id, int scientificId, int companyId, String drugNameEn,  String pack) {
        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
        setDrugNameEn(drugNameEn);
        setPack(pack);
    }

    public int getId() {
        return id;
    }

    private void setId(int id) {
        this.id = id;
    }

    public int getScientificId() {
        return scientificId;
    }

    private void setScientificId(int scientificId) {
        this.scientificId = scientificId;
    }

    public int getCompanyId() {
        return companyId;
    }

    private void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getDrugNameEn() {
        return drugNameEn;
    }

    private void setDrugNameEn(String drugNameEn) {
        this.drugNameEn = drugNameEn;
    }

    /**
     * Null for objects built with the nine-, eight- or five-argument constructors.
     */
    public String getDrugNameAr() {
        return drugNameAr;
    }

    private void setDrugNameAr(String drugNameAr) {
        this.drugNameAr = drugNameAr;
    }

    public String getPack() {
        return pack;
    }

    private void setPack(String pack) {
        this.pack = pack;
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

    /**
     * Null whenever the object came from a constructor without an indications parameter: the
     * twelve-, eight-, six- and five-argument ones.
     */
    public String getIndicationsEn() {
        return indicationsEn;
    }

    private void setIndicationsEn(String indicationsEn) {
        this.indicationsEn = indicationsEn;
    }

    /**
     * Only the fourteen-argument constructor sets this; every other one leaves it null.
     */
    public String getIndicationsAr() {
        return indicationsAr;
    }

    private void setIndicationsAr(String indicationsAr) {
        this.indicationsAr = indicationsAr;
    }

    /**
     * Set by the fourteen-, twelve-, nine- and eight-argument constructors; null after the six-
     * and five-argument ones.
     */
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
