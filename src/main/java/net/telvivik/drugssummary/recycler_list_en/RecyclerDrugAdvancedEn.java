/*
 * Shows a list of drugs from an advanced search, one row per ModelDrug, with the English name,
 * pack, scientific name, company and country. RecyclerView calls onCreateViewHolder to inflate a
 * row and cache its views in MyViewHolder, then onBindViewHolder for each position. CheckListData
 * decides what each row shows, hides and shortens. Row taps are forwarded to InterFaceAll as a
 * command string plus an id, so the receiver decides which screen or query follows. The list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package net.telvivik.drugssummary.recycler_list_en;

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

// محول لعرض قائمة الدواء بالبحث المتقدم
public class RecyclerDrugAdvancedEn extends RecyclerView.Adapter<RecyclerDrugAdvancedEn.MyViewHolder> {
    /**
     * Supplies the packaging notice string and the context that the CheckListData helpers need.
     */
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    /**
     * Shared with the caller; every bind and the item count read it directly.
     */
    private final ArrayList<ModelDrug> listSearch;

    // تسند المتغيرات داخل الكلاس
    public RecyclerDrugAdvancedEn(Activity activity, InterFaceAll interFaceAll, ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    // وظيفة ربط الأداة البصرية من ملف الدخل
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row correct layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_drug_advanced_en, parent, false);
        return new MyViewHolder(v);
    }

    // فحص البيانات ومعالجة أحداث النقر
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CheckListData.strVisibilityText(holder.textNameDrugEn, listSearch.get(position).getDrugNameEn(), 200); // فحص بيانات نص المحتوى لتظهر إن وجدت مع اختصار عددي

        CheckListData.strVisibilityText(holder.linearNamePack, holder.textNamePack, activity.getString(R.string.packaging_notice), listSearch.get(position).getPack(), 50); // فحص بيانات نص المحتوى لتظهر إن وجدت بزيادة نص إضافي مع اختصار عددي

        // The helper gets the whole model rather than one string, so it can read more than one of
        // its fields.
        CheckListData.checkStrModelScientificEn(activity, listSearch.get(position), holder.linearNameScientific, holder.textScientificEn, 250);

        // One call fills both the company and country rows, so both show or hide together from the
        // same model.
        CheckListData.checkStrModelCompanyAndCountryEn(activity, listSearch.get(position), holder.linearNameCompany, holder.linearNameCountry, holder.textCompanyEn, holder.textCountryEn, 100);

        // A new listener is set on every bind so that a recycled holder acts on its current
        // position and not on the row it showed before.
        holder.linearButRight.setOnClickListener(v -> { // أداة النقر عند النقر يذهب للحصول على الدواء المشابه
            // A scientificId of 0 or below sends nothing, so drugs with no scientific link do
            // nothing when tapped.
            if (listSearch.get(position).getScientificId() > 0) interFaceAll.onData("setSimilarDrugEnByScientificId", listSearch.get(position).getScientificId());
        });
        // Sends the drug id whatever its value; the details screen receives it as is.
        holder.linearButLeft.setOnClickListener(v -> interFaceAll.onData("setDataDetailsDrugEnById", listSearch.get(position).getId())); // أداة النقر عند النقر على الأداة يستدعى صفحة الدواء
    }

    // عدد صفوف البيانات التي سيتعامل معها المحول
    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    // تعيين مهام الأدوات داخل الكلاس
    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding never searches the view tree again.
         */
        private final TextView textNameDrugEn, textNamePack, textScientificEn, textCompanyEn, textCountryEn;
        private final LinearLayout linearNamePack, linearNameScientific, linearNameCompany, linearNameCountry, linearButRight, linearButLeft;

        // ربط اقتران الأدوات البصرية بالعناصر البرمجية
        MyViewHolder(View itemView) {
            super(itemView);
            this.textNameDrugEn = itemView.findViewById(R.id.textItemNameDrugEnAdvancedId);
            this.linearNamePack = itemView.findViewById(R.id.linearItemDrugNamePackEnAdvancedId);
            this.textNamePack = itemView.findViewById(R.id.textItemDrugNamePackEnAdvancedId);
            this.linearNameScientific = itemView.findViewById(R.id.linearItemDrugNameScientificEnAdvancedId);
            this.textScientificEn = itemView.findViewById(R.id.textItemDrugScientificEnAdvancedId);
            this.linearNameCompany = itemView.findViewById(R.id.linearItemDrugNameCompanyEnAdvancedId);
            this.textCompanyEn = itemView.findViewById(R.id.textItemDrugCompanyEnAdvancedId);
            this.linearNameCountry = itemView.findViewById(R.id.linearItemDrugNameCountryEnAdvancedId);
            this.textCountryEn = itemView.findViewById(R.id.textItemDrugCountryEnAdvancedId);
            this.linearButRight = itemView.findViewById(R.id.linearItemDrugButRightEnAdvancedId);
            this.linearButLeft = itemView.findViewById(R.id.linearItemDrugButLeftEnAdvancedId);
        }
    }
}
