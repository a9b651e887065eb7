/*
 * A fragment that gathers up to three optional search filters and passes them on when the search
 * card is tapped: a scientific id, a company id and a pair of drug-form strings. Tapping a filter
 * card opens a picker fragment in a child container. The picker's callback checks the choice,
 * looks up names through SetDrugSQLite, and fills the labels and fields. The four fields are the
 * shared state; 0 or "" marks a filter as unset, and emptySelectData resets them whenever the view
 * is built. The close icon removes the fragment without calling the callback, so any choices are
 * dropped.
 */
package net.telvivik.drugssummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.list_general.ListCompanyEnArFrag;
import net.telvivik.drugssummary.list_general.ListCompanyEnFrag;
import net.telvivik.drugssummary.list_general.ListFromDrugEnArFrag;
import net.telvivik.drugssummary.list_general.ListFromDrugEnFrag;
import net.telvivik.drugssummary.list_general.ListScientificEnArFrag;
import net.telvivik.drugssummary.list_general.ListScientificEnFrag;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelForm;
import net.telvivik.drugssummary.model.ModelScientific;

public class SelectSearchAdvancedFrag extends Fragment {
    /**
     * Receives the selection exactly once per tap on the search card, just before this fragment
     * removes itself.
     */
    private final InterSelectSearchAdvanced interSelectSearchAdvanced;

    private TextView textSelectSearchScientificNameEn, textSelectSearchScientificNameAr,
            textSelectSearchCompanyNameEn, textSelectSearchCompanyNameAr,
            textSelectSearchFromDrugNameEn, textSelectSearchFromDrugNameAr;
    private ImageView imgDeleteSelectSearchScientific, imgDeleteSelectSearchCompany, imgDeleteSelectSearchFromDrug;

    /**
     * Zero means no scientific or company filter. Picker callbacks store only ids above 0 other
     * than 10.
     */
    private int setScientificId, setCompanyId;
    /**
     * An empty string means no form filter. For typed text, both fields hold the same English
     * text.
     */
    private String setDrugFromEn, setDrugFromAr;

    SelectSearchAdvancedFrag(InterSelectSearchAdvanced interSelectSearchAdvanced) {
        this.interSelectSearchAdvanced = interSelectSearchAdvanced;
    }

    /**
     * Implemented by the host. It gets whatever fields are set, with unset ones as 0 or "".
     */
    public interface InterSelectSearchAdvanced {
        void onSetDataSelect(int scientificId, int companyId, String drugFromEn, String drugFromAr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.select_search_advanced_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardView butCardSelectSearch = view.findViewById(R.id.butCardSelectSearchFragId);
        ImageView imgCloseSelectSearch = view.findViewById(R.id.imgCloseSelectSearchFragId);
        CardView cardViewSelectSearchScientific = view.findViewById(R.id.cardViewSelectSearchScientificId);
        CardView cardViewSelectSearchCompany = view.findViewById(R.id.cardViewSelectSearchCompanyId);
        CardView cardViewSelectSearchFromDrug = view.findViewById(R.id.cardViewSelectSearchFromDrugId);
        textSelectSearchScientificNameEn = view.findViewById(R.id.textSelectSearchScientificNameEnId);
        textSelectSearchScientificNameAr = view.findViewById(R.id.textSelectSearchScientificNameArId);
        textSelectSearchCompanyNameEn = view.findViewById(R.id.textSelectSearchCompanyNameEnId);
        textSelectSearchCompanyNameAr = view.findViewById(R.id.textSelectSearchCompanyNameArId);
        textSelectSearchFromDrugNameEn = view.findViewById(R.id.textSelectSearchFromDrugNameEnId);
        textSelectSearchFromDrugNameAr = view.findViewById(R.id.textSelectSearchFromDrugNameArId);
        imgDeleteSelectSearchScientific = view.findViewById(R.id.imgDeleteSelectSearchScientificId);
        imgDeleteSelectSearchCompany = view.findViewById(R.id.imgDeleteSelectSearchCompanyId);
        imgDeleteSelectSearchFromDrug = view.findViewById(R.id.imgDeleteSelectSearchFromDrugId);

        // This must run after every findViewById above, since it writes to all nine views. It also
        // makes a fresh view start with no filters.
        emptySelectData();
        imgCloseSelectSearch.setOnClickListener(v -> setRemoveFrag());
        butCardSelectSearch.setOnClickListener(v -> setCardSelectSearch());
        // Each delete icon clears only its own filter. The other two stay as they are.
        imgDeleteSelectSearchScientific.setOnClickListener(v -> setDeleteSelectSearchScientific());
        imgDeleteSelectSearchCompany.setOnClickListener(v -> setDeleteSelectSearchCompany());
        imgDeleteSelectSearchFromDrug.setOnClickListener(v -> setDeleteSelectSearchFromDrug());
        // Each card opens its picker in the child container. Any picker already open there is
        // replaced.
        cardViewSelectSearchScientific.setOnClickListener(v -> setListScientificFrag());
        cardViewSelectSearchCompany.setOnClickListener(v -> setListCompanyFrag());
        cardViewSelectSearchFromDrug.setOnClickListener(v -> setListFromDrugFrag());
    }

    /**
     * Brings the fields and labels to the unset state that setCardSelectSearch would report as (0,
     * 0, "", "").
     */
    private void emptySelectData() {
        setScientificId = 0;
        setCompanyId = 0;
        setDrugFromEn = "";
        setDrugFromAr = "";

        textSelectSearchScientificNameEn.setText("");
        textSelectSearchScientificNameAr.setText("");
        textSelectSearchCompanyNameEn.setText("");
        textSelectSearchCompanyNameAr.setText("");
        textSelectSearchFromDrugNameEn.setText("");
        textSelectSearchFromDrugNameAr.setText("");


        textSelectSearchScientificNameEn.setVisibility(View.GONE);
        textSelectSearchScientificNameAr.setVisibility(View.GONE);
        textSelectSearchCompanyNameEn.setVisibility(View.GONE);
        textSelectSearchCompanyNameAr.setVisibility(View.GONE);
        textSelectSearchFromDrugNameEn.setVisibility(View.GONE);
        textSelectSearchFromDrugNameAr.setVisibility(View.GONE);
        imgDeleteSelectSearchScientific.setVisibility(View.GONE);
        imgDeleteSelectSearchCompany.setVisibility(View.GONE);
        imgDeleteSelectSearchFromDrug.setVisibility(View.GONE);
    }

    /**
     * Clears the scientific filter only. A later search sends 0 for it.
     */
    private void setDeleteSelectSearchScientific() {
        setScientificId = 0;
        textSelectSearchScientificNameEn.setText("");
        textSelectSearchScientificNameAr.setText("");
        textSelectSearchScientificNameEn.setVisibility(View.GONE);
        textSelectSearchScientificNameAr.setVisibility(View.GONE);
        imgDeleteSelectSearchScientific.setVisibility(View.GONE);
    }

    private void setDeleteSelectSearchCompany() {
        setCompanyId = 0;
        textSelectSearchCompanyNameEn.setText("");
        textSelectSearchCompanyNameAr.setText("");
        textSelectSearchCompanyNameEn.setVisibility(View.GONE);
        textSelectSearchCompanyNameAr.setVisibility(View.GONE);
        imgDeleteSelectSearchCompany.setVisibility(View.GONE);
    }

    private void setDeleteSelectSearchFromDrug() {
        setDrugFromEn = "";
        setDrugFromAr = "";
        textSelectSearchFromDrugNameEn.setText("");
        textSelectSearchFromDrugNameAr.setText("");
        textSelectSearchFromDrugNameEn.setVisibility(View.GONE);
        textSelectSearchFromDrugNameAr.setVisibility(View.GONE);
        imgDeleteSelectSearchFromDrug.setVisibility(View.GONE);
    }

    /**
     * Sends the current values and then closes. For example, if only company 5 was picked, the
     * host gets (0, 5, "", "").
     */
    private void setCardSelectSearch() {
        interSelectSearchAdvanced.onSetDataSelect(setScientificId, setCompanyId, setDrugFromEn, setDrugFromAr);
        setRemoveFrag();
    }

    /**
     * If CheckData.checkIntLocaleLanguageApp returns 2, the EnAr picker opens with the EnAr
     * callback; any other value gives the En pair. Unlike the scientific and company paths,
     * nothing is cleared before the picker opens.
     */
    private void setListFromDrugFrag() {
        if (CheckData.checkIntLocaleLanguageApp() == 2)
            loadParentTopFragment(new ListFromDrugEnArFrag(this::setListFromDrugEnArFragKey));
        else
            loadParentTopFragment(new ListFromDrugEnFrag(this::setListFromDrugEnFragKey));
    }

    /**
     * The row and both form values are cleared first, so a rejected or unknown key leaves no form
     * chosen, and a new choice keeps nothing of an earlier one.
     */
    private void setListFromDrugEnArFragKey(String key, ModelForm form) {
        setDrugFromEn = "";
        setDrugFromAr = "";
        imgDeleteSelectSearchFromDrug.setVisibility(View.GONE);
        textSelectSearchFromDrugNameEn.setText("");
        textSelectSearchFromDrugNameEn.setVisibility(View.GONE);
        textSelectSearchFromDrugNameAr.setText("");
        textSelectSearchFromDrugNameAr.setVisibility(View.GONE);

        // The switch runs only if CheckData.checkBooStr accepts the key, so a rejected key falls
        // through with everything cleared.
        if (CheckData.checkBooStr(key)) {
            switch (key) {
                case "dataByChooseItem":
                    // An item chosen from the list needs a positive form id and at least one
                    // usable name. That is an accepted En name, or an accepted Ar name while the
                    // locale check returns 2. For example, form id 3 with a blank En name and an
                    // Ar name shows only the Ar label, and setDrugFromEn stays "".
                    if (form != null && form.getFormId() > 0 && (CheckData.checkBooStr(form.getNameEn()) || checkFromDrugAr(form.getNameAr()))) {
                        imgDeleteSelectSearchFromDrug.setVisibility(View.VISIBLE);

                        if (CheckData.checkBooStr(form.getNameEn())) {
                            setDrugFromEn = form.getNameEn();
                            textSelectSearchFromDrugNameEn.setText(CheckData.setStr(form.getNameEn()));
                            textSelectSearchFromDrugNameEn.setVisibility(View.VISIBLE);
                        }

                        // The locale is checked again here, so the Ar value and label are set only
                        // while it still returns 2.
                        if (CheckData.checkIntLocaleLanguageApp() == 2 && CheckData.checkBooStr(form.getNameAr())) {
                            setDrugFromAr = form.getNameAr();
                            textSelectSearchFromDrugNameAr.setText(CheckData.setStr(form.getNameAr()));
                            textSelectSearchFromDrugNameAr.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Free text typed into the picker comes in as the form's En name. A missing or
                // rejected name leaves the filter cleared.
                case "dataByEditText":
                    if (form != null && CheckData.checkBooStr(form.getNameEn())) {
                        imgDeleteSelectSearchFromDrug.setVisibility(View.VISIBLE);
                        setDrugFromEn = form.getNameEn();
                        // The typed English text also goes into setDrugFromAr, so the host gets
                        // the same string in both form arguments.
                        setDrugFromAr = form.getNameEn();
                        textSelectSearchFromDrugNameEn.setText(CheckData.setStr(form.getNameEn()));
                        textSelectSearchFromDrugNameEn.setVisibility(View.VISIBLE);

                        // Only the En label shows typed text. The Ar row stays hidden.
                        textSelectSearchFromDrugNameAr.setText("");
                        textSelectSearchFromDrugNameAr.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * The En-only variant of the callback. It clears everything first in the same way, and it
     * never shows the Ar label.
     */
    private void setListFromDrugEnFragKey(String key, ModelForm form) {
        setDrugFromEn = "";
        setDrugFromAr = "";
        imgDeleteSelectSearchFromDrug.setVisibility(View.GONE);
        textSelectSearchFromDrugNameEn.setText("");
        textSelectSearchFromDrugNameEn.setVisibility(View.GONE);
        textSelectSearchFromDrugNameAr.setText("");
        textSelectSearchFromDrugNameAr.setVisibility(View.GONE);

        if (CheckData.checkBooStr(key)) {
            switch (key) {
                case "dataByChooseItem":
                    // Here a chosen item must have an accepted En name. An Ar-only item is
                    // rejected, and setDrugFromAr stays "".
                    if (form != null && form.getFormId() > 0 && CheckData.checkBooStr(form.getNameEn())) {
                        imgDeleteSelectSearchFromDrug.setVisibility(View.VISIBLE);

                        if (CheckData.checkBooStr(form.getNameEn())) {
                            setDrugFromEn = form.getNameEn();
                            textSelectSearchFromDrugNameEn.setText(CheckData.setStr(form.getNameEn()));
                            textSelectSearchFromDrugNameEn.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case "dataByEditText":
                    if (form != null && CheckData.checkBooStr(form.getNameEn())) {
                        imgDeleteSelectSearchFromDrug.setVisibility(View.VISIBLE);
                        setDrugFromEn = form.getNameEn();
                        // As in the EnAr callback, typed text fills both fields. Only the En label
                        // is shown.
                        setDrugFromAr = form.getNameEn();
                        textSelectSearchFromDrugNameEn.setText(CheckData.setStr(form.getNameEn()));
                        textSelectSearchFromDrugNameEn.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * True only when the locale check returns 2 and the Ar name is accepted by checkBooStr. The
     * EnAr item check uses it as its alternative to an En name.
     */
    private boolean checkFromDrugAr(String formNameAr) {
        return CheckData.checkIntLocaleLanguageApp() == 2 && CheckData.checkBooStr(formNameAr);
    }

    /**
     * Uses the same locale test as the form picker to choose between the EnAr and En scientific
     * pickers.
     */
    private void setListScientificFrag() {
        if (CheckData.checkIntLocaleLanguageApp() == 2)
            setListScientificFragEnAr();
        else
            setListScientificFragEn();
    }

    /**
     * The choice and its labels are cleared before the picker opens. They reappear only if the
     * callback accepts a choice.
     */
    private void setListScientificFragEnAr() {
        setScientificId = 0;
        imgDeleteSelectSearchScientific.setVisibility(View.GONE);
        textSelectSearchScientificNameEn.setVisibility(View.GONE);
        textSelectSearchScientificNameAr.setVisibility(View.GONE);
        textSelectSearchScientificNameEn.setText("");
        textSelectSearchScientificNameAr.setText("");

        // The lambda runs later, when the picker reports a choice. It rejects null items, ids of 0
        // or less, and id 10. Only then does it load the full row by id with the hosting activity.
        loadParentTopFragment(new ListScientificEnArFrag(scientific -> {
            if (scientific != null && scientific.getScientificId() > 0 && scientific.getScientificId() != 10) {
                ModelScientific modelScientific = SetDrugSQLite.setModelScientificEnAr(getActivity(), scientific.getScientificId());
                // The id is stored only when CheckData.checkModel accepts the loaded model. A
                // failed lookup leaves setScientificId at 0 and all labels hidden.
                if (CheckData.checkModel(modelScientific) && scientific.getScientificId() > 0 && scientific.getScientificId() != 10) {
                    setScientificId = scientific.getScientificId();
                    // Once accepted, the delete icon shows even if neither name passes
                    // checkBooStr. The filter is then set but has no visible label.
                    imgDeleteSelectSearchScientific.setVisibility(View.VISIBLE);

                    if (CheckData.checkBooStr(modelScientific.getScientificNameEn())) {
                        textSelectSearchScientificNameEn.setText(CheckData.setStr(modelScientific.getScientificNameEn()));
                        textSelectSearchScientificNameEn.setVisibility(View.VISIBLE);
                    }

                    if (CheckData.checkIntLocaleLanguageApp() == 2 && CheckData.checkBooStr(modelScientific.getScientificNameAr())) {
                        textSelectSearchScientificNameAr.setText(CheckData.setStr(modelScientific.getScientificNameAr()));
                        textSelectSearchScientificNameAr.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * Like the EnAr variant, but it loads the row with setModelScientificEn and fills only the En
     * label. The Ar label stays cleared and hidden.
     */
    private void setListScientificFragEn() {
        setScientificId = 0;
        imgDeleteSelectSearchScientific.setVisibility(View.GONE);
        textSelectSearchScientificNameEn.setVisibility(View.GONE);
        textSelectSearchScientificNameAr.setVisibility(View.GONE);
        textSelectSearchScientificNameEn.setText("");
        textSelectSearchScientificNameAr.setText("");

        loadParentTopFragment(new ListScientificEnFrag(scientific -> {
            if (scientific != null && scientific.getScientificId() > 0 && scientific.getScientificId() != 10) {
                // The same id rules apply before this lookup: positive and not 10.
                ModelScientific modelScientific = SetDrugSQLite.setModelScientificEn(getActivity(), scientific.getScientificId());
                if (CheckData.checkModel(modelScientific) && scientific.getScientificId() > 0 && scientific.getScientificId() != 10) {
                    setScientificId = scientific.getScientificId();
                    imgDeleteSelectSearchScientific.setVisibility(View.VISIBLE);

                    if (CheckData.checkBooStr(modelScientific.getScientificNameEn())) {
                        textSelectSearchScientificNameEn.setText(CheckData.setStr(modelScientific.getScientificNameEn()));
                        textSelectSearchScientificNameEn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * The company filter uses the same locale split and the same accept rules as the scientific
     * filter.
     */
    private void setListCompanyFrag() {
        if (CheckData.checkIntLocaleLanguageApp() == 2)
            setListCompanyFragEnAr();
        else
            setListCompanyFragEn();
    }

    /**
     * Clears the company choice before the picker opens. Closing the picker without a choice
     * therefore leaves no company filter.
     */
    private void setListCompanyFragEnAr() {
        setCompanyId = 0;
        imgDeleteSelectSearchCompany.setVisibility(View.GONE);
        textSelectSearchCompanyNameEn.setVisibility(View.GONE);
        textSelectSearchCompanyNameAr.setVisibility(View.GONE);
        textSelectSearchCompanyNameEn.setText("");
        textSelectSearchCompanyNameAr.setText("");

        loadParentTopFragment(new ListCompanyEnArFrag(company -> {
            // Company ids follow the scientific rule: null, ids of 0 or less, and 10 are ignored,
            // and the earlier clear stands.
            if (company != null && company.getCompanyId() > 0 && company.getCompanyId() != 10) {
                ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEnAr(getActivity(), company.getCompanyId());
                // setCompanyId changes only after checkModel accepts the row loaded through
                // setModelCompanyEnAr.
                if (CheckData.checkModel(modelCompany) && company.getCompanyId() > 0 && company.getCompanyId() != 10) {
                    setCompanyId = company.getCompanyId();
                    imgDeleteSelectSearchCompany.setVisibility(View.VISIBLE);

                    if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())) {
                        textSelectSearchCompanyNameEn.setText(CheckData.setStr(modelCompany.getCompanyNameEn()));
                        textSelectSearchCompanyNameEn.setVisibility(View.VISIBLE);
                    }

                    // The Ar label needs the locale check to return 2 when the callback runs, as
                    // well as an accepted Ar name.
                    if (CheckData.checkIntLocaleLanguageApp() == 2 && CheckData.checkBooStr(modelCompany.getCompanyNameAr())) {
                        textSelectSearchCompanyNameAr.setText(CheckData.setStr(modelCompany.getCompanyNameAr()));
                        textSelectSearchCompanyNameAr.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * The En company variant stores the id and the En label only. The Ar label stays cleared.
     */
    private void setListCompanyFragEn() {
        setCompanyId = 0;
        imgDeleteSelectSearchCompany.setVisibility(View.GONE);
        textSelectSearchCompanyNameEn.setVisibility(View.GONE);
        textSelectSearchCompanyNameAr.setVisibility(View.GONE);
        textSelectSearchCompanyNameEn.setText("");
        textSelectSearchCompanyNameAr.setText("");

        loadParentTopFragment(new ListCompanyEnFrag(company -> {
            if (company != null && company.getCompanyId() > 0 && company.getCompanyId() != 10) {
                // Loads the row with setModelCompanyEn. A model that checkModel rejects keeps
                // setCompanyId at 0.
                ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEn(getActivity(), company.getCompanyId());
                if (CheckData.checkModel(modelCompany) && company.getCompanyId() > 0 && company.getCompanyId() != 10) {
                    setCompanyId = company.getCompanyId();
                    imgDeleteSelectSearchCompany.setVisibility(View.VISIBLE);

                    if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())) {
                        textSelectSearchCompanyNameEn.setText(CheckData.setStr(modelCompany.getCompanyNameEn()));
                        textSelectSearchCompanyNameEn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * Uses the child fragment manager, so pickers sit in this fragment's own container and go away
     * with it. replace keeps at most one picker there. A null fragment is ignored.
     */
    private void loadParentTopFragment(Fragment fragment) {
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragSelectSearchAdvancedFragId, fragment).commit();
        }
    }

    /**
     * Uses the parent manager because that manager holds this fragment. It is called both by the
     * close icon and after the selection has been delivered.
     */
    private void setRemoveFrag() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
