/*
 * Static helpers shared by screens: blank-string and trimming checks, a connectivity test, toast
 * and AlertDialog builders, a choice between English and Arabic text, intents for sharing, rating,
 * mail and browser links, and visibility toggles that show a LinearLayout and its TextView only
 * when there is text to show. Every locale choice except checkLocaleLanguageAppAr goes through
 * checkIntLocaleLanguageApp, which returns 2 for an Arabic default locale and 1 otherwise. The
 * class keeps no state; results depend only on the arguments, the default Locale and the system
 * ConnectivityManager.
 */
package net.telvivik.drugssummary.check;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.model.ModelCompany;
import net.telvivik.drugssummary.model.ModelDrug;
import net.telvivik.drugssummary.model.ModelScientific;

public class CheckData {


    /**
     * The blank test used throughout the class: null, empty and whitespace-only text are all
     * false, so "  " counts as blank.
     */
    public static boolean checkBooStr(String value) {
        return (value != null &&
                !value.trim().isEmpty());
    }

    /**
     * On API 30 (R) and later the status bar is hidden through WindowInsetsController; earlier
     * versions set FLAG_FULLSCREEN on the window. A null or finishing activity does nothing, and
     * errors are printed and ignored.
     */
    public static void setWindowInsetsFullScreen(Activity activity) {
        if (CheckData.checkActivity(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    WindowInsetsController controller = activity.getWindow().getInsetsController();

                    if (controller != null) {
                        controller.hide(WindowInsets.Type.statusBars());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                try {
                    activity.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
    }

    /**
     * Returns the trimmed value, or "" for blank or null input, so callers never receive null.
     */
    public static String checkStrTrim(String value) {
        if (checkBooStr(value)) {
            return value.trim();
        } else {
            return "";
        }
    }

    /**
     * Like checkStrTrim, but non-blank values keep their surrounding whitespace; blank or null
     * input becomes "".
     */
    public static String setStr(String value) {
        if (checkBooStr(value)) {
            return value;
        } else {
            return "";
        }
    }


    // Check Not Internet
    public static boolean checkInternetToast(Context context) {
        // When offline, shows a long toast with the not_internet string. The context must be
        // non-null here because getString is called on it.
        if (checkInternet(context)) {


            return true;

        } else {

            setMesToast(context, context.getString(R.string.not_internet));

            return false;

        }
    }

    /**
     * True only when the active network reports cellular, Wi-Fi or Ethernet transport (API 29+),
     * or is connected or connecting on older APIs. A null context, a missing ConnectivityManager,
     * no active network or any exception gives false, and on API 29+ other transport types count
     * as offline.
     */
    public static boolean checkInternet(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                // API 29+ reads NetworkCapabilities of the active network; older versions fall
                // back to the deprecated NetworkInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

                        if (networkCapabilities != null) {
                            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {

                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                        if (cm.getActiveNetworkInfo() != null) {
                            return activeNetwork.isConnectedOrConnecting();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        return false;
    }

    public static void setMesToast(Context context, String val) {
        Toast.makeText(context, val, Toast.LENGTH_LONG).show();
    }

    /**
     * One-button dialog whose positive button does nothing beyond the default dismissal.
     */
    public static void setMesShowDialog(Context context, String buttonYes, String val) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(val);
        builder.setPositiveButton(buttonYes, (dialog, which) -> {


        });

        builder.create();
        builder.show();

    }

    /**
     * The negative button does nothing beyond the default dismissal.
     */
    public static void setShowDialog(Context context, String message, String buttonNo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);
        builder.setNegativeButton(buttonNo, (dialog, id) -> {


        });

        builder.create();
        builder.show();

    }

    /**
     * Same as the String version, with the message and button text taken from resource ids.
     */
    public static void setShowDialog(Context context, int resIdMessage, int resIdButtonNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getString(resIdMessage));
        builder.setNegativeButton(context.getString(resIdButtonNo), (dialog, id) -> {

        });

        builder.create();
        builder.show();

    }

    /**
     * The button label is the app's close string.
     */
    public static void setShowDialog(Context context, String message) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);
        builder.setNegativeButton(context.getString(R.string.close), (dialog, id) -> {

        });

        builder.create();
        builder.show();

    }

    public static void setShowDialog(Context context, int resIdMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getString(resIdMessage));
        builder.setNegativeButton(context.getString(R.string.close), (dialog, id) -> {


        });

        builder.create();
        builder.show();
    }

    /**
     * Reports the choice through InterDialog: true for the positive button, false for the
     * negative. Closing the dialog without a button reaches no callback from here.
     */
    public static void setShowDialog(Context context, InterDialog interDialog, String message, String buttonYes, String buttonNo) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);

        builder.setPositiveButton(buttonYes, (dialog, id) -> {

            interDialog.onDialog(true);

        });

        builder.setNegativeButton(buttonNo, (dialog, id) -> {

            interDialog.onDialog(false);

        });

        builder.create();
        builder.show();

    }


    /**
     * A response counts as successful when it is non-blank and contains the substring "result"
     * anywhere: "{\"result\":1}" passes, "{}" does not.
     */
    public static boolean checkResultConnection(String value) {
        return (checkBooStr(value) &&
                value.contains("result"));
    }


    /**
     * Compares only the language code of the default locale, so every Arabic region variant
     * counts; an exception gives false.
     */
    public static boolean checkLocaleLanguageAppAr() {
        try {

            String localeLanguage = Locale.getDefault().getLanguage();

            return localeLanguage.equalsIgnoreCase("ar");

        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Returns 2 for an Arabic default locale and 1 for any other locale or on error. The layout
     * helpers below show Arabic text only when this is 2.
     */
    public static int checkIntLocaleLanguageApp() {

        try {

            String localeLanguage = Locale.getDefault().getLanguage();
            if (localeLanguage.equalsIgnoreCase("ar")) {

                // mainDataList Ar

                return 2;

            } else {
                // mainDataList Eng

                return 1;

            }


        } catch (Exception e) {


            return 1;

        }

    }

    /**
     * Picks val2 under an Arabic locale and val1 otherwise, trimmed, with blank or null mapped to
     * "". There is no fallback to the other value when the chosen one is blank.
     */
    public static String setLocaleLanguage(String val1, String val2) {

        try {


            if (checkIntLocaleLanguageApp() == 2) {
                // mainDataList Ar

                return checkStrTrim(val2);

            } else {
                // mainDataList Eng

                return checkStrTrim(val1);
            }


        } catch (Exception e) {


            return checkStrTrim(val1);
        }
    }

    /**
     * Shares plain text made of the app name, a newline, the uri_str_app prefix and the
     * application id from CheckSite, through a system chooser; failures are printed and dropped.
     */
    public static void shareNowApp(Context context) {
        if ((context != null)) {
            try {


                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));

                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        context.getString(R.string.app_name) +
                                "\n" + context.getString(R.string.uri_str_app) +
                                CheckSite.getPackApplicationId());

                shareIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.select_app_send)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries the uri_str_app_market URI first. If no activity handles it, the uri_str_app URI plus
     * the application id is opened instead, and an ActivityNotFoundException from that second
     * attempt reaches the caller.
     */
    public static void appEvaluatesNowApp(Context context) {
        if ((context != null)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        context.getString(R.string.uri_str_app_market) +
                                CheckSite.getPackApplicationId())));

            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        context.getString(R.string.uri_str_app) +
                                CheckSite.getPackApplicationId())));

            }
        }
    }

    /**
     * Opens a mailto: URI with an empty subject, with the address inserted as given. With no mail
     * app to take it, the error is printed and dropped.
     */
    public static void setToEmail(Context context, String email) {
        if ((context != null)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "mailto:" + email
                                + "?subject=")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the text as a URI in whichever app handles ACTION_VIEW. A null context or blank text
     * does nothing, and errors such as a missing handler are printed.
     */
    public static void setDataAppUrl(Context context, String nextPages) {

        try {
            if ((context != null) && (checkBooStr(nextPages))) {
                Intent browser = new Intent(Intent.ACTION_VIEW);
                browser.setData(Uri.parse(nextPages));
                context.startActivity(browser);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Parses a decimal string and truncates it toward zero: "12.9" gives 12, "-3.7" gives -3.
     * Blank or non-numeric input gives 0.
     */
    public static int setDobLongStrInt(String value) {

        int result = 0;
        if (value != null && !value.trim().equals("") && !value.trim().isEmpty()) {
            try {
                double dValue = Double.parseDouble(value.trim());
                long longValue = (long) dValue;

                // Going through the long's decimal text makes out-of-range values fail parsing
                // instead of wrapping, so "3000000000" gives 0.
                result = Integer.parseInt(String.valueOf(longValue));

            } catch (NumberFormatException e) {
                result = 0;
            }

            return result;
        } else {
            return 0;
        }
    }


    /**
     * Returns bool unchanged and shows mes as a long toast only when it is false.
     */
    public static boolean checkToastBool(Context context, boolean bool, String mes) {

        if (bool) {


            return true;

        } else {

            Toast.makeText(context, mes, Toast.LENGTH_LONG).show();

            return false;

        }
    }

    /**
     * True only when str is non-blank and the locale is Arabic; the context argument is not used.
     */
    public static boolean checkStrAr(Context context, String str) {

        if ((checkBooStr(str)) && (CheckData.checkIntLocaleLanguageApp() == 2)) {

            return true;

        } else {


            return false;

        }
    }

    // Version Code
    public static boolean checkResultVersionCode(String str) {

        // Rejects blank text and the exact marker notVersionCodeApp; any other text counts as a
        // version code.
        return ((checkBooStr(str)) &&
                (!str.equals("notVersionCodeApp")));

    }


    // Version Date
    public static boolean checkResultVersionDate(String str) {

        // Rejects blank text and the exact marker notVersionDateApp; any other text counts as a
        // version date.
        return ((checkBooStr(str)) &&
                (!str.equals("notVersionDateApp")));

    }


    // Check Activity
    public static boolean checkActivity(Activity activity) {
        // A null or finishing activity fails. Other helpers check this before starting intents or
        // touching the window.
        return (activity != null
                && !activity.isFinishing());
    }

    /**
     * Joins the two trimmed texts with one space when both are non-blank, otherwise returns
     * whichever one is non-blank, trimmed: ("a ", " b") gives "a b", (null, " b") gives "b", and
     * two blanks give "".
     */
    public static String strCheckInfoStr(String text1, String text2) {

        if (checkBooStr(text2)) {
            if (checkBooStr(text1)) {

                text1 = checkStrTrim(text1);
                text1 += " ";
                text1 += checkStrTrim(text2);

                return text1;

            } else {

                return checkStrTrim(text2);

            }

        } else {

            return checkStrTrim(text1);
        }
    }


    /**
     * Trims, then cuts at length and adds "..." when the trimmed text is longer than length.
     * For example, ("abcdef", 3) gives "abc...", and ("abc", 3) gives "abc". Blank data gives "".
     */
    static String strLenEmpty(String data, int length) {
        if (checkBooStr(data)) {
            if ((data.trim().length() <= length)) {
                //  In It
                return data.trim();
            } else {

                return (data.trim().substring(0, length).trim() + "...");

            }
        } else {
            return "";
        }
    }

    /**
     * Prefixes data with start and a space, shortening data as the two-argument form does:
     * ("Dose:", "abcdef", 3) gives "Dose: abc...". With blank data the result is start untrimmed,
     * and with blank start it is "" even when data has text.
     */
    static String strLenEmpty(String start, String data, int length) {

        if (checkBooStr(data)) {
            if (checkBooStr(start)) {
                if ((data.trim().length() <= length)) {
                    //  In It
                    data = start + " " + data.trim();

                    return data;

                } else {

                    data = start + " " + data.trim().substring(0, length).trim() + "...";

                    return data;

                }
            } else {
                return "";
            }
        } else {
            if (checkBooStr(start)) {
                data = start;
                return data;
            } else {
                return "";
            }
        }
    }

    /**
     * Same rules as the three-argument form, but data is never shortened.
     */
    static String strLenEmpty(String start, String data) {

        if (checkBooStr(data)) {
            if (checkBooStr(start)) {

                data = start + " " + data.trim();

                return data;

            } else {
                return "";
            }
        } else {
            if (checkBooStr(start)) {
                data = start;
                return data;
            } else {
                return "";
            }
        }
    }

    /**
     * Shows the row only when value1 and value2 are both positive and differ, and there is English
     * text or, under an Arabic locale, Arabic text. Each TextView is then shown or hidden on its
     * own. Otherwise everything is hidden and cleared so reused views keep no old text. Texts are
     * set untrimmed here, unlike in checkOrLinearText.
     */
    public static void checkLinearText(Context context, LinearLayout linearLayout, TextView txRow1, TextView txRow1Ar,
                                       int value1, int value2, String value, String valueAr) {
        if ((value2 > 0) && (value1 > 0) && (value2 != value1) && (checkBooStr(value) ||

                ((CheckData.checkIntLocaleLanguageApp() == 2) &&
                        (checkBooStr(valueAr))))) {


            linearLayout.setVisibility(View.VISIBLE);

            if (checkBooStr(value)) {
                txRow1.setVisibility(View.VISIBLE);
                txRow1.setText(value);

            } else {
                txRow1.setVisibility(View.GONE);
                txRow1.setText("");
            }


            // The Arabic row is decided separately from the English one, so under an Arabic locale
            // both can show together.
            if (((CheckData.checkIntLocaleLanguageApp() == 2) && (checkBooStr(valueAr)))) {

                txRow1Ar.setVisibility(View.VISIBLE);
                txRow1Ar.setText(valueAr);

            } else {
                txRow1Ar.setVisibility(View.GONE);
                txRow1Ar.setText("");

            }


        } else {

            linearLayout.setVisibility(View.GONE);
            txRow1.setVisibility(View.GONE);
            txRow1.setText("");
            txRow1Ar.setVisibility(View.GONE);
            txRow1Ar.setText("");

        }
    }


    /**
     * Same visibility rules as the checkLinearText overload with ids, but without the id check,
     * and both texts are trimmed before display.
     */
    public static void checkOrLinearText(Context context, LinearLayout linearLayout, TextView txRow1, TextView txRow1Ar,
                                         String value, String valueAr) {
        if ((checkBooStr(value) ||

                ((CheckData.checkIntLocaleLanguageApp() == 2) &&
                        (checkBooStr(valueAr))))) {


            linearLayout.setVisibility(View.VISIBLE);

            if (checkBooStr(value)) {
                txRow1.setVisibility(View.VISIBLE);
                txRow1.setText(checkStrTrim(value));

            } else {
                txRow1.setVisibility(View.GONE);
                txRow1.setText("");
            }


            if (((CheckData.checkIntLocaleLanguageApp() == 2) && (checkBooStr(valueAr)))) {

                txRow1Ar.setVisibility(View.VISIBLE);
                txRow1Ar.setText(checkStrTrim(valueAr));

            } else {
                txRow1Ar.setVisibility(View.GONE);
                txRow1Ar.setText("");

            }


        } else {

            linearLayout.setVisibility(View.GONE);
            txRow1.setVisibility(View.GONE);
            txRow1.setText("");
            txRow1Ar.setVisibility(View.GONE);
            txRow1Ar.setText("");

        }
    }


    /**
     * Single-TextView form: shown with value only when both ids are positive and differ and value
     * is non-blank; otherwise hidden and cleared.
     */
    public static void checkLinearText(LinearLayout linearLayout, TextView txRow, int value1, int value2, String value) {
        if ((value1 > 0) && (value2 > 0) && (value1 != value2) && (checkBooStr(value))) {
            linearLayout.setVisibility(View.VISIBLE);
            txRow.setVisibility(View.VISIBLE);
            txRow.setText(value);
        } else {
            linearLayout.setVisibility(View.GONE);
            txRow.setVisibility(View.GONE);
            txRow.setText("");
        }
    }

    public static void checkLinearText(LinearLayout linearLayout, TextView txRow, String value) {

        if (CheckData.checkBooStr((value))) {
            linearLayout.setVisibility(View.VISIBLE);
            txRow.setVisibility(View.VISIBLE);
            txRow.setText(value);
        } else {
            linearLayout.setVisibility(View.GONE);
            txRow.setVisibility(View.GONE);
            txRow.setText("");
        }
    }

    /**
     * Under an Arabic locale shows valueAr and falls back to valueEn when it is blank. Under any
     * other locale only valueEn is used, with no fallback to valueAr. With nothing to show, the
     * row is hidden and its text cleared.
     */
    public static void checkLinearTextSelect(Context context, LinearLayout linearLayout,
                                             TextView txRow, String valueEn, String valueAr) {

        // Set Ar
        if (CheckData.checkIntLocaleLanguageApp() == 2) {


            if ((checkBooStr(valueAr))) {
                linearLayout.setVisibility(View.VISIBLE);
                txRow.setVisibility(View.VISIBLE);
                txRow.setText(valueAr);

            } else {
                if ((checkBooStr(valueEn))) {
                    linearLayout.setVisibility(View.VISIBLE);
                    txRow.setVisibility(View.VISIBLE);
                    txRow.setText(valueEn);

                } else {

                    linearLayout.setVisibility(View.GONE);
                    txRow.setVisibility(View.GONE);
                    txRow.setText("");
                }

            }
        } else {

            // Set Eng
            if ((checkBooStr(valueEn))) {
                linearLayout.setVisibility(View.VISIBLE);
                txRow.setVisibility(View.VISIBLE);
                txRow.setText(valueEn);

            } else {

                linearLayout.setVisibility(View.GONE);
                txRow.setVisibility(View.GONE);
                txRow.setText("");

            }
        }

    }


    /**
     * Same selection as the overload without ids, first gated on both ids being positive and
     * different.
     */
    public static void checkLinearTextSelect(Context context, LinearLayout linearLayout,
                                             TextView txRow, int valueOne, int valueTwo,
                                             String valueEn, String valueAr) {

        if ((valueTwo > 0) && (valueOne > 0) && (valueTwo != valueOne)) {

            // Set Ar
            if (CheckData.checkIntLocaleLanguageApp() == 2) {


                if ((checkBooStr(valueAr))) {
                    linearLayout.setVisibility(View.VISIBLE);
                    txRow.setVisibility(View.VISIBLE);
                    txRow.setText(valueAr);

                } else {
                    if ((checkBooStr(valueEn))) {
                        linearLayout.setVisibility(View.VISIBLE);
                        txRow.setVisibility(View.VISIBLE);
                        txRow.setText(valueEn);

                    } else {

                        linearLayout.setVisibility(View.GONE);
                        txRow.setVisibility(View.GONE);
                        txRow.setText("");
                    }

                }
            } else { // Set Eng
                if ((checkBooStr(valueEn))) {
                    linearLayout.setVisibility(View.VISIBLE);
                    txRow.setVisibility(View.VISIBLE);
                    txRow.setText(valueEn);

                } else {

                    linearLayout.setVisibility(View.GONE);
                    txRow.setVisibility(View.GONE);
                    txRow.setText("");

                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            txRow.setVisibility(View.GONE);
            txRow.setText("");
        }
    }


    /**
     * Returns strMore and str trimmed and joined by one space, or strMore alone when str is blank;
     * a blank strMore gives "" even when str has text.
     */
    public static String checkStrAddMore(String strMore, String str) {
        if (checkBooStr(strMore)) {
            if (checkBooStr(str)) {

                return strMore.trim() + " " + str.trim();
            } else {
                return strMore.trim();
            }
        } else {
            return "";
        }
    }




    /**
     * Positive ids other than 10 pass: 5 passes, while 0, -1 and 10 fail.
     */
    public static  boolean checkInteger(int id) {

        return ((id > 0) &&
                (id != 10));

    }



    public static boolean checkModel(ModelCompany modelCompany) {

        return ((modelCompany != null));
    }



    public static boolean checkModel(ModelDrug modelDrug) {

        return ((modelDrug != null));
    }


    public static boolean checkModel(ModelScientific modelScientific) {

        return ((modelScientific != null));
    }




    
    public static int setRowAll(int size1, int size2, int size3){
        return  (size1 + size2 + size3);
                
    }

}
