/*
 * Presents the scientific-name rows given at construction as a list that narrows as the user types
 * into a SearchView, and sends a tapped row's string and int on to InterFaceAll. After the view is
 * inflated, onViewCreated wires the search listener to searchScientific, then startDataListRow
 * attaches the complete list. If there are no rows, it shows a toast and removes the fragment.
 * searchScientific always filters the original list and swaps in a new adapter for the matches.
 */
package net.telvivik.drugssummary.fragment_list_en;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelScientific;
import net.telvivik.drugssummary.recycler_list_en.RecyclerScientificEn;

public class SearchScientificEnFrag extends Fragment {

    private SearchView searchView;
    private RecyclerView recyclerView;
    /**
     * Destination for row selections, reached through setDrugByScientificEn. It is supplied once
     * by the constructor.
     */
    private final InterFaceAll interFaceAll;

    /**
     * Unfiltered rows, held by reference and only read here. Each search result is a separate list
     * taken from this one.
     */
    private final ArrayList<ModelScientific> listScientific;
    /**
     * Always points to the adapter currently attached, either the full-list one or the latest
     * filtered one.
     */
    private RecyclerScientificEn adapter;
    public SearchScientificEnFrag(InterFaceAll interFaceAll, ArrayList<ModelScientific> list) {
        this.interFaceAll = interFaceAll;
        this.listScientific =list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_scientific_en_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchView = view.findViewById(R.id.searchViewScientificIdFragEnId);
        recyclerView = view.findViewById(R.id.recyclerListViewScientificFragEnId);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // If SEARCH_SERVICE returns null, requireNonNull throws right away. Otherwise the
        // activity's searchable info drives the SearchView.
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(requireActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Not consuming the submit keeps the SearchView's default handling. Typing alone
                // updates the results.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change refilters from the full list, so an emptied query shows all
                // rows again.
                searchScientific(newText);
                return false;
            }
        });
        startDataListRow();

    }
    private void startDataListRow() {
        // Clears the query first. The adapter attached next shows the full list no matter what
        // that reset triggered.
        searchView.setQuery("",true);
        // With zero rows the user gets a download prompt and the fragment takes itself off screen,
        // leaving the RecyclerView without an adapter.
        if (listScientific.size() >0){
            // Unlike the other lists, this adapter is built without a context, only the selection
            // callback and the rows.
            adapter = new RecyclerScientificEn(this::setDrugByScientificEn,listScientific);
            recyclerView.setAdapter(adapter);
        }else {
            CheckData.setMesToast(getActivity(),getString(R.string.please_download_the_database));
            setRemoveFrag();
        }

    }
    private void setDrugByScientificEn(String scientificEn, int item) {
        interFaceAll.onData(scientificEn,item);
    }
    /**
     * Schedules removal on the parent manager. Because commit() is asynchronous, the fragment is
     * only detached once the transaction runs.
     */
    private void setRemoveFrag() {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this).commit();
    }

    /**
     * Keeps each row that SetSearchContains.checkScientificEn matches against the query, in source
     * order. For example, 8 rows with 1 match produce a single-row list.
     */
    private void searchScientific(String query){
        ArrayList<ModelScientific> listScNew =new ArrayList<>();
        for (ModelScientific obj:listScientific) {
            if (SetSearchContains.checkScientificEn(obj,query))listScNew.add(obj);
        }
        // A new adapter is created per query and attached at once, replacing the previous one
        // entirely.
        adapter=new RecyclerScientificEn(this::setDrugByScientificEn,listScNew);
        recyclerView.setAdapter(adapter);
    }

}
