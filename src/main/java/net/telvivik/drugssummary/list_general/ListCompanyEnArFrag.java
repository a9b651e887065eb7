/*
 * Shows a searchable list of companies with English and Arabic names, loaded from SQLite through
 * SetDrugSQLite.showListCompanyEnAr, and passes the tapped company to an InterOnDataCompanyEnAr
 * listener before removing itself. onViewCreated finds the views, loads the full list into
 * arrayList and attaches a text watcher that filters arrayList on every change into a fresh
 * adapter. Because arrayList stays the unfiltered source, each search starts from the full list
 * rather than from the previous result. Choosing a row and tapping the close icon both end in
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

public class ListCompanyEnArFrag extends Fragment {

    /**
     * Listener given at construction; it receives the company picked in the list.
     */
    private final InterOnDataCompanyEnAr interOnDataCompanyEnAr;
    private RecyclerListCompanyEnAr adapter;
    private RecyclerView recyclerView;
    /**
     * Full, unfiltered company list; setAddDataListCompany replaces it with the database result,
     * so this initial empty list only backs the first adapter.
     */
    private ArrayList<ModelCompany> arrayList = new ArrayList<>();

    public ListCompanyEnArFrag(InterOnDataCompanyEnAr interOnDataCompanyEnAr) {
        this.interOnDataCompanyEnAr = interOnDataCompanyEnAr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_company_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText editSearchListCompanyEnArFrag = view.findViewById(R.id.editSearchListCompanyEnArFragId);
        recyclerView = view.findViewById(R.id.listRecyclerListCompanyEnArFragId);
        ImageView imgCloseListCompanyEnArFrag = view.findViewById(R.id.imgCloseListCompanyEnArFragId);

        // Shows an adapter over the still-empty list first; setAddDataListCompany below replaces
        // the layout manager and adapter with ones over the loaded data.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListCompanyEnAr(arrayList);
        recyclerView.setAdapter(adapter);

        setAddDataListCompany();

        editSearchListCompanyEnArFrag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on each edit, including deletions, so removing characters widens
                // the result again since every pass starts from arrayList.
                setSearchName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        imgCloseListCompanyEnArFrag.setOnClickListener(view1 -> setRemoveFrag());

    }

    /**
     * Loads all companies and rebinds the RecyclerView to them. Clearing empties the old list
     * object before the field is pointed at the new list from the database.
     */
    private void setAddDataListCompany() {
        arrayList.clear();
        arrayList = SetDrugSQLite.showListCompanyEnAr(getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListCompanyEnAr(arrayList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds a new list of matching companies in their original order and shows it through a new
     * adapter, leaving arrayList untouched. For example, with companies A, B and C where only B
     * matches, the new adapter has one row, B.
     */
    private void setSearchName(String strSearch) {
        ArrayList<ModelCompany> arrayListSearch = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (SetSearchContains.checkCompanyCountryEnAr(arrayList.get(i), strSearch)) {
                arrayListSearch.add(arrayList.get(i));
            }
        }
        adapter = new RecyclerListCompanyEnAr(arrayListSearch);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Inner (non-static) adapter so row clicks can call setDataNameCompany and reach getActivity.
     * It keeps the given list reference, so each filter result gets its own adapter instead of
     * changing this one.
     */
    public class RecyclerListCompanyEnAr extends RecyclerView.Adapter<RecyclerListCompanyEnAr.MyViewHolder> {

        private final ArrayList<ModelCompany> listModel;

        RecyclerListCompanyEnAr(ArrayList<ModelCompany> arrayList) {
            this.listModel = arrayList;
        }

        @Override
        public RecyclerListCompanyEnAr.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_company_en_ar, parent, false);
            return new RecyclerListCompanyEnAr.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerListCompanyEnAr.MyViewHolder holder, final int position) {

            // Each company name is passed with its TextView to CheckListData.strVisibilityText,
            // the same helper for the English and the Arabic line.
            CheckListData.strVisibilityText(holder.textCompanyNameEn, listModel.get(position).getCompanyNameEn());
            CheckListData.strVisibilityText(holder.textCompanyNameAr, listModel.get(position).getCompanyNameAr());

            // The click uses the position bound here to look up the company in this adapter's
            // list, which is the filtered list when a search is active.
            holder.itemView.setOnClickListener(v -> setDataNameCompany(listModel.get(position)));

            // Country display is delegated to CheckListData.checkStrCountryEnTenAr with the
            // activity, company id, the country container and both country TextViews and names.
            CheckListData.checkStrCountryEnTenAr(getActivity(), listModel.get(position).getCompanyId(), holder.linearCountryEnArFrag, holder.textCountryNameEn, holder.textCountryNameAr, listModel.get(position).getCountryEn(), listModel.get(position).getCountryAr());

        }


        @Override
        public int getItemCount() {
            return listModel.size();
        }


        /**
         * Caches the views of one item_recycler_company_en_ar row so binding does not look them up
         * again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView textCompanyNameEn;
            private final TextView textCompanyNameAr;
            private final LinearLayout linearCountryEnArFrag;
            private final TextView textCountryNameEn;
            private final TextView textCountryNameAr;

            MyViewHolder(View v) {
                super(v);
                textCompanyNameEn = v.findViewById(R.id.textItemEnArCompanyEnId);
                textCompanyNameAr = v.findViewById(R.id.textItemEnArCompanyArId);
                linearCountryEnArFrag = v.findViewById(R.id.linearItemEnArCountryEnArId);
                textCountryNameEn = v.findViewById(R.id.textItemEnArCountryEnId);
                textCountryNameAr = v.findViewById(R.id.textItemEnArCountryArId);
            }
        }

    }

    /**
     * Notifies the listener first, while the fragment is still attached, and then removes the
     * fragment.
     */
    private void setDataNameCompany(ModelCompany modelCompany) {
        interOnDataCompanyEnAr.onSetCompanyEnAr(modelCompany);
        setRemoveFrag();
    }

    /**
     * Removes this fragment through the parent fragment manager; both the close icon and a row
     * choice end here.
     */
    private void setRemoveFrag() {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this).commit();
    }

    /**
     * Implemented by the host to receive the selected company.
     */
    public interface InterOnDataCompanyEnAr {
        void onSetCompanyEnAr(ModelCompany modelCompany);
    }
}
