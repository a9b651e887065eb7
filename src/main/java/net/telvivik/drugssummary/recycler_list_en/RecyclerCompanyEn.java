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
import net.telvivik.drugssummary.model.ModelCompany;

// محول لعرض قائمة الشركات
public class RecyclerCompanyEn extends RecyclerView.Adapter<RecyclerCompanyEn.MyViewHolder> {
    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to it show here
     * only once the adapter is notified.
     */
    private final Activity activity;
    private final InterFaceAll interFaceAll;
    private final ArrayList<ModelCompany> listSearch;

    // تسند المتغيرات داخل الكلاس
    public RecyclerCompanyEn(Activity activity, InterFaceAll interFaceAll, ArrayList<ModelCompany> listSearch) {
        this.activity = activity;
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    // وظيفة ربط الأداة البصرية من ملف الدخل
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_company_en, parent, false);
        return new MyViewHolder(v);
    }

    // فحص البيانات ومعالجة أحداث النقر
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CheckListData.strVisibilityText(holder.textCompanyEn, listSearch.get(position).getCompanyNameEn()); // فحص بيانات نص المحتوى لتظهر إن وجدت

        CheckListData.checkStrCountryEn(activity, listSearch.get(position).getCompanyId(), holder.linearItemNameCountry, holder.textCountryEn, listSearch.get(position).getCountryEn());

        // The tap reads the item at the position captured at bind time, so the list must not
        // change without a notify that rebinds the rows.
        holder.linearLinkCompany.setOnClickListener(v -> { // أداة النقر، النقر ربط بالحصول على معايير البحث لمرجعية الشركة
            // Only a positive company id is sent; with zero or below the tap does nothing and
            // shows no message.
            if (listSearch.get(position).getCompanyId() > 0) interFaceAll.onData("setLinkDrugEnByCompanyId", listSearch.get(position).getCompanyId());
        });
    }

    // عدد صفوف البيانات التي سيتعامل معها المحول
    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    // تعيين مهام الأدوات داخل الكلاس
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textCompanyEn, textCountryEn;
        private final LinearLayout linearItemNameCountry, linearLinkCompany;

        // ربط اقتران الأدوات البصرية بالعناصر البرمجية
        MyViewHolder(View itemView) {
            super(itemView);
            this.textCompanyEn = itemView.findViewById(R.id.textItemCompanyEnId);
            this.linearItemNameCountry = itemView.findViewById(R.id.linearItemNameCountryEnId);
            this.textCountryEn = itemView.findViewById(R.id.textItemCountryEnId);
            this.linearLinkCompany = itemView.findViewById(R.id.linearLinkCompanyEnId);
        }
    }
}
