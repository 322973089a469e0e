/*
 * Gson target for a reply holding ResultCode and AcademyPOSRequestNumber. The number is kept as
 * the received string, and either getter returns null if its key is missing.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayBeforeSend {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("AcademyPOSRequestNumber")
    @Expose
    private String academyPOSRequestNumber;

    public String getResultCode() {
        return resultCode;
    }

    public String getAcademyPOSRequestNumber() {
        return academyPOSRequestNumber;
    }
}
