/*
 * Gson target for a reply carrying ResultCode, CertCode, StudentName and StudentCode, each mapped
 * onto its private field by @SerializedName. Only Gson sets the fields, so a missing key reads
 * back as null, and every value is held as a string.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertCodeDataClass {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("CertCode")
    @Expose
    private String certCode;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("StudentCode")
    @Expose
    private String studentCode;

    public String getResultCode() {
        return resultCode;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentCode() {
        return studentCode;
    }
}
