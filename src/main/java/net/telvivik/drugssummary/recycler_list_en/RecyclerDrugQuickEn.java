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

// محول لعرض قائمة الدواء بالبحث السريع
public class RecyclerDrugQuickEn extends RecyclerView.Adapter<RecyclerDrugQuickEn.MyViewHolder> {
    /**
     * Same as the advanced list but without the company and country rows, so the quick layout
     * needs no such views.
     */
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    private final ArrayList<ModelDrug> listSearch;

    // تسند المتغيرات داخل الكلاس
    public RecyclerDrugQuickEn(Activity activity, InterFaceAll interFaceAll, ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    // وظيفة ربط الأداة البصرية من ملف الدخل
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_drug_quick_en, parent, false);
        return new MyViewHolder(v);
    }

    // فحص البيانات ومعالجة أحداث النقر
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Limits passed here match the advanced list: 200 for the name, 50 for the pack and 250
        // for the scientific name.
        CheckListData.strVisibilityText(holder.textNameDrugEn, listSearch.get(position).getDrugNameEn(), 200); // فحص بيانات نص المحتوى لتظهر إن وجدت مع اختصار عددي

        CheckListData.strVisibilityText(holder.linearNamePack, holder.textNamePack, activity.getString(R.string.packaging_notice), listSearch.get(position).getPack(), 50); // فحص بيانات نص المحتوى لتظهر إن وجدت بزيادة نص إضافي مع اختصار عددي

        CheckListData.checkStrModelScientificEn(activity, listSearch.get(position), holder.linearNameScientific, holder.textScientificEn, 250);

        // The tap reads the item by the position captured at bind time, so the list must not
        // change without rebinding.
        holder.linearButRight.setOnClickListener(v -> { // أداة النقر عند النقر يذهب للحصول على الدواء المشابه
            // Only a positive scientific id asks for similar drugs; otherwise nothing happens.
            if (listSearch.get(position).getScientificId() > 0) interFaceAll.onData("setSimilarDrugEnByScientificId", listSearch.get(position).getScientificId());
        });
        // No id check here, unlike the similar-drug tap, so a zero id is still sent for details.
        holder.linearButLeft.setOnClickListener(v -> interFaceAll.onData("setDataDetailsDrugEnById", listSearch.get(position).getId())); // أداة النقر عند النقر على الأداة يستدعى صفحة الدواء
    }

    // عدد صفوف البيانات التي سيتعامل معها المحول
    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    // تعيين مهام الأدوات داخل الكلاس
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textNameDrugEn, textNamePack, textScientificEn;
        private final LinearLayout linearNamePack, linearNameScientific, linearButRight, linearButLeft;

        // ربط اقتران الأدوات البصرية بالعناصر البرمجية
        MyViewHolder(View itemView) {
            super(itemView);
            this.textNameDrugEn = itemView.findViewById(R.id.textItemNameDrugEnQuickId);
            this.linearNamePack = itemView.findViewById(R.id.linearItemDrugNamePackEnQuickId);
            this.textNamePack = itemView.findViewById(R.id.textItemDrugNamePackEnQuickId);
            this.linearNameScientific = itemView.findViewById(R.id.linearItemDrugNameScientificEnQuickId);
            this.textScientificEn = itemView.findViewById(R.id.textItemDrugScientificEnQuickId);
            this.linearButRight = itemView.findViewById(R.id.linearItemDrugButRightEnQuickId);
            this.linearButLeft = itemView.findViewById(R.id.linearItemDrugButLeftEnQuickId);
        }
    }
}
