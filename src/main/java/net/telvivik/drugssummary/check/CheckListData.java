/*
 * Static helpers that fill TextViews and their LinearLayout containers with drug, scientific,
 * company and country text, and hide them when there is nothing to show. The checkStr methods and
 * the strVisibilityArText overloads first reset their views to GONE with empty text, then reveal a
 * view only after CheckData.checkBooStr accepts the string it would show. Second-language text
 * goes through the strVisibilityArText overloads, which show it only while context is non-null and
 * CheckData.checkIntLocaleLanguageApp() returns 2. The drug-model methods read names from a
 * ModelDrug, while checkStrScientific and checkStrCompany load the record by id through
 * SetDrugSQLite. setDoneByApplication builds a text footer from string resources.
 */
package net.telvivik.drugssummary.check;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;

public class CheckListData {

    /**
     * Shows str passed through CheckData.strLenEmpty with len when checkBooStr accepts it;
     * otherwise it clears the view and sets it GONE, so it takes no layout space. The other
     * strVisibilityText overloads follow the same show-or-collapse rule.
     */
    public static void strVisibilityText(TextView textView, String str, int len) {
        if (CheckData.checkBooStr(str)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(CheckData.strLenEmpty(str, len));
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule without len: the accepted text is set exactly as given.
     */
    public static void strVisibilityText(TextView textView, String str) {
        if (CheckData.checkBooStr(str)) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility depends on strText alone, while the shown text comes from strLenEmpty(strTitle,
     * strText). A title with a rejected strText still hides both the container and the view.
     */
    public static void strVisibilityText(LinearLayout linearLayout, TextView textView, String strTitle, String strText) {
        if (CheckData.checkBooStr(strText)) {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(CheckData.strLenEmpty(strTitle, strText));
            textView.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Like the four-argument container form, with len passed on to strLenEmpty as a third
     * argument.
     */
    public static void strVisibilityText(LinearLayout linearLayout, TextView textView, String strTitle, String strText, int len) {
        if (CheckData.checkBooStr(strText)) {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(CheckData.strLenEmpty(strTitle, strText, len));
            textView.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Container form for second-language text: the container is revealed only together with the
     * text. With a null context or a language check other than 2, both stay GONE. The callers here
     * use it when no first-language text was accepted, so the block is hidden instead of shown
     * empty.
     */
    private static void strVisibilityArText(Context context,
            LinearLayout linearLayout, TextView textView,
            String strTitle, int len) {
        linearLayout.setVisibility(View.GONE);
        textView.setText("");
        textView.setVisibility(View.GONE);
        if (context != null && CheckData.checkIntLocaleLanguageApp() == 2) {
            if (CheckData.checkBooStr(strTitle)) {
                linearLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(CheckData.strLenEmpty(strTitle, len));
            }
        }
    }

    /**
     * Shows strTitle trimmed through strLenEmpty with len only when context is non-null, the
     * language check returns 2 and checkBooStr accepts it. It never touches a container; the
     * caller has already decided that from the first-language text.
     */
    public static void strVisibilityArText(Context context, TextView textView,
                                           String strTitle, int len) {
        textView.setText("");
        textView.setVisibility(View.GONE);
        if (context != null && CheckData.checkIntLocaleLanguageApp() == 2) {
            if (CheckData.checkBooStr(strTitle)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(CheckData.strLenEmpty(strTitle, len));
            }
        }
    }

    /**
     * Same as the len form, but the text goes through CheckData.setStr instead of strLenEmpty.
     */
    public static void strVisibilityArText(Context context, TextView textView,
                                           String strTitle) {
        textView.setText("");
        textView.setVisibility(View.GONE);
        if (context != null && CheckData.checkIntLocaleLanguageApp() == 2) {
            if (CheckData.checkBooStr(strTitle)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(CheckData.setStr(strTitle));
            }
        }
    }

    /**
     * Container form without len, setting the text through setStr; the reveal rule matches the
     * five-argument container form.
     */
    private static void strVisibilityArText(Context context, LinearLayout linearLayout,
                                            TextView textView, String strText) {
        linearLayout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        if (context != null && CheckData.checkIntLocaleLanguageApp() == 2) {
            if (CheckData.checkBooStr(strText)) {
                linearLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(CheckData.setStr(strText));
            }
        }
    }

    /**
     * Fills the scientific-name block of a drug; a scientific id that is not positive or equals 10
     * leaves everything hidden. With both names accepted the container shows, the En view gets its
     * name and the Ar view shows only under the language check. With the Ar name alone, the
     * container appears only if that language check passes. Example: id 5, En name accepted, Ar
     * name rejected: the second branch shows the container and the En view, and the Ar view stays
     * GONE.
     */
    public static void checkStrModelScientificEnAr(Context context,
                                                   ModelDrug modelDrug,
                                                   LinearLayout linearLayoutVisibility,
                                                   TextView textViewEnToAr, TextView textViewAr, int len) {
        // Resetting first means no text or visibility from an earlier call survives when a check
        // below fails.
        linearLayoutVisibility.setVisibility(View.GONE);
        textViewEnToAr.setVisibility(View.GONE);
        textViewEnToAr.setText("");
        textViewAr.setVisibility(View.GONE);
        textViewAr.setText("");
        // The model's getters are read only after context is non-null and CheckData.checkModel
        // accepts the model.
        if (context != null && CheckData.checkModel(modelDrug)) {
            if (modelDrug.getScientificId() > 0
                    && modelDrug.getScientificId() != 10) {
                if (CheckData.checkBooStr(modelDrug.getScientificNameEn())
                        && CheckData.checkBooStr(modelDrug.getScientificNameAr())) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEnToAr, modelDrug.getScientificNameEn(), len);
                    strVisibilityArText(context, textViewAr, modelDrug.getScientificNameAr(), len);
                } else if (CheckData.checkBooStr(modelDrug.getScientificNameEn())) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEnToAr, modelDrug.getScientificNameEn(), len);
                } else if (CheckData.checkBooStr(modelDrug.getScientificNameAr())) {
                    strVisibilityArText(context, linearLayoutVisibility,
                            textViewAr, modelDrug.getScientificNameAr(), len);
                }
            }
        }
    }

    /**
     * En-only variant: only the En scientific name is shown, under the same id rule; the Ar name
     * is never read.
     */
    public static void checkStrModelScientificEn(Context context,
                                                 ModelDrug modelDrug, LinearLayout linearLayout,
                                                 TextView textView, int len) {
        linearLayout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        textView.setText("");
        if (context != null && CheckData.checkModel(modelDrug)) {
            if (modelDrug.getScientificId() > 0
                    && modelDrug.getScientificId() != 10) {
                if (CheckData.checkBooStr(modelDrug.getScientificNameEn())) {
                    linearLayout.setVisibility(View.VISIBLE);
                    strVisibilityText(textView, modelDrug.getScientificNameEn(), len);
                }
            }
        }
    }

    /**
     * Applies the En/Ar rule of checkStrModelScientificEnAr to two blocks, company and country,
     * each with its own container. Both blocks depend on the company id: with a companyId of 0 or
     * 10 the country stays hidden even when country names are present. Otherwise the blocks are
     * independent, so a drug with only a country name shows the country container and leaves the
     * company container GONE.
     */
    public static void checkStrModelCompanyAndCountryEnAr(Context context,
                                                          ModelDrug modelDrug,
                                                          LinearLayout linearLayoutCompanyVisibility, LinearLayout linearLayoutCountryVisibility,
                                                          TextView textViewCompanyEnToAr,
                                                          TextView textViewCompanyAr, TextView textViewCountryEnToAr,
                                                          TextView textViewCountryAr, int len) {
        linearLayoutCompanyVisibility.setVisibility(View.GONE);
        linearLayoutCountryVisibility.setVisibility(View.GONE);
        textViewCompanyEnToAr.setVisibility(View.GONE);
        textViewCompanyEnToAr.setText("");
        textViewCompanyAr.setVisibility(View.GONE);
        textViewCompanyAr.setText("");
        textViewCountryEnToAr.setVisibility(View.GONE);
        textViewCountryEnToAr.setText("");
        textViewCountryAr.setVisibility(View.GONE);
        textViewCountryAr.setText("");
        if (context != null && CheckData.checkModel(modelDrug)) {
            if (modelDrug.getCompanyId() > 0
                    && modelDrug.getCompanyId() != 10) {
                if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())
                        && CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {
                    linearLayoutCompanyVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCompanyEnToAr, modelDrug.getCompanyNameEn(), len);
                    strVisibilityArText(context, textViewCompanyAr, modelDrug.getCompanyNameAr(), len);
                } else if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())) {
                    linearLayoutCompanyVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCompanyEnToAr, modelDrug.getCompanyNameEn(), len);
                } else if (CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {
                    strVisibilityArText(context, linearLayoutCompanyVisibility,
                            textViewCompanyAr, modelDrug.getCompanyNameAr(), len);
                }
                if (CheckData.checkBooStr(modelDrug.getCountryEn())
                        && CheckData.checkBooStr(modelDrug.getCountryAr())) {
                    linearLayoutCountryVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCountryEnToAr, modelDrug.getCountryEn(), len);
                    strVisibilityArText(context, textViewCountryAr, modelDrug.getCountryAr(), len);
                } else if (CheckData.checkBooStr(modelDrug.getCountryEn())) {
                    linearLayoutCountryVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCountryEnToAr, modelDrug.getCountryEn(), len);
                } else if (CheckData.checkBooStr(modelDrug.getCountryAr())) {
                    strVisibilityArText(context, linearLayoutCountryVisibility,
                            textViewCountryEnToAr, modelDrug.getCountryAr(), len);
                }
            }
        }
    }

    /**
     * En-only company and country form: each container shows when its own En string is accepted,
     * and both are gated on companyId as above.
     */
    public static void checkStrModelCompanyAndCountryEn(Context context, ModelDrug modelDrug,
                                                        LinearLayout linearLayoutCompanyVisibility, LinearLayout linearLayoutCountryVisibility,
                                                        TextView textViewCompanyEn, TextView textViewCountryEn, int len) {
        linearLayoutCompanyVisibility.setVisibility(View.GONE);
        linearLayoutCountryVisibility.setVisibility(View.GONE);

        textViewCompanyEn.setVisibility(View.GONE);
        textViewCompanyEn.setText("");

        textViewCountryEn.setVisibility(View.GONE);
        textViewCountryEn.setText("");

        if (context != null && CheckData.checkModel(modelDrug)) {
            if (modelDrug.getCompanyId() > 0
                    && modelDrug.getCompanyId() != 10) {
                if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())) {
                    linearLayoutCompanyVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCompanyEn, modelDrug.getCompanyNameEn(), len);
                }
                if (CheckData.checkBooStr(modelDrug.getCountryEn())) {
                    linearLayoutCountryVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCountryEn, modelDrug.getCountryEn(), len);
                }
            }
        }
    }

    /**
     * Same layout as checkStrModelCompanyAndCountryEnAr but without a length limit. The text goes
     * through the overloads without len, so first-language text is set as given and
     * second-language text goes through setStr.
     */
    public static void checkStrModelCompanyAndCountry(Context context,
                                                      ModelDrug modelDrug,
                                                      LinearLayout linearLayoutCompanyVisibility, LinearLayout linearLayoutCountryVisibility,
                                                      TextView textViewCompanyEnToAr, TextView textViewCompanyAr, TextView textViewCountryEnToAr,
                                                      TextView textViewCountryAr) {
        linearLayoutCompanyVisibility.setVisibility(View.GONE);
        linearLayoutCountryVisibility.setVisibility(View.GONE);
        textViewCompanyEnToAr.setVisibility(View.GONE);
        textViewCompanyEnToAr.setText("");
        textViewCompanyAr.setVisibility(View.GONE);
        textViewCompanyAr.setText("");
        textViewCountryEnToAr.setVisibility(View.GONE);
        textViewCountryEnToAr.setText("");
        textViewCountryAr.setVisibility(View.GONE);
        textViewCountryAr.setText("");
        if (context != null && CheckData.checkModel(modelDrug)) {
            if (modelDrug.getCompanyId() > 0
                    && modelDrug.getCompanyId() != 10) {
                if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())
                        && CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {
                    linearLayoutCompanyVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCompanyEnToAr, modelDrug.getCompanyNameEn());
                    strVisibilityArText(context, textViewCompanyAr, modelDrug.getCompanyNameAr());
                } else if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())) {
                    linearLayoutCompanyVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCompanyEnToAr, modelDrug.getCompanyNameEn());
                } else if (CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {
                    strVisibilityArText(context, linearLayoutCompanyVisibility,
                            textViewCompanyAr, modelDrug.getCompanyNameAr());
                }
                if (CheckData.checkBooStr(modelDrug.getCountryEn())
                        && CheckData.checkBooStr(modelDrug.getCountryAr())) {
                    linearLayoutCountryVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCountryEnToAr, modelDrug.getCountryEn());
                    strVisibilityArText(context, textViewCountryAr, modelDrug.getCountryAr());
                } else if (CheckData.checkBooStr(modelDrug.getCountryEn())) {
                    linearLayoutCountryVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewCountryEnToAr, modelDrug.getCountryEn());
                } else if (CheckData.checkBooStr(modelDrug.getCountryAr())) {
                    strVisibilityArText(context, linearLayoutCountryVisibility,
                            textViewCountryEnToAr, modelDrug.getCountryAr());
                }
            }
        }
    }

    /**
     * Shows strCountryEn with its container only when context is non-null, countryId is positive
     * and not 10, and checkBooStr accepts the string.
     */
    public static void checkStrCountryEn(Context context, int countryId,
                                         LinearLayout linearLayoutVisibility, TextView textViewEn, String strCountryEn) {
        linearLayoutVisibility.setVisibility(View.GONE);
        textViewEn.setText("");
        textViewEn.setVisibility(View.GONE);
        if (context != null) {
            if (countryId > 0 && countryId != 10) {
                if (CheckData.checkBooStr(strCountryEn)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEn, strCountryEn);
                } else if (CheckData.checkBooStr(strCountryEn)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEn, strCountryEn);
                }
            }
        }
    }

    /**
     * Country form that takes the strings directly instead of a ModelDrug, with countryId as the
     * gate. When only strCountryAr is accepted, the block appears only if the language check
     * returns 2.
     */
    public static void checkStrCountry(Context context, int countryId,
                                       LinearLayout linearLayoutVisibility,
                                       TextView textViewEn, TextView textViewAr, String strCountryEn,
                                       String strCountryAr) {
        linearLayoutVisibility.setVisibility(View.GONE);
        textViewEn.setVisibility(View.GONE);
        textViewEn.setText("");
        textViewAr.setVisibility(View.GONE);
        textViewAr.setText("");
        if (context != null) {
            if (countryId > 0 && countryId != 10) {
                if (CheckData.checkBooStr(strCountryEn)
                        && CheckData.checkBooStr(strCountryAr)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEn, strCountryEn);
                    strVisibilityArText(context, textViewAr, strCountryAr);
                } else if (CheckData.checkBooStr(strCountryEn)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEn, strCountryEn);
                } else if (CheckData.checkBooStr(strCountryAr)) {
                    strVisibilityArText(context, linearLayoutVisibility,
                            textViewEn, strCountryAr);
                }
            }
        }
    }

    /**
     * Here the language check is applied inline instead of through strVisibilityArText, and
     * strCountryTenAr is shown with the plain setter when checkIntLocaleLanguageApp() returns 2.
     * Example: strCountryEn rejected, strCountryTenAr accepted, language check 2: the else branch
     * shows the container and textViewTenAr only.
     */
    public static void checkStrCountryEnTenAr(Context context, int countryId,
                                              LinearLayout linearLayoutVisibility,
                                              TextView textViewEn, TextView textViewTenAr, String strCountryEn,
                                              String strCountryTenAr) {
        linearLayoutVisibility.setVisibility(View.GONE);
        textViewEn.setVisibility(View.GONE);
        textViewEn.setText("");
        textViewTenAr.setVisibility(View.GONE);
        textViewTenAr.setText("");
        if (context != null) {
            if (countryId > 0 && countryId != 10) {
                if (CheckData.checkBooStr(strCountryEn)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewEn, strCountryEn);
                    if (CheckData.checkIntLocaleLanguageApp() == 2
                            && CheckData.checkBooStr(strCountryTenAr)) {
                        strVisibilityText(textViewTenAr, strCountryTenAr);
                    }
                } else if (CheckData.checkIntLocaleLanguageApp() == 2
                        && CheckData.checkBooStr(strCountryTenAr)) {
                    linearLayoutVisibility.setVisibility(View.VISIBLE);
                    strVisibilityText(textViewTenAr, strCountryTenAr);
                }
            }
        }
    }

    /**
     * Loads the scientific record through SetDrugSQLite.setModelScientificEnAr. It applies the id
     * rule to both the passed id and the id inside the loaded model, then applies the En/Ar
     * display rule. A model rejected by CheckData.checkModel leaves the whole block hidden.
     */
    public static void checkStrScientific(Context context, int scientificId,
                                          LinearLayout linearLayoutVisibility, TextView textViewEnToAr, TextView textViewAr) {
        linearLayoutVisibility.setVisibility(View.GONE);
        textViewEnToAr.setVisibility(View.GONE);
        textViewEnToAr.setText("");
        textViewAr.setVisibility(View.GONE);
        textViewAr.setText("");
        if (context != null) {
            if (scientificId > 0 && scientificId != 10) {
                // The lookup runs only for an id that passed the check above, so ids 0, negative
                // values and 10 never reach SetDrugSQLite.
                ModelScientific modelScientific = SetDrugSQLite.setModelScientificEnAr(context, scientificId);
                if (CheckData.checkModel(modelScientific)) {
                    if (modelScientific.getScientificId() > 0
                            && modelScientific.getScientificId() != 10) {
                        if (CheckData.checkBooStr(modelScientific.getScientificNameEn())
                                && CheckData.checkBooStr(modelScientific.getScientificNameAr())) {
                            linearLayoutVisibility.setVisibility(View.VISIBLE);
                            strVisibilityText(textViewEnToAr, modelScientific.getScientificNameEn());
                            strVisibilityArText(context, textViewAr, modelScientific.getScientificNameAr());
                        } else if (CheckData.checkBooStr(modelScientific.getScientificNameEn())) {
                            linearLayoutVisibility.setVisibility(View.VISIBLE);
                            strVisibilityText(textViewEnToAr, modelScientific.getScientificNameEn());
                        } else if (CheckData.checkBooStr(modelScientific.getScientificNameAr())) {
                            strVisibilityArText(context, linearLayoutVisibility, textViewAr, modelScientific.getScientificNameAr());
                        }
                    }
                }
            }
        }
    }

    /**
     * Company counterpart of checkStrScientific: it loads the record through
     * SetDrugSQLite.setModelCompanyEnAr and applies the same id checks and En/Ar display rule to
     * linearLayout.
     */
    public static void checkStrCompany(Context context, int companyId, LinearLayout linearLayout, TextView textViewEnToAr, TextView textViewAr) {
        linearLayout.setVisibility(View.GONE);
        textViewEnToAr.setVisibility(View.GONE);
        textViewEnToAr.setText("");
        textViewAr.setVisibility(View.GONE);
        textViewAr.setText("");
        if (context != null) {
            if (companyId > 0 && companyId != 10) {
                ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEnAr(context, companyId);
                if (CheckData.checkModel(modelCompany)) {
                    if (modelCompany.getCompanyId() > 0
                            && modelCompany.getCompanyId() != 10) {
                        if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())
                                && CheckData.checkBooStr(modelCompany.getCompanyNameAr())) {
                            linearLayout.setVisibility(View.VISIBLE);
                            strVisibilityText(textViewEnToAr, modelCompany.getCompanyNameEn());
                            strVisibilityArText(context, textViewAr, modelCompany.getCompanyNameAr());
                        } else if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())) {
                            linearLayout.setVisibility(View.VISIBLE);
                            strVisibilityText(textViewEnToAr, modelCompany.getCompanyNameEn());
                        } else if (CheckData.checkBooStr(modelCompany.getCompanyNameAr())) {
                            strVisibilityArText(context, linearLayout, textViewAr, modelCompany.getCompanyNameAr());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a multi-line footer: a leading newline, then the len_str_equ, done_by_an_application
     * and app_name strings, then uri_str_app joined with CheckSite.getPackApplicationId(), each on
     * its own line and ending with a newline. A null context yields an empty string, so callers
     * can append the result without a check.
     */
    public static String setDoneByApplication(Context context) {
        if (context != null) {
            return "\n" + context.getString(R.string.len_str_equ)
                    + "\n" + context.getString(R.string.done_by_an_application)
                    + "\n" + context.getString(R.string.app_name)
                    + "\n" + context.getString(R.string.uri_str_app) + CheckSite.getPackApplicationId()
                    + "\n";
        }
        return "";
    }

}
