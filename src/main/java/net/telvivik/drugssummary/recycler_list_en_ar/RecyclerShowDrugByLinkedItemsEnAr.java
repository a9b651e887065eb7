/*
 * Shows ModelDrug entries in the layout used for drugs reached through a linked item: names,
 * packaging, scientific names, and company with country. The fields are filled through the same
 * CheckListData helpers and numbers as the advanced drug adapter. Instead of similar and details
 * buttons, each row has a share button and a tap on the whole item. Share goes through
 * CheckData.checkToastBool before it calls the InterFaceAll callback, while the item tap sends the
 * drug id directly for details.
 */
package net.telvivik.drugssummary.recycler_list_en_ar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelDrug;

public class RecyclerShowDrugByLinkedItemsEnAr
        extends RecyclerView.Adapter<RecyclerShowDrugByLinkedItemsEnAr.MyViewHolder> {
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * The list comes from the caller by reference and is read at bind and tap time, so it must not
     * change without notifying the adapter.
     */
    private final ArrayList<ModelDrug> listSearch;

    public RecyclerShowDrugByLinkedItemsEnAr(Activity activity,
                                             InterFaceAll interFaceAll,
                                             ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView adds the row; parent is only used to
        // resolve layout parameters.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_show_drug_by_linked_items_en_ar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //set name drug to text view name drug
        CheckListData.strVisibilityText(holder.textNameDrugEn,
                listSearch.get(position).getDrugNameEn(),
                200);

        // The name, pack, scientific and company with country values of 200, 50, 250 and 100 are
        // the same as in the advanced drug adapter, keeping the two layouts consistent.
        CheckListData.strVisibilityArText(activity, holder.textNameDrugAr,
                listSearch.get(position).getDrugNameAr(),
                200);

        //set name pack to text Pack show.
        CheckListData.strVisibilityText(holder.linearNamePack,
                holder.textNamePack,
                activity.getString(R.string.packaging_notice),
                listSearch.get(position).getPack(),
                50);

        //set text scientific of  drug
        CheckListData.checkStrModelScientificEnAr(activity,
                listSearch.get(position),
                holder.linearNameScientific,
                holder.textScientificEn,
                holder.textScientificAr,
                250);

        //set name company and country to text view
        CheckListData.checkStrModelCompanyAndCountryEnAr(activity,
                listSearch.get(position),
                holder.linearNameCompany,
                holder.linearNameCountry,
                holder.textCompanyEn,
                holder.textCompanyAr,
                holder.textCountryEn,
                holder.textCountryAr,
                100);

        // The listener is set again on every bind because a recycled view keeps its old one; the
        // entry is looked up by the captured position only when tapped.
        holder.linearButShare.setOnClickListener(v -> {
                    // checkToastBool receives whether the drug id is positive and the
                    // no_data_available message, and the share call runs only when it returns
                    // true; with an id of 0, for example, nothing is shared.
                    if (CheckData.checkToastBool(activity,
                            (listSearch.get(position).getId() > 0),
                            activity.getString(R.string.no_data_available))) {

                        // The drug id is sent under the shareItemDrugOnlyEnArById key.
                        interFaceAll.onData("shareItemDrugOnlyEnArById",
                                listSearch.get(position).getId());
                    }
                }
        );

        // Tapping the whole item sends the drug id for details with no id check, so an id of 0
        // still reaches the callback.
        holder.linearItemList.setOnClickListener(v ->
                interFaceAll.onData("setDataDetailsDrugEnArById",
                        listSearch.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so an empty list shows no rows.
        return listSearch.size();
    }


    /**
     * Holds the row's views, found once per holder; each layout is passed to a helper together
     * with its English and Arabic text views, and the share and item layouts take the taps.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textNameDrugEn;
        private final TextView textNameDrugAr;

        private final LinearLayout linearNamePack;
        private final TextView textNamePack;

        private final LinearLayout linearNameScientific;
        private final TextView textScientificEn;
        private final TextView textScientificAr;

        private final LinearLayout linearNameCompany;
        private final TextView textCompanyEn;
        private final TextView textCompanyAr;

        private final LinearLayout linearNameCountry;
        private final TextView textCountryEn;
        private final TextView textCountryAr;

        private final LinearLayout linearButShare;
        private final LinearLayout linearItemList;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textNameDrugEn = itemView.findViewById(R.id.textNameDrugEnByLinkedItemsEnArId);
            textNameDrugAr = itemView.findViewById(R.id.textNameDrugArByLinkedItemsEnArId);

            linearNamePack = itemView.findViewById(R.id.linearNamePackByLinkedItemsEnArId);
            textNamePack = itemView.findViewById(R.id.textNamePackByLinkedItemsEnArId);

            linearNameScientific = itemView.findViewById(R.id.linearNameScientificByLinkedItemsEnArId);
            textScientificEn = itemView.findViewById(R.id.textScientificEnByLinkedItemsEnArId);
            textScientificAr = itemView.findViewById(R.id.textScientificArByLinkedItemsEnArId);

            linearNameCompany = itemView.findViewById(R.id.linearNameCompanyByLinkedItemsEnArId);
            textCompanyEn = itemView.findViewById(R.id.textCompanyEnByLinkedItemsEnArId);
            textCompanyAr = itemView.findViewById(R.id.textCompanyArByLinkedItemsEnArId);

            linearNameCountry = itemView.findViewById(R.id.linearNameCountryByLinkedItemsEnArId);
            textCountryEn = itemView.findViewById(R.id.textCountryEnByLinkedItemsEnArId);
            textCountryAr = itemView.findViewById(R.id.textCountryArByLinkedItemsEnArId);

            linearButShare = itemView.findViewById(R.id.linearButShareByLinkedItemsEnArId);

            linearItemList = itemView.findViewById(R.id.linearItemListButByLinkedItemsEnArId);
        }
    }
}
