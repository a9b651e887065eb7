/*
 * Binds a list of ModelCompany entries to RecyclerView rows, each showing the company name in
 * English and Arabic plus a country block. RecyclerView calls onCreateViewHolder to inflate a row
 * and cache its views in MyViewHolder. It then calls onBindViewHolder to fill those views from the
 * entry at a position through CheckListData helpers. Tapping a row's link area passes the company
 * id to the InterFaceAll callback that the caller supplied with the Activity and the list.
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
import net.telvivik.drugssummary.model.ModelCompany;

public class RecyclerCompanyEnAr extends RecyclerView.Adapter<RecyclerCompanyEnAr.MyViewHolder> {

    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * Holds the caller's list by reference, with no copy made here, so getItemCount, every bind
     * and every tap read its current contents; after changing it the caller has to notify the
     * adapter so rows are rebound.
     */
    private final ArrayList<ModelCompany> listSearch;

    public RecyclerCompanyEnAr(Activity activity,
                               InterFaceAll interFaceAll,
                               ArrayList<ModelCompany> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself; passing
        // parent still lets the row's layout parameters be resolved against the list.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_company_en_ar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //set name company to text view company
        CheckListData.strVisibilityText(holder.textCompanyEn,
                listSearch.get(position).getCompanyNameEn());

        CheckListData.strVisibilityArText(activity, holder.textCompanyAr,
                listSearch.get(position).getCompanyNameAr());

        // The country helper gets the company id and the wrapping layout as well as both country
        // names, while the name helpers above get only a view and one string.
        CheckListData.checkStrCountry(activity,
                listSearch.get(position).getCompanyId(),
                holder.linearItemNameCountry,
                holder.textCountryEn,
                holder.textCountryAr,
                listSearch.get(position).getCountryEn(),
                listSearch.get(position).getCountryAr());

        //Click Link access to Drugs By Company Id...
        holder.linearLinkCompany.setOnClickListener(v -> {
                    // The id is read from the list at tap time using the position captured when
                    // the row was bound; an id of 0 or -1 sends nothing, so such rows ignore taps.
                    if (listSearch.get(position).getCompanyId() > 0) {
                        interFaceAll.onData("setLinkDrugEnArByCompanyId",
                                listSearch.get(position).getCompanyId());
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }


    /**
     * Looks up each row view once per created holder, so later binds reuse the references instead
     * of searching the view tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textCompanyEn;
        private final TextView textCompanyAr;

        private final LinearLayout linearItemNameCountry;
        private final TextView textCountryEn;
        private final TextView textCountryAr;

        private final LinearLayout linearLinkCompany;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //set id of text view
            textCompanyEn = itemView.findViewById(R.id.textItemCompanyEnAllId);
            textCompanyAr = itemView.findViewById(R.id.textItemCompanyArAllId);

            linearItemNameCountry = itemView.findViewById(R.id.linearItemNameCountryAllId);
            textCountryEn = itemView.findViewById(R.id.textItemCountryEnAllId);
            textCountryAr = itemView.findViewById(R.id.textItemCountryArAllId);

            //set id of linear layout
            linearLinkCompany = itemView.findViewById(R.id.linearLinkCompanyAllId);

        }

    }
}
