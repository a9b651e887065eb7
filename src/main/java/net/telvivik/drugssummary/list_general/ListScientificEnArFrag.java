/*
 * Shows a searchable list of scientific names read from SetDrugSQLite, each row with an English
 * and an Arabic name, and passes the tapped entry to the InterOnDataScientificEnAr listener given
 * to the constructor. setAddDataListScientific loads the full list into arrayList once the view is
 * set up. Each change in the search box rebuilds the adapter with the items
 * SetSearchContains.checkScientificEnAr accepts. A row tap sends the item and removes the
 * fragment; the close icon only removes it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelScientific;

public class ListScientificEnArFrag extends Fragment {

    /**
     * Full unfiltered list that every search filters from.
     */
    private ArrayList<ModelScientific> arrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerListScientificEnAr adapter;
    /**
     * Receives the tapped entry; set only through the constructor.
     */
    private final InterOnDataScientificEnAr interOnDataScientificEnAr;


    public ListScientificEnArFrag(InterOnDataScientificEnAr interOnDataScientificEnAr) {
        this.interOnDataScientificEnAr = interOnDataScientificEnAr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_scientific_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText editSearch = view.findViewById(R.id.editSearchListScientificEnArFragId);
        recyclerView = view.findViewById(R.id.listRecyclerListScientificEnArFragId);
        ImageView imgClose = view.findViewById(R.id.imgCloseListScientificEnArFragId);

        // An adapter over the empty list is attached first and then replaced by
        // setAddDataListScientific, which must run after recyclerView is found.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListScientificEnAr(arrayList);
        recyclerView.setAdapter(adapter);
        setAddDataListScientific();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each edit builds a new filtered adapter.
                setSearchName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgClose.setOnClickListener(view1 -> setRemoveFrag());
    }

    private void setAddDataListScientific() {
        // Empties the old list before arrayList is pointed at the newly loaded one.
        arrayList.clear();
        arrayList = SetDrugSQLite.showListScientificEnAr(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListScientificEnAr(arrayList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Filters from the full arrayList on each call rather than from the last result, so shortening
     * the query widens the list again; arrayList itself is left unchanged.
     */
    private void setSearchName(String searchEditText) {
        ArrayList<ModelScientific> filteredList = new ArrayList<>();

        for (ModelScientific item : arrayList) {
            if (SetSearchContains.checkScientificEnAr(item, searchEditText))
                filteredList.add(item);
        }
        adapter = new RecyclerListScientificEnAr(filteredList);
        recyclerView.setAdapter(adapter);
    }

    private void setDataNameScientific(ModelScientific scientific) {
        // The listener is called before removal, so it gets the item while this fragment is still
        // attached.
        interOnDataScientificEnAr.onSetScientificEnAr(scientific);
        setRemoveFrag();

    }


    private void setRemoveFrag() {
        // commit() schedules the removal on the fragment manager instead of running it at once.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }


    /**
     * Callback used to return the single entry the user taps.
     */
    public interface InterOnDataScientificEnAr {
        void onSetScientificEnAr(ModelScientific modelScientificEnAr);
    }

    /**
     * Inner, non-static class, so row clicks can call the fragment's setDataNameScientific.
     */
    public class RecyclerListScientificEnAr extends RecyclerView.Adapter<RecyclerListScientificEnAr.MyViewHolder> {
        private final ArrayList<ModelScientific> listModel;

        RecyclerListScientificEnAr(ArrayList<ModelScientific> arrayListModel) {
            this.listModel = arrayListModel;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_scientific_en_ar, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Both names go through CheckListData.strVisibilityText, which is given each TextView
            // together with its string.
            CheckListData.strVisibilityText(holder.textScientificNameEn, listModel.get(position).getScientificNameEn());
            CheckListData.strVisibilityText(holder.textScientificNameAr, listModel.get(position).getScientificNameAr());

            // The listener is set again on each bind, so a reused holder sends the item at its
            // current position in this adapter's list.
            holder.itemView.setOnClickListener(view -> setDataNameScientific(listModel.get(position)));
        }

        @Override
        public int getItemCount() {
            return listModel.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            private final TextView textScientificNameEn;
            private final TextView textScientificNameAr;

            MyViewHolder(View v) {
                super(v);

                textScientificNameEn = v.findViewById(R.id.textItemEnArScientificEnId);
                textScientificNameAr = v.findViewById(R.id.textItemEnArScientificArId);


            }
        }
    }
}
