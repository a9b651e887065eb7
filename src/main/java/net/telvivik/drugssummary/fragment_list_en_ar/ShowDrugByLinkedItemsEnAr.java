/*
 * Shows the drugs linked to one company or one scientific item, chosen by the "typeLinkId" and
 * "linkId" extras of the starting intent. onCreate reads the extras and starts the banner. It then
 * shows a sync row and runs RunListSQLite, whose callback starts the lookup in
 * setStartCheckDataLink. That method picks the company or scientific branch, loads arrayListLinked
 * from SetDrugSQLite, builds the adapter and fills the header bar. Search keystrokes filter that
 * full list into a fresh adapter. Clicks from the adapter, the buttons and the company fragment
 * all go through the tag switch in onSetDrug.
 */
package net.telvivik.drugssummary.fragment_list_en_ar;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckAd;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckFragment;
import net.telvivik.drugssummary.check.CheckIntent;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.check.CheckShareDrug;
import net.telvivik.drugssummary.check.SetSearchContains;
import net.telvivik.drugssummary.check.ump.CheckAdListenerApp;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.details.ShowDataDetailsCompanyFrag;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;
import net.telvivik.drugssummary.recycler_list_en_ar.RecyclerShowDrugByLinkedItemsEnAr;
import net.telvivik.drugssummary.run.RunListSQLite;

public class ShowDrugByLinkedItemsEnAr extends AppCompatActivity {

    private LinearLayout linearShowDrugByLinkedItems, linearAd, linearRunSyncList, linearButShare, linearButWarning;
    private LinearLayout linearNoteByLinked;
    private TextView textNameLinkEnByLinked, textNameLinkArByLinked;
    private Space spaceWarning, spaceButShare;
    private RecyclerView recycler;
    /**
     * Only "setEnArByItemCompanyId" and "setEnArByItemScientificId" lead to a list; any other
     * value ends in a "no data" toast and an empty header.
     */
    private String typeLinkId;
    /**
     * Holds 0 when the intent has no extras; every use below requires it to be above 0 and not 10.
     */
    private int linkId;

    /**
     * Replaced by a new adapter on every load and every search keystroke, not updated in place.
     */
    private RecyclerShowDrugByLinkedItemsEnAr adapterLinked;
    /**
     * Holds the full loaded list; searches build separate lists and never overwrite it, so the
     * list share and later searches always work on every linked drug. It starts empty, so a search
     * typed before loading finishes filters nothing.
     */
    private ArrayList<ModelDrug> arrayListLinked = new ArrayList<>();

    /**
     * Kept as a field so the lifecycle methods below can pause, resume and destroy the banner.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its fragments get their callbacks and lists through their constructors, which the framework
        // cannot call when it rebuilds a screen after rotation or a process restore, so no saved
        // fragment is handed back: the screen builds its fragments anew.
        super.onCreate(null);
        setContentView(R.layout.show_drug_by_linked_items_en_ar);

        linearShowDrugByLinkedItems = findViewById(R.id.linearShowDrugByLinkedItemsEnArId);
        linearAd = findViewById(R.id.linearBannerShowDrugByLinkedItemsAdEnArId);
        adView = findViewById(R.id.bannerShowDrugByLinkedItemsAdEnArId);
        linearRunSyncList = findViewById(R.id.linearRunSyncListId);

        linearButShare = findViewById(R.id.linearButShareDrugByLinkedEnArId);
        LinearLayout linearButDetailDrugByLinked = findViewById(R.id.linearButDetailDrugByLinkedEnArId);
        spaceButShare = findViewById(R.id.spaceButShareDrugByLinkedEnArId);

        linearButWarning = findViewById(R.id.linearButWarningByDrugLinkedEnArId);
        spaceWarning = findViewById(R.id.spaceButWarningAndShareByDrugLinkedEnArId);

        SearchView searchView = findViewById(R.id.searchViewDrugByLinkedEnArId);
        recycler = findViewById(R.id.recyclerDrugByLinkedEnArId);

        linearNoteByLinked = findViewById(R.id.linearNoteByLinkedEnArId);
        textNameLinkEnByLinked = findViewById(R.id.textNameLinkEnByLinkedEnArId);
        textNameLinkArByLinked = findViewById(R.id.textNameLinkArByLinkedEnArId);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);

        // requireNonNull throws at once if the search service is unavailable, so onCreate fails
        // rather than later calls.
        SearchManager searchManager = Objects.requireNonNull((SearchManager) getSystemService(Context.SEARCH_SERVICE));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on each change of text, so every keystroke replaces the
                // recycler's adapter.
                setSearchArrayDrug(newText);
                return false;
            }
        });

        // A missing "linkId" key reads as 0 through getInt, which fails the linkId > 0 checks just
        // as the no-extras branch does.
        if (getIntent().getExtras() != null) {
            typeLinkId = getIntent().getExtras().getString("typeLinkId");
            linkId = getIntent().getExtras().getInt("linkId");
        } else {
            typeLinkId = "";
            linkId = 0;
        }

        // The banner row stays hidden when loading begins; loadBanner and the ad listener
        // registered at the end of onCreate handle it from there.
        linearAd.setVisibility(View.GONE);
        loadBanner();

        // The lookup starts only through the RunListSQLite callback, which must fire with numSync
        // 1. Until then the sync row stays visible and the list stays hidden.
        setCheckDataLink();
        // Hides the share-list button and its spacer.
        setCheckShareItemIndex();

        linearButShare.setOnClickListener(view -> setLinearButShare());

        linearButWarning.setOnClickListener(view -> CheckData.setShowDialog(this, getString(R.string.warning_and_disclaimer)));

        linearButDetailDrugByLinked.setOnClickListener(view -> setDataLinkedDetailFrag());

        // The listener gets both the banner and its row so it can act on the row once ad events
        // arrive.
        new CheckAdListenerApp(this, adView, linearAd).setCheckAdListener();
    }

    /**
     * With a valid pair the header is cleared, and then the type decides the rest. The company
     * branch hides the warning button, and the scientific branch shows it. For example,
     * ("setEnArByItemScientificId", 5) shows the warning and loads the drugs for scientific id 5.
     * Any other type, or a linkId of 0, gives a toast and an empty header; the sync row stays up
     * and the list stays hidden.
     */
    private void setStartCheckDataLink(String typeLinkId, int linkId) {
        if (CheckData.checkBooStr(typeLinkId) && linkId > 0) {
            // The header is shown again only if setBarData... later finds a usable name.
            linearNoteByLinked.setVisibility(View.GONE);
            switch (typeLinkId) {
                case "setEnArByItemCompanyId":
                    linearButWarning.setVisibility(View.GONE);
                    spaceWarning.setVisibility(View.GONE);
                    showDrugCompanyDataFrag(linkId);
                    break;
                case "setEnArByItemScientificId":
                    linearButWarning.setVisibility(View.VISIBLE);
                    spaceWarning.setVisibility(View.VISIBLE);
                    showDrugScientificDataFrag(linkId);
                    break;
                default:
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    setEmptyAllTextLink();
                    break;
            }
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            setEmptyAllTextLink();
        }
    }

    private void setCheckShareItemIndex() {
        linearButShare.setVisibility(View.GONE);
        spaceButShare.setVisibility(View.GONE);
    }

    private void setCheckDataLink() {
        linearRunSyncList.setVisibility(View.VISIBLE);
        linearShowDrugByLinkedItems.setVisibility(View.GONE);

        // setRunListSQLite is passed as the callback, so the lookup depends on this call reporting
        // back.
        new RunListSQLite(this, this::setRunListSQLite, 1).run();
    }

    private void setRunListSQLite(int numSync) {
        // Any numSync value other than 1 skips the lookup, and the sync row stays on screen.
        if (numSync == 1) {
            setStartCheckDataLink(typeLinkId, linkId);
        }
    }

    /**
     * Because the caller already requires linkId > 0, in practice only linkId 10 reaches the else
     * branch here. It shows a toast and closes the screen rather than leaving the sync row on
     * display.
     */
    private void showDrugScientificDataFrag(int scientificId) {
        if (scientificId > 0 && scientificId != 10) {
            // Replaces the field, so search and the list share from now on use this scientific
            // list.
            arrayListLinked =
                    SetDrugSQLite.listDrugEnArByLinkScientificId(this, scientificId);
            // The sync row gives way to the content only once the list has been read.
            linearRunSyncList.setVisibility(View.GONE);
            linearShowDrugByLinkedItems.setVisibility(View.VISIBLE);

            adapterLinked =
                    new RecyclerShowDrugByLinkedItemsEnAr(this, this::onSetDrug, arrayListLinked);
            recycler.setAdapter(adapterLinked);

            // The header is filled after the list is showing, so a missing name only hides the
            // header and leaves the list in place.
            setBarDataByScientificId(scientificId);
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            finish();
        }
    }

    /**
     * Mirrors the scientific branch but reads drugs by company id; id 10 or below 1 shows a toast
     * and finishes.
     */
    private void showDrugCompanyDataFrag(int companyId) {
        if (companyId > 0 && companyId != 10) {
            arrayListLinked =
                    SetDrugSQLite.listDrugEnArByLinkCompanyId(this, companyId);
            linearRunSyncList.setVisibility(View.GONE);
            linearShowDrugByLinkedItems.setVisibility(View.VISIBLE);

            adapterLinked =
                    new RecyclerShowDrugByLinkedItemsEnAr(this, this::onSetDrug, arrayListLinked);
            recycler.setAdapter(adapterLinked);

            setBarDataByCompanyId(companyId);
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            finish();
        }
    }

    /**
     * The header shows only if the returned model carries the same id and has an English name. The
     * Arabic name may be empty; both are passed to strVisibilityText with the same argument of
     * 100. On any failure the header and both texts are hidden and cleared.
     */
    private void setBarDataByScientificId(int scientificId) {
        if (scientificId > 0 && scientificId != 10) {
            ModelScientific scientific = SetDrugSQLite.setModelScientificEnAr(this, scientificId);
            if (scientific != null && scientific.getScientificId() == scientificId &&
                    CheckData.checkBooStr(scientific.getScientificNameEn())) {
                linearNoteByLinked.setVisibility(View.VISIBLE);

                CheckListData.strVisibilityText(textNameLinkEnByLinked,
                        scientific.getScientificNameEn(), 100);

                CheckListData.strVisibilityText(textNameLinkArByLinked,
                        scientific.getScientificNameAr(), 100);

            } else {
                setEmptyAllTextLink();
            }
        } else {
            setEmptyAllTextLink();
        }
    }

    /**
     * Unlike the scientific header, this one accepts a company with either an English or an Arabic
     * name, as long as the model's id matches companyId.
     */
    private void setBarDataByCompanyId(int companyId) {
        if (companyId > 0 && companyId != 10) {
            ModelCompany company = SetDrugSQLite.setModelCompanyEnAr(this, companyId);
            if (company != null && company.getCompanyId() == companyId &&
                    (CheckData.checkBooStr(company.getCompanyNameEn()) ||
                            CheckData.checkBooStr(company.getCompanyNameAr()))) {
                linearNoteByLinked.setVisibility(View.VISIBLE);

                CheckListData.strVisibilityText(textNameLinkEnByLinked,
                        company.getCompanyNameEn(), 100);

                CheckListData.strVisibilityText(textNameLinkArByLinked,
                        company.getCompanyNameAr(), 100);

            } else {
                setEmptyAllTextLink();
            }
        } else {
            setEmptyAllTextLink();
        }
    }

    /**
     * Hides the header and both name views and blanks their text, so a later partial fill cannot
     * show stale names.
     */
    private void setEmptyAllTextLink() {
        linearNoteByLinked.setVisibility(View.GONE);
        textNameLinkEnByLinked.setVisibility(View.GONE);
        textNameLinkArByLinked.setVisibility(View.GONE);

        textNameLinkEnByLinked.setText("");
        textNameLinkArByLinked.setText("");
    }

    /**
     * Sends tag "setTabEnArByLinkDetails" with id 0 through onSetDrug, so the button follows the
     * same dispatch as adapter callbacks.
     */
    private void setDataLinkedDetailFrag() {
        if (linkId > 0 && linkId != 10) {
            onSetDrug("setTabEnArByLinkDetails", 0);
        }
    }

    /**
     * The same route with tag "setTabEnArByLinkShareList", which shares the whole linked list.
     */
    private void setLinearButShare() {
        if (linkId > 0 && linkId != 10) {
            onSetDrug("setTabEnArByLinkShareList", 0);
        }
    }

    // setSearchArrayDrug: a company list is searched by scientific name, a scientific list by company
    private void setSearchArrayDrug(String newText) {
        if (CheckData.checkBooStr(typeLinkId) && linkId > 0 && linkId != 10) {
            switch (typeLinkId) {
                case "setEnArByItemCompanyId":
                    setSearchDrugScientificEnAr(newText);
                    break;
                case "setEnArByItemScientificId":
                    setSearchDrugCompanyEnAr(newText);
                    break;
                default:
                    setSearchDrugEnAr(newText);
                    break;
            }
        } else {
            setSearchDrugEnAr(newText);
        }
    }

    /**
     * Builds a new list of the matches from arrayListLinked and gives it a new adapter.
     */
    private void setSearchDrugEnAr(String newText) {
        ArrayList<ModelDrug> arrayList = new ArrayList<>();
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugEnAr(model, newText)) {
                arrayList.add(model);
            }
        }

        adapterLinked =
                new RecyclerShowDrugByLinkedItemsEnAr(this, this::onSetDrug, arrayList);
        recycler.setAdapter(adapterLinked);
    }

    /**
     * Used for a company list: each drug is matched through
     * SetSearchContains.checkDrugScientificEnAr, and the matches get a new adapter.
     */
    private void setSearchDrugScientificEnAr(String newText) {
        ArrayList<ModelDrug> arrayList = new ArrayList<>();
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugScientificEnAr(model, newText)) {
                arrayList.add(model);
            }
        }

        adapterLinked =
                new RecyclerShowDrugByLinkedItemsEnAr(this, this::onSetDrug, arrayList);
        recycler.setAdapter(adapterLinked);
    }

    /**
     * Used for a scientific list: each drug is matched through
     * SetSearchContains.checkDrugCompanyEnAr.
     */
    private void setSearchDrugCompanyEnAr(String newText) {
        ArrayList<ModelDrug> arrayList = new ArrayList<>();
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugCompanyEnAr(model, newText)) {
                arrayList.add(model);
            }
        }

        adapterLinked =
                new RecyclerShowDrugByLinkedItemsEnAr(this, this::onSetDrug, arrayList);
        recycler.setAdapter(adapterLinked);
    }

    /**
     * Single callback handed to the adapter and to ShowDataDetailsCompanyFrag; a tag that fails
     * checkBooStr is dropped here.
     */
    private void onSetDrug(String tag, int id) {
        if (CheckData.checkBooStr(tag)) {
            onSetDrugByRewarded(tag, id);
        }
    }

    /**
     * Each tag picks one action, and an unknown tag does nothing. For the button tags the id is 0
     * and goes unused, because those cases read linkId instead.
     */
    private void onSetDrugByRewarded(String tag, int id) {
        if (CheckData.checkBooStr(tag)) {
            switch (tag) {
                case "setTabEnArByLinkDetails":
                    setCheckTabByLinkDetails();
                    break;
                case "setDataDetailsDrugEnArById":
                    CheckIntent.setIntentSetDetailsDrugById(this, id);
                    break;
                case "shareItemDrugOnlyEnArById":
                    // A single drug is shared only for an id above 0; the text is the drug's share
                    // text followed by the closing line from setDoneByApplication.
                    if (id > 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(CheckShareDrug.checkShareDrugEnAr(this, id));
                        builder.append(CheckListData.setDoneByApplication(this));
                        CheckShareDrug.shareCheck(this, builder.toString());
                    }
                    break;
                case "setTabEnArByLinkShareList":
                    setCheckTabByLinkShareList();
                    break;
                // Company and scientific shares apply the same rule as linkId: above 0 and not 10.
                case "shareItemCompanyOnly":
                    if (id > 0 && id != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(CheckShareDrug.checkShareCompanyAndCountryEnAr(this, id));
                        builder.append(CheckListData.setDoneByApplication(this));
                        CheckShareDrug.shareCheck(this, builder.toString());
                    }
                    break;
                case "shareItemScientificOnly":
                    if (id > 0 && id != 10) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(CheckShareDrug.checkShareScientificIndicationsEnAr(this, id));
                        builder.append(CheckListData.setDoneByApplication(this));
                        CheckShareDrug.shareCheck(this, builder.toString());
                    }
                    break;
            }
        }
    }

    /**
     * A company opens ShowDataDetailsCompanyFrag in the frame, with onSetDrug as its callback so
     * its actions come back through the same switch. A scientific item instead opens another
     * screen through CheckIntent.
     */
    private void setCheckTabByLinkDetails() {
        if (CheckData.checkBooStr(typeLinkId) && linkId > 0 && linkId != 10) {
            switch (typeLinkId) {
                case "setEnArByItemCompanyId":
                    loadFragment(new ShowDataDetailsCompanyFrag(this::onSetDrug, linkId));
                    break;
                case "setEnArByItemScientificId":
                    CheckIntent.setShowScientificDetails(this, linkId);
                    break;
                default:
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    break;
            }
        }
    }

    /**
     * Works only for a valid link with a non-empty loaded list; an empty list does nothing,
     * without a toast. The text is built in order: the setDoneByApplication line, the company or
     * scientific details, the len_str_equ separator, the "linked items" label, then one entry for
     * each drug.
     */
    private void setCheckTabByLinkShareList() {
        if (CheckData.checkBooStr(typeLinkId) && linkId > 0 && linkId != 10 &&
                arrayListLinked != null && arrayListLinked.size() > 0) {
            StringBuilder builder = new StringBuilder();
            switch (typeLinkId) {
                case "setEnArByItemCompanyId":
                    builder.append(CheckListData.setDoneByApplication(this));
                    builder.append(CheckShareDrug.checkShareCompanyAndCountryEnAr(this, linkId));
                    builder.append(getString(R.string.len_str_equ));
                    builder.append("\n");
                    builder.append(getString(R.string.linked_items));
                    builder.append("\n");

                    // Loops over the full arrayListLinked, so the share holds every linked drug
                    // even while a search narrows the visible rows.
                    for (ModelDrug model : arrayListLinked) {
                        builder.append(CheckShareDrug.checkShareDrugByCompanyIdEnAr(this, model));
                    }
                    CheckShareDrug.shareCheck(this, builder.toString());
                    break;
                case "setEnArByItemScientificId":
                    builder.append(CheckListData.setDoneByApplication(this));
                    builder.append(CheckShareDrug.checkShareScientificIndicationsEnAr(this, linkId));
                    builder.append(getString(R.string.len_str_equ));
                    builder.append("\n");
                    builder.append(getString(R.string.linked_items));
                    builder.append("\n");

                    for (ModelDrug model : arrayListLinked) {
                        builder.append(CheckShareDrug.checkShareDrugByScientificIdEnAr(this, model));
                    }
                    CheckShareDrug.shareCheck(this, builder.toString());
                    break;
                default:
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The activity goes back and finishes only when CheckFragment.removeSupport returns true;
        // on false the press is consumed here.
        if (CheckFragment.removeSupport(getSupportFragmentManager())) {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * replace keeps at most one fragment in the frame. No back-stack entry is added, so back
     * presses rely on CheckFragment.removeSupport in onBackPressed.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameShowDrugByLinkedEnArId, fragment)
                    .commit();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume; the null
        // checks cover a layout without the banner view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadBanner() {
        // Without a connection no ad request is sent, and CheckAd.checkLinearAdView receives the
        // row with false.
        if (CheckData.checkInternet(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            CheckAd.checkLinearAdView(this, linearAd, false);
        }
    }
}
