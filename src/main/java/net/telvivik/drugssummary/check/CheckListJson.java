/*
 * Reads the raw JSON resource form_drug_item and turns each array element into a ModelForm; one
 * method keeps only name_en and the other keeps both names. Both methods share
 * readJsonDataDrugFormFile, which returns the whole file as one string for JSONArray to parse.
 */
package net.telvivik.drugssummary.check;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.model.ModelForm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckListJson {

    /**
     * Each element must have formId and name_en. A missing key or a read error is printed and the
     * list built so far is returned, so elements before the failing one are kept, and a file that
     * fails to parse as an array gives an empty list.
     */
    public static ArrayList<ModelForm> setItemFromDrugJsonEn(Context context) {
        ArrayList<ModelForm> list = new ArrayList<>();
        try {
            JSONArray itemsJsonArray = new JSONArray(readJsonDataDrugFormFile(context));
            if (itemsJsonArray.length() > 0) {
                for (int i = 0; i < itemsJsonArray.length(); i++) {
                    JSONObject itemsJsonObj = itemsJsonArray.getJSONObject(i);
                    int formId = itemsJsonObj.getInt("formId");
                    String nameEn = itemsJsonObj.getString("name_en");
                    ModelForm listFormItem = new ModelForm(formId, nameEn);
                    list.add(listFormItem);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same loop, but every element must also carry name_ar.
     */
    public static ArrayList<ModelForm> setItemFromDrugJsonEnAr(Context context) {
        ArrayList<ModelForm> list = new ArrayList<>();
        try {
            JSONArray itemsJsonArray = new JSONArray(readJsonDataDrugFormFile(context));
            if (itemsJsonArray.length() > 0) {
                for (int i = 0; i < itemsJsonArray.length(); i++) {
                    JSONObject itemsJsonObj = itemsJsonArray.getJSONObject(i);
                    int formId = itemsJsonObj.getInt("formId");
                    String nameEn = itemsJsonObj.getString("name_en");
                    String nameAr = itemsJsonObj.getString("name_ar");
                    ModelForm listFormItem = new ModelForm(formId, nameEn, nameAr);
                    list.add(listFormItem);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lines are joined without separators, which JSON accepts because line breaks there are only
     * whitespace between tokens; the bytes are decoded as UTF-8.
     */
    private static String readJsonDataDrugFormFile(Context context) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream inJson = context.getResources().openRawResource(R.raw.form_drug_item);
        BufferedReader in = new BufferedReader(
                new InputStreamReader(inJson, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            builder.append(line);
        }
        inJson.close();
        return new String(builder);
    }

}
