/*
 * Gson target pairing a ResultCode string with a ClassListItems array, parsed into an ArrayList of
 * ClassListItem. If the JSON omits the array, getClassListItems returns null rather than an empty
 * list.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassListResult {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("ClassListItems")
    @Expose
    private ArrayList<ClassListItem> classListItems;

    public String getResultCode() {
        return resultCode;
    }

    public ArrayList<ClassListItem> getClassListItems() {
        return classListItems;
    }
}
