/*
 * Lets the user pick an advanced search filter (scientific id, company id and two text values),
 * loads the matching drugs from SQLite into a list and narrows that list as the search text
 * changes. Views are found in onCreate, after which checkDataSQLite resets the filter and starts
 * loading through RunListSQLite; its callback fills the list and rebuilds the adapter. The chosen
 * filter lives in static fields that the header, the details fragment and the search dispatch all
 * read. Header buttons and row clicks go through one gate that may show a rewarded ad first and
 * then runs the keyed action.
 */
package net.telvivik.drugssummary;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Objects;

import net.telvivik.drugssummary.check.CheckAd;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckFragment;
import net.telvivik.drugssummary.check.CheckIntent;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.databasedrug.DrugAdvancedSQLiteEnAr;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.details.SetDetailsSearchAdvancedFrag;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.recycler_list_en_ar.RecyclerDrugAdvancedEnAr;
import net.telvivik.drugssummary.run.RunListSQLite;

public class SearchDrugAdvancedEnAr extends AppCompatActivity {

    private LinearLayout linearListAllSearchDrugAdvancedMain, linearRunSyncList;
    private RecyclerView recyclerAdvanced;
    private LinearLayout linearLayoutSelectSearchAdvanced;
    private TextView textLayoutSelectSearchAdvanced;
    private ImageView imageAddNewSearchAdvanced, imageShowDetailsSearchAdvanced, imageDeleteSearchAdvanced;
    /**
     * Static, so every instance of this activity shares them and they outlive the activity;
     * checkDataSQLite resets them to 0 and "" on each onCreate so a new screen starts unfiltered.
     */
    private static int scientificId, companyId;
    private static String fromEn, fromAr;
    /**
     * Set once from SetDrugSQLite.setCheckRowTableAll; when false, every filter action shows a
     * download message and finishes the activity instead of querying.
     */
    private boolean isRowShowViewAll;
    private SearchView searchView;
    /**
     * Master result list; the text filters only read it and build new lists, so clearing the query
     * shows it again in full.
     */
    private ArrayList<ModelDrug> listDrugAdvancedEnAr = new ArrayList<>();
    private RecyclerDrugAdvancedEnAr adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its fragments get their callbacks and lists through their constructors, which the framework
        // cannot call when it rebuilds a screen after rotation or a process restore, so no saved
        // fragment is handed back: the screen builds its fragments anew.
        super.onCreate(null);
        setContentView(R.layout.search_drug_advanced_en_ar);
        linearListAllSearchDrugAdvancedMain = findViewById(R.id.linearAllSearchDrugAdvancedMainEnArId);
        linearRunSyncList = findViewById(R.id.linearRunSyncListId);
        imageAddNewSearchAdvanced = findViewById(R.id.imageAddNewSearchAdvancedId);
        imageShowDetailsSearchAdvanced = findViewById(R.id.imageShowDetailsSearchAdvancedId);
        imageDeleteSearchAdvanced = findViewById(R.id.imageDeleteSearchAdvancedId);
        //check header
        linearLayoutSelectSearchAdvanced = findViewById(R.id.linearLayoutSelectSearchAdvancedId);
        textLayoutSelectSearchAdvanced = findViewById(R.id.textLayoutSelectSearchAdvancedId);
        //initialize search
        searchView = findViewById(R.id.searchViewDrugAdvancedMainEnArId);
        //Initialize RecyclerView
        recyclerAdvanced = findViewById(R.id.recyclerListViewDrugAdvancedMainEnArId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerAdvanced.setLayoutManager(linearLayoutManager);
        //set Adapter recycler
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, listDrugAdvancedEnAr);
        recyclerAdvanced.setAdapter(adapter);

        // requireNonNull makes a missing search service fail here with an exception rather than
        // later inside setSearchableInfo.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String input) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String input) {
                // Each keystroke rebuilds the shown list; returning false leaves the SearchView's
                // default handling in place.
                setCheckAllSearchDrugAdvanced(input);
                return false;
            }
        });
        // Must follow the findViewById calls because it hides and shows the header views found
        // above.
        checkDataSQLite();
        checkLoadRewardedAd();

        // All three header buttons go through the ad gate with id 0; only the key picks the
        // action.
        imageAddNewSearchAdvanced.setOnClickListener(v -> onCheckSetDataAdvancedData("setAdAddNewSearchAdvanced", 0));
        imageShowDetailsSearchAdvanced.setOnClickListener(v -> onCheckSetDataAdvancedData("setAdShowDetailsSearchAdvanced", 0));
        imageDeleteSearchAdvanced.setOnClickListener(v -> onCheckSetDataAdvancedData("setAdDeleteSearchAdvanced", 0));
    }

    /**
     * Clearing the filter is a reload with all four values zeroed or empty, the same state
     * checkDataSQLite starts from.
     */
    private void setDeleteSearchAdvanced() {
        if (isRowShowViewAll) {
            setCheckNowStartArray(0, 0, "", "");
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    /**
     * Reads the static filter, so the details fragment gets whatever was last loaded; with no
     * filter set it only shows a no-data message.
     */
    private void setShowDetailsSearchAdvanced() {
        if (checkSelectSearchAdEnAr(scientificId, companyId, fromEn, fromAr)) {
            loadParentTopMainFragment(new SetDetailsSearchAdvancedFrag(scientificId, companyId, fromEn, fromAr));
        } else { CheckData.setMesToast(this, getString(R.string.no_data)); }
    }

    private  void checkDataSQLite() {
        scientificId = 0;
        companyId = 0;
        fromEn = "";
        fromAr = "";
        isRowShowViewAll = SetDrugSQLite.setCheckRowTableAll(this);
        if (isRowShowViewAll) {
            setCheckNowStartArray(0, 0, "", "");
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    /**
     * Stores the new filter first so setRunListSQLite, which gets only a number, can read it
     * later; meanwhile the list is hidden, the progress view shown, and the header reset to its
     * add-new state until loading ends.
     */
    private synchronized void setCheckNowStartArray(int scientificId, int companyId, String fromEn, String fromAr) {
        SearchDrugAdvancedEnAr.scientificId = scientificId;
        SearchDrugAdvancedEnAr.companyId = companyId;
        SearchDrugAdvancedEnAr.fromEn = fromEn;
        SearchDrugAdvancedEnAr.fromAr = fromAr;
        linearListAllSearchDrugAdvancedMain.setVisibility(View.GONE);
        linearRunSyncList.setVisibility(View.VISIBLE);
        //check header
        linearLayoutSelectSearchAdvanced.setVisibility(View.GONE);
        textLayoutSelectSearchAdvanced.setText(getString(R.string.add_advanced_search_new));
        imageAddNewSearchAdvanced.setVisibility(View.GONE);
        imageDeleteSearchAdvanced.setVisibility(View.GONE);
        imageShowDetailsSearchAdvanced.setVisibility(View.GONE);
        // The callback passed here is setRunListSQLite; the list loads only when it is handed 1.
        new RunListSQLite(SearchDrugAdvancedEnAr.this, this::setRunListSQLite, 1).run();
    }

    private void setRunListSQLite(int numSync) {
        if (numSync == 1) {
            startRunArrayListEnAr(scientificId, companyId, fromEn, fromAr);
        }
    }

    /**
     * The field is pointed at a new list from DrugAdvancedSQLiteEnAr, so the adapter must be
     * rebuilt below; the old adapter still holds the previous list.
     */
    private synchronized void startRunArrayListEnAr(int scientificId, int companyId, String fromEn, String fromAr) {
        //clone ArrayList
        listDrugAdvancedEnAr.clone();
        //check drug scientific ar in SQLite
        listDrugAdvancedEnAr = DrugAdvancedSQLiteEnAr.showAllListEnAr(this, scientificId, companyId, fromEn, fromAr);
        // Clearing the query drops old filter text; the full-list adapter is set last, so the full
        // list is what shows after this method, whatever the text listener did.
        searchView.setQuery("", true);
        linearListAllSearchDrugAdvancedMain.setVisibility(View.VISIBLE);
        linearRunSyncList.setVisibility(View.GONE);
        //check header
        startSelectSearchAdEnAr(scientificId, companyId, fromEn, fromAr);
        // An empty result still shows the list area, with a no-data message.
        if (listDrugAdvancedEnAr.size() == 0) { CheckData.setMesToast(this, getString(R.string.no_data)); }
        //set Adapter recycler
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, listDrugAdvancedEnAr);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSelectSearchAdvanced() {
        if (isRowShowViewAll) {
            // The fragment reports the user's choice back through checkDataSelectSearchAdvanced,
            // which reloads with it.
            loadParentTopMainFragment(new SelectSearchAdvancedFrag(this::checkDataSelectSearchAdvanced));
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    private void checkDataSelectSearchAdvanced(int scientificId, int companyId, String fromEn, String fromAr) {
        if (isRowShowViewAll) {
            setCheckNowStartArray(scientificId, companyId, fromEn, fromAr);
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when CheckFragment.removeSupport returns true for this
        // fragment manager.
        if (CheckFragment.removeSupport(getSupportFragmentManager())) { super.onBackPressed(); }
    }

    /**
     * Fragments replace whatever is in the top container, so only one is shown at a time; a null
     * fragment is ignored.
     */
    private void loadParentTopMainFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragParentTopSearchDrugAdvancedMainEnArId, fragment)
                    .commit();
        }
    }

    /**
     * With a filter set, the header offers delete and details; without one it offers only add new.
     */
    private void startSelectSearchAdEnAr(int scientificId, int companyId, String fromEn, String fromAr) {
        if (checkSelectSearchAdEnAr(scientificId, companyId, fromEn, fromAr)) {
            linearLayoutSelectSearchAdvanced.setVisibility(View.VISIBLE);
            textLayoutSelectSearchAdvanced.setText(getString(R.string.advanced_search_by));
            imageAddNewSearchAdvanced.setVisibility(View.GONE);
            imageDeleteSearchAdvanced.setVisibility(View.VISIBLE);
            imageShowDetailsSearchAdvanced.setVisibility(View.VISIBLE);
        } else {
            linearLayoutSelectSearchAdvanced.setVisibility(View.VISIBLE);
            textLayoutSelectSearchAdvanced.setText(getString(R.string.add_advanced_search_new));
            imageAddNewSearchAdvanced.setVisibility(View.VISIBLE);
            imageDeleteSearchAdvanced.setVisibility(View.GONE);
            imageShowDetailsSearchAdvanced.setVisibility(View.GONE);
        }
    }

    /**
     * A filter counts as set when any one of the four values passes its CheckData test, so one set
     * value is enough.
     */
    private boolean checkSelectSearchAdEnAr(int scientificId, int companyId, String fromEn, String fromAr) {
        return CheckData.checkInteger(scientificId)
                || CheckData.checkInteger(companyId)
                || CheckData.checkBooStr(fromEn)
                || CheckData.checkStrAr(this, fromAr);
    }

    /**
     * Picks which fields the text is matched against from the filter ids, where 10 is never taken
     * as a chosen id. For example, scientificId 5 and companyId 0 matches company fields; 0 and 7
     * matches scientific fields; 0 and 0 matches both; 5 and 7 or any case with 10 falls to the
     * general match.
     */
    private void setCheckAllSearchDrugAdvanced(String input) {
        if (scientificId > 0 && scientificId != 10 && companyId > 0 && companyId != 10) {
            //check Search in List
            setSearchDrugEnAr(input);
        } else if (scientificId == 0 && companyId == 0) {
            setSearchDrugScientificCompanyEnAr(input);
        } else if (scientificId > 0 && scientificId != 10 && companyId == 0) {
            setSearchDrugCompanyEnAr(input);
        } else if (companyId > 0 && companyId != 10 && scientificId == 0) {
            setSearchDrugScientificEnAr(input);
        } else {
            //check Search in List
            setSearchDrugEnAr(input);
        }
    }

    //Check All Search
    private void setSearchDrugEnAr(String input) {
        // Each filter builds a new list and adapter from the master list, so earlier filtering
        // never narrows later searches.
        ArrayList<ModelDrug> searchDrugArrayList = new ArrayList<>();
        for (ModelDrug item : listDrugAdvancedEnAr) {
            if (SetSearchContains.checkDrugEnAr(item, input)) {
                searchDrugArrayList.add(item);
            }
        }
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, searchDrugArrayList);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugScientificCompanyEnAr(String input) {
        ArrayList<ModelDrug> searchDrugArrayList = new ArrayList<>();
        for (ModelDrug item : listDrugAdvancedEnAr) {
            if (SetSearchContains.checkDrugScientificCompanyEnAr(item, input)) {
                searchDrugArrayList.add(item);
            }
        }
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, searchDrugArrayList);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugScientificEnAr(String input) {
        ArrayList<ModelDrug> searchDrugArrayList = new ArrayList<>();
        for (ModelDrug item : listDrugAdvancedEnAr) {
            if (SetSearchContains.checkDrugScientificEnAr(item, input)) {
                searchDrugArrayList.add(item);
            }
        }
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, searchDrugArrayList);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugCompanyEnAr(String input) {
        ArrayList<ModelDrug> searchDrugArrayList = new ArrayList<>();
        for (ModelDrug item : listDrugAdvancedEnAr) {
            if (SetSearchContains.checkDrugCompanyEnAr(item, input)) {
                searchDrugArrayList.add(item);
            }
        }
        adapter = new RecyclerDrugAdvancedEnAr(this, this::onCheckSetDataAdvancedData, searchDrugArrayList);
        recyclerAdvanced.setAdapter(adapter);
    }
    //check Click Drug
    private void onCheckSetDataAdvancedData(String key, int id) {
        // The action runs at once when no ad is loaded or CheckAd.checkSharedRewardedAd returns
        // true; otherwise the ad is shown and the action runs after it closes or fails.
        if (checkShowRewarded())  {
            onSetDataAdvancedData(key, id);
        } else {
            showRewardedVideoAd(key, id);
        }
    }

    private void onSetDataAdvancedData(String key, int id) {
        // Unknown or failing keys do nothing; only the five keys below have actions.
        if (CheckData.checkBooStr(key)) {
            switch (key) {
                case "setAdAddNewSearchAdvanced":
                    setSelectSearchAdvanced();
                    break;
                case "setAdDeleteSearchAdvanced":
                    setDeleteSearchAdvanced();
                    break;
                case "setAdShowDetailsSearchAdvanced":
                    setShowDetailsSearchAdvanced();
                    break;
                case "setDataDetailsDrugEnArById":
                    // Rows open details only for a positive id that SetDrugSQLite finds; otherwise
                    // CheckData.checkToastBool is given false and the no-data-available message.
                    if (id > 0 && CheckData.checkToastBool(this, SetDrugSQLite.checkDrugId(this, id) > 0, getString(R.string.no_data_available))) {
                        CheckIntent.setIntentSetDetailsDrugById(this, id);
                    }
                    break;
                case "setSimilarDrugEnArByScientificId":
                    // Same guard as above, and id 10 is also turned away before the linked-items
                    // screen opens.
                    if (id > 0 && CheckData.checkToastBool(this, (id != 10 && SetDrugSQLite.checkDrugByScientificEnArId(this, id) > 0), getString(R.string.no_data_available))) {
                        CheckIntent.setShowDrugByLinkedItemsEnAr(this, "setEnArByItemScientificId", id);
                    }
                    break;
            }
        }
    }
    /**
     * Null means no ad is ready; checkShowRewarded reads this to skip the ad.
     */
    private RewardedAd rewardedAd;
    private void checkLoadRewardedAd() {
        // Ads are set up and loaded only with internet; with none, rewardedAd stays null and every
        // action runs without an ad.
        if (CheckData.checkInternet(this)) {
            MobileAds.initialize(this);
            if (rewardedAd == null) {
                loadRewardedAd();
            }
        }
    }

    /**
     * One of two ad unit strings is picked by CheckData.setLocaleLanguage; within this class
     * loading happens only from onCreate.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, CheckData.setLocaleLanguage("ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111"), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null, so the gate runs actions directly.
                rewardedAd = null;
            }
        });
    }
    /**
     * Called only when checkShowRewarded is false, which needs rewardedAd to be non-null.
     */
    private void showRewardedVideoAd(String key, int id) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The field is cleared after a show or a failed show, and this class does not load
                // another, so later actions skip the ad.
                rewardedAd = null;
                onSetDataAdvancedData(key, id);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                onSetDataAdvancedData(key, id);
            }
        });
        rewardedAd.show(this, rewardItem -> {
            // Handle the reward.
            if (rewardItem.getAmount() > 0) {
                CheckAd.endUpdateSharedRewardedAd(this);
            }
        });
    }

    private boolean checkShowRewarded() {
        return rewardedAd == null || CheckAd.checkSharedRewardedAd(this);
    }
}
