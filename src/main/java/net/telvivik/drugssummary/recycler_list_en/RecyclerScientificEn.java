package net.telvivik.drugssummary.recycler_list_en;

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

// محول لعرض قائمة الأسماء العلمية
public class RecyclerScientificEn extends RecyclerView.Adapter<RecyclerScientificEn.MyViewHolder> {
    /**
     * No Activity is held, since this row needs no string resources.
     */
    private final InterFaceAll interFaceAll;
    private final ArrayList<ModelScientific> listSearch;

    // تسند المتغيرات داخل الكلاس
    public RecyclerScientificEn(InterFaceAll interFaceAll, ArrayList<ModelScientific> listSearch) {
        this.interFaceAll = interFaceAll;
        this.listSearch = listSearch;
    }

    // وظيفة ربط الأداة البصرية من ملف الدخل
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_scientific_en, parent, false);
        return new MyViewHolder(v);
    }

    // فحص البيانات ومعالجة أحداث النقر
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // 300 is the limit handed to CheckListData for the scientific name, the largest of these
        // lists.
        CheckListData.strVisibilityText(holder.textScientificEn, listSearch.get(position).getScientificNameEn(), 300); // فحص بيانات نص المحتوى لتظهر إن وجدت مع اختصار عددي

        // The details tap sends the id with no check, so zero or negative ids are sent too.
        holder.linearDetailsScientific.setOnClickListener(v -> interFaceAll.onData("setScientificDetailsEnById", listSearch.get(position).getScientificId())); // أداة النقر عند النقر ويذهب للحصول على تفاصيل الاسم العلمي

        // The similar-drug tap, by contrast, sends only a positive id; both taps read the item at
        // the bind-time position.
        holder.linearLinkScientific.setOnClickListener(v -> { // أداة النقر عند النقر ربط يذهب للحصول على قائمة الدواء المشابه
            if (listSearch.get(position).getScientificId() > 0) interFaceAll.onData("setSimilarDrugEnByScientificId", listSearch.get(position).getScientificId());
        });
    }

    // عدد صفوف البيانات التي سيتعامل معها المحول
    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    // تعيين مهام الأدوات داخل الكلاس
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textScientificEn;
        private final LinearLayout linearLinkScientific, linearDetailsScientific;

        // ربط اقتران الأدوات البصرية بالعناصر البرمجية
        MyViewHolder(View itemView) {
            super(itemView);
            this.textScientificEn = itemView.findViewById(R.id.textItemScientificEnAllEnId);
            this.linearLinkScientific = itemView.findViewById(R.id.linearLinkScientificEnAllEnId);
            this.linearDetailsScientific = itemView.findViewById(R.id.linearDetailsScientificEnAllEnId);
        }
    }
}
