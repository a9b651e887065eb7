package net.telvivik.drugssummary.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import net.telvivik.drugssummary.model.ModelCompany;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Display and search rules of the check helpers that the lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    /** A text exactly as long as the limit is shown whole; only a longer one is cut and marked "...". */
    @Test
    public void textAtLimitIsShownWhole() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CheckListData.strVisibilityText(view, "Panadol 500 mg", 14);
        assertEquals("Panadol 500 mg", view.getText().toString());
        CheckListData.strVisibilityText(view, "Panadol 500 mg", 13);
        assertEquals("Panadol 500 m...", view.getText().toString());
    }

    /** A query of more than four words finds the company holding it in English as it does in Arabic. */
    @Test
    public void longCompanyQueryMatchesInEnglishToo() {
        ModelCompany company = new ModelCompany(12, "Saudi Pharmaceutical Industries and Medical Appliances",
                "الشركة السعودية للصناعات الدوائية", "Saudi Arabia", "السعودية");
        String query = "Pharmaceutical Industries and Medical Appliances";
        assertTrue(SetSearchContains.checkCompanyCountryEnAr(company, query));
        assertTrue(SetSearchContains.checkCompanyCountryEn(company, query));
    }

    /** The update counters start again once more than a week has passed since the last reset, month ends or not. */
    @Test
    public void updateCountersResetAfterAWeek() {
        Context context = RuntimeEnvironment.getApplication();
        int today = (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        for (int daysAgo : new int[]{7, 8}) {
            ReflectionHelpers.callStaticMethod(CheckShared.class, "updateSharedDateUpdateAllData",
                    ReflectionHelpers.ClassParameter.from(Context.class, context),
                    ReflectionHelpers.ClassParameter.from(int.class, today - daysAgo));
            CheckShared.updateSharedDrugId(context, 5);
            CheckShared.checkDateUpdateAllData(context);
            assertEquals(daysAgo > 7 ? 0 : 5, CheckShared.sizeUpdateDrugId(context));
        }
    }
}
