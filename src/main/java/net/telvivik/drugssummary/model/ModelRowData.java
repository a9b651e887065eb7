/*
 * Holds the same three ids that ModelDrug always carries (its own id, scientificId and companyId)
 * without any names. The values are fixed at construction because the setters are private.
 */
package net.telvivik.drugssummary.model;

public class ModelRowData {

    private int id;
    private int scientificId;
    private int companyId;

    /**
     * Argument order is id, scientificId, companyId; all are int, so a swapped call compiles
     * unnoticed.
     */
    public ModelRowData(int id, int scientificId, int companyId) {
        setId(id);
        setScientificId(scientificId);
        setCompanyId(companyId);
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
}
