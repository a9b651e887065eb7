/*
 * Shows the English list of drugs linked to one scientific group or one manufacturer, picked by
 * the typeLinkId and linkId intent extras. onCreate reads the extras, starts the banner ad and
 * runs RunListSQLite. Its callback loads the matching drugs from SetDrugSQLite into
 * arrayListLinked and the RecyclerView, then fills the header with the group or company name.
 * Typing in the SearchView filters that stored list into a fresh adapter. List taps, buttons and
 * the company detail fragment all send a command string through onSetDrug, which opens details,
 * shares text or swaps in a fragment.
 */
package net.telvivik.drugssummary.fragment_list_en;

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
import net.telvivik.drugssummary.recycler_list_en.RecyclerShowDrugByLinkedItemsEn;
import net.telvivik.drugssummary.run.RunListSQLite;

/*
جدول العقاقير المرتبطة بالأصناف
Tabel of Drugs linked to items
*/
public class ShowDrugByLinkedItemsEn extends AppCompatActivity {

    /**
     * Two panels take turns: linearRunSyncList stays visible while the list loads, and
     * linearShowDrugByLinkedItems replaces it once drugs are bound; linearNoteByLinked holds the
     * header with the linked name.
     */
    private LinearLayout linearShowDrugByLinkedItems, linearAd, linearRunSyncList, linearButShare, linearButWarning,
            linearNoteByLinked;

    private TextView textNameLinkEnByLinked;
    private Space spaceButShare, spaceWarning;

    private AdView adView;
    private RecyclerView recycler;
    /**
     * Set only from the intent extras; the value selects the group or company branch in loading,
     * searching, details and sharing, and any other value, or an empty one, falls to a "no data"
     * toast.
     */
    private String typeLinkId;

    /**
     * Every action here requires a value above 0 and not equal to 10; Bundle.getInt gives 0 for a
     * missing extra, so a missing extra fails the check.
     */
    private int linkId;

    /**
     * Full, unfiltered result of the last load; search always filters from this list rather than
     * from the previous filter result, so removing characters from the query widens the list
     * again.
     */
    private ArrayList<ModelDrug> arrayListLinked = new ArrayList<>();
    /**
     * Replaced by a new adapter on each load and on each query change instead of being updated in
     * place.
     */
    private RecyclerShowDrugByLinkedItemsEn adapterLinked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its fragments get their callbacks and lists through their constructors, which the framework
        // cannot call when it rebuilds a screen after rotation or a process restore, so no saved
        // fragment is handed back: the screen builds its fragments anew.
        super.onCreate(null);
        setContentView(R.layout.show_drug_by_linked_items_en);

        linearShowDrugByLinkedItems = findViewById(R.id.linearShowDrugByLinkedItemsEnId);
        linearAd = findViewById(R.id.linearBannerShowDrugByLinkedItemsAdEnId);
        adView = findViewById(R.id.bannerShowDrugByLinkedItemsAdEnId);
        linearRunSyncList = findViewById(R.id.linearRunSyncListId);

        linearButShare = findViewById(R.id.linearButShareDrugByLinkedEnId);
        LinearLayout linearButDetail = findViewById(R.id.linearButDetailDrugByLinkedEnId);
        spaceButShare = findViewById(R.id.spaceButShareDrugByLinkedEnId);
        linearButWarning = findViewById(R.id.linearButWarningByDrugLinkedEnId);
        spaceWarning = findViewById(R.id.spaceButWarningAndShareByDrugLinkedEnId);

        SearchView searchView = findViewById(R.id.searchViewDrugByLinkedEnId);
        recycler = findViewById(R.id.recyclerDrugByLinkedEnId);
        linearNoteByLinked = findViewById(R.id.linearNoteByLinkedEnId);
        textNameLinkEnByLinked = findViewById(R.id.textNameLinkEnByLinkedEnId);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // requireNonNull makes a missing search service throw at once instead of failing later
        // inside setSearchableInfo.
        searchView.setSearchableInfo((Objects.requireNonNull((SearchManager) getSystemService(Context.SEARCH_SERVICE))).getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView default; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String strSearch) {
                setSearchArrayDrug(strSearch);
                // Returning false lets the SearchView keep its default suggestion handling after
                // the list is filtered.
                return false;
            }
        });

        // With no extras at all, the empty type and zero id later take the "no data" path: a toast
        // and a hidden header.
        if (getIntent().getExtras() != null) {
            typeLinkId = getIntent().getExtras().getString("typeLinkId");
            linkId = getIntent().getExtras().getInt("linkId");
        } else {
            typeLinkId = "";
            linkId = 0;
        }

        // The banner row starts hidden; loadBanner and CheckAdListenerApp both receive linearAd
        // and control it from here on.
        linearAd.setVisibility(View.GONE);
        loadBanner();
        // Loading must come after the extras are read, because the RunListSQLite callback uses the
        // typeLinkId and linkId fields.
        setCheckDataLink();
        setCheckShareItemIndex();

        //دالة النقر على زر مشاركة لقائمة المرتبطة
        linearButShare.setOnClickListener(item -> setLinearButShare());
        //دالة النقر على زر تحذير
        linearButWarning.setOnClickListener(item -> setLinearButWarning());
        //دالة النقر على زر عرض تفاصيل المرتبطة بالمشاركة
        linearButDetail.setOnClickListener(action -> setDataLinkedDetailFrag());

        //الإعلانات
        new CheckAdListenerApp(this, adView, linearAd).setCheckAdListener();
    }

    //دالة النقر على زر تحذير
    private void setLinearButWarning() {
        CheckData.setShowDialog(this, getString(R.string.warning_and_disclaimer));
    }

    private void setCheckDataLink() {
        linearRunSyncList.setVisibility(View.VISIBLE);
        linearShowDrugByLinkedItems.setVisibility(View.GONE);
        // The loading panel is shown first and only hidden by the show methods; if the callback
        // never reports 1, the loading panel stays on screen.
        new RunListSQLite(this, this::setRunListSQLite, 1).run();
    }

    //ستعلام عن عملية تكرير قاعدة البيانات
    private void setRunListSQLite(int numSync) {
        // Only a result of 1 starts loading; any other value leaves the screen as it is.
        if (numSync == 1) {
            setStartCheckDataLink(typeLinkId, linkId);
        }
    }

    private void setStartCheckDataLink(String typeLinkId, int linkId) {
        // The header is hidden before the branch and shown again only when a name is found, so a
        // failed lookup never leaves stale text. Only the group branch shows the warning button
        // and its spacer.
        if (CheckData.checkBooStr(typeLinkId) && (linkId > 0)) {
            linearNoteByLinked.setVisibility(View.GONE);
            switch (typeLinkId) {
                case "setEnByItemScientificId": {
                    linearButWarning.setVisibility(View.VISIBLE);
                    spaceWarning.setVisibility(View.VISIBLE);
                    showDrugScientificDataFrag(linkId);
                    break;
                }
                case "setEnByItemCompanyId": {
                    linearButWarning.setVisibility(View.GONE);
                    spaceWarning.setVisibility(View.GONE);
                    showDrugCompanyDataFrag(linkId);
                    break;
                }
                default: {
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    setEmptyAllTextLink();
                    break;
                }
            }
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            setEmptyAllTextLink();
        }
    }

    //إخفاء زر المشاركة ومسافته
    private void setCheckShareItemIndex() {
        linearButShare.setVisibility(View.GONE);
        spaceButShare.setVisibility(View.GONE);
    }

    //إظهار قائمة العقاقير المرتبطة بالمجموعة العلمية
    private void showDrugScientificDataFrag(final int linkId) {
        // linkId is checked again because the caller accepts 10. For example, typeLinkId
        // "setEnByItemScientificId" with linkId 10 passes the caller, fails here, shows a toast
        // and closes the activity.
        if ((linkId > 0) && (linkId != 10)) {
            arrayListLinked = SetDrugSQLite.listDrugEnByLinkScientificId(this, linkId);
            linearRunSyncList.setVisibility(View.GONE);
            linearShowDrugByLinkedItems.setVisibility(View.VISIBLE);
            // The adapter gets onSetDrug as its callback, so taps on list rows use the same
            // command dispatch as the buttons.
            this.adapterLinked = new RecyclerShowDrugByLinkedItemsEn(this, this::onSetDrug, arrayListLinked);
            recycler.setAdapter(this.adapterLinked);
            setBarDataByScientificId(linkId);
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            finish();
        }
    }

    //إظهار قائمة العقاقير المرتبطة بالشركة المصنعة
    private void showDrugCompanyDataFrag(int linkId) {
        if ((linkId > 0) && (linkId != 10)) {
            arrayListLinked = SetDrugSQLite.listDrugEnByLinkCompanyId(this, linkId);
            linearRunSyncList.setVisibility(View.GONE);
            linearShowDrugByLinkedItems.setVisibility(View.VISIBLE);
            this.adapterLinked = new RecyclerShowDrugByLinkedItemsEn(this, this::onSetDrug, arrayListLinked);
            recycler.setAdapter(this.adapterLinked);
            setBarDataByCompanyId(linkId);
        } else {
            CheckData.setMesToast(this, getString(R.string.no_data_available));
            finish();
        }
    }

    //جلب رقم ونص صيغة مجموعة دوائية
    private void setBarDataByScientificId(int linkId) {
        if ((linkId > 0) && (linkId != 10)) {
            ModelScientific modelScientific = SetDrugSQLite.setModelScientificEn(this, linkId);
            // The header is shown only when a record was found, its id matches the requested one
            // and its English name is not empty.
            if ((modelScientific != null) && (modelScientific.getScientificId() == linkId) && (CheckData.checkBooStr(modelScientific.getScientificNameEn()))) {
                linearNoteByLinked.setVisibility(View.VISIBLE);
                CheckListData.strVisibilityText(textNameLinkEnByLinked, modelScientific.getScientificNameEn(), 100);
            } else {
                setEmptyAllTextLink();
            }
        } else {
            setEmptyAllTextLink();
        }
    }

    //جلب رقم ونص اسم الشركة المصنعة
    private void setBarDataByCompanyId(int linkId) {
        if ((linkId > 0) && (linkId != 10)) {
            ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEn(this, linkId);
            // Here either the English or the Arabic name is enough to show the header, but only
            // the English name is written into it.
            if ((modelCompany != null) && (modelCompany.getCompanyId() == linkId) && (CheckData.checkBooStr(modelCompany.getCompanyNameEn()) || CheckData.checkBooStr(modelCompany.getCompanyNameAr()))) {
                linearNoteByLinked.setVisibility(View.VISIBLE);
                CheckListData.strVisibilityText(textNameLinkEnByLinked, modelCompany.getCompanyNameEn(), 100);
            } else {
                setEmptyAllTextLink();
            }
        } else {
            setEmptyAllTextLink();
        }
    }

    /**
     * Clears and hides both the header row and its text view, so a later lookup starts from an
     * empty state.
     */
    private void setEmptyAllTextLink() {
        linearNoteByLinked.setVisibility(View.GONE);
        textNameLinkEnByLinked.setVisibility(View.GONE);
        textNameLinkEnByLinked.setText("");
    }

    //دالة عرض تفاصيل المرتبطة للمشاركة
    private void setDataLinkedDetailFrag() {
        // The detail button and the share button use the same id rule as loading, then go through
        // onSetDrug with item id 0 because the command reads the fields, not the item id.
        if ((linkId > 0) && (linkId != 10)) {
            onSetDrug("setTabEnByLinkDetails", 0);
        }
    }

    //دالة النقر على زر مشاركة لقائمة المرتبطة
    private void setLinearButShare() {
        if ((linkId > 0) && (linkId != 10)) {
            onSetDrug("setTabEnByLinkShareList", 0);
        }
    }

    //إظهار عقار مطابق للبحث
    private void setSearchArrayDrug(String typeStr) {
        // The checker is picked by link type: a group list is filtered with checkDrugCompanyEn, a
        // company list with checkDrugScientificEn, and any other or invalid type falls back to
        // checkDrugEn.
        if (CheckData.checkBooStr(typeLinkId) && (linkId > 0) && (linkId != 10)) {
            switch (typeLinkId) {
                case "setEnByItemScientificId": {
                    setSearchDrugCompanyEn(typeStr);
                    break;
                }
                case "setEnByItemCompanyId": {
                    setSearchDrugScientificEn(typeStr);
                    break;
                }
                default:
                    setSearchDrugEn(typeStr);
                    break;
            }
        } else {
            setSearchDrugEn(typeStr);
        }
    }

    //دالة البحث
    private void setSearchDrugEn(String searchStr) {
        ArrayList<ModelDrug> arrayListDrugSearch = new ArrayList<>();
        // Only entries for which the checker returns true are kept, in their original order. A
        // query that matches nothing binds an empty adapter.
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugEn(model, searchStr)) {
                arrayListDrugSearch.add(model);
            }
        }
        this.adapterLinked = new RecyclerShowDrugByLinkedItemsEn(this, this::onSetDrug, arrayListDrugSearch);
        recycler.setAdapter(this.adapterLinked);
    }

    //دالة البحث
    private void setSearchDrugScientificEn(String searchStr) {
        ArrayList<ModelDrug> arrayListDrugSearch = new ArrayList<>();
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugScientificEn(model, searchStr)) {
                arrayListDrugSearch.add(model);
            }
        }
        this.adapterLinked = new RecyclerShowDrugByLinkedItemsEn(this, this::onSetDrug, arrayListDrugSearch);
        recycler.setAdapter(this.adapterLinked);
    }

    //دالة البحث
    private void setSearchDrugCompanyEn(String searchStr) {
        ArrayList<ModelDrug> arrayListDrugSearch = new ArrayList<>();
        for (ModelDrug model : arrayListLinked) {
            if (SetSearchContains.checkDrugCompanyEn(model, searchStr)) {
                arrayListDrugSearch.add(model);
            }
        }
        this.adapterLinked = new RecyclerShowDrugByLinkedItemsEn(this, this::onSetDrug, arrayListDrugSearch);
        recycler.setAdapter(this.adapterLinked);
    }

    //عند الضغط على الزر دالة الدخول لفتح الدالة المطلوبة
    private void onSetDrug(String typeTab, int itemId) {
        // Empty or invalid command strings stop here. A valid string that matches no case in the
        // dispatch does nothing.
        if (CheckData.checkBooStr(typeTab)) {
            //نرسل الأمر ورقم العنصر المستخدم للتحكم
            onSetDrugByRewarded(typeTab, itemId);
        }
    }

    //فتح الدالة المطلوبة
    private void onSetDrugByRewarded(String typeTab, int itemId) {
        if (CheckData.checkBooStr(typeTab)) {
            // Each single-item share appends the CheckListData.setDoneByApplication text after the
            // item text. The group and company cases use the same id rule as the rest of this
            // class; the drug case only needs a positive id.
            switch (typeTab) {
                //فتح تفاصيل العقار
                case "setDataDetailsDrugEnById": {
                    CheckIntent.setIntentSetDetailsDrugById(this, itemId);
                    break;
                }
                //فتح تبويب العقارات المرتبطة بالصنف
                case "setTabEnByLinkDetails": {
                    setCheckTabByLinkDetails();
                    break;
                }
                //مشاركة العقار
                case "shareItemDrugOnlyEnById": {
                    if (itemId > 0) {
                        CheckShareDrug.shareCheck(this, CheckShareDrug.checkShareDrugEn(this, itemId) + CheckListData.setDoneByApplication(this));
                    }
                    break;
                }
                //مشاركة يشمل قائمة المجموعة الدوائية
                case "shareItemScientificOnly": {
                    if ((itemId > 0) && (itemId != 10)) {
                        CheckShareDrug.shareCheck(this, CheckShareDrug.checkShareScientificIndicationsEn(this, itemId) + CheckListData.setDoneByApplication(this));
                    }
                    break;
                }
                //مشاركة الشركة المصنعة
                case "shareItemCompanyOnly": {
                    if ((itemId > 0) && (itemId != 10)) {
                        CheckShareDrug.shareCheck(this, CheckShareDrug.checkShareCompanyAndCountryEn(this, itemId) + CheckListData.setDoneByApplication(this));
                    }
                    break;
                }
                //فتح تبويب عرض قائمة مشاركة المرتبطة
                case "setTabEnByLinkShareList": {
                    setCheckTabByLinkShareList();
                    break;
                }
            }
        }
    }

    //فتح التبويب الصحيح بالبيانات للعمل عليها
    private void setCheckTabByLinkDetails() {
        // A scientific group opens through CheckIntent, while a company loads
        // ShowDataDetailsCompanyFrag in this activity. That fragment receives onSetDrug, so its
        // actions come back through the same dispatch.
        if (CheckData.checkBooStr(typeLinkId) && (linkId > 0) && (linkId != 10)) {
            switch (typeLinkId) {
                //فتح إظهار العقاقير المجموعة العلمية
                case "setEnByItemScientificId": {
                    CheckIntent.setShowScientificDetails(this, linkId);
                    break;
                }
                //فتح إظهار العقاقير الشركات المصنعة
                case "setEnByItemCompanyId": {
                    loadFragment(new ShowDataDetailsCompanyFrag(this::onSetDrug, linkId));
                    break;
                }
                default:
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    break;
            }
        }
    }

    //فتح التبويب الصحيح بالبيانات للعمل عليها
    private void setCheckTabByLinkShareList() {
        // Sharing the whole list also requires a non-empty arrayListLinked; an empty list shares
        // nothing and shows no toast.
        if (CheckData.checkBooStr(typeLinkId) && (linkId > 0) && (linkId != 10) && (arrayListLinked != null) && (arrayListLinked.size() > 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            switch (typeLinkId) {
                //فتح إظهار العقاقير المجموعة العلمية
                case "setEnByItemScientificId": {
                    // Text order for both link types: the setDoneByApplication text, the group or
                    // company summary, the len_str_equ separator, the linked_items heading, then
                    // one entry per drug in list order. In this full-list share the application
                    // text comes first; in single-item shares it comes last.
                    stringBuilder.append(CheckListData.setDoneByApplication(this));
                    stringBuilder.append(CheckShareDrug.checkShareScientificIndicationsEn(this, linkId));
                    stringBuilder.append(getString(R.string.len_str_equ));
                    stringBuilder.append("\n");
                    stringBuilder.append(getString(R.string.linked_items));
                    stringBuilder.append("\n");
                    for (ModelDrug modelDrug : arrayListLinked) {
                        stringBuilder.append(CheckShareDrug.checkShareDrugByScientificIdEn(this, modelDrug));
                    }
                    CheckShareDrug.shareCheck(this, stringBuilder.toString());
                    break;
                }
                //فتح إظهار العقاقير الشركات المصنعة
                case "setEnByItemCompanyId": {
                    stringBuilder.append(CheckListData.setDoneByApplication(this));
                    stringBuilder.append(CheckShareDrug.checkShareCompanyAndCountryEn(this, linkId));
                    stringBuilder.append(getString(R.string.len_str_equ));
                    stringBuilder.append("\n");
                    stringBuilder.append(getString(R.string.linked_items));
                    stringBuilder.append("\n");
                    for (ModelDrug modelDrug : arrayListLinked) {
                        stringBuilder.append(CheckShareDrug.checkShareDrugByCompanyIdEn(this, modelDrug));
                    }
                    CheckShareDrug.shareCheck(this, stringBuilder.toString());
                    break;
                }
                default:
                    CheckData.setMesToast(this, getString(R.string.no_data_available));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when CheckFragment.removeSupport returns true; otherwise the
        // press is consumed and the screen stays.
        if (CheckFragment.removeSupport(getSupportFragmentManager())) {
            super.onBackPressed();
            finish();
        }
    }

    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            // replace swaps out any fragment already shown in the frame, so repeated detail taps
            // do not stack copies.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameShowDrugByLinkedEnId, fragment).commit();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, but resumed
        // after super.onResume, so the ad is stopped while the activity is still active and
        // restarted once it is.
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
        // Without a connection no request is made, and CheckAd.checkLinearAdView gets false for
        // the banner row.
        if (CheckData.checkInternet(this)) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } else {
            CheckAd.checkLinearAdView(this, linearAd, false);
        }
    }
}
