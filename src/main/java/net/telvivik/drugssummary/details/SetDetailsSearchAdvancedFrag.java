/*
 * Shows a small overlay with a drug's scientific name, company and origin, built from the ids and
 * origin strings given to the constructor. onViewCreated binds the views, wires the close icon and
 * fills the three rows. CheckListData resolves the scientific and company rows from their ids,
 * while the origin row is filled here from the two strings. The close icon removes the fragment
 * through its parent fragment manager.
 */
package net.telvivik.drugssummary.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListData;

public class SetDetailsSearchAdvancedFrag extends Fragment {

    private LinearLayout linearScientific, linearCompany, linearDrugFrom;

    private TextView textNameScientificEn, textNameScientificAr, textNameCompanyEn, textNameCompanyAr,
            textDrugFromEn, textDrugFromAr;

    /**
     * Set once in the constructor and read in onViewCreated, so the displayed values are fixed for
     * the fragment's life.
     */
    private final int scientificId, companyId;

    private final String setFromEn, setFromAr;

    public SetDetailsSearchAdvancedFrag(int scientificId, int companyId, String setFromEn, String setFromAr) {
        this.scientificId = scientificId;
        this.companyId = companyId;
        this.setFromEn = setFromEn;
        this.setFromAr = setFromAr;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set_details_search_advanced_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageClose = view.findViewById(R.id.imageCloseSelectDetailsFragId);

        linearScientific = view.findViewById(R.id.linearScientificSelectDetailsFragId);
        linearCompany = view.findViewById(R.id.linearCompanySelectDetailsFragId);
        linearDrugFrom = view.findViewById(R.id.linearDrugFromSelectDetailsFragId);

        textNameScientificEn = view.findViewById(R.id.textScientificEnSelectDetailsFragId);
        textNameScientificAr = view.findViewById(R.id.textScientificArSelectDetailsFragId);
        textNameCompanyEn = view.findViewById(R.id.textCompanyEnSelectDetailsFragId);
        textNameCompanyAr = view.findViewById(R.id.textCompanyArSelectDetailsFragId);
        textDrugFromEn = view.findViewById(R.id.textDrugFromEnSelectDetailsFragId);
        textDrugFromAr = view.findViewById(R.id.textDrugFromArSelectDetailsFragId);

        imageClose.setOnClickListener(view1 -> setButClose());

        startShowDataDetailsDrugByIdFrag(scientificId, companyId, setFromEn, setFromAr);
    }

    /**
     * Removes this fragment through the parent manager that holds it; commit schedules the
     * transaction, so the views stay until it runs.
     */
    private void setButClose() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    private void startShowDataDetailsDrugByIdFrag(int scientificId, int companyId, String setFromEn,
                                                  String setFromAr) {

        // getActivity supplies the context the CheckListData helpers take; this runs in
        // onViewCreated, while the fragment is attached.
        CheckListData.checkStrScientific(getActivity(), scientificId, linearScientific,
                textNameScientificEn, textNameScientificAr);

        CheckListData.checkStrCompany(getActivity(), companyId, linearCompany, textNameCompanyEn,
                textNameCompanyAr);

        // The origin row depends only on the English string: when CheckData.checkBooStr rejects
        // it, the row is hidden whatever the Arabic value is. If setFromAr equals setFromEn, only
        // the English line shows.
        if (CheckData.checkBooStr(setFromEn)) {
            linearDrugFrom.setVisibility(View.VISIBLE);

            textDrugFromEn.setText(CheckData.setStr(setFromEn));

            // the Arabic origin is shown only in Arabic locale (2) and when it differs from the English one
            if (CheckData.checkBooStr(setFromAr) &&
                    CheckData.checkIntLocaleLanguageApp() == 2 &&
                    !setFromAr.equals(setFromEn)) {

                textDrugFromAr.setVisibility(View.VISIBLE);
                textDrugFromAr.setText(CheckData.setStr(setFromAr));

            } else {
                textDrugFromAr.setVisibility(View.GONE);
                textDrugFromAr.setText("");
            }
        } else {
            linearDrugFrom.setVisibility(View.GONE);
        }
    }

}
