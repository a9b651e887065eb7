/*
 * Lets the user pick a drug form from a searchable English and Arabic list loaded by
 * CheckListJson.setItemFromDrugJsonEnAr, or type a form name by hand, and returns the result
 * through InterOnDataFromDrugEnAr. The screen has two panels: the list panel, shown after loading,
 * and a manual entry panel, shown by the "name not found" card. A row choice is sent with the key
 * "dataByChooseItem" and a typed name with "dataByEditText", so the receiver can tell the two
 * sources apart. Both paths, and the close icon, end in setRemoveFrag.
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListJson;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.model.ModelForm;

public class ListFromDrugEnArFrag extends Fragment {

    /**
     * Listener given at construction; it receives the key and the chosen or typed form.
     */
    private final InterOnDataFromDrugEnAr interOnDataFromDrugEnAr;
    private RecyclerFromDrugEnAr adapter;

    /**
     * Container for the search field and list; visible in list mode.
     */
    private LinearLayout linearEditRecyclerFromDrugFrag;
    /**
     * Container for the manual entry field; visible in manual mode.
     */
    private LinearLayout linearEditOnlyFromDrugFrag;
    private RecyclerView recyclerView;
    private EditText editAddOnlyFromDrugFrag;
    /**
     * Full, unfiltered form list; searches always filter from this list.
     */
    private ArrayList<ModelForm> arrayList = new ArrayList<>();

    public ListFromDrugEnArFrag(InterOnDataFromDrugEnAr interOnDataFromDrugEnAr) {
        this.interOnDataFromDrugEnAr = interOnDataFromDrugEnAr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_from_drug_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearEditRecyclerFromDrugFrag = view.findViewById(R.id.linearEditRecyclerFromDrugEnArFragId);
        linearEditOnlyFromDrugFrag = view.findViewById(R.id.linearEditOnlyFromDrugEnArFragId);
        EditText editSearchFromDrugEnArFrag = view.findViewById(R.id.editSearchFromDrugEnArFragId);
        recyclerView = view.findViewById(R.id.listRecyclerFromDrugEnArFragId);
        ImageView imgCloseListFromDrugEnArFrag = view.findViewById(R.id.imgCloseListFromDrugEnArFragId);
        editAddOnlyFromDrugFrag = view.findViewById(R.id.editAddOnlyFromDrugEnArFragId);
        CardView butCardNameNotFoundFromDrugEnArFrag = view.findViewById(R.id.butCardNameNotFoundFromDrugEnArFragId);
        CardView butCardEditAddOnlyFromDrugEnArFrag = view.findViewById(R.id.butCardEditAddOnlyFromDrugEnArFragId);

        // Attaches an adapter over the still-empty list; setAddDataListFromDrug right after loads
        // the data and replaces it.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerFromDrugEnAr(arrayList);
        recyclerView.setAdapter(adapter);

        setAddDataListFromDrug();

        editSearchFromDrugEnArFrag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on each edit, so deleting characters widens the result again because
                // filtering starts from arrayList.
                setSearchName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        butCardNameNotFoundFromDrugEnArFrag.setOnClickListener(view1 -> setCardNameNotFoundFromDrug());
        butCardEditAddOnlyFromDrugEnArFrag.setOnClickListener(view1 -> setCardEditAddOnlyFromDrug());

        imgCloseListFromDrugEnArFrag.setOnClickListener(view1 -> setRemoveFrag());

    }


    /**
     * The trimmed text is checked with CheckData.checkBooStr; only when it passes is it run
     * through CheckData.setStr and returned, otherwise a toast asks for a form name and the
     * fragment stays open.
     */
    private void setCardEditAddOnlyFromDrug() {
        if (CheckData.checkBooStr(editAddOnlyFromDrugFrag.getText().toString().trim())) {
            setDataByEditText(CheckData.setStr(editAddOnlyFromDrugFrag.getText().toString().trim()));
        } else {
            CheckData.setMesToast(getActivity(), getString(R.string.enter_form_drug_name));
        }
    }

    /**
     * Switches to manual mode by hiding the list panel, showing the entry panel and clearing any
     * earlier entry.
     */
    private void setCardNameNotFoundFromDrug() {
        linearEditRecyclerFromDrugFrag.setVisibility(View.GONE);
        linearEditOnlyFromDrugFrag.setVisibility(View.VISIBLE);
        editAddOnlyFromDrugFrag.setText("");
    }

    /**
     * Sets up list mode and loads the forms: the entry panel is hidden and emptied, the old list
     * object is cleared, and the field points at the loaded list behind a new adapter.
     */
    private void setAddDataListFromDrug() {
        linearEditRecyclerFromDrugFrag.setVisibility(View.VISIBLE);
        linearEditOnlyFromDrugFrag.setVisibility(View.GONE);
        editAddOnlyFromDrugFrag.setText("");
        arrayList.clear();
        arrayList = CheckListJson.setItemFromDrugJsonEnAr(getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerFromDrugEnAr(arrayList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new list of matching forms in their original order and shows it with a new adapter,
     * leaving arrayList unchanged. With three forms where only the second matches, one row
     * appears.
     */
    private void setSearchName(String strSearch) {
        ArrayList<ModelForm> arrayListSearch = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (SetSearchContains.checkModelFormEnAr(arrayList.get(i), strSearch)) {
                arrayListSearch.add(arrayList.get(i));
            }
        }
        adapter = new RecyclerFromDrugEnAr(arrayListSearch);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Inner adapter so rows can call setDataNameFromDrug; it keeps the list reference it was
     * given, and each search creates a new adapter.
     */
    public class RecyclerFromDrugEnAr extends RecyclerView.Adapter<RecyclerFromDrugEnAr.MyViewHolder> {

        private final ArrayList<ModelForm> listModel;

        RecyclerFromDrugEnAr(ArrayList<ModelForm> arrayList) {
            this.listModel = arrayList;
        }

        @Override
        public RecyclerFromDrugEnAr.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_from_en_ar_drug, parent, false);
            return new RecyclerFromDrugEnAr.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerFromDrugEnAr.MyViewHolder holder, final int position) {
            // Each name line is shown only when CheckData.checkBooStr accepts it, so a form with
            // only one name shows a single line. Both branches set visibility because recycled
            // holders may still be GONE from an earlier row.
            if (CheckData.checkBooStr(listModel.get(position).getNameEn())) {
                holder.textFromDrugNameEn.setVisibility(View.VISIBLE);
                holder.textFromDrugNameEn.setText(listModel.get(position).getNameEn());
            } else {
                holder.textFromDrugNameEn.setVisibility(View.GONE);
            }

            if (CheckData.checkBooStr(listModel.get(position).getNameAr())) {
                holder.textFromDrugNameAr.setVisibility(View.VISIBLE);
                holder.textFromDrugNameAr.setText(listModel.get(position).getNameAr());
            } else {
                holder.textFromDrugNameAr.setVisibility(View.GONE);
            }

            // Looks up the form by the bound position in this adapter's list, which is the
            // filtered list during a search.
            holder.itemView.setOnClickListener(v -> setDataNameFromDrug(listModel.get(position)));

        }


        @Override
        public int getItemCount() {
            return listModel.size();
        }


        /**
         * Caches the two name TextViews of one item_recycler_from_en_ar_drug row.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView textFromDrugNameEn;
            private final TextView textFromDrugNameAr;

            MyViewHolder(View v) {
                super(v);
                textFromDrugNameEn = v.findViewById(R.id.textItemEnArFromDrugNameEnId);
                textFromDrugNameAr = v.findViewById(R.id.textItemEnArFromDrugNameArId);
            }
        }

    }

    /**
     * Sends the chosen form with key "dataByChooseItem", then removes the fragment.
     */
    private void setDataNameFromDrug(ModelForm modelForm) {
        interOnDataFromDrugEnAr.onSetDataEnAr("dataByChooseItem", modelForm);
        setRemoveFrag();
    }

    /**
     * Wraps the typed name in a new ModelForm with 0 as the first argument and the same text as
     * both name arguments, sends it with key "dataByEditText", then removes the fragment.
     */
    private void setDataByEditText(String strNameDrug) {
        interOnDataFromDrugEnAr.onSetDataEnAr("dataByEditText", new ModelForm(0, strNameDrug, strNameDrug));
        setRemoveFrag();
    }


    /**
     * Removes this fragment through the parent fragment manager; reached from a row choice, a
     * manual entry or the close icon.
     */
    private void setRemoveFrag() {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this).commit();
    }

}
