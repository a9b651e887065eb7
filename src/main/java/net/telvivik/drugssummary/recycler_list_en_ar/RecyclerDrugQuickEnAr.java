/*
 * Shows ModelDrug entries in the shorter drug row: English and Arabic names, packaging and
 * scientific names, with no company or country block. onCreateViewHolder inflates the row and
 * MyViewHolder caches its views. onBindViewHolder fills them through CheckListData helpers and
 * wires two buttons to the shared InterFaceAll callback. The right button sends the scientific id
 * for similar drugs, and the left one sends the drug id for details, using the same keys as the
 * advanced drug adapter.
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

public class RecyclerDrugQuickEnAr
        extends RecyclerView.Adapter<RecyclerDrugQuickEnAr.MyViewHolder> {
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * The caller's list is kept by reference and read at bind and tap time, so edits to it must be
     * followed by a notify call on this adapter.
     */
    private final ArrayList<ModelDrug> listSearch;

    public RecyclerDrugQuickEnAr(Activity activity,
                                 InterFaceAll interFaceAll,
                                 ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row; parent only supplies the
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_drug_quick_en_ar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //set name drug to text view name drug
        CheckListData.strVisibilityText(holder.textNameDrugEn,
                listSearch.get(position).getDrugNameEn(),
                200);

        // The 200 for names, 50 for pack and 250 for scientific names match the advanced and
        // linked-items adapters, so the shared fields look the same across these lists.
        CheckListData.strVisibilityArText(activity, holder.textNameDrugAr,
                listSearch.get(position).getDrugNameAr(),
                200);

        //set name pack to text Pack show.
        CheckListData.strVisibilityText(holder.linearNamePack, holder.textNamePack,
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

        // Listeners are set on every bind because a recycled view keeps its previous listener
        // until replaced; the position captured here is read against the list only when the tap
        // happens.
        holder.linearButRight.setOnClickListener(v -> {
            // A scientific id of 0 or below sends nothing, so the tap is ignored for such entries.
            if (listSearch.get(position).getScientificId() > 0) {
                interFaceAll.onData("setSimilarDrugEnArByScientificId",
                        listSearch.get(position).getScientificId());
            }
        });

        // The drug id goes to the callback unchecked, even when it is 0.
        holder.linearButLeft.setOnClickListener(v ->
                interFaceAll.onData("setDataDetailsDrugEnArById",
                        listSearch.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }


    /**
     * Finds each view once when the holder is created, so binds skip the lookup; the layouts are
     * the containers handed to the helpers along with their text views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textNameDrugEn;
        private final TextView textNameDrugAr;

        private final LinearLayout linearNamePack;
        private final TextView textNamePack;

        private final LinearLayout linearNameScientific;
        private final TextView textScientificEn;
        private final TextView textScientificAr;

        private final LinearLayout linearButRight;
        private final LinearLayout linearButLeft;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textNameDrugEn = itemView.findViewById(R.id.textItemNameDrugEnAllQuickId);
            textNameDrugAr = itemView.findViewById(R.id.textItemNameDrugArAllQuickId);

            linearNamePack = itemView.findViewById(R.id.linearItemDrugNamePackAllQuickId);
            textNamePack = itemView.findViewById(R.id.textItemDrugNamePackAllQuickId);

            linearNameScientific = itemView.findViewById(R.id.linearItemDrugNameScientificAllQuickId);
            textScientificEn = itemView.findViewById(R.id.textItemDrugScientificEnAllQuickId);
            textScientificAr = itemView.findViewById(R.id.textItemDrugScientificArAllQuickId);

            linearButRight = itemView.findViewById(R.id.linearItemDrugButRightAllQuickId);

            linearButLeft = itemView.findViewById(R.id.linearItemDrugButLeftAllQuickId);
        }
    }
}
