/*
 * Builds plain-text summaries of a drug record for sharing, and hands them to the Android share
 * sheet or the clipboard. setCheckShareDrug and setCheckShareScientific pick either the
 * English-only ("En") builders or the English-plus-Arabic ("EnAr") builders from
 * CheckData.checkIntLocaleLanguageApp. The drug builders load a ModelDrug through SetDrugSQLite,
 * write its name and pack lines, then append sections from the scientific and company builders,
 * which run their own lookups by id; the ByScientificId and ByCompanyId builders instead take an
 * already loaded ModelDrug and read the other section from its own fields. Each section opens with
 * a len_str_equ line and a heading line, and every builder returns "" rather than null when a
 * guard fails, so results can be concatenated directly. shareCheck then sends the finished text to
 * the chooser, or offers copying when the text is long.
 */
package net.telvivik.drugssummary.check;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.databasedrug.SetDrugSQLite;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;

/**
 * Holds no fields; every method is static and builds a fresh StringBuilder per call, so the
 * methods share no state and can be called in any order.
 */
public class CheckShareDrug {

    /**
     * Full English-plus-Arabic summary of one drug, loaded by id: a len_str_equ line, the names,
     * the pack line, then the scientific/indications sections and the company/country sections
     * from their own lookups. Returns "" when the context is null, the id is not positive, or the
     * loaded model fails the checks below.
     */
    public static String checkShareDrugEnAr(Context context, int _drugId) {
        if (context != null) {
            if (_drugId > 0) {
                // Loads the drug through the EnAr query, so the model carries both the English and
                // Arabic fields that the name checks below read.
                ModelDrug modelDrug = SetDrugSQLite.
                        setModelDrugEnAr(
                                context,
                                _drugId);

                // The loaded model must pass CheckData.checkModel, have a positive id and echo the
                // requested id; a mismatched row yields "" instead of a summary of another drug.
                if (CheckData.checkModel(modelDrug)) {
                    if (modelDrug.getId() > 0) {
                        if (modelDrug.getId() == _drugId) {
                            StringBuilder stringBuilder = new StringBuilder("");

                            // The drug block always opens with the len_str_equ line, even when
                            // both names are missing, so a non-empty result is never blank.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            // English and Arabic names each get their own line, and only when they
                            // pass checkBooStr; a missing name leaves no placeholder line.
                            if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                                stringBuilder.append(modelDrug.getDrugNameEn());
                                stringBuilder.append("\n");
                            }

                            if (CheckData.checkBooStr(modelDrug.getDrugNameAr())) {
                                stringBuilder.append(modelDrug.getDrugNameAr());
                                stringBuilder.append("\n");
                            }

                            // The pack line is its own section: len_str_equ line, then
                            // packaging_notice, a space and the pack value on a single line.
                            // Example: English name "A", no Arabic name, pack "P" gives
                            // "E\nA\nE\nN P\n", where E is the len_str_equ text and N the
                            // packaging_notice text.
                            if (CheckData.checkBooStr(modelDrug.getPack())) {
                                stringBuilder.append(context.getString(R.string.len_str_equ));
                                stringBuilder.append("\n");

                                stringBuilder.append(context.getString(R.string.packaging_notice));
                                stringBuilder.append(" ");
                                stringBuilder.append(modelDrug.getPack());
                                stringBuilder.append("\n");
                            }

                            // The scientific builder returns "" when the id is not positive, is
                            // 10, or yields no usable names, so appending it adds nothing in those
                            // cases.
                            stringBuilder.append(checkShareScientificIndicationsEnAr(
                                    context,
                                    modelDrug.getScientificId()));

                            // Company and country come last, from a separate company lookup by the
                            // drug's company id.
                            stringBuilder.append(checkShareCompanyAndCountryEnAr(context,
                                    modelDrug.getCompanyId()));

                            return stringBuilder.toString();
                        }
                    }
                }
            }
        }
        // Any failed guard above falls through to this empty result, never null.
        return "";
    }

    /**
     * Scientific-name and indications sections for one scientific id, in both languages. The id is
     * rejected when not positive or equal to 10, both before the query and again on the loaded
     * model, and "" is returned.
     */
    public static String checkShareScientificIndicationsEnAr(Context context, int _scientificId) {
        if (context != null) {
            if (_scientificId > 0) {

                if (_scientificId != 10) {
                    // The EnAr query fills the English and Arabic scientific names and indications
                    // that the three branches below choose between.
                    ModelScientific modelScientific = SetDrugSQLite.
                            setModelScientificEnAr(
                                    context,
                                    _scientificId);

                    // The loaded model must pass checkModel and also have a positive id other than
                    // 10; the argument check alone does not cover a model returned with a
                    // different id.
                    if (CheckData.checkModel(modelScientific)) {
                        if (modelScientific.getScientificId() > 0) {
                            if (modelScientific.getScientificId() != 10) {

                                StringBuilder stringBuilder = new StringBuilder(
                                        "");

                                // Three branches: both names, then English only, then Arabic only.
                                // When neither name passes checkBooStr, no branch runs and the
                                // result is "", so indications are dropped even when they have
                                // text.
                                if (CheckData.checkBooStr(modelScientific.getScientificNameEn()) &&
                                        CheckData.checkBooStr(modelScientific.getScientificNameAr())) {

                                    // The scientific block is a len_str_equ line, the
                                    // scientific_notice line, then the names present, English
                                    // before Arabic.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.
                                            getString(R.string.scientific_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelScientific.getScientificNameEn());
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelScientific.getScientificNameAr());
                                    stringBuilder.append("\n");

                                    // The indications block appears when either language has text.
                                    // Each language that has text is then appended on its own line.
                                    if (CheckData.checkBooStr(modelScientific.getIndicationsEn()) ||
                                            CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                        // The indications block repeats the same layout:
                                        // len_str_equ, indications_notice, then the text. Example:
                                        // both names "S"/"T" and English indications "I" only
                                        // gives "E\nH\nS\nT\nE\nJ\nI\n", where H and J are the two
                                        // notice texts.
                                        stringBuilder.append(context.getString(R.string.len_str_equ));
                                        stringBuilder.append("\n");

                                        stringBuilder.append(context.
                                                getString(R.string.indications_notice));
                                        stringBuilder.append("\n");

                                        if (CheckData.checkBooStr(modelScientific.getIndicationsEn())) {
                                            stringBuilder.append(modelScientific.getIndicationsEn());
                                            stringBuilder.append("\n");
                                        }
                                        if (CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                            stringBuilder.append(modelScientific.getIndicationsAr());
                                            stringBuilder.append("\n");
                                        }
                                    }
                                } else if (CheckData.checkBooStr(modelScientific.getScientificNameEn())) {

                                    // Only the English name has text; the indications rule is the
                                    // same as in the first branch, so Arabic indications still
                                    // appear under an English-only name.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.
                                            getString(R.string.scientific_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelScientific.getScientificNameEn());
                                    stringBuilder.append("\n");

                                    // Indications here use the same either-language rule, and each
                                    // language is appended only when it has text.
                                    if (CheckData.checkBooStr(modelScientific.getIndicationsEn()) ||
                                            CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                        stringBuilder.append(context.getString(R.string.len_str_equ));
                                        stringBuilder.append("\n");

                                        stringBuilder.append(context.
                                                getString(R.string.indications_notice));
                                        stringBuilder.append("\n");

                                        if (CheckData.checkBooStr(modelScientific.getIndicationsEn())) {
                                            stringBuilder.append(modelScientific.getIndicationsEn());
                                            stringBuilder.append("\n");
                                        }
                                        if (CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                            stringBuilder.append(modelScientific.getIndicationsAr());
                                            stringBuilder.append("\n");
                                        }
                                    }
                                } else if (CheckData.checkBooStr(modelScientific.getScientificNameAr())) {

                                    // Only the Arabic name has text; this mirrors the English-only
                                    // branch with the Arabic name line.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.
                                            getString(R.string.scientific_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelScientific.getScientificNameAr());
                                    stringBuilder.append("\n");

                                    // The same indications rule as in the other branches, so
                                    // English indications can appear under an Arabic-only name.
                                    if (CheckData.checkBooStr(modelScientific.getIndicationsEn()) ||
                                            CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                        stringBuilder.append(context.getString(R.string.len_str_equ));
                                        stringBuilder.append("\n");

                                        stringBuilder.append(context.
                                                getString(R.string.indications_notice));
                                        stringBuilder.append("\n");

                                        if (CheckData.checkBooStr(modelScientific.getIndicationsEn())) {
                                            stringBuilder.append(modelScientific.getIndicationsEn());
                                            stringBuilder.append("\n");
                                        }
                                        if (CheckData.checkBooStr(modelScientific.getIndicationsAr())) {
                                            stringBuilder.append(modelScientific.getIndicationsAr());
                                            stringBuilder.append("\n");
                                        }
                                    }
                                }

                                // Empty when no name branch matched; otherwise the name block plus
                                // any indications block.
                                return stringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * EnAr drug summary built from a ModelDrug the caller already holds, with no database lookup.
     * It writes the names and pack like checkShareDrugEnAr, skips the scientific section, and
     * takes company and country from the model's own fields. It requires only a non-null context
     * and model and a positive drug id.
     */
    public static String checkShareDrugByScientificIdEnAr(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getId() > 0) {
                    StringBuilder stringBuilder = new StringBuilder("");

                    // The opening len_str_equ line is written before the name checks, so even a
                    // drug without names yields at least this line.
                    stringBuilder.append(context.getString(R.string.len_str_equ));
                    stringBuilder.append("\n");

                    if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                        stringBuilder.append(modelDrug.getDrugNameEn());
                        stringBuilder.append("\n");
                    }

                    if (CheckData.checkBooStr(modelDrug.getDrugNameAr())) {
                        stringBuilder.append(modelDrug.getDrugNameAr());
                        stringBuilder.append("\n");
                    }

                    // The pack section has the same layout as in checkShareDrugEnAr: len_str_equ
                    // line, then packaging_notice, space and pack value on one line.
                    if (CheckData.checkBooStr(modelDrug.getPack())) {
                        stringBuilder.append(context.getString(R.string.len_str_equ));
                        stringBuilder.append("\n");

                        stringBuilder.append(context.getString(R.string.packaging_notice));
                        stringBuilder.append(" ");
                        stringBuilder.append(modelDrug.getPack());
                        stringBuilder.append("\n");
                    }

                    // Because a ModelDrug is passed, this resolves to the private overload that
                    // reads the model's company and country fields, not the id-based public one
                    // that queries SetDrugSQLite.
                    stringBuilder.append(checkShareCompanyAndCountryEnAr(context, modelDrug));

                    return stringBuilder.toString();
                }
            }
        }
        return "";
    }

    /**
     * Company and country sections in both languages for one company id, loaded through
     * SetDrugSQLite.setModelCompanyEnAr. Ids that are not positive or equal 10 give "", both as
     * argument and on the loaded model.
     */
    public static String checkShareCompanyAndCountryEnAr(Context context, int _companyId) {
        if (context != null) {
            if (_companyId > 0) {

                if (_companyId != 10) {
                    ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEnAr(
                            context,
                            _companyId);

                    // The loaded model must pass checkModel and carry a positive company id other
                    // than 10; otherwise the method falls through to "".
                    if (CheckData.checkModel(modelCompany)) {
                        if (modelCompany.getCompanyId() > 0) {

                            if (modelCompany.getCompanyId() != 10) {

                                StringBuilder stringBuilder = new StringBuilder(
                                        "");

                                // Company name branch order is both names, then English only, then
                                // Arabic only; with neither, no company block is written, but the
                                // country block below is still evaluated.
                                if (CheckData.checkBooStr(modelCompany.getCompanyNameEn()) &&
                                        CheckData.checkBooStr(modelCompany.getCompanyNameAr())) {

                                    // The company block is a len_str_equ line, the company_notice
                                    // line, then the names present, English before Arabic.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.company_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCompanyNameEn());
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCompanyNameAr());
                                    stringBuilder.append("\n");

                                } else if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())) {

                                    // Only the English company name has text, so the block carries
                                    // that single name line.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.company_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCompanyNameEn());
                                    stringBuilder.append("\n");

                                } else if (CheckData.checkBooStr(modelCompany.getCompanyNameAr())) {

                                    // Only the Arabic company name has text, so the block carries
                                    // that single name line.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.company_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCompanyNameAr());
                                    stringBuilder.append("\n");

                                }

                                // The country block is independent of the company block, so a
                                // record with countries but no company names still yields a
                                // country section. Example: English name "C" only, countries "X"
                                // and "Y" gives "E\nK\nC\nE\nL\nX\nY\n", where K and L are the two
                                // notice texts.
                                if (CheckData.checkBooStr(modelCompany.getCountryEn()) &&
                                        CheckData.checkBooStr(modelCompany.getCountryAr())) {
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.country_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCountryEn());
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCountryAr());
                                    stringBuilder.append("\n");
                                } else if (CheckData.checkBooStr(modelCompany.getCountryEn())) {
                                    // Only the English country has text, so the country block
                                    // carries that single line.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.country_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCountryEn());
                                    stringBuilder.append("\n");
                                } else if (CheckData.checkBooStr(modelCompany.getCountryAr())) {
                                    // Only the Arabic country has text, so the country block
                                    // carries that single line.
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.country_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCountryAr());
                                    stringBuilder.append("\n");
                                }

                                // Empty when neither the company names nor the countries had text,
                                // which makes the caller's append a no-op.
                                return stringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same company and country layout as the id-based version, but it reads the name and country
     * fields already on the ModelDrug. Only the drug's company id is checked (positive and not
     * 10); there is no model check or lookup.
     */
    private static String checkShareCompanyAndCountryEnAr(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getCompanyId() > 0) {
                    if (modelDrug.getCompanyId() != 10) {
                        StringBuilder stringBuilder = new StringBuilder(
                                "");

                        // Branch order matches the id-based version: both names, English only,
                        // Arabic only, and nothing when neither has text.
                        if (CheckData.checkBooStr(modelDrug.getCompanyNameEn()) &&
                                CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {

                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.company_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCompanyNameEn());
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCompanyNameAr());
                            stringBuilder.append("\n");

                        } else if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())) {

                            // Only the English company name is on the model, so the block carries
                            // that single name line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.company_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCompanyNameEn());
                            stringBuilder.append("\n");

                        } else if (CheckData.checkBooStr(modelDrug.getCompanyNameAr())) {

                            // Only the Arabic company name is on the model, so the block carries
                            // that single name line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.company_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCompanyNameAr());
                            stringBuilder.append("\n");

                        }

                        // The country section is chosen independently of the company branch above,
                        // using the same both/English/Arabic order.
                        if (CheckData.checkBooStr(modelDrug.getCountryEn()) &&
                                CheckData.checkBooStr(modelDrug.getCountryAr())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.country_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCountryEn());
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCountryAr());
                            stringBuilder.append("\n");
                        } else if (CheckData.checkBooStr(modelDrug.getCountryEn())) {
                            // Only the English country is on the model, so the country block
                            // carries that single line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.country_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCountryEn());
                            stringBuilder.append("\n");
                        } else if (CheckData.checkBooStr(modelDrug.getCountryAr())) {
                            // Only the Arabic country is on the model, so the country block
                            // carries that single line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.country_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCountryAr());
                            stringBuilder.append("\n");
                        }

                        // Returns whatever sections were built, possibly "" when the model has no
                        // company or country text.
                        return stringBuilder.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * EnAr drug summary from a held ModelDrug, with the same names and pack lines as the other
     * EnAr builders. It appends only the scientific names from the model's fields and adds no
     * company, country or indications sections.
     */
    public static String checkShareDrugByCompanyIdEnAr(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getId() > 0) {
                    StringBuilder stringBuilder = new StringBuilder("");

                    // The opening len_str_equ line is written unconditionally, matching the other
                    // drug builders.
                    stringBuilder.append(context.getString(R.string.len_str_equ));
                    stringBuilder.append("\n");

                    if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                        stringBuilder.append(modelDrug.getDrugNameEn());
                        stringBuilder.append("\n");
                    }

                    if (CheckData.checkBooStr(modelDrug.getDrugNameAr())) {
                        stringBuilder.append(modelDrug.getDrugNameAr());
                        stringBuilder.append("\n");
                    }

                    // The pack section uses the same single-line layout as in the other drug
                    // builders.
                    if (CheckData.checkBooStr(modelDrug.getPack())) {
                        stringBuilder.append(context.getString(R.string.len_str_equ));
                        stringBuilder.append("\n");

                        stringBuilder.append(context.getString(R.string.packaging_notice));
                        stringBuilder.append(" ");
                        stringBuilder.append(modelDrug.getPack());
                        stringBuilder.append("\n");
                    }

                    // Resolves to the private ModelDrug overload, which adds scientific names but
                    // never indications.
                    stringBuilder.append(checkShareScientificEnAr(
                            context,
                            modelDrug));

                    return stringBuilder.toString();
                }
            }
        }
        return "";
    }

    /**
     * Scientific-name block from fields already on the ModelDrug, in both languages, without
     * indications. It is skipped with "" when the scientific id is not positive or is 10.
     */
    private static String checkShareScientificEnAr(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getScientificId() > 0) {
                    if (modelDrug.getScientificId() != 10) {
                        StringBuilder stringBuilder = new StringBuilder(
                                "");

                        // Branch order is both names, English only, Arabic only; when neither has
                        // text the result is "".
                        if (CheckData.checkBooStr(modelDrug.getScientificNameEn()) &&
                                CheckData.checkBooStr(modelDrug.getScientificNameAr())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.scientific_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getScientificNameEn());
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getScientificNameAr());
                            stringBuilder.append("\n");
                        } else if (CheckData.checkBooStr(modelDrug.getScientificNameEn())) {
                            // Only the English scientific name is on the model, so the block
                            // carries that single name line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.scientific_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getScientificNameEn());
                            stringBuilder.append("\n");
                        } else if (CheckData.checkBooStr(modelDrug.getScientificNameAr())) {
                            // Only the Arabic scientific name is on the model, so the block
                            // carries that single name line.
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.scientific_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getScientificNameAr());
                            stringBuilder.append("\n");
                        }

                        // Either one complete name block or "", since at most one branch above
                        // runs.
                        return stringBuilder.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Entry point for sharing a drug by id: it returns the EnAr summary when
     * checkIntLocaleLanguageApp returns 2 and the English-only summary for 1 or any other value. A
     * null context or non-positive id gives "".
     */
    public static String setCheckShareDrug(Context context, int _drugId) {
        if (context != null && _drugId > 0) {
            // checkIntLocaleLanguageApp is called once per comparison, so a result other than 1
            // leads to a second call.
            if (CheckData.checkIntLocaleLanguageApp() == 1) {
                return checkShareDrugEn(context, _drugId);
            } else if (CheckData.checkIntLocaleLanguageApp() == 2) {
                return checkShareDrugEnAr(context, _drugId);
            } else {
                return checkShareDrugEn(context, _drugId);
            }
        }
        return "";
    }

    /**
     * Entry point for sharing a scientific entry by id, with the same language dispatch as
     * setCheckShareDrug: 2 selects the EnAr builder, anything else the English one. Ids that are
     * not positive or equal 10 are rejected here, before either builder runs.
     */
    public static String setCheckShareScientific(Context context, int _scientificId) {
        if (context != null) {
            if (_scientificId > 0) {

                if (_scientificId != 10) {
                    if (CheckData.checkIntLocaleLanguageApp() == 1) {
                        return checkShareScientificIndicationsEn(context, _scientificId);
                    } else if (CheckData.checkIntLocaleLanguageApp() == 2) {
                        return checkShareScientificIndicationsEnAr(context, _scientificId);
                    } else {
                        return checkShareScientificIndicationsEn(context, _scientificId);
                    }
                }
            }
        }
        return "";
    }

    /**
     * English-only counterpart of checkShareDrugEnAr: it loads the drug with setModelDrugEn and
     * writes only the English name. The scientific and company sections come from the English
     * id-based builders.
     */
    public static String checkShareDrugEn(Context context, int _drugId) {
        if (context != null && _drugId > 0) {
            ModelDrug modelDrug = SetDrugSQLite.
                    setModelDrugEn(
                            context,
                            _drugId);

            // Same guard chain as the EnAr version: the model must pass checkModel, have a
            // positive id and equal the requested id.
            if (CheckData.checkModel(modelDrug)) {
                if (modelDrug.getId() > 0) {
                    if (modelDrug.getId() == _drugId) {
                        StringBuilder stringBuilder = new StringBuilder(
                                "");

                        // The opening len_str_equ line is written before the name check, so even a
                        // drug without an English name yields at least this line.
                        stringBuilder.append(context.getString(R.string.len_str_equ));
                        stringBuilder.append("\n");

                        if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                            stringBuilder.append(modelDrug.getDrugNameEn());
                            stringBuilder.append("\n");
                        }

                        // The pack line keeps the same layout as the EnAr builders: len_str_equ
                        // line, then notice, space and value on one line.
                        if (CheckData.checkBooStr(modelDrug.getPack())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.packaging_notice));
                            stringBuilder.append(" ");
                            stringBuilder.append(modelDrug.getPack());
                            stringBuilder.append("\n");
                        }

                        // The English scientific builder adds indications only beneath an English
                        // scientific name; it contributes "" otherwise.
                        stringBuilder.append(checkShareScientificIndicationsEn(context,
                                modelDrug.getScientificId()));

                        // The int argument selects the public id-based English company builder,
                        // which queries SetDrugSQLite again.
                        stringBuilder.append(checkShareCompanyAndCountryEn(context,
                                modelDrug.getCompanyId()));

                        return stringBuilder.toString();
                    }
                }
            }
        }
        // Any failed guard above falls through to this empty result, never null.
        return "";
    }

    /**
     * English-only scientific section for one id: the name block, then an indications block when
     * English indications have text. Id guards match the EnAr version, both on the argument and on
     * the loaded model.
     */
    public static String checkShareScientificIndicationsEn(Context context, int _scientificId) {
        if (context != null) {
            if (_scientificId > 0) {

                if (_scientificId != 10) {
                    // The English query fills only the English name and indications that this
                    // method reads.
                    ModelScientific modelScientific = SetDrugSQLite.
                            setModelScientificEn(
                                    context,
                                    _scientificId);

                    // The loaded model must pass checkModel and carry a positive scientific id
                    // other than 10 before any text is built.
                    if (CheckData.checkModel(modelScientific)) {
                        if (modelScientific.getScientificId() > 0) {

                            if (modelScientific.getScientificId() != 10) {

                                StringBuilder stringBuilder = new StringBuilder(
                                        "");

                                // The indications block is nested inside the name check, so
                                // English indications without an English name produce "".
                                if (CheckData.checkBooStr(modelScientific.getScientificNameEn())) {

                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.scientific_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelScientific.getScientificNameEn());
                                    stringBuilder.append("\n");

                                    // Only English indications are considered here; Arabic
                                    // indications play no part in this builder.
                                    if (CheckData.checkBooStr(modelScientific.getIndicationsEn())) {
                                        stringBuilder.append(context.getString(R.string.len_str_equ));
                                        stringBuilder.append("\n");

                                        stringBuilder.append(context.
                                                getString(R.string.indications_notice));
                                        stringBuilder.append("\n");

                                        stringBuilder.append(modelScientific.getIndicationsEn());
                                        stringBuilder.append("\n");
                                    }
                                }
                                // Either the name block, with indications when present, or "" when
                                // the English name is missing.
                                return stringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * English-only summary from a held ModelDrug: English name, pack, then company and country
     * from the model's fields. There is no scientific section and no database lookup.
     */
    public static String checkShareDrugByScientificIdEn(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getId() > 0) {
                    StringBuilder stringBuilder = new StringBuilder("");

                    // The opening len_str_equ line is written before the name check, matching the
                    // other drug builders.
                    stringBuilder.append(context.getString(R.string.len_str_equ));
                    stringBuilder.append("\n");

                    if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                        stringBuilder.append(modelDrug.getDrugNameEn());
                        stringBuilder.append("\n");
                    }

                    // The pack line keeps the same single-line layout as the other drug builders.
                    if (CheckData.checkBooStr(modelDrug.getPack())) {
                        stringBuilder.append(context.getString(R.string.len_str_equ));
                        stringBuilder.append("\n");

                        stringBuilder.append(context.getString(R.string.packaging_notice));
                        stringBuilder.append(" ");
                        stringBuilder.append(modelDrug.getPack());
                        stringBuilder.append("\n");
                    }

                    // Resolves to the private English overload that reads company and country
                    // straight off the model.
                    stringBuilder.append(checkShareCompanyAndCountryEn(context, modelDrug));

                    return stringBuilder.toString();
                }
            }
        }
        return "";
    }

    /**
     * English company and country from the ModelDrug fields. The two blocks are independent, so
     * either, both or neither may appear, and the company id must be positive and not 10.
     */
    private static String checkShareCompanyAndCountryEn(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getCompanyId() > 0) {
                    if (modelDrug.getCompanyId() != 10) {
                        StringBuilder stringBuilder = new StringBuilder(
                                "");

                        // The company block is len_str_equ, company_notice, then the English
                        // company name, written only when that name has text.
                        if (CheckData.checkBooStr(modelDrug.getCompanyNameEn())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.company_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCompanyNameEn());
                            stringBuilder.append("\n");
                        }

                        // The country block is added on its own check, even when no company name
                        // was written above.
                        if (CheckData.checkBooStr(modelDrug.getCountryEn())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.country_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getCountryEn());
                            stringBuilder.append("\n");
                        }

                        // Returns "" when the model has neither an English company name nor an
                        // English country.
                        return stringBuilder.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * English-only company and country for one company id, loaded through setModelCompanyEn.
     * Guards match the EnAr id version: the argument and the loaded model's id must both be
     * positive and not 10.
     */
    public static String checkShareCompanyAndCountryEn(Context context, int _companyId) {
        if (context != null) {
            if (_companyId > 0) {

                if (_companyId != 10) {
                    // The English query fills only the English company name and country fields
                    // read below.
                    ModelCompany modelCompany = SetDrugSQLite.setModelCompanyEn(
                            context,
                            _companyId);

                    // The loaded model must pass checkModel and carry a positive company id other
                    // than 10 before any text is built.
                    if (CheckData.checkModel(modelCompany)) {
                        if (modelCompany.getCompanyId() > 0) {

                            if (modelCompany.getCompanyId() != 10) {

                                StringBuilder stringBuilder = new StringBuilder(
                                        "");

                                // The company name block is written only when the English name has
                                // text and does not affect the country block below.
                                if (CheckData.checkBooStr(modelCompany.getCompanyNameEn())) {

                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.company_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCompanyNameEn());
                                    stringBuilder.append("\n");

                                }

                                // The country block is checked separately, so a country can appear
                                // without a company line.
                                if (CheckData.checkBooStr(modelCompany.getCountryEn())) {
                                    stringBuilder.append(context.getString(R.string.len_str_equ));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(context.getString(R.string.country_notice));
                                    stringBuilder.append("\n");

                                    stringBuilder.append(modelCompany.getCountryEn());
                                    stringBuilder.append("\n");
                                }

                                // Empty when neither English field had text.
                                return stringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
        // Any failed guard above falls through to this empty result, never null.
        return "";
    }

    /**
     * English-only summary from a held ModelDrug: English name, pack, then the English scientific
     * name from the model. There is no company section and no indications.
     */
    public static String checkShareDrugByCompanyIdEn(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getId() > 0) {
                    StringBuilder stringBuilder = new StringBuilder("");

                    // The opening len_str_equ line is written unconditionally, matching the other
                    // drug builders.
                    stringBuilder.append(context.getString(R.string.len_str_equ));
                    stringBuilder.append("\n");

                    if (CheckData.checkBooStr(modelDrug.getDrugNameEn())) {
                        stringBuilder.append(modelDrug.getDrugNameEn());
                        stringBuilder.append("\n");
                    }

                    // The pack line keeps the same single-line layout as the other drug builders.
                    if (CheckData.checkBooStr(modelDrug.getPack())) {
                        stringBuilder.append(context.getString(R.string.len_str_equ));
                        stringBuilder.append("\n");

                        stringBuilder.append(context.getString(R.string.packaging_notice));
                        stringBuilder.append(" ");
                        stringBuilder.append(modelDrug.getPack());
                        stringBuilder.append("\n");
                    }

                    // Resolves to the private English scientific overload, which reads the model's
                    // own field and never queries indications.
                    stringBuilder.append(checkShareScientificEn(
                            context,
                            modelDrug));

                    return stringBuilder.toString();
                }
            }
        }
        return "";
    }

    /**
     * English scientific-name block from the ModelDrug field; "" when the scientific id is not
     * positive, is 10, or the English name lacks text.
     */
    private static String checkShareScientificEn(Context context, ModelDrug modelDrug) {
        if (context != null) {
            if (modelDrug != null) {
                if (modelDrug.getScientificId() > 0) {
                    if (modelDrug.getScientificId() != 10) {
                        StringBuilder stringBuilder = new StringBuilder(
                                "");

                        // Only the English name is considered; there is no fallback to an Arabic
                        // name in this builder.
                        if (CheckData.checkBooStr(modelDrug.getScientificNameEn())) {
                            stringBuilder.append(context.getString(R.string.len_str_equ));
                            stringBuilder.append("\n");

                            stringBuilder.append(context.getString(R.string.scientific_notice));
                            stringBuilder.append("\n");

                            stringBuilder.append(modelDrug.getScientificNameEn());
                            stringBuilder.append("\n");
                        }

                        // Either the single scientific name block or "".
                        return stringBuilder.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Sends finished text out. A length strictly greater than Config.textWhatsApp goes through
     * CheckData.setShowDialog, and a length equal to or below it goes straight to the share
     * chooser.
     */
    public static void shareCheck(Context context, String _text) {
        if (context != null) {
            // Long texts let the user choose between copying and sharing
            if (_text.length() > Config.textWhatsApp) {
                // The dialog receives the message plus the copy and share labels, and a callback
                // whose boolean picks the action.
                CheckData.setShowDialog(
                        context,
                        aBoolean -> {
                            // A true result copies the text to the clipboard; false falls back to
                            // the share chooser, so either answer acts on the same text.
                            if (aBoolean) {
                                setCopyStr(context, _text);
                            } else {
                                shareStr(context, _text);
                            }
                        },
                        context.getString(R.string.text_large_copy),
                        context.getString(R.string.copy),
                        context.getString(R.string.share));

            } else {
                // Short texts skip the dialog and open the chooser directly.
                shareStr(context, _text);
            }
        }
    }

    /**
     * Wraps the text in an ACTION_SEND intent of type text/plain as EXTRA_TEXT, so any app that
     * accepts plain text can receive it.
     */
    private static void shareStr(Context context, String text_str) {
        if (context != null) {
            Intent intent_send = new Intent();
            intent_send.setAction(Intent.ACTION_SEND);
            intent_send.putExtra(Intent.EXTRA_TEXT, text_str);
            intent_send.setType("text/plain");

            // Wrapping the intent in createChooser shows the picker titled by select_app_send each
            // time instead of reusing a default app.
            context.startActivity(Intent.createChooser(intent_send,
                    context.getString(R.string.select_app_send)));
        }
    }

    /**
     * Puts the text on the primary clip with the copy string as its label, and reports the outcome
     * by toast: copied on success, not_copied for text that fails checkBooStr or when any
     * exception is thrown.
     */
    private static void setCopyStr(Context context, String text_str) {
        if (context != null) {
            try {
                // Text failing checkBooStr never reaches the clipboard and only shows the
                // not_copied toast.
                if (CheckData.checkBooStr(text_str)) {
                    ClipboardManager android_copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label comes from the copy resource, and the content is the full
                    // shared text unchanged.
                    ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.copy),
                            text_str);

                    android_copy.setPrimaryClip(clip);
                    CheckData.setMesToast(context, context.getString(R.string.copied));
                } else {
                    CheckData.setMesToast(context, context.getString(R.string.not_copied));
                }
            } catch (Exception e) {
                // Any exception from the clipboard calls is caught, reported with the same
                // not_copied toast, and its stack trace printed, so it never propagates to the
                // dialog callback.
                CheckData.setMesToast(context, context.getString(R.string.not_copied));
                e.printStackTrace();
            }
        }
    }
}
