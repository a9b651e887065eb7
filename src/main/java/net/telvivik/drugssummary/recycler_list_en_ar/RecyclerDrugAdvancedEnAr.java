/*
 * Fills RecyclerView rows with ModelDrug entries in the fullest drug layout: English and Arabic
 * names, packaging, scientific names, and company with country. onCreateViewHolder inflates a row
 * and MyViewHolder caches its views. onBindViewHolder then hands each group of views, the entry
 * and a per-field number to CheckListData helpers. Two buttons per row report ids to the shared
 * InterFaceAll callback: the right one sends the scientific id under
 * setSimilarDrugEnArByScientificId, and the left one sends the drug id under
 * setDataDetailsDrugEnArById.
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
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelDrug;

public class RecyclerDrugAdvancedEnAr
        extends RecyclerView.Adapter<RecyclerDrugAdvancedEnAr.MyViewHolder> {

    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * Stored by reference from the caller, so changes to that list show here once the adapter is
     * notified; an empty list gives a count of zero and no bind calls.
     */
    private final ArrayList<ModelDrug> listSearch;

    public RecyclerDrugAdvancedEnAr(Activity activity,
                                    InterFaceAll interFaceAll,
                                    ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout parameters resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_drug_advanced_en_ar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //set name drug to text view name drug
        CheckListData.strVisibilityText(holder.textNameDrugEn,
                listSearch.get(position).getDrugNameEn(),
                200);

        // Both name helpers get 200, the same value the quick and linked-items adapters pass for
        // drug names, so changing it here alone would make this list differ from them; pack uses
        // 50, scientific 250 and company with country 100, as in those adapters.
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

        // setOnClickListener replaces whatever listener a recycled view still held, so both
        // buttons are set again on every bind; without this a reused row would act on the entry it
        // showed before.
        holder.linearButRight.setOnClickListener(v -> {
                    // Only a positive scientific id is sent; with 0 or a negative value the tap
                    // does nothing.
                    if (listSearch.get(position).getScientificId() > 0) {
                        interFaceAll.onData("setSimilarDrugEnArByScientificId",
                                listSearch.get(position).getScientificId());
                    }
                }
        );

        // No id check here: the drug id is sent even when it is 0, unlike the right button.
        holder.linearButLeft.setOnClickListener(v ->
                interFaceAll.onData("setDataDetailsDrugEnArById",
                        listSearch.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }


    /**
     * Caches one row's views: the names and the pack each need a text view, while scientific,
     * company and country each have a wrapping layout with English and Arabic text views that are
     * passed together to one helper.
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

        private final LinearLayout linearButRight;
        private final LinearLayout linearButLeft;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textNameDrugEn = itemView.findViewById(R.id.textItemNameDrugEnAllAdvancedId);
            textNameDrugAr = itemView.findViewById(R.id.textItemNameDrugArAllAdvancedId);

            linearNamePack = itemView.findViewById(R.id.linearItemDrugNamePackAllAdvancedId);
            textNamePack = itemView.findViewById(R.id.textItemDrugNamePackAllAdvancedId);

            linearNameScientific = itemView.findViewById(R.id.linearItemDrugNameScientificAllAdvancedId);
            textScientificEn = itemView.findViewById(R.id.textItemDrugScientificEnAllAdvancedId);
            textScientificAr = itemView.findViewById(R.id.textItemDrugScientificArAllAdvancedId);

            linearNameCompany = itemView.findViewById(R.id.linearItemDrugNameCompanyAllAdvancedId);
            textCompanyEn = itemView.findViewById(R.id.textItemDrugCompanyEnAllAdvancedId);
            textCompanyAr = itemView.findViewById(R.id.textItemDrugCompanyArAllAdvancedId);

            linearNameCountry = itemView.findViewById(R.id.linearItemDrugNameCountryAllAdvancedId);
            textCountryEn = itemView.findViewById(R.id.textItemDrugCountryEnAllAdvancedId);
            textCountryAr = itemView.findViewById(R.id.textItemDrugCountryArAllAdvancedId);

            linearButRight = itemView.findViewById(R.id.linearItemDrugButRightAllAdvancedId);

            linearButLeft = itemView.findViewById(R.id.linearItemDrugButLeftAllAdvancedId);
        }
    }

}
