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
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelDrug;

// محول لعرض قائمة الدواء المرتبط
public class RecyclerShowDrugByLinkedItemsEn extends RecyclerView.Adapter<RecyclerShowDrugByLinkedItemsEn.MyViewHolder> {
    /**
     * The list is the caller's own, held by reference; it must change only together with a notify
     * so the bind-time positions in the taps stay right.
     */
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    private final ArrayList<ModelDrug> listSearch;

    // تسند المتغيرات داخل الكلاس
    public RecyclerShowDrugByLinkedItemsEn(Activity activity, InterFaceAll interFaceAll, ArrayList<ModelDrug> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    // وظيفة ربط الأداة البصرية من ملف الدخل
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_show_drug_by_linked_items_en, parent, false);
        return new MyViewHolder(v);
    }

    // فحص البيانات ومعالجة أحداث النقر
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The limits are the same as in the other drug lists: 200 for the name, 50 for the pack,
        // 250 for the scientific name and 100 for company and country.
        CheckListData.strVisibilityText(holder.textNameDrugEn, listSearch.get(position).getDrugNameEn(), 200); // فحص بيانات نص المحتوى لتظهر إن وجدت مع اختصار عددي

        // The packaging_notice label goes with the pack value, so both sit in linearNamePack.
        CheckListData.strVisibilityText(holder.linearNamePack, holder.textNamePack, activity.getString(R.string.packaging_notice), listSearch.get(position).getPack(), 50); // فحص بيانات نص المحتوى لتظهر إن وجدت بزيادة نص إضافي مع اختصار عددي

        CheckListData.checkStrModelScientificEn(activity, listSearch.get(position), holder.linearNameScientific, holder.textScientificEn, 250);

        CheckListData.checkStrModelCompanyAndCountryEn(activity, listSearch.get(position), holder.linearNameCompany, holder.linearNameCountry, holder.textCompanyEn, holder.textCountryEn, 100);

        // Unlike the other lists, a missing id here is not silent.
        holder.linearButShare.setOnClickListener(v -> { // أداة النقر عند النقر مشاركة يذهب للحصول على مشاركة الدواء
            // A zero or negative id shows the no_data_available message and shares nothing; only a
            // positive id reaches the share action.
            if (CheckData.checkToastBool(activity, listSearch.get(position).getId() > 0, activity.getString(R.string.no_data_available))) // فحص وجود المعرف مع رسالة عند عدم توفره
                interFaceAll.onData("shareItemDrugOnlyEnById", listSearch.get(position).getId());
        });
        // Tapping the whole row opens details with no id check, so a zero id is passed on as is.
        holder.linearItemList.setOnClickListener(v -> interFaceAll.onData("setDataDetailsDrugEnById", listSearch.get(position).getId())); // أداة النقر عند النقر على الأداة يستدعى صفحة الدواء
    }

    // عدد صفوف البيانات التي سيتعامل معها المحول
    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    // تعيين مهام الأدوات داخل الكلاس
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textNameDrugEn, textNamePack, textScientificEn, textCompanyEn, textCountryEn;
        private final LinearLayout linearNamePack, linearNameScientific, linearNameCompany, linearNameCountry, linearButShare, linearItemList;

        // ربط اقتران الأدوات البصرية بالعناصر البرمجية
        MyViewHolder(View itemView) {
            super(itemView);
            this.textNameDrugEn = itemView.findViewById(R.id.textNameDrugEnByLinkedItemsEnId);
            this.linearNamePack = itemView.findViewById(R.id.linearNamePackByLinkedItemsEnId);
            this.textNamePack = itemView.findViewById(R.id.textNamePackByLinkedItemsEnId);
            this.linearNameScientific = itemView.findViewById(R.id.linearNameScientificByLinkedItemsEnId);
            this.textScientificEn = itemView.findViewById(R.id.textScientificEnByLinkedItemsEnId);
            this.linearNameCompany = itemView.findViewById(R.id.linearNameCompanyByLinkedItemsEnId);
            this.textCompanyEn = itemView.findViewById(R.id.textCompanyEnByLinkedItemsEnId);
            this.linearNameCountry = itemView.findViewById(R.id.linearNameCountryByLinkedItemsEnId);
            this.textCountryEn = itemView.findViewById(R.id.textCountryEnByLinkedItemsEnId);
            this.linearButShare = itemView.findViewById(R.id.linearButShareByLinkedItemsEnId);
            this.linearItemList = itemView.findViewById(R.id.linearItemListButByLinkedItemsEnId);
        }
    }
}
