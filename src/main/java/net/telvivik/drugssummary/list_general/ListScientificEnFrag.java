/*
 * Shows a searchable list of English scientific names read from SetDrugSQLite and passes the
 * tapped entry to the InterOnDataScientificEn listener given to the constructor.
 * setAddDataListScientific loads the full list into arrayList once the view is set up, and each
 * change in the search box rebuilds the adapter with the items SetSearchContains.checkScientificEn
 * accepts. A row tap sends the item and removes the fragment; the close icon only removes it.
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

public class ListScientificEnFrag extends Fragment {

    /**
     * Full unfiltered list that every search filters from.
     */
    private ArrayList<ModelScientific> arrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerListScientificEn adapter;
    /**
     * Receives the tapped entry; set only through the constructor.
     */
    private final InterOnDataScientificEn interOnDataScientificEn;


    public ListScientificEnFrag(InterOnDataScientificEn interOnDataScientificEn) {
        this.interOnDataScientificEn = interOnDataScientificEn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_scientific_en_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText editSearch = view.findViewById(R.id.editSearchListScientificEnFragId);
        recyclerView = view.findViewById(R.id.listRecyclerListScientificEnFragId);
        ImageView imgClose = view.findViewById(R.id.imgCloseListScientificEnFragId);

        // An adapter over the empty list is attached first and then replaced by
        // setAddDataListScientific, which must run after recyclerView is found.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListScientificEn(arrayList);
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
        arrayList = SetDrugSQLite.showListScientificEn(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerListScientificEn(arrayList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Filters from the full arrayList on each call, so typing "ab" and then deleting back to "a"
     * again shows every item that matches "a"; arrayList itself is left unchanged.
     */
    private void setSearchName(String searchEditText) {
        ArrayList<ModelScientific> filteredList = new ArrayList<>();

        for (ModelScientific item : arrayList) {
            if (SetSearchContains.checkScientificEn(item, searchEditText))
                filteredList.add(item);
        }
        adapter = new RecyclerListScientificEn(filteredList);
        recyclerView.setAdapter(adapter);
    }

    private void setDataNameScientific(ModelScientific scientific) {
        // The listener is called before removal, so it gets the item while this fragment is still
        // attached.
        interOnDataScientificEn.onSetScientificEn(scientific);
        setRemoveFrag();

    }


    private void setRemoveFrag() {
        // commit() schedules the removal on the fragment manager instead of running it at once.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }


    /**
     * Callback used to return the single entry the user taps.
     */
    public interface InterOnDataScientificEn {
        void onSetScientificEn(ModelScientific modelScientificEn);
    }

    /**
     * Inner, non-static class, so row clicks can call the fragment's setDataNameScientific.
     */
    public class RecyclerListScientificEn extends RecyclerView.Adapter<RecyclerListScientificEn.MyViewHolder> {
        private final ArrayList<ModelScientific> listModel;

        RecyclerListScientificEn(ArrayList<ModelScientific> arrayListModel) {
            this.listModel = arrayListModel;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_scientific_en, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Only the English name is bound; CheckListData.strVisibilityText is given the
            // TextView together with the string.
            CheckListData.strVisibilityText(holder.textScientificNameEn, listModel.get(position).getScientificNameEn());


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

            MyViewHolder(View v) {
                super(v);

                textScientificNameEn = v.findViewById(R.id.textItemEnScientificEnId);


            }
        }
    }
}
