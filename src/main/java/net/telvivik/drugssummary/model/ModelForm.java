/*
 * Holds one form entry: an integer id with English and Arabic names. The entry is fixed at
 * construction because the setters are private.
 */
package net.telvivik.drugssummary.model;

public class ModelForm {
    private int formId;
    private String nameEn;
    private String nameAr;

    /**
     * Arguments are positional: id, then English name, then Arabic name. Both names are String, so
     * swapping them compiles.
     */
    public ModelForm(int formId, String nameEn, String nameAr) {
        setFormId(formId);
        setNameEn(nameEn);
        setNameAr(nameAr);
    }

    /**
     * Leaves nameAr null, so getNameAr returns null for objects built this way.
     */
    public ModelForm(int formId, String nameEn) {
        setFormId(formId);
        setNameEn(nameEn);
    }

    public int getFormId() {
        return formId;
    }

    private void setFormId(int formId) {
        this.formId = formId;
    }

    public String getNameEn() {
        return nameEn;
    }

    private void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    private void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
}
