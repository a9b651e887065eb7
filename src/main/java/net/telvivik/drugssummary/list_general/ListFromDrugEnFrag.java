/*
 * Shows a searchable list of drug form entries loaded through CheckListJson and passes the user's
 * choice to the InterOnDataFromDrugEn listener given to the constructor. Once the view exists,
 * setAddDataListFromDrug loads the full list into arrayList, and each change in the search box
 * rebuilds the adapter with the items SetSearchContains accepts. Tapping a row sends that item
 * tagged "dataByChooseItem". The name-not-found card swaps to a free-text panel, whose add card
 * sends a new ModelForm tagged "dataByEditText". Each send path, like the close icon, then removes
 * the fragment from its parent manager.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListJson;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.model.ModelForm;

public class ListFromDrugEnFrag extends Fragment {

    /**
     * Full unfiltered list; every search filters from this one, so deleting characters brings
     * earlier matches back.
     */
    private ArrayList<ModelForm> arrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerFromDrugEn adapter;
    /**
     * Receives the chosen or typed entry; set only through the constructor.
     */
    private final InterOnDataFromDrugEn interOnDataFromDrugEn;
    /**
     * Two panels shown one at a time: the search list and the free-text add input.
     */
    private LinearLayout linearEditRecyclerFromDrugFrag, linearEditOnlyFromDrugFrag;

    private EditText editAddOnlyFromDrugFrag;

    public ListFromDrugEnFrag(InterOnDataFromDrugEn interOnDataFromDrugEn) {
        this.interOnDataFromDrugEn = interOnDataFromDrugEn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_from_drug_en_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearEditRecyclerFromDrugFrag = view.findViewById(R.id.linearEditRecyclerFromDrugEnFragId);
        linearEditOnlyFromDrugFrag = view.findViewById(R.id.linearEditOnlyFromDrugEnFragId);
        EditText editSearch = view.findViewById(R.id.editSearchFromDrugEnFragId);
        recyclerView = view.findViewById(R.id.listRecyclerFromDrugEnFragId);
        ImageView imgClose = view.findViewById(R.id.imgCloseListFromDrugEnFragId);
        editAddOnlyFromDrugFrag = view.findViewById(R.id.editAddOnlyFromDrugEnFragId);
        CardView butCardNameNotFound = view.findViewById(R.id.butCardNameNotFoundFromDrugEnFragId);
        CardView butCardAddOnly = view.findViewById(R.id.butCardEditAddOnlyFromDrugEnFragId);
        // An adapter over the still empty list is attached first; setAddDataListFromDrug then
        // replaces the layout manager and adapter with loaded data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerFromDrugEn(arrayList);
        recyclerView.setAdapter(adapter);
        // Must run after the lookups above, because it sets both panels' visibility and clears
        // editAddOnlyFromDrugFrag.
        setAddDataListFromDrug();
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

        butCardNameNotFound.setOnClickListener(view1 -> setCardNameNotFoundFromDrug());
        butCardAddOnly.setOnClickListener(view1 -> setCardEditAddOnlyFromDrug());


        imgClose.setOnClickListener(view1 -> setRemoveFrag());
    }

    private void setCardEditAddOnlyFromDrug() {
        // The text is trimmed before both the check and the send, so surrounding spaces never
        // reach the listener; if CheckData.checkBooStr rejects it, a toast asks for a form name
        // and the fragment stays open.
        if (CheckData.checkBooStr(editAddOnlyFromDrugFrag.getText().toString().trim())) {
            setDataByEditText(CheckData.setStr(editAddOnlyFromDrugFrag.getText().toString().trim()));
        } else {
            CheckData.setMesToast(getActivity(), getString(R.string.enter_form_drug_name));
        }
    }

    /**
     * Hides the list panel and shows the free-text panel with an empty input.
     */
    private void setCardNameNotFoundFromDrug() {
        linearEditRecyclerFromDrugFrag.setVisibility(View.GONE);
        linearEditOnlyFromDrugFrag.setVisibility(View.VISIBLE);
        editAddOnlyFromDrugFrag.setText("");
    }

    /**
     * Resets to the list panel with an empty free-text input, then reloads arrayList and attaches
     * a fresh adapter over it.
     */
    private void setAddDataListFromDrug() {

        linearEditRecyclerFromDrugFrag.setVisibility(View.VISIBLE);
        linearEditOnlyFromDrugFrag.setVisibility(View.GONE);
        editAddOnlyFromDrugFrag.setText("");
        // Empties the old list before arrayList is pointed at the newly loaded one.
        arrayList.clear();
        arrayList = CheckListJson.setItemFromDrugJsonEn(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerFromDrugEn(arrayList);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Builds a new list from arrayList on each call instead of narrowing the last result, so
     * typing "ab" and then deleting back to "a" shows every item that matches "a" again; arrayList
     * itself is left unchanged.
     */
    private void setSearchName(String searchEditText) {
        ArrayList<ModelForm> filteredList = new ArrayList<>();

        for (ModelForm item : arrayList) {
            if (SetSearchContains.checkModelFormEn(item, searchEditText))
                filteredList.add(item);
        }
        adapter = new RecyclerFromDrugEn(filteredList);
        recyclerView.setAdapter(adapter);
    }

    private void setDataNameFromDrug(ModelForm modelForm) {
        // The tag tells the listener the item came from the list, not from typed text.
        interOnDataFromDrugEn.onSetDataEn("dataByChooseItem", modelForm);
        setRemoveFrag();

    }

    private void setDataByEditText(String strInput) {
        // The typed text fills both string arguments of the new ModelForm, with 0 as its first
        // argument.
        interOnDataFromDrugEn.onSetDataEn("dataByEditText", new ModelForm(0, strInput, strInput));
        setRemoveFrag();
    }

    private void setRemoveFrag() {
        // commit() schedules the removal on the fragment manager instead of running it at once.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Inner, non-static class, so row clicks can call the fragment's setDataNameFromDrug.
     */
    public class RecyclerFromDrugEn extends RecyclerView.Adapter<RecyclerFromDrugEn.MyViewHolder> {
        private final ArrayList<ModelForm> listModel;

        RecyclerFromDrugEn(ArrayList<ModelForm> arrayListModel) {
            this.listModel = arrayListModel;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_from_en_drug, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Both branches set visibility because holders are reused; without the else, a row
            // with no English name could keep the text visibility of the row the holder showed
            // before.
            if (CheckData.checkBooStr(listModel.get(position).getNameEn())) {
                holder.textFromDrugNameEn.setVisibility(View.VISIBLE);
                holder.textFromDrugNameEn.setText(listModel.get(position).getNameEn());
            } else {
                holder.textFromDrugNameEn.setVisibility(View.GONE);
            }

            // The listener is set again on each bind, so a reused holder sends the item at its
            // current position in this adapter's list.
            holder.itemView.setOnClickListener(view -> setDataNameFromDrug(listModel.get(position)));
        }

        @Override
        public int getItemCount() {
            return listModel.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView textFromDrugNameEn;

            MyViewHolder(View v) {
                super(v);
                textFromDrugNameEn = v.findViewById(R.id.textItemEnFromDrugNameEnId);

            }
        }
    }
}
