/*
 * One element of the Student array in StudentDataClass, mapping the JSON keys StudentCode,
 * StudentName and StudentCertCode to strings. Gson fills the fields by reflection, and an absent
 * key leaves its getter null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("StudentCode")
    @Expose
    private String studentCode;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("StudentCertCode")
    @Expose
    private String studentCertCode;

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentCertCode() {
        return studentCertCode;
    }
}
