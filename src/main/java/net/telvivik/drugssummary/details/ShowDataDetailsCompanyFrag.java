/*
 * Shows one company's English and Arabic names and its country row in a fragment that removes
 * itself when closed or after sharing. The constructor stores the callback and company id.
 * onViewCreated finds the views, fills them once through setShowDataCompanyFrag, and then wires
 * the close and share buttons. Sharing sends the id through the callback under the key
 * "shareItemCompanyOnly" and then removes the fragment from its parent manager.
 */
package net.telvivik.drugssummary.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.check.CheckListData;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.InterFaceAll;
import net.telvivik.drugssummary.model.ModelCompany;

public class ShowDataDetailsCompanyFrag  extends Fragment {

    /**
     * Receives the share request; kept for the fragment's lifetime and used only by
     * setDataButShareFrag.
     */
    private final InterFaceAll interFaceAll;
    private final int companyId;

    private LinearLayout linearCountryEnAr;
    private TextView textNameCompanyEn, textNameCompanyAr, textCountryEn,textCountryAr;

    /**
     * Both arguments go into final fields rather than the fragment's arguments Bundle, so they
     * exist only on this instance.
     */
    public ShowDataDetailsCompanyFrag(InterFaceAll interFaceAll, int companyId){
        this.interFaceAll = interFaceAll;
        this.companyId = companyId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_data_details_company_frag,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout linearButCloseDetailsCompanyFrag,linearButShareDetailsCompanyFrag;
        linearButCloseDetailsCompanyFrag = view.findViewById(R.id.linearButCloseDetailsCompanyFragId);
        linearButShareDetailsCompanyFrag = view.findViewById(R.id.linearButShareDetailsCompanyFragId);

        linearCountryEnAr = view.findViewById(R.id.linearCountryEnArDetailsCompanyFragId);

        textNameCompanyEn = view.findViewById(R.id.textDetailsCompanyEnFragId);
        textNameCompanyAr = view.findViewById(R.id.textDetailsCompanyArFragId);
        textCountryEn = view.findViewById(R.id.textCountryEnDetailsCompanyFragId);
        textCountryAr = view.findViewById(R.id.textCountryArDetailsCompanyFragId);

        // Runs after every findViewById above, because the fill writes to these fields.
        setShowDataCompanyFrag(companyId);

        linearButShareDetailsCompanyFrag.setOnClickListener(view1 -> setDataButShareFrag(companyId));

        linearButCloseDetailsCompanyFrag.setOnClickListener(view1 -> setRemoveFrag());
    }

    /**
     * Puts the view into its empty state, with blank names and the country row GONE, so a rejected
     * id or model shows nothing.
     */
    private void setClearLinearTextFrag(){
        linearCountryEnAr.setVisibility(View.GONE);

        textNameCompanyEn.setText("");
        textNameCompanyAr.setText("");
        textCountryEn.setText("");
        textCountryAr.setText("");
    }
    /**
     * Clears first, then queries only for an id above 0 other than 10, and checks the loaded
     * model's own id by the same rule. For example, companyId 10 only clears; companyId 3 with a
     * model whose id is 3 fills both names and the country row.
     */
    private void setShowDataCompanyFrag(int companyId){
        setClearLinearTextFrag();
        if (companyId > 0 && companyId != 10){
            ModelCompany model = SetDrugSQLite.setModelCompanyEnAr(getActivity(), companyId);
            if (CheckData.checkModel(model) && model.getCompanyId() > 0 && model.getCompanyId() != 10){
                CheckListData.strVisibilityText(textNameCompanyEn, model.getCompanyNameEn());

                CheckListData.strVisibilityArText(getActivity(), textNameCompanyAr, model.getCompanyNameAr());

                CheckListData.checkStrCountry(getActivity(), model.getCompanyId(), linearCountryEnAr,
                        textCountryEn, textCountryAr, model.getCountryEn(), model.getCountryAr());

            }
        }
    }

    /**
     * Uses the same id rule as the display; for a rejected id nothing is sent and the fragment
     * stays open.
     */
    private void setDataButShareFrag(int companyId){
        if (companyId > 0 && companyId != 10){
            interFaceAll.onData("shareItemCompanyOnly", companyId);
            setRemoveFrag();
        }
    }

    private void setRemoveFrag(){
        // Removes this fragment through the parent manager that holds it; commit() runs the
        // removal asynchronously.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
