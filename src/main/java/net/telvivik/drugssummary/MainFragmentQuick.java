/*
 * Shows three searchable lists (drugs, scientific names, companies) as swipeable pages, with tab
 * titles drawn on a TabLayout the host supplies. The host passes in the three lists and an
 * InterFaceAll listener through the constructor. When the view is created, a fresh adapter is
 * filled with either the EnAr or the En variant of each page, chosen by
 * CheckData.checkLocaleLanguageAppAr. The pager is then linked to the host's tabs. Every key and
 * id a page reports goes through onDataMainQuick to the host's listener.
 */
package net.telvivik.drugssummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.fragment_list_en.SearchCompanyEnFrag;
import net.telvivik.drugssummary.fragment_list_en.SearchDrugQuickEnFrag;
import net.telvivik.drugssummary.fragment_list_en.SearchScientificEnFrag;
import net.telvivik.drugssummary.fragment_list_en_ar.SearchCompanyEnArFrag;
import net.telvivik.drugssummary.fragment_list_en_ar.SearchDrugQuickEnArFrag;
import net.telvivik.drugssummary.fragment_list_en_ar.SearchScientificEnArFrag;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;

public class MainFragmentQuick extends Fragment {

    /**
     * Receives each key and id pair that any page reports, relayed unchanged by onDataMainQuick.
     */
    private final InterFaceAll interFaceAll;
    /**
     * Owned by the host rather than this fragment's layout, which is why onDestroyView must detach
     * the mediator from it.
     */
    private final TabLayout tabLayoutFragmentQuick;
    /**
     * The three lists are passed to the pages as given; this class only hands them on and never
     * reads or changes them itself.
     */
    private final ArrayList<ModelDrug> listDrug;
    private final ArrayList<ModelScientific> listScientific;
    private final ArrayList<ModelCompany> listCompany;

    private ViewPagerFragmentsMainAdapters adapters;
    private ViewPager2 viewPager2MainFragment;
    private TabLayoutMediator tabLayoutMediator;

    MainFragmentQuick(InterFaceAll mInterFaceAll, TabLayout mTabLayoutFragmentQuick,
                      ArrayList<ModelDrug> mListDrug, ArrayList<ModelScientific> mListScientific,
                      ArrayList<ModelCompany> mListCompany) {
        interFaceAll = mInterFaceAll;
        tabLayoutFragmentQuick = mTabLayoutFragmentQuick;
        listDrug = mListDrug;
        listScientific = mListScientific;
        listCompany = mListCompany;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        return layoutInflater.inflate(R.layout.main_fragment_quick, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        viewPager2MainFragment = view.findViewById(R.id.viewPagerMainFragmentQuickId);
        // A new adapter is built on each view creation, so every page fragment is a new instance
        // bound to the current callbacks.
        adapters = new ViewPagerFragmentsMainAdapters(this);

        setShowDataViewPager2();
    }

    private void setShowDataViewPager2() {
        // Insertion order fixes the page positions and their titles: brand is 0, scientific is 1
        // and company is 2, in either language branch.
        if (CheckData.checkLocaleLanguageAppAr()) {
            adapters.add(new SearchDrugQuickEnArFrag(this::onDataMainQuick, listDrug), getString(R.string.brand));
            adapters.add(new SearchScientificEnArFrag(this::onDataMainQuick, listScientific), getString(R.string.scientific));
            adapters.add(new SearchCompanyEnArFrag(this::onDataMainQuick, listCompany), getString(R.string.company));
        } else {
            adapters.add(new SearchDrugQuickEnFrag(this::onDataMainQuick, listDrug), getString(R.string.brand));
            adapters.add(new SearchScientificEnFrag(this::onDataMainQuick, listScientific), getString(R.string.scientific));
            adapters.add(new SearchCompanyEnFrag(this::onDataMainQuick, listCompany), getString(R.string.company));
        }

        // The adapter must be set before attach(), because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        viewPager2MainFragment.setAdapter(adapters);
        tabLayoutMediator = new TabLayoutMediator(tabLayoutFragmentQuick, viewPager2MainFragment,
                (tab, position) -> tab.setText(adapters.titles.get(position)));
        tabLayoutMediator.attach();
    }

    /**
     * The host's TabLayout outlives this view, so it lets go of this view's pager here.
     */
    @Override
    public void onDestroyView() {
        tabLayoutMediator.detach();
        super.onDestroyView();
    }

    /**
     * Relays a page's key and id to the host without changing them.
     */
    private void onDataMainQuick(String setKey, int setId) {
        interFaceAll.onData(setKey, setId);
    }

    /**
     * fragments and titles are parallel lists: add() appends to both, so index i of titles names
     * the page at position i.
     */
    static class ViewPagerFragmentsMainAdapters extends FragmentStateAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ViewPagerFragmentsMainAdapters(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in setShowDataViewPager2 rather than creating one, so
            // each position always maps to the fragment added at that index.
            return fragments.get(position);
        }

        public void add(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

}
