/*
 * Gson target for a student list reply: a ResultCode, a TotalCount number and a Student array of
 * Student objects. TotalCount is a primitive int, so a missing key reads as 0, while a missing
 * array reads as null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentDataClass {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;
    @SerializedName("Student")
    @Expose
    private ArrayList<Student> student;

    public String getResultCode() {
        return resultCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Student> getStudent() {
        return student;
    }
}
