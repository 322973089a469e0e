/*
 * Carries the fields of a login reply that Gson reads from JSON: a result code and message, the
 * login ID, two code/name pairs and a token. Each field is bound to its JSON key by
 * @SerializedName, so the mixed capitalization of the Java field names has no effect on parsing.
 * The getters and setters only read and write the fields, with no checks, so any key absent from
 * the JSON leaves its field null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDataClass {

    /**
     * Gson writes fields directly by reflection, so these setters are not called while parsing.
     */
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("ResultMessage")
    @Expose
    private String resultMessage;
    @SerializedName("LoginID")
    @Expose
    private String loginID;
    @SerializedName("LoginAACODE")
    @Expose
    private String LoginAACODE;
    @SerializedName("LoginAAName")
    @Expose
    private String loginAAName;
    @SerializedName("LoginEECODE")
    @Expose
    private String LoginEECODE;
    @SerializedName("LoginEEName")
    @Expose
    private String loginEEName;
    @SerializedName("LoginToken")
    @Expose
    private String loginToken;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getLoginAACODE() {
        return LoginAACODE;
    }

    public void setLoginAACODE(String loginAACODE) {
        this.LoginAACODE = loginAACODE;
    }

    public String getLoginAAName() {
        return loginAAName;
    }

    public void setLoginAAName(String loginAAName) {
        this.loginAAName = loginAAName;
    }

    public String getLoginEECODE() {
        return LoginEECODE;
    }

    public void setLoginEECODE(String loginEECODE) {
        this.LoginEECODE = loginEECODE;
    }

    public String getLoginEEName() {
        return loginEEName;
    }

    public void setLoginEEName(String loginEEName) {
        this.loginEEName = loginEEName;
    }

    /**
     * Returns null when the reply had no LoginToken key or the key held JSON null.
     */
    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
