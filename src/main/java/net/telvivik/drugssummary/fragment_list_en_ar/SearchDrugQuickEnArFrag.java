/*
 * Lists the drugs handed in at construction and narrows the list in memory as the user types in
 * the SearchView. onViewCreated finds both views, sets a linear layout, hooks text changes to
 * setSearchDrugQuick and then calls startDataListRow. That method binds the whole list, or shows a
 * toast and removes the fragment when the list has no items. Adapters created in either path
 * report back through onCheckSetDataQuickEnAr, which forwards the name and drug id to the
 * InterFaceAll callback.
 */
package net.telvivik.drugssummary.fragment_list_en_ar;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.recycler_list_en_ar.RecyclerDrugQuickEnAr;

public class SearchDrugQuickEnArFrag extends Fragment {

    private RecyclerView recyclerQuick;
    private RecyclerDrugQuickEnAr adapter;
    private SearchView searchView;
    private final InterFaceAll interFaceAll;
    /**
     * Stored as passed and only read; each search builds its own result list from it.
     */
    private final ArrayList<ModelDrug> listDrug;

    public SearchDrugQuickEnArFrag(InterFaceAll interFaceAll, ArrayList<ModelDrug> listDrug) {
        this.interFaceAll = interFaceAll;
        this.listDrug = listDrug;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_drug_quick_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.searchViewDrugQuickFragAllId);
        recyclerQuick = view.findViewById(R.id.recyclerListViewDrugQuickFragAllId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerQuick.setLayoutManager(layoutManager);

        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // requireNonNull makes a null search service fail right away; the searchable configuration
        // is looked up for the host activity.
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(requireActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView apply its default submit action; results
                // depend only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Re-filters on every change, including deletions and clearing the box.
                setSearchDrugQuick(s);
                return false;
            }
        });

        // Called only after the listener is set, so the query reset inside it is already seen by
        // setSearchDrugQuick.
        startDataListRow();
    }


    private void startDataListRow() {
        // Clears the search box before binding; whatever filtering that triggers is overwritten by
        // the full-list adapter assigned next.
        searchView.setQuery("", true);
        if (listDrug.size() > 0) {
            adapter = new RecyclerDrugQuickEnAr(getActivity(), this::onCheckSetDataQuickEnAr, listDrug);
            recyclerQuick.setAdapter(adapter);
        } else {
            // Reached only when listDrug itself is empty; a search that matches nothing never
            // removes the fragment.
            CheckData.setMesToast(getActivity(), getString(R.string.please_download_the_database));
            setRemoveFrag();
        }
    }


    private void onCheckSetDataQuickEnAr(String name, int id_drug) {
        // Passes name and id_drug through unchanged; the adapter decides when this is called.
        interFaceAll.onData(name, id_drug);
    }


    private void setRemoveFrag() {
        // The removal is committed asynchronously through the parent fragment manager.
        getParentFragmentManager().beginTransaction().remove(SearchDrugQuickEnArFrag.this).commit();
    }


    /**
     * Walks listDrug in order and copies each drug that SetSearchContains.checkDrugEnAr accepts
     * for s into a fresh list, then swaps in a new adapter. With 10 drugs of which 3 match, the
     * recycler shows those 3 in their original order; with none matching, it shows an empty list
     * and no message.
     */
    private void setSearchDrugQuick(String s) {
        ArrayList<ModelDrug> listDrugSearch = new ArrayList<>();
        for (ModelDrug mDrug : listDrug) {
            if (SetSearchContains.checkDrugEnAr(mDrug, s)) {
                listDrugSearch.add(mDrug);
            }
        }
        adapter = new RecyclerDrugQuickEnAr(getActivity(), this::onCheckSetDataQuickEnAr, listDrugSearch);
        recyclerQuick.setAdapter(adapter);
    }
}
