/*
 * Callback that ListFromDrugEnArFrag uses to return a keyed ModelForm selection.
 */
package net.telvivik.drugssummary.list_general;

import net.telvivik.drugssummary.model.ModelForm;

public interface InterOnDataFromDrugEnAr {

    void onSetDataEnAr(String strDataKey, ModelForm modelForm);

}
