/*
 * Callback contract handing a keyed ModelForm result back to its caller.
 */
package net.telvivik.drugssummary.list_general;

import net.telvivik.drugssummary.model.ModelForm;

public interface InterOnDataFromDrugEn {

    void onSetDataEn(String strDataKey, ModelForm modelForm);

}
