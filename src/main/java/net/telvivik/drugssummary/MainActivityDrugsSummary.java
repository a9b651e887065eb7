package net.telvivik.drugssummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.telvivik.drugssummary.check.CheckAd;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckFragment;
import net.telvivik.drugssummary.check.CheckIntent;
import net.telvivik.drugssummary.check.CheckShared;
import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.check.PackageAndVersionCodeDate;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.check.ump.CheckConsentInformationAd;
import net.telvivik.drugssummary.connection.AsyncDataServiceById;
import net.telvivik.drugssummary.connection.ModelAsync;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.download.DownloadRowNewData;
import net.telvivik.drugssummary.download.DownloadRowNewDataInfo;
import net.telvivik.drugssummary.download.UpdateAllRowData;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRow;
import net.telvivik.drugssummary.download.UpdateTriggerDataNewRowInfo;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelNotice;
import net.telvivik.drugssummary.model.ModelScientific;
import net.telvivik.drugssummary.notice.RecyclerNotice;
import net.telvivik.drugssummary.notice.SetRequestNotifications;
import net.telvivik.drugssummary.run.RunSyncAppBySecond;

/**
 * Main screen. It shows the new-version card or the download-database card when the local database
 * is not usable. Otherwise it loads the drug, scientific and company lists into MainFragmentQuick
 * and shows a strip of notices. Drawer and notice actions can first show a rewarded ad.
 */
public class MainActivityDrugsSummary extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private LinearLayout linearRunSyncList, linearPackageVersionCode, linearDownloadDatabase, linearVersionNew,
            linearAllContentSearchMain, linearListSearchMain, linearStartRowNotice;
    /**
     * Backs the notice adapter. It is cleared and rebuilt on every onSetDataNotifications call.
     */
    private final ArrayList<ModelNotice> arrayList = new ArrayList<> ();
    private RecyclerView recyclerView;
    private Toolbar toolbarMainQuickActivity;
    private TabLayout tabLayoutQuickFragment;

    private ArrayList<ModelDrug> listDrugQuickAdvanced = new ArrayList<> ();
    private ArrayList<ModelScientific> listScientific = new ArrayList<> ();
    private ArrayList<ModelCompany> listCompany = new ArrayList<> ();

    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its fragments get their callbacks and lists through their constructors, which the framework
        // cannot call when it rebuilds a screen after rotation or a process restore, so no saved
        // fragment is handed back: the screen builds its fragments anew.
        super.onCreate (null);
        setContentView (R.layout.main_activity_drugs_summary);

        DrawerLayout drawer = findViewById (R.id.drawerLayoutMainQuickActivityId);
        toolbarMainQuickActivity = findViewById (R.id.toolbarMainActivityQuickId);
        tabLayoutQuickFragment = findViewById (R.id.tabLayoutSearchFragmentQuickId);
        NavigationView navigationView = findViewById (R.id.navViewMainQuickActivityId);

        // Layout
        linearRunSyncList = findViewById (R.id.linearRunSyncListId);

        linearPackageVersionCode = findViewById (R.id.linearPackageVersionCodeId);
        linearDownloadDatabase = findViewById (R.id.linearDownloadDatabaseId);
        linearVersionNew = findViewById (R.id.linearVersionNewId);
        CardView cardDownloadDatabase = findViewById (R.id.cardDownloadDatabaseId);
        CardView cardVersionNew = findViewById (R.id.cardVersionNewId);

        // Search
        linearAllContentSearchMain = findViewById (R.id.linearToContentSearchQuickMainId);
        linearListSearchMain = findViewById (R.id.linearListSearchQuickActivityMainId);

        // RecyclerView Notice
        linearStartRowNotice = findViewById (R.id.linearStartRowNoticeMainId);
        recyclerView = findViewById (R.id.recyclerViewNoticeRecyclerMainId);
        // reverseLayout is true, so notice cards are laid out from the end of the horizontal
        // strip.
        recyclerView.setLayoutManager (new LinearLayoutManager (this, RecyclerView.HORIZONTAL, true));

        // Toolbar Navigation-View
        setSupportActionBar (toolbarMainQuickActivity);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle (this, drawer, toolbarMainQuickActivity, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener (toggle);
        toggle.syncState ();
        navigationView.setNavigationItemSelectedListener (this);

        // Update shared if intent
        CheckShared.updateSharedIntentActivity (this, 0);

        // getEditor Consent Information
        CheckConsentInformationAd checkConsentInformationAd = new CheckConsentInformationAd (this);
        checkConsentInformationAd.setCheckConsentInformationAd ();

        // the GONE
        linearPackageVersionCode.setVisibility (View.GONE);
        linearDownloadDatabase.setVisibility (View.GONE);
        linearVersionNew.setVisibility (View.GONE);

        // To do when pressed
        checkDataSQLite (); // How should data be displayed SQLite
        cardDownloadDatabase.setOnClickListener (v -> setCardDownloadDatabase ());
        cardVersionNew.setOnClickListener (v -> setCardVersionNew ());
    }

    @Override
    protected void onStart() {
        // A flag greater than 0 means another screen asked for the lists to be reloaded. It is
        // reset to 0 after one reload, so later starts skip the reload.
        if (CheckShared.sizeSharedIntentActivity (this) > 0) { // To view SQLite data without exiting the main SQLite
            checkDataSQLite (); // How should data be displayed SQLite
            CheckShared.updateSharedIntentActivity (this, 0); // Update shared if intent
        }
        // Passing 1 forces the dataTotal > 0 branch, so the notice strip is rebuilt from the
        // stored counters on every start.
        onSetDataNotifications (1);
        super.onStart ();
    }

    /**
     * To check how the data works SQLite
     */
    private void checkDataSQLite() {
        // Hide everything first. Each branch below turns on only its own panel, so no panel from
        // an earlier state stays visible.
        linearRunSyncList.setVisibility (View.GONE);
        linearPackageVersionCode.setVisibility (View.GONE);
        linearVersionNew.setVisibility (View.GONE);
        linearDownloadDatabase.setVisibility (View.GONE);
        linearAllContentSearchMain.setVisibility (View.GONE);
        linearStartRowNotice.setVisibility (View.GONE);

        toolbarMainQuickActivity.setVisibility (View.GONE);
        linearListSearchMain.setVisibility (View.GONE);

        // run Database
        if (PackageAndVersionCodeDate.checkDataPackage ()) {
            // run Database
            if (PackageAndVersionCodeDate.checkRowVersionCodeAndDateMain (this)) {
                // run Database
                if (SetDrugSQLite.setCheckRowTableAll (this)) {
                    checkDataSearchQuickSQLite (); // Check Data Set All SQLite

                    // Get the Drug notification
                    if (CheckData.checkInternet (this)) {
                        // userId is left empty in this request.
                        String url = CheckSite.setSetUrl (this) + "notifications/setDataAllNotifications.php?userId=";
                        // keyId 100 must match the check in onSetMyAsync, or the response is
                        // ignored.
                        new AsyncDataServiceById (this, this::onSetMyAsync, new ModelAsync (100, url, 0)).execute ();
                    }
                } else {
                    linearPackageVersionCode.setVisibility (View.VISIBLE);
                    linearDownloadDatabase.setVisibility (View.VISIBLE);
                    linearVersionNew.setVisibility (View.GONE);
                }
            } else {
                linearPackageVersionCode.setVisibility (View.VISIBLE);
                linearDownloadDatabase.setVisibility (View.GONE);
                linearVersionNew.setVisibility (View.VISIBLE);
            }
        } else {
            finish ();
        }
    }

    /**
     * To check Data Quick Set All SQLite
     */
    private void checkDataSearchQuickSQLite() {
        // the GONE
        linearRunSyncList.setVisibility (View.VISIBLE);
        linearPackageVersionCode.setVisibility (View.GONE);
        linearVersionNew.setVisibility (View.GONE);
        linearDownloadDatabase.setVisibility (View.GONE);

        linearAllContentSearchMain.setVisibility (View.GONE);
        linearStartRowNotice.setVisibility (View.GONE);
        toolbarMainQuickActivity.setVisibility (View.GONE);
        linearListSearchMain.setVisibility (View.GONE);

        // To remove Fragment From Activity
        CheckFragment.removeFragActivityAll (getSupportFragmentManager ());

        // Run Drugs List
        new RunSyncAppBySecond (this, this::setRunListSQLite, 51, 51300, 1, 1000).run ();
    }

    /**
     * Checking the execution of the lists
     *
     * @param keyId    Key Id
     * @param listRun  List Run
     */
    private void setRunListSQLite(int keyId, int listRun) {
        // This acts only on the key pair passed to RunSyncAppBySecond in
        // checkDataSearchQuickSQLite. Other callbacks are ignored.
        if (keyId == 51 && listRun == 51300) {
            setAfterListRun (); // After the list has completed
        }
    }

    /**
     * After the list has completed
     */
    private synchronized void setAfterListRun() {
        startAddArrayList (); // Enter the arraylist in action
    }

    /**
     * Enter the arraylist in action
     */
    private synchronized void startAddArrayList() {
        // Add to arrayList Drug
        listDrugQuickAdvanced = SetDrugSQLite.showAllListDrug (this);
        // Add to arrayList Scientific
        listScientific = SetDrugSQLite.showListScientific (this);
        // Add to arrayList Company
        listCompany = SetDrugSQLite.showListCompany (this);

        // If any list is empty, no fragment is created and the screen stays on the sync panel.
        if (checkArrayList ()) { // Is arraylist complete?
            setOkListSizeEnAr (); // Data complete
        }
    }

    /**
     * Data complete
     */
    private synchronized void setOkListSizeEnAr() {
        try {
            // To the Fragment page
            MainFragmentQuick mainFragmentQuick = new MainFragmentQuick (this::onCheckSetDataQuickAll, tabLayoutQuickFragment,
                    listDrugQuickAdvanced, listScientific, listCompany);
            loadTypeMainFragment (mainFragmentQuick);

            toolbarMainQuickActivity.setVisibility (View.VISIBLE);
            linearListSearchMain.setVisibility (View.VISIBLE);

            linearAllContentSearchMain.setVisibility (View.VISIBLE);
            linearPackageVersionCode.setVisibility (View.GONE);
            linearVersionNew.setVisibility (View.GONE);
            linearDownloadDatabase.setVisibility (View.GONE);
            linearRunSyncList.setVisibility (View.GONE);

            // Check Load Rewarded Ad
            checkLoadRewardedAd (); // Load Rewarded Ad
        } catch (RuntimeException e) {
            e.printStackTrace ();
        }
    }

    /**
     * Is arraylist complete?
     *
     * @return the boolean
     */
    private synchronized boolean checkArrayList() {
        // All three lists must be non-empty. An empty company or scientific list blocks the drug
        // list too.
        return listDrugQuickAdvanced.size () > 0 && listScientific.size () > 0 && listCompany.size () > 0;
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById (R.id.drawerLayoutMainQuickActivityId);
        if (drawer.isDrawerOpen (GravityCompat.START)) {
            drawer.closeDrawer (GravityCompat.START);
        } else {
            // The activity finishes only when CheckFragment reports true. Otherwise the back press
            // is consumed there.
            if (CheckFragment.removeViewPagerFragmentAdapters (getSupportFragmentManager ())) {
                finish ();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId ();
        // Every branch closes the drawer and returns true, including unmatched ids.
        if (id > 0) {
            if (id == R.id.drawerSearchMainAdvancedId) {
                // These items go through the ad check. Evaluate and share skip it.
                onCheckSetDataQuickAll ("setDrawerSearchMainAdvancedId", 1);
            } else if (id == R.id.drawerSearchEvaluationId) {
                CheckData.appEvaluatesNowApp (this);
            } else if (id == R.id.drawerSearchShareId) {
                CheckData.shareNowApp (this);
            } else if (id == R.id.drawerSearchUpdateAllRowDataId) {
                onCheckSetDataQuickAll ("setDrawerSearchUpdateAllRowDataId", 1);
            } else if (id == R.id.drawerRedPrivacyPolicyAppId) {
                onCheckSetDataQuickAll ("setDrawerRedPrivacyPolicyAppId", 1);
            } else if (id == R.id.drawerRedAboutTheAppId) {
                onCheckSetDataQuickAll ("setDrawerRedAboutTheAppId", 1);
            } else if (id == R.id.drawerCallUsAppId) {
                onCheckSetDataQuickAll ("setDrawerCallUsAppId", 1);
            }
        }
        DrawerLayout drawer = findViewById (R.id.drawerLayoutMainQuickActivityId);
        drawer.closeDrawer (GravityCompat.START);
        return true;
    }

    /**
     * To open the About us Drug Summary Activity
     */
    private void setAboutDrugsSummaryApp() {
        startActivity (new Intent (this, AboutDrugsSummaryApp.class));
    }

    /**
     * Open Search Advanced for Drugs
     */
    private void setSearchDrugAdvanced() {
        // Locale code 2 selects the EnAr search screen. Any other value selects the En screen.
        if (CheckData.checkIntLocaleLanguageApp () == 2) {
            startActivity (new Intent (this, SearchDrugAdvancedEnAr.class));
        } else {
            startActivity (new Intent (this, SearchDrugAdvancedEn.class));
        }
    }

    /**
     * Set My get Data user by Asynchronous
     *
     * @param modelAsync the model Async
     */
    private void onSetMyAsync(ModelAsync modelAsync) { // keyId == 100
        // Only asyncId 2 carries a response. Any other state of the request is ignored.
        if (modelAsync != null && modelAsync.getKeyId () == 100 && modelAsync.getAsyncId() == 2) {
            if (CheckData.checkResultConnection (modelAsync.getStrJSON ())) { // Notification data
                SetRequestNotifications.setRequestNotifications (this, this::onSetDataNotifications, CheckData.checkStrTrim (modelAsync.getStrJSON ()));
            }
        }
    }

    /**
     * Show Data Notifications
     *
     * @param dataTotal the Notifications
     */
    private void onSetDataNotifications(int dataTotal) {
        linearStartRowNotice.setVisibility (View.GONE);
        // The list is cleared even when dataTotal is 0 or less. In that case the strip stays
        // hidden and no adapter is set.
        arrayList.clear (); // clear List Notice
        if (dataTotal > 0) {
            // run Database
            if (SetDrugSQLite.setCheckRowTableAll (this)) {
                int drug = CheckShared.setRowNewByUpAll (this); // Drug

                // Notices are built only when at least one of the four counters is above 0.
                if (drug <= 0 && CheckShared.setRowUpdateTriUrlMain (this) <= 0
                        && CheckSharedScientificInfo.setRowNewByAllInfo(this) <= 0
                        && CheckSharedScientificInfo.setRowUpdateTriUrlMainInfo(this) <= 0) {
                    linearStartRowNotice.setVisibility (View.GONE);
                } else {
                    // Each ModelNotice key must match a case in onSetDataQuick. A tap hands this
                    // key to onCheckSetDataQuickAll.
                    if (drug > 0) { // Add New Data Drugs
                        arrayList.add (new ModelNotice (1, R.drawable.outline_notification_add,
                                drug, "extrasNew", getString (R.string.extras)));
                    }

                    // The badge reads setAllNumUpdate, while the emptiness test above uses
                    // setRowUpdateTriUrlMain.
                    if (CheckShared.setAllNumUpdate (this) > 0) { // Updates Data Drugs
                        arrayList.add (new ModelNotice (2, R.drawable.outline_edit_notifications,
                                CheckShared.setAllNumUpdate (this), "updatesNew", getString (R.string.updates)));
                    }

                    if (CheckSharedScientificInfo.setRowNewByAllInfo(this) > 0) { // New Data Scientific Information
                        arrayList.add (new ModelNotice (3, R.drawable.outline_notification_add,
                                CheckSharedScientificInfo.setRowNewByAllInfo(this), "newDataScientificInfo",
                                getString (R.string.new_data)));
                    }
                    if (CheckSharedScientificInfo.setRowUpdateTriUrlMainInfo(this) > 0) { // Updates Scientific Information
                        arrayList.add (new ModelNotice (4, R.drawable.outline_edit_notifications,
                                CheckSharedScientificInfo.setRowUpdateTriUrlMainInfo(this), "updateDataScientificInfo",
                                getString (R.string.data_updates)));
                    }
                }
            } else {
                linearStartRowNotice.setVisibility (View.GONE);
            }

            // A new adapter is set on each call, so taps on notices also pass through the
            // rewarded-ad check.
            RecyclerNotice recyclerNotice = new RecyclerNotice (this::onCheckSetDataQuickAll, arrayList);
            recyclerView.setAdapter (recyclerNotice);

            // The strip is shown only when the list holds at least one notice.
            if (arrayList.size () > 0) { // Show Notification
                linearStartRowNotice.setVisibility (View.VISIBLE);
            } else {
                linearStartRowNotice.setVisibility (View.GONE);
            }
        }
    }

    /**
     * To update the new Drug data
     */
    private void setUpdateNewTriRowData () {
        // run Database
        if (SetDrugSQLite.setCheckRowTableAll (this)) {
            // While new drug rows are pending, no update starts. The user is asked to download
            // them first.
            if (CheckShared.setRowNewByUpAll (this) > 0) { // New data cannot be updated
                setAlertDialogDownloadRowNew ();
            } else { // To update the new Drug data
                if (CheckData.checkInternetToast (this)) { // Data Drug
                    startActivity (new Intent (this, UpdateTriggerDataNewRow.class));
                }
            }
        } else {
            // Please download the database
            CheckData.setShowDialog (this, getString (R.string.please_download_the_database));
        }
    }

    /**
     * To Update All Row Data
     */
    private void setUpdateAllRowNewData () {
        // run Database
        if (SetDrugSQLite.setCheckRowTableAll (this)) {
            // This is the same rule as in setUpdateNewTriRowData: pending new rows block the full
            // update.
            if (CheckShared.setRowNewByUpAll (this) > 0) { // New data cannot be updated
                setAlertDialogDownloadRowNew ();
            } else { // To Update All Row Data
                if (CheckData.checkInternetToast (this)) { // Data Drug
                    startActivity (new Intent (this, UpdateAllRowData.class));
                }
            }
        } else {
            // Please download the database
            CheckData.setShowDialog (this, getString (R.string.please_download_the_database));
        }
    }

    /**
     * To download the new Drug data
     */
    private void setAlertDialogDownloadRowNew () {
        CheckData.setShowDialog (this,
                check -> {
                    if (check) {
                        // To download the new Drug data
                        setDownloadRowNewData ();
                    }
                },
                getString (R.string.please_additions_download_new), getString (R.string.alright), getString (R.string.not_now));
    }

    /**
     * To download the new Drug data
     */
    private void setDownloadRowNewData () {
        if (CheckData.checkInternetToast (this)) {
            Intent intent = new Intent (this, DownloadRowNewData.class);
            // intentId 0 tells DownloadRowNewData the request came from here. The
            // download-database card passes 1.
            intent.putExtra ("intentId", 0);
            startActivity (intent);
        }
    }

    /**
     * Check Download Update Scientific Information
     */
    private void checkDownloadUpdateScientificInfo () {
        // New information rows are downloaded before any update. The toast tells the user why the
        // download screen opened instead.
        if (CheckSharedScientificInfo.setRowNewByAllInfo(this) > 0) { // Download New
            startActivity (new Intent (this, DownloadRowNewDataInfo.class));
            CheckData.setMesToast (this, getString (R.string.new_data_downloaded_first));
        } else { // update New
            startActivity (new Intent (this, UpdateTriggerDataNewRowInfo.class));
        }
    }

    /**
     * Place the Fragment to enter the data
     *
     * @param fragment the Fragment
     */
    private void loadTypeMainFragment(Fragment fragment) {
        if (fragment != null) {
            // commit() throws IllegalStateException after the activity state has been saved.
            // Catching it keeps a late list callback from crashing the activity.
            try {
                getSupportFragmentManager ().beginTransaction ().add (R.id.frameSearchAllQuickActivityMainId, fragment, "").commit ();
                getSupportFragmentManager ().beginTransaction ().replace (R.id.frameSearchAllQuickActivityMainId, fragment).commit ();
            } catch (IllegalStateException e) {
                e.printStackTrace ();
            }
        }
    }

    /**
     * When you click on the button Card Version new
     */
    private void setCardVersionNew () {
        CheckData.appEvaluatesNowApp (this);
        // The activity closes after the call, since this card is shown only when the local data is
        // not usable.
        finish ();
    }

    /**
     * When you click on the button Card Download Database
     */
    private void setCardDownloadDatabase () {
        if (CheckData.checkInternetToast (this)) {
            Intent intent = new Intent (this, DownloadRowNewData.class);
            intent.putExtra ("intentId", 1);
            startActivity (intent);
        }
    }

    /**
     * To check the show Ad and data
     *
     * @param setKey   the Key
     * @param setId    the integer Id
     */
    private void onCheckSetDataQuickAll(String setKey, int setId) {
        // With no loaded ad, checkShowRewarded returns true and the action runs at once. Otherwise
        // the ad is shown first and the action runs when the ad closes.
        if (checkShowRewarded ()) {
            onSetDataQuick (setKey, setId);
        } else {
            showRewardedVideoAd (setKey, setId);
        }
    }

    /**
     * To set data by Key or Id
     *
     * @param setKey the Key
     * @param setId  the integer Id
     */
    private void onSetDataQuick(String setKey, int setId) {
        // An empty key or an id of 0 or less does nothing.
        if (CheckData.checkBooStr (setKey) && setId > 0) {
            boolean boolIntent;
            switch (setKey) {
                case "setDrawerSearchMainAdvancedId": // Search Advanced
                    setSearchDrugAdvanced ();
                    break;
                case "setDrawerSearchUpdateAllRowDataId": // Update All Row Data
                    setUpdateAllRowNewData ();
                    break;
                case "setDrawerRedPrivacyPolicyAppId": // Privacy Policy App
                    CheckData.setDataAppUrl (this, "https://privacy-policy.example/privacy-policy.html");
                    break;
                case "setDrawerRedAboutTheAppId": // About the App
                    setAboutDrugsSummaryApp ();
                    break;
                case "setDrawerCallUsAppId": // Call us of a complaint or suggestion
                    CheckData.setToEmail (this, getString (R.string.email_app)); // Call us of a complaint or suggestion
                    break;
                case "extrasNew":
                    // To download the new Drug data
                    setDownloadRowNewData ();
                    break;
                case "updatesNew":
                    setUpdateNewTriRowData (); // To update the new Drug data
                    break;
                case "newDataScientificInfo": // New Data Scientific Information
                    startActivity (new Intent (this, DownloadRowNewDataInfo.class));
                    break;
                case "updateDataScientificInfo": // Updates Scientific Information
                    checkDownloadUpdateScientificInfo ();
                    break;
                case "setScientificDetailsEnArById": // To Scientific Details Ar
                case "setScientificDetailsEnById": // To Scientific Details En
                    // An id of 10 is treated as no data and produces the no-data message instead
                    // of opening details.
                    boolIntent = setId != 10;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setShowScientificDetails (this, setId);
                    }
                    break;

                // New Drug
                case "setDataDetailsDrugEnById": // Data Details Drug
                case "setDataDetailsDrugEnArById": // Data Details Drugs
                    // The drug id must exist in SQLite before the details screen is opened.
                    boolIntent = SetDrugSQLite.checkDrugId (this, setId) > 0;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setIntentSetDetailsDrugById (this, setId);
                    }
                    break;
                case "setSimilarDrugEnByScientificId": // Similar Scientific In English
                    // Both conditions must hold: the id is not 10, and at least one drug links to
                    // it.
                    boolIntent = setId != 10 && SetDrugSQLite.checkDrugByScientificEnId (this, setId) > 0;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setShowDrugByLinkedItemsEn (this, "setEnByItemScientificId", setId);
                    }
                    break;
                case "setSimilarDrugEnArByScientificId": // Similar Scientific In English Arabic
                    boolIntent = setId != 10 && SetDrugSQLite.checkDrugByScientificEnArId (this, setId) > 0;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setShowDrugByLinkedItemsEnAr (this, "setEnArByItemScientificId", setId);
                    }
                    break;
                case "setLinkDrugEnByCompanyId": // Similar Company in English
                    boolIntent = setId != 10 && SetDrugSQLite.checkDrugByCompanyEnId (this, setId) > 0;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setShowDrugByLinkedItemsEn (this, "setEnByItemCompanyId", setId);
                    }
                    break;
                case "setLinkDrugEnArByCompanyId": // Similar Company in English Arabic
                    boolIntent = setId != 10 && SetDrugSQLite.checkDrugByCompanyEnArId (this, setId) > 0;
                    boolIntent = CheckData.checkToastBool (this, boolIntent, getString (R.string.no_data_available));
                    if (boolIntent) {
                        CheckIntent.setShowDrugByLinkedItemsEnAr (this, "setEnArByItemCompanyId", setId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Check Show Rewarded Ad
     */
    private boolean checkShowRewarded () {
        // When no ad is loaded, the answer is always true, so actions are never blocked.
        if (rewardedAd != null) {
            return CheckAd.checkSharedRewardedAd (this);
        } else {
            return true;
        }
    }

    /**
     * Data Load Rewarded Ad
     */
    private void checkLoadRewardedAd() {
        if (CheckData.checkInternet (this)) {
            // The SDK is initialised on each call. A load starts only when no ad is held.
            MobileAds.initialize (this);
            if (rewardedAd == null) {
                loadRewardedAd ();
            }
        }
    }

    /**
     * Load Rewarded Ad
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder ().build ();
        // The ad unit id is chosen by app locale.
        RewardedAd.load (this,
                CheckData.setLocaleLanguage ("REWARDED_AD_UNIT_ID_1", "REWARDED_AD_UNIT_ID_2"),
                adRequest, new RewardedAdLoadCallback () {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so later actions run without an ad.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Show Rewarded Ad User
     *
     * @param setKey   the Key
     * @param setId    the integer Id
     */
    private void showRewardedVideoAd(String setKey, int setId) {
        // Set Full Screen Content Callback for a rewarded Ad
        rewardedAd.setFullScreenContentCallback (new FullScreenContentCallback () {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                rewardedAd = null;
                // A rewarded ad is single use and is dropped here. The action still runs, so the
                // user is not stuck when the ad fails. No new ad loads until the lists are loaded
                // again.
                onSetDataQuick (setKey, setId); // Set data by Key or Id
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedAd = null;
                // The action runs when the ad is dismissed, whether or not a reward was earned.
                onSetDataQuick (setKey, setId); // Set data by Key or Id
            }
        });

        // rewardedAd is not null here. This method is reached only when checkShowRewarded returned
        // false, and that needs a loaded ad.
        rewardedAd.show (this, rewardItem -> {
            int rewardAmount = rewardItem.getAmount ();
            // The shared record is updated only when the reward amount is above 0.
            if (rewardAmount > 0) {
                // if rewardedAd
                CheckAd.endUpdateSharedRewardedAd (this);
            }
        });
    }

}
