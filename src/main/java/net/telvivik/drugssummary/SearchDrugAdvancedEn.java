/*
 * Lists drugs from the local database, narrowed by an optional scientific id, company id and
 * fromEn filter, and filters that list live as the user types. onCreate first checks that the
 * database has rows; if not, it shows a toast and closes. Choosing, clearing or viewing a filter
 * goes through setCheckNowStartArray, which hides the list and runs RunListSQLite. Its callback
 * then reloads the list and rebuilds the adapter. Every user action passes through
 * onCheckSetDataAdvancedData. That method may first show a loaded rewarded ad, and it runs the
 * action once the ad is dismissed or fails to show.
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

import androidx.annotation.NonNull;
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
import net.telvivik.drugssummary.databasedrug.DrugAdvancedSQLiteEn;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.details.SetDetailsSearchAdvancedFrag;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.recycler_list_en.RecyclerDrugAdvancedEn;
import net.telvivik.drugssummary.run.RunListSQLite;

public class SearchDrugAdvancedEn extends AppCompatActivity {

    /**
     * These are static, so they are shared by every instance of this screen; checkDataSQLite
     * resets them on each onCreate.
     */
    private static int scientificId, companyId;
    private static String fromEn;

    private LinearLayout linearListAllSearchDrugAdvancedMain, linearRunSyncList, linearLayoutSelectSearchAdvanced;
    private ImageView imageAddNewSearchAdvanced, imageDeleteSearchAdvanced, imageShowDetailsSearchAdvanced;
    private TextView textLayoutSelectSearchAdvanced;
    private SearchView searchView;
    private RecyclerView recyclerAdvanced;
    /**
     * Replaced wholesale on each reload, and the search filters always read the current one, so an
     * adapter built before a reload still holds the old list.
     */
    private ArrayList<ModelDrug> listDrugAdvancedEn = new ArrayList<>();

    private RecyclerDrugAdvancedEn adapter;
    /**
     * Set once in checkDataSQLite; every later filter action is refused and closes the screen when
     * it is false.
     */
    private boolean isRowShowViewAll;

    /**
     * Null when no ad is loaded or after an ad has been shown or has failed to show; once it is
     * null, checkShowRewarded lets actions run directly.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its fragments get their callbacks and lists through their constructors, which the framework
        // cannot call when it rebuilds a screen after rotation or a process restore, so no saved
        // fragment is handed back: the screen builds its fragments anew.
        super.onCreate(null);
        setContentView(R.layout.search_drug_advanced_en);

        linearListAllSearchDrugAdvancedMain = findViewById(R.id.linearAllSearchDrugAdvancedMainEnId);
        linearRunSyncList = findViewById(R.id.linearRunSyncListId);
        imageAddNewSearchAdvanced = findViewById(R.id.imageAddNewSearchAdvancedId);
        imageShowDetailsSearchAdvanced = findViewById(R.id.imageShowDetailsSearchAdvancedId);
        imageDeleteSearchAdvanced = findViewById(R.id.imageDeleteSearchAdvancedId);
        linearLayoutSelectSearchAdvanced = findViewById(R.id.linearLayoutSelectSearchAdvancedId);
        textLayoutSelectSearchAdvanced = findViewById(R.id.textLayoutSelectSearchAdvancedId);
        searchView = findViewById(R.id.searchViewDrugAdvancedMainEnId);
        recyclerAdvanced = findViewById(R.id.recyclerListViewDrugAdvancedMainEnId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerAdvanced.setLayoutManager(linearLayoutManager);
        // The first adapter wraps the empty initial list until startRunArrayListEn replaces both
        // the list and the adapter.
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listDrugAdvancedEn);
        recyclerAdvanced.setAdapter(adapter);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(Objects.requireNonNull(searchManager).getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke rebuilds the adapter from a filtered copy of the full list, so
                // clearing the text shows all rows again.
                setCheckAllSearchDrugAdvanced(newText);
                return false;
            }
        });

        // Runs the first load with no filter (0, 0, "") or closes the screen when the database is
        // empty.
        checkDataSQLite();

        // Loading starts early so that an ad may be ready by the time the user first taps an
        // action.
        checkLoadRewardedAd();

        // The three header buttons send fixed keys through the ad gate, with id 0 since these keys
        // ignore the id.
        imageAddNewSearchAdvanced.setOnClickListener(view -> {
            onCheckSetDataAdvancedData("setAdAddNewSearchAdvanced", 0);
        });

        imageShowDetailsSearchAdvanced.setOnClickListener(view -> {
            onCheckSetDataAdvancedData("setAdShowDetailsSearchAdvanced", 0);
        });

        imageDeleteSearchAdvanced.setOnClickListener(view -> {
            onCheckSetDataAdvancedData("setAdDeleteSearchAdvanced", 0);
        });

    }

    /**
     * Clearing the filter means reloading with 0, 0 and "", which is the same unfiltered state
     * that onCreate starts from.
     */
    private void setDeleteSearchAdvanced() {
        if (isRowShowViewAll) {
            setCheckNowStartArray(0, 0, "");
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    /**
     * Details are offered only while at least one filter part is set, as judged by
     * checkSelectSearchAdEn.
     */
    private void setShowDetailsSearchAdvanced() {
        if (checkSelectSearchAdEn(scientificId, companyId, fromEn)) {
            loadParentTopMainFragment(new SetDetailsSearchAdvancedFrag(
                    scientificId, companyId, fromEn, ""));
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data));
        }
    }

    private void checkDataSQLite() {
        // Clears the static filter left by any earlier instance before the first load.
        scientificId = companyId = 0;
        fromEn = "";
        isRowShowViewAll = SetDrugSQLite.setCheckRowTableAll(this);
        if (isRowShowViewAll) {
            setCheckNowStartArray(0, 0, "");
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    /**
     * Stores the new filter first, because the async callback setRunListSQLite reads the static
     * fields rather than taking arguments.
     */
    private void setCheckNowStartArray(int mScientificId, int mCompanyId, String mFromEn) {
        scientificId = mScientificId;
        companyId = mCompanyId;
        fromEn = mFromEn;

        // Shows the sync view and hides the list and all header buttons until the load finishes.
        linearListAllSearchDrugAdvancedMain.setVisibility(View.GONE);
        linearRunSyncList.setVisibility(View.VISIBLE);
        linearLayoutSelectSearchAdvanced.setVisibility(View.GONE);

        textLayoutSelectSearchAdvanced.setText(getString(R.string.add_advanced_search_new));
        imageAddNewSearchAdvanced.setVisibility(View.GONE);
        imageDeleteSearchAdvanced.setVisibility(View.GONE);
        imageShowDetailsSearchAdvanced.setVisibility(View.GONE);

        // The tag 1 is echoed back as numSync, and only that value triggers the reload.
        new RunListSQLite(this, this::setRunListSQLite, 1).run();
    }

    private void setRunListSQLite(int numSync) {
        if (numSync == 1) {
            startRunArrayListEn(scientificId, companyId, fromEn);
        }
    }

    private synchronized void startRunArrayListEn(int scientificId, int companyId, String fromEn) {
        listDrugAdvancedEn.clone();
        // The database query applies all three filter parts; an empty result still rebuilds the
        // adapter and shows a no-data toast.
        listDrugAdvancedEn = DrugAdvancedSQLiteEn.showAllListEn(this, scientificId, companyId, fromEn);

        // Clears any leftover search text so the new list is shown in full.
        searchView.setQuery("", true);
        linearListAllSearchDrugAdvancedMain.setVisibility(View.VISIBLE);
        linearRunSyncList.setVisibility(View.GONE);

        startSelectSearchAdEn(scientificId, companyId, fromEn);
        if (listDrugAdvancedEn.size() == 0) {
            CheckData.setMesToast(this, getString(R.string.no_data));
        }

        // Needed because the old adapter still refers to the list object that was just replaced.
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listDrugAdvancedEn);
        recyclerAdvanced.setAdapter(adapter);

    }

    /**
     * Opens the filter picker; its result arrives in checkDataSelectSearchAdvanced.
     */
    private void setSelectSearchAdvanced() {
        if (isRowShowViewAll) {
            loadParentTopMainFragment(new SelectSearchAdvancedFrag(this::checkDataSelectSearchAdvanced));
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    /**
     * mFromAr is not used. Only the two ids and fromEn drive the reload.
     */
    private void checkDataSelectSearchAdvanced(int mScientificId, int mCompanyId, String mFromEn, String mFromAr) {
        if (isRowShowViewAll) {
            setCheckNowStartArray(mScientificId, mCompanyId, mFromEn);
        } else {
            CheckData.setMesToast(this, getString(R.string.please_download_the_database));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which may close the activity, runs only when
        // CheckFragment.removeSupport returns true.
        if (CheckFragment.removeSupport(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    /**
     * Replaces whatever fragment is in the top container, so only one picker or details panel is
     * shown at a time; null is ignored.
     */
    private void loadParentTopMainFragment(Fragment mFragment) {
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragParentTopSearchDrugAdvancedMainEnId, mFragment)
                    .commit();
        }
    }

    /**
     * With a filter set, the header offers delete and details; with none, it offers only add. The
     * header stays visible in both cases.
     */
    private void startSelectSearchAdEn(int mScientificId, int mCompanyId, String mFromEn) {
        if (checkSelectSearchAdEn(mScientificId, mCompanyId, mFromEn)) {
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
     * True when any one of the three parts counts as set according to CheckData; for example, ids
     * 0 and 0 with fromEn "abc" could count through the string alone.
     */
    private boolean checkSelectSearchAdEn(int mScientificId, int mCompanyId, String mFromEn) {
        return CheckData.checkInteger(mScientificId) || CheckData.checkInteger(mCompanyId)
                || CheckData.checkBooStr(mFromEn);
    }

    /**
     * Picks the text matcher from the two ids; fromEn plays no part here. Both ids 0 gives the
     * scientific-company matcher. Only scientificId 5 gives the company matcher. Only companyId 3
     * gives the scientific matcher. Both set, or any other mix, gives the drug matcher. For
     * example, scientificId 10 with companyId 0 fails every earlier test and reaches the last
     * branch.
     */
    private void setCheckAllSearchDrugAdvanced(String newText) {
        if (scientificId > 0 && scientificId != 10 && companyId > 0 && companyId != 10) {
            setSearchDrugEn(newText);

        } else if (scientificId == 0 && companyId == 0) {
            setSearchDrugScientificCompanyEn(newText);

        } else if (scientificId > 0 && scientificId != 10 && companyId == 0) {
            setSearchDrugCompanyEn(newText);

        } else if (companyId > 0 && companyId != 10 && scientificId == 0) {
            setSearchDrugScientificEn(newText);

        } else {
            setSearchDrugEn(newText);
        }
    }

    /**
     * The four search methods differ only in which SetSearchContains test they apply to each row
     * of the full list.
     */
    private void setSearchDrugEn(String newText) {
        ArrayList<ModelDrug> listSearchDrugEn = new ArrayList<>();
        for (ModelDrug modelDrugEn : listDrugAdvancedEn) {
            if (SetSearchContains.checkDrugEn(modelDrugEn, newText)) {
                listSearchDrugEn.add(modelDrugEn);
            }
        }
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listSearchDrugEn);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugScientificCompanyEn(String newText) {
        ArrayList<ModelDrug> listSearchScientificEn = new ArrayList<>();
        for (ModelDrug modelDrugEn : listDrugAdvancedEn) {
            if (SetSearchContains.checkDrugScientificCompanyEn(modelDrugEn, newText)) {
                listSearchScientificEn.add(modelDrugEn);
            }
        }
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listSearchScientificEn);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugScientificEn(String newText) {
        ArrayList<ModelDrug> listSearchScientificEn = new ArrayList<>();
        for (ModelDrug modelDrugEn : listDrugAdvancedEn) {
            if (SetSearchContains.checkDrugScientificEn(modelDrugEn, newText)) {
                listSearchScientificEn.add(modelDrugEn);
            }
        }
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listSearchScientificEn);
        recyclerAdvanced.setAdapter(adapter);
    }

    private void setSearchDrugCompanyEn(String newText) {
        ArrayList<ModelDrug> listSearchCompanyEn = new ArrayList<>();
        for (ModelDrug modelDrugEn : listDrugAdvancedEn) {
            if (SetSearchContains.checkDrugCompanyEn(modelDrugEn, newText)) {
                listSearchCompanyEn.add(modelDrugEn);
            }
        }
        adapter = new RecyclerDrugAdvancedEn(this, this::onCheckSetDataAdvancedData, listSearchCompanyEn);
        recyclerAdvanced.setAdapter(adapter);
    }

    /**
     * Runs the action at once when checkShowRewarded allows it; otherwise it shows the ad first
     * and the ad callbacks run the action.
     */
    private void onCheckSetDataAdvancedData(String setKey, int setId) {
        if (checkShowRewarded()) {
            onSetDataAdvancedData(setKey, setId);
        } else {
            showRewardedVideoAd(setKey, setId);
        }
    }

    /**
     * Keys not matched here, and null or empty keys rejected by checkBooStr, do nothing.
     */
    private void onSetDataAdvancedData(String setKey, int setId) {
        if (CheckData.checkBooStr(setKey)) {
            switch (setKey) {
                case "setAdAddNewSearchAdvanced": {
                    setSelectSearchAdvanced();
                    break;
                }
                case "setAdShowDetailsSearchAdvanced": {
                    setShowDetailsSearchAdvanced();
                    break;
                }
                case "setAdDeleteSearchAdvanced": {
                    setDeleteSearchAdvanced();
                    break;
                }
                case "setDataDetailsDrugEnById": {
                    // The id must be positive and must exist in the database, or checkToastBool
                    // shows a no-data toast instead of opening details.
                    if (setId > 0) {
                        if (CheckData.checkToastBool(this, SetDrugSQLite
                                        .checkDrugId(this, setId) > 0,
                                getString(R.string.no_data_available))) {
                            CheckIntent.setIntentSetDetailsDrugById(this, setId);
                        }
                    }
                    break;
                }
                case "setSimilarDrugEnByScientificId": {
                    if (setId > 0) {
                        // Id 10 is excluded together with ids that have no linked drugs, and both
                        // cases show the same toast.
                        if (CheckData.checkToastBool(this, setId != 10
                                        && SetDrugSQLite.checkDrugByScientificEnId(this, setId) > 0,
                                getString(R.string.no_data_available))) {
                            CheckIntent.setShowDrugByLinkedItemsEn(this, "setEnByItemScientificId", setId);
                        }
                    }
                    break;
                }
            }
        }
    }

    private void checkLoadRewardedAd() {
        // Ads are set up only when there is a connection, and a new load is requested only if no
        // ad is held.
        if (CheckData.checkInternet(this)) {
            MobileAds.initialize(this);
            if (rewardedAd == null) {
                loadRewardedAd();
            }
        }
    }

    private void loadRewardedAd() {
        RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd mRewardedAd) {
                        rewardedAd = mRewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so every later action skips the ad.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Called only from onCheckSetDataAdvancedData when checkShowRewarded is false, which requires
     * rewardedAd to be non-null.
     */
    private void showRewardedVideoAd(String setKey, int setId) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Both ending paths drop the ad and still run the requested action, so the action
                // is never lost to an ad failure.
                rewardedAd = null;
                onSetDataAdvancedData(setKey, setId);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                onSetDataAdvancedData(setKey, setId);
            }
        });
        // The shared-preference update happens only when the earned reward amount is positive.
        rewardedAd.show(this, rewardItem -> {
            if (rewardItem.getAmount() > 0) {
                CheckAd.endUpdateSharedRewardedAd(this);
            }
        });
    }

    /**
     * With no ad loaded, actions always run directly; with one loaded, CheckAd's stored state
     * decides whether this action may skip the ad.
     */
    private boolean checkShowRewarded() {
        if (rewardedAd != null) {
            return CheckAd.checkSharedRewardedAd(this);
        }
        return true;
    }

}
