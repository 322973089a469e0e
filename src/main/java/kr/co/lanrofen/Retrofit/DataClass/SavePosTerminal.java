/*
 * Gson target for a reply with ResultCode, ResultMessage and PPRSCode. The PPRSCode field keeps
 * the JSON key's casing, so its getter is getPPRSCode, and any key missing from the JSON reads
 * back as null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavePosTerminal {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("ResultMessage")
    @Expose
    private String resultMessage;
    @SerializedName("PPRSCode")
    @Expose
    private String PPRSCode;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getPPRSCode() {
        return PPRSCode;
    }
}
