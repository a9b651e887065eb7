/*
 * Decides whether a drug, scientific-name, company or dosage-form record matches a search query,
 * with each public method checking its own set of English and Arabic fields. Every method follows
 * the same steps. It lower-cases the query, trims it and splits it on single spaces. With one to
 * four words, the record matches when a single field contains every word as a substring. With more
 * words, the whole query must appear as one substring in some field. strContainsSplit does the
 * per-word test, strContains does the whole-phrase test, and the class keeps no state.
 */
package net.telvivik.drugssummary.check;

import androidx.annotation.NonNull;

import java.util.Locale;

import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelForm;
import net.telvivik.drugssummary.model.ModelScientific;

public class SetSearchContains {

    /**
     * Matches on the drug's English or Arabic name, but all words must be found in the same name.
     * For "pan 500" and an English name "Panadol 500mg", both words hit, numWordNameEn reaches 2
     * and the result is true. If one word appears only in the Arabic name and the other only in
     * the English name, both counters stay at 1 and the result is false.
     */
    public static boolean checkDrugEnAr(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        // Lower-casing here is what lets strContainsSplit skip lower-casing each word. Splitting
        // on single spaces turns an empty query into one empty word, which every string contains,
        // so an empty query matches every record. A double space likewise yields an empty word
        // that always counts as found.
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        // Because the query is trimmed first, the split always yields at least one element, so the
        // length test only chooses between per-word matching (one to four words) and phrase
        // matching.
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            // Each counter counts query words found in one field. A repeated word is counted each
            // time, so "a a" is satisfied by a single "a" in the field.
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getDrugNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
            }
            // A counter equal to the word count means one field holds every word, in any order,
            // and matches may overlap.
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            // With five or more words, the query is matched as one contiguous substring, so word
            // order and spacing now matter. strContains does its own trimming and lower-casing
            // because the raw query is passed here.
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getDrugNameAr(), query);
        }
        return contains;
    }

    /**
     * Same word test over the drug name and the scientific name, each in English and Arabic. Any
     * one of the four fields holding every word is enough; words spread across fields do not add
     * up.
     */
    public static boolean checkDrugScientificEnAr(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            int numWordScientificEn = 0;
            int numWordScientificAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getDrugNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
                if (strContainsSplit(drug.getScientificNameEn(), word)) {
                    numWordScientificEn = (numWordScientificEn + 1);
                }
                if (strContainsSplit(drug.getScientificNameAr(), word)) {
                    numWordScientificAr = (numWordScientificAr + 1);
                }
            }
            // Sub-four-word queries are accepted if at least one of the four counters reached the
            // full word count.
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length
                    || numWordScientificEn == wordsEnglish.length || numWordScientificAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getDrugNameAr(), query)
                    || strContains(drug.getScientificNameEn(), query) || strContains(drug.getScientificNameAr(), query);
        }
        return contains;
    }

    /**
     * Widest drug check, covering six fields: drug, scientific and company names in both
     * languages. A company-only query such as a manufacturer's name can therefore match here but
     * not in checkDrugScientificEnAr.
     */
    public static boolean checkDrugScientificCompanyEnAr(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            int numWordScientificEn = 0;
            int numWordScientificAr = 0;
            int numWordCompanyEn = 0;
            int numWordCompanyAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getDrugNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
                if (strContainsSplit(drug.getScientificNameEn(), word)) {
                    numWordScientificEn = (numWordScientificEn + 1);
                }
                if (strContainsSplit(drug.getScientificNameAr(), word)) {
                    numWordScientificAr = (numWordScientificAr + 1);
                }
                if (strContainsSplit(drug.getCompanyNameEn(), word)) {
                    numWordCompanyEn = (numWordCompanyEn + 1);
                }
                if (strContainsSplit(drug.getCompanyNameAr(), word)) {
                    numWordCompanyAr = (numWordCompanyAr + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length
                    || numWordScientificEn == wordsEnglish.length || numWordScientificAr == wordsEnglish.length
                    || numWordCompanyEn == wordsEnglish.length || numWordCompanyAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getDrugNameAr(), query)
                    || strContains(drug.getScientificNameEn(), query) || strContains(drug.getScientificNameAr(), query)
                    || strContains(drug.getCompanyNameEn(), query) || strContains(drug.getCompanyNameAr(), query);
        }
        return contains;
    }

    /**
     * Drug and company names in both languages; the scientific names are not consulted.
     */
    public static boolean checkDrugCompanyEnAr(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            int numWordCompanyEn = 0;
            int numWordCompanyAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getDrugNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
                if (strContainsSplit(drug.getCompanyNameEn(), word)) {
                    numWordCompanyEn = (numWordCompanyEn + 1);
                }
                if (strContainsSplit(drug.getCompanyNameAr(), word)) {
                    numWordCompanyAr = (numWordCompanyAr + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length
                    || numWordCompanyEn == wordsEnglish.length || numWordCompanyAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getDrugNameAr(), query)
                    || strContains(drug.getCompanyNameEn(), query) || strContains(drug.getCompanyNameAr(), query);
        }
        return contains;
    }

    /**
     * Matches a scientific-name record on its English or Arabic name, using the same
     * one-field-holds-all-words rule.
     */
    public static boolean checkScientificEnAr(@NonNull ModelScientific scientific, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(scientific.getScientificNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(scientific.getScientificNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(scientific.getScientificNameEn(), query) || strContains(scientific.getScientificNameAr(), query);
        }
        return contains;
    }

    /**
     * Company name and country in both languages. A query like "pharma egypt" with "pharma" only
     * in the name and "egypt" only in the country leaves both counters at 1 and returns false.
     */
    public static boolean checkCompanyCountryEnAr(@NonNull ModelCompany company, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            int numWordCountryEn = 0;
            int numWordCountryAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(company.getCompanyNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(company.getCompanyNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
                if (strContainsSplit(company.getCountryEn(), word)) {
                    numWordCountryEn = (numWordCountryEn + 1);
                }
                if (strContainsSplit(company.getCountryAr(), word)) {
                    numWordCountryAr = (numWordCountryAr + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length
                    || numWordCountryEn == wordsEnglish.length || numWordCountryAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(company.getCompanyNameEn(), query) || strContains(company.getCompanyNameAr(), query)
                    || strContains(company.getCountryEn(), query) || strContains(company.getCountryAr(), query);
        }
        return contains;
    }

    /**
     * Dosage-form record checked on its English and Arabic names.
     */
    public static boolean checkModelFormEnAr(@NonNull ModelForm form, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordNameAr = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(form.getNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(form.getNameAr(), word)) {
                    numWordNameAr = (numWordNameAr + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordNameAr == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(form.getNameEn(), query) || strContains(form.getNameAr(), query);
        }
        return contains;
    }


    /**
     * English drug name only; Arabic fields are never read, so an Arabic query matches only if the
     * English name happens to contain it.
     */
    public static boolean checkDrugEn(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query);
        }
        return contains;
    }

    /**
     * English drug name or English scientific name, each tested separately for all words.
     */
    public static boolean checkDrugScientificEn(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordScientificEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getScientificNameEn(), word)) {
                    numWordScientificEn = (numWordScientificEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordScientificEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getScientificNameEn(), query);
        }
        return contains;
    }

    /**
     * English drug, scientific and company names; any one of the three holding every word gives
     * true.
     */
    public static boolean checkDrugScientificCompanyEn(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordScientificEn = 0;
            int numWordCompanyEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getScientificNameEn(), word)) {
                    numWordScientificEn = (numWordScientificEn + 1);
                }
                if (strContainsSplit(drug.getCompanyNameEn(), word)) {
                    numWordCompanyEn = (numWordCompanyEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordScientificEn == wordsEnglish.length || numWordCompanyEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getScientificNameEn(), query) || strContains(drug.getCompanyNameEn(), query);
        }
        return contains;
    }

    /**
     * English drug name or English company name.
     */
    public static boolean checkDrugCompanyEn(@NonNull ModelDrug drug, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordCompanyEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(drug.getDrugNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(drug.getCompanyNameEn(), word)) {
                    numWordCompanyEn = (numWordCompanyEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordCompanyEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(drug.getDrugNameEn(), query) || strContains(drug.getCompanyNameEn(), query);
        }
        return contains;
    }

    /**
     * English scientific name only, for scientific-name records.
     */
    public static boolean checkScientificEn(@NonNull ModelScientific scientific, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(scientific.getScientificNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(scientific.getScientificNameEn(), query);
        }
        return contains;
    }

    /**
     * English company name or country.
     */
    public static boolean checkCompanyCountryEn(@NonNull ModelCompany company, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        // As in the other checks, this condition only picks between per-word matching and phrase
        // matching above four words.
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            int numWordCountryEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(company.getCompanyNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
                if (strContainsSplit(company.getCountryEn(), word)) {
                    numWordCountryEn = (numWordCountryEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length || numWordCountryEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(company.getCompanyNameEn(), query) || strContains(company.getCountryEn(), query);
        }
        return contains;
    }

    /**
     * English form name only. More than four words are matched as one phrase.
     */
    public static boolean checkModelFormEn(@NonNull ModelForm form, @NonNull String query) {

        boolean contains = false;
        String[] wordsEnglish = query.toLowerCase(Locale.getDefault()).trim().split(" ");
        // A single-word query such as "tab" goes through this branch and matches any English form
        // name containing "tab" as a substring.
        if (wordsEnglish.length > 0 && wordsEnglish.length <= 4) {
            int numWordNameEn = 0;
            for (String word : wordsEnglish) {
                if (strContainsSplit(form.getNameEn(), word)) {
                    numWordNameEn = (numWordNameEn + 1);
                }
            }
            if (numWordNameEn == wordsEnglish.length) {
                contains = true;
            }
        } else {
            contains = strContains(form.getNameEn(), query);
        }
        return contains;
    }

    // query is expected to be lower-cased already
    private static boolean strContainsSplit(@NonNull String string, @NonNull String query) {
        // The field is trimmed and lower-cased with the same default locale as the query words, so
        // both sides fold alike. An empty word returns true for any field.
        return string.trim().toLowerCase(Locale.getDefault()).contains(query);
    }

    /**
     * Phrase test for queries over four words. Both sides are trimmed and lower-cased here because
     * callers pass the query as typed.
     */
    private static boolean strContains(@NonNull String string, @NonNull String query) {
        return string.trim().toLowerCase(Locale.getDefault()).contains(query.trim().toLowerCase(Locale.getDefault()));
    }
    
}
