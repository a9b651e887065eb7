/*
 * Presents a filterable list of the scientific entries given at construction and narrows it in
 * memory while the user types. onViewCreated attaches a linear layout to the RecyclerView, routes
 * each query change to searchScientific and finally calls startDataListRow. That first fill either
 * shows every entry or, if there are none, shows a toast and removes the fragment from its parent
 * manager. Every adapter created gets setDrugByScientificEnAr, which forwards the name and id to
 * the InterFaceAll supplied by the caller.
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
import net.telvivik.drugssummary.model.ModelScientific;
import net.telvivik.drugssummary.recycler_list_en_ar.RecyclerScientificEnAr;

public class SearchScientificEnArFrag extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerScientificEnAr adapter;
    private SearchView searchView;
    private final InterFaceAll interFaceAll;
    /**
     * Kept as passed and never changed here; searches read it and build separate result lists.
     */
    private final ArrayList<ModelScientific> listScientific;

    public SearchScientificEnArFrag(InterFaceAll interFaceAll, ArrayList<ModelScientific> listScientific) {
        this.interFaceAll = interFaceAll;
        this.listScientific = listScientific;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_scientific_en_ar_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.searchViewScientificIdFragAllId);
        recyclerView = view.findViewById(R.id.recyclerListViewScientificFragAllId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Set before any adapter is attached, so both the first fill and later searches use this
        // vertical layout.
        recyclerView.setLayoutManager(layoutManager);

        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // A null search service makes requireNonNull throw here; the searchable info is fetched
        // for the hosting activity's component.
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(requireActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false keeps the SearchView's default submit behaviour; the list reacts
                // to text changes only.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchScientific(s);
                return false;
            }
        });

        // Follows listener registration, so the query reset inside startDataListRow already routes
        // through searchScientific.
        startDataListRow();
    }


    private void startDataListRow() {
        // Empties the search box first; the full-list adapter assigned just below replaces any
        // filtered result this reset causes.
        searchView.setQuery("", true);
        if (listScientific.size() > 0) {
            adapter = new RecyclerScientificEnAr(getActivity(), this::setDrugByScientificEnAr, listScientific);
            recyclerView.setAdapter(adapter);
        } else {
            // Only an empty source list leads here; a search with zero matches just shows an empty
            // list.
            CheckData.setMesToast(getActivity(), getString(R.string.please_download_the_database));
            setRemoveFrag();
        }
    }


    private void setDrugByScientificEnAr(String name, int id_scientific) {
        // id_scientific and name are forwarded unchanged to the shared callback.
        interFaceAll.onData(name, id_scientific);
    }


    private void setRemoveFrag() {
        // commit queues the removal on the parent fragment manager rather than applying it
        // immediately.
        getParentFragmentManager().beginTransaction().remove(SearchScientificEnArFrag.this).commit();
    }

    /**
     * Checks each entry of listScientific in order with SetSearchContains.checkScientificEnAr and
     * collects matches into a new list, then binds a new adapter. If 4 of 12 entries match, the
     * view shows those 4 in source order; the source list is left as it was for the next query.
     */
    private void searchScientific(String s) {
        ArrayList<ModelScientific> listScientificSearch = new ArrayList<>();
        for (ModelScientific mScientific : listScientific) {
            if (SetSearchContains.checkScientificEnAr(mScientific, s)) {
                listScientificSearch.add(mScientific);
            }
        }
        adapter = new RecyclerScientificEnAr(getActivity(), this::setDrugByScientificEnAr, listScientificSearch);
        recyclerView.setAdapter(adapter);
    }
}
