/*
 * Shows a searchable list of companies with English names only, loaded from SQLite through
 * SetDrugSQLite.showListCompanyEn, and passes the tapped company to an InterOnDataCompanyEn
 * listener before removing itself. onViewCreated finds the views, loads the full list into
 * arrayList and attaches a text watcher that filters arrayList through
 * SetSearchContains.checkCompanyCountryEn on every change. arrayList stays the unfiltered source,
 * so each search starts from the full list. Choosing a row and tapping the close icon both end in
 * setRemoveFrag.
 */
package net.telvivik.drugssummary.list_general;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelCompany;

public class ListCompanyEnFrag extends Fragment {

    /**
     * Listener given at construction; it receives the company picked in the list.
     */
    private final InterOnDataCompanyEn interOnDataCompanyEn;
    private RecyclerListCompanyEn adapter;
    private RecyclerView recyclerView;
    /**
     * Full, unfiltered company list; replaced by the database result in setAddDataListCompany.
     */
    private ArrayList<ModelCompany> arrayList = new ArrayList<>();

    public ListCompanyEnFrag(InterOnDataCompanyEn interOnDataCompanyEn) {
        this.interOnDataCompanyEn = interOnDataCompanyEn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_company_en_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText editSearchListCompanyEnFrag = view.findViewById(R.id.editSearchListCompanyEnFragId);
        recyclerView = view.findViewById(R.id.listRecyclerListCompanyEnFragId);
        ImageView imgCloseListCompanyEnFrag = view.findViewById(R.id.imgCloseListCompanyEnFragId);

        // Attaches an adapter over the still-empty list; setAddDataListCompany right after
        // replaces it with one over the loaded data.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListCompanyEn(arrayList);
        recyclerView.setAdapter(adapter);

        setAddDataListCompany();

        editSearchListCompanyEnFrag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs the filter on each edit, so deleting characters brings back rows, since
                // filtering always starts from arrayList.
                setSearchName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        imgCloseListCompanyEnFrag.setOnClickListener(view1 -> setRemoveFrag());

    }

    /**
     * Loads all companies and rebinds the RecyclerView. The old list object is cleared, then the
     * field points at the list returned by the database.
     */
    private void setAddDataListCompany() {
        arrayList.clear();
        arrayList = SetDrugSQLite.showListCompanyEn(getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListCompanyEn(arrayList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Collects matching companies in their original order into a new list and shows it with a new
     * adapter; arrayList is not changed. With A, B and C where only A and C match, two rows
     * appear, A then C.
     */
    private void setSearchName(String strSearch) {
        ArrayList<ModelCompany> arrayListSearch = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (SetSearchContains.checkCompanyCountryEn(arrayList.get(i), strSearch)) {
                arrayListSearch.add(arrayList.get(i));
            }
        }
        adapter = new RecyclerListCompanyEn(arrayListSearch);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Inner adapter so rows can call setDataNameCompany and getActivity; it keeps the list
     * reference it was given, and each search creates a new adapter.
     */
    public class RecyclerListCompanyEn extends RecyclerView.Adapter<RecyclerListCompanyEn.MyViewHolder> {

        private final ArrayList<ModelCompany> listModel;

        RecyclerListCompanyEn(ArrayList<ModelCompany> arrayList) {
            this.listModel = arrayList;
        }

        @Override
        public RecyclerListCompanyEn.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_company_en, parent, false);
            return new RecyclerListCompanyEn.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerListCompanyEn.MyViewHolder holder, final int position) {

            // The English company name goes to CheckListData.strVisibilityText together with its
            // TextView.
            CheckListData.strVisibilityText(holder.textCompanyNameEn, listModel.get(position).getCompanyNameEn());

            // Looks up the company by the bound position in this adapter's list, which is the
            // filtered list during a search.
            holder.itemView.setOnClickListener(v -> setDataNameCompany(listModel.get(position)));

            // Country display is handed to CheckListData.checkStrCountryEn with the activity,
            // company id, country container, TextView and English country name.
            CheckListData.checkStrCountryEn(getActivity(), listModel.get(position).getCompanyId(), holder.linearCountryEnFrag, holder.textCountryNameEn, listModel.get(position).getCountryEn());

        }


        @Override
        public int getItemCount() {
            return listModel.size();
        }


        /**
         * Caches the views of one item_recycler_company_en row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView textCompanyNameEn;
            private final LinearLayout linearCountryEnFrag;
            private final TextView textCountryNameEn;

            MyViewHolder(View v) {
                super(v);
                textCompanyNameEn = v.findViewById(R.id.textItemEnCompanyEnId);
                linearCountryEnFrag = v.findViewById(R.id.linearItemEnCountryEnId);
                textCountryNameEn = v.findViewById(R.id.textItemEnCountryEnId);
            }
        }

    }

    /**
     * Notifies the listener before removing the fragment, so the callback runs while the fragment
     * is still attached.
     */
    private void setDataNameCompany(ModelCompany modelCompany) {
        interOnDataCompanyEn.onSetCompanyEn(modelCompany);
        setRemoveFrag();
    }

    /**
     * Removes this fragment through the parent fragment manager; used by the close icon and by a
     * row choice.
     */
    private void setRemoveFrag() {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this).commit();
    }

    /**
     * Implemented by the host to receive the selected company.
     */
    public interface InterOnDataCompanyEn {
        void onSetCompanyEn(ModelCompany modelCompany);
    }
}
