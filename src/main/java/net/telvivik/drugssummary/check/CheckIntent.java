/*
 * Starts the detail and list screens from an Activity, putting the id into intent extras under
 * fixed keys; the two list screens also get the trimmed link type name. Each launcher does nothing
 * when the activity is null or finishing or the id is rejected. Three launchers reject ids that
 * are not positive or equal 10, while the drug details launcher accepts any positive id.
 */
package net.telvivik.drugssummary.check;

import android.app.Activity;
import android.content.Intent;

import net.telvivik.drugssummary.details.SetDetailsDrugById;
import net.telvivik.drugssummary.details.ShowScientificDetails;
import net.telvivik.drugssummary.fragment_list_en.ShowDrugByLinkedItemsEn;
import net.telvivik.drugssummary.fragment_list_en_ar.ShowDrugByLinkedItemsEnAr;

public class CheckIntent {


    // Show Drug By Linked Items En
    public static void setShowDrugByLinkedItemsEn(Activity activity,
                                                  String valueName, int valueId) {
        if (CheckData.checkActivity(activity) &&
                (valueId > 0 && valueId != 10)) {

            Intent intent = new Intent(activity, ShowDrugByLinkedItemsEn.class);
            // A null or blank name is sent as an empty string.
            intent.putExtra("typeLinkId", CheckData.checkStrTrim(valueName));
            intent.putExtra("linkId", valueId);
            activity.startActivity(intent);


        }
    }


    // Show Drug By Linked Items En Ar
    public static void setShowDrugByLinkedItemsEnAr(Activity activity,
                                                    String valueName, int valueId) {
        if (CheckData.checkActivity(activity) &&
                (valueId > 0 && valueId != 10)) {

            Intent intent = new Intent(activity, ShowDrugByLinkedItemsEnAr.class);
            intent.putExtra("typeLinkId", CheckData.checkStrTrim(valueName));
            intent.putExtra("linkId", valueId);
            activity.startActivity(intent);


        }
    }


    // Show Scientific Details
    public static void setShowScientificDetails(Activity activity, int valueId) {
        if (CheckData.checkActivity(activity) &&
                (valueId > 0 && valueId != 10)) {

            Intent intent = new Intent(activity, ShowScientificDetails.class);
            intent.putExtra("scientificId", valueId);

            activity.startActivity(intent);


        }
    }


    // Set Details Drug By Id
    public static void setIntentSetDetailsDrugById(Activity activity, int valueId) {
        // Unlike the other launchers, 10 is accepted here; only ids of zero or below are skipped.
        if (CheckData.checkActivity(activity) &&
                (valueId > 0)) {

            Intent intent = new Intent(activity, SetDetailsDrugById.class);
            intent.putExtra("id", valueId);

            activity.startActivity(intent);


        }
    }

}
