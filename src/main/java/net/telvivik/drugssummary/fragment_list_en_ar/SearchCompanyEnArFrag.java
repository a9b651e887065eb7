/*
 * Shows a searchable list of the companies handed in at construction and filters that list in
 * memory as the query text changes. onViewCreated wires the SearchView and the RecyclerView,
 * registers the text listener, then calls startDataListRow. That method either binds the full list
 * or, when the list is empty, shows a toast and removes this fragment. Every adapter built here
 * gets setDrugByCompanyEnAr as its callback, which passes a name and id on to the InterFaceAll
 * given to the constructor.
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
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.recycler_list_en_ar.RecyclerCompanyEnAr;

public class SearchCompanyEnArFrag extends Fragment {

    private RecyclerView recyclerView;
    private SearchView searchView;
    private RecyclerCompanyEnAr adapter;
    private final InterFaceAll interFaceAll;
    /**
     * Held by reference as passed in; filtering only reads it and builds separate result lists, so
     * its contents stay unchanged here.
     */
    private final ArrayList<ModelCompany> listCompany;

    public SearchCompanyEnArFrag(InterFaceAll interFaceAll, ArrayList<ModelCompany> listCompany) {
        this.interFaceAll = interFaceAll;
        this.listCompany = listCompany;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_company_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.searchViewCompanyIdFragAllId);
        recyclerView = view.findViewById(R.id.recyclerListViewCompanyFragAllId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is in place before any adapter is attached in startDataListRow or
        // searchCompanyAndCountry.
        recyclerView.setLayoutManager(layoutManager);

        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // requireNonNull turns a missing search service into an immediate NullPointerException;
        // the searchable info comes from the hosting activity's component.
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(requireActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchCompanyAndCountry(s);
                return false;
            }
        });

        // Runs after the listener is registered, so any text-change callback fired by the query
        // reset inside it already reaches the filter.
        startDataListRow();
    }


    private void startDataListRow() {
        // The query is cleared before the full list is bound; any filter result from this reset is
        // replaced by the adapter set just below.
        searchView.setQuery("", true);
        if (listCompany.size() > 0) {
            adapter = new RecyclerCompanyEnAr(getActivity(), this::setDrugByCompanyEnAr, listCompany);
            recyclerView.setAdapter(adapter);
        } else {
            // An empty list, not a list with no search matches, is what triggers the toast and the
            // removal.
            CheckData.setMesToast(getActivity(), getString(R.string.please_download_the_database));
            setRemoveFrag();
        }
    }


    private void setDrugByCompanyEnAr(String name, int id_company) {
        interFaceAll.onData(name, id_company);
    }


    private void setRemoveFrag() {
        // commit schedules the removal on the parent manager rather than running it at once.
        getParentFragmentManager().beginTransaction().remove(SearchCompanyEnArFrag.this).commit();
    }

    /**
     * Scans listCompany in order and keeps each company the shared matcher accepts for query s. A
     * new adapter replaces the old one on each call. For example, if 2 of 5 companies match, the
     * view shows those 2 in their original order; if none match, it shows an empty list without
     * the toast used in startDataListRow.
     */
    private void searchCompanyAndCountry(String s) {
        ArrayList<ModelCompany> listCompanySearch = new ArrayList<>();
        for (ModelCompany mCompany : listCompany) {
            if (SetSearchContains.checkCompanyCountryEnAr(mCompany, s)) {
                listCompanySearch.add(mCompany);
            }
        }
        adapter = new RecyclerCompanyEnAr(getActivity(), this::setDrugByCompanyEnAr, listCompanySearch);
        recyclerView.setAdapter(adapter);
    }
}
