/*
 * Lists ModelScientific entries, each row showing the scientific name in English and Arabic with
 * two tap areas. Rows are inflated in onCreateViewHolder with views cached by MyViewHolder.
 * onBindViewHolder fills the names through CheckListData and wires both taps to the shared
 * InterFaceAll callback. One tap sends the scientific id under setScientificDetailsEnArById, and
 * the other sends it under setSimilarDrugEnArByScientificId, the same key the drug adapters use
 * for their similar-drug button.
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
import net.telvivik.drugssummary.model.ModelScientific;

public class RecyclerScientificEnAr
        extends RecyclerView.Adapter<RecyclerScientificEnAr.MyViewHolder> {
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * Kept by reference from the caller; size and entries are read live, so the adapter must be
     * notified after the list changes.
     */
    private final ArrayList<ModelScientific> listSearch;

    public RecyclerScientificEnAr(Activity activity,
                                  InterFaceAll interFaceAll,
                                  ArrayList<ModelScientific> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    @NonNull
    @Override
    public RecyclerScientificEnAr.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so attachToRoot is false; parent only resolves
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_item_scientific_en_ar, parent, false);
        return new RecyclerScientificEnAr.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //set name scientific to text view name scientific
        CheckListData.strVisibilityText(holder.textScientificEn,
                listSearch.get(position).getScientificNameEn(),
                300);

        // Both names get 300, above the 250 the drug adapters pass for the scientific names they
        // show inside drug rows.
        CheckListData.strVisibilityArText(activity, holder.textScientificAr,
                listSearch.get(position).getScientificNameAr(),
                300);

        //Click Details Scientific
        holder.linearDetailsScientific.setOnClickListener(v ->
                interFaceAll.onData("setScientificDetailsEnArById",
                        listSearch.get(position).getScientificId()));

        //Click Link access to Drugs By Scientific Id...
        holder.linearLinkScientific.setOnClickListener(v -> {
                    // The details tap above sends the id even when it is 0, but this link tap
                    // sends it only when it is positive.
                    if (listSearch.get(position).getScientificId() > 0) {
                        interFaceAll.onData("setSimilarDrugEnArByScientificId",
                                listSearch.get(position).getScientificId());
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }


    /**
     * Caches the two name views and the two tap layouts once per holder, so rebinding a recycled
     * row only updates text and listeners.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textScientificEn;
        private final TextView textScientificAr;

        private final LinearLayout linearLinkScientific;

        private final LinearLayout linearDetailsScientific;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //set id of text view
            textScientificEn = itemView.findViewById(R.id.textItemScientificEnAllEnArId);
            textScientificAr = itemView.findViewById(R.id.textItemScientificArAllEnArId);

            //set id of linear layout
            linearLinkScientific = itemView.findViewById(R.id.linearLinkScientificAllEnArId);

            linearDetailsScientific = itemView.findViewById(R.id.linearDetailsScientificAllEnArId);

        }

    }
}
