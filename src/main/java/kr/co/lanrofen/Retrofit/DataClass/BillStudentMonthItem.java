/*
 * Holds one line under a BillStudentMonth: code, name, cost, paid and remaining amounts from the
 * server, plus a payment amount that the app sets itself.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillStudentMonthItem {
    @SerializedName("BSMICode")
    @Expose
    private String BSMICode;
    @SerializedName("BSMIName")
    @Expose
    private String BSMIName;
    @SerializedName("BSMICost")
    @Expose
    private String BSMICost;
    @SerializedName("BSMIPayAmount")
    @Expose
    private String BSMIPayAmount;
    @SerializedName("BSMIRemain")
    @Expose
    private String BSMIRemain;
    private String BSMIPayment;         //실제 납부하는 금액 (서버 응답에 포함되지 않음)

    public String getBSMIPayment() {
        return BSMIPayment;
    }

    public void setBSMIPayment(String BSMIPayment) {
        this.BSMIPayment = BSMIPayment;
    }

    public String getBSMICode() {
        return BSMICode;
    }

    public void setBSMICode(String BSMICode) {
        this.BSMICode = BSMICode;
    }

    public String getBSMIName() {
        return BSMIName;
    }

    public void setBSMIName(String BSMIName) {
        this.BSMIName = BSMIName;
    }

    public String getBSMICost() {
        return BSMICost;
    }

    public void setBSMICost(String BSMICost) {
        this.BSMICost = BSMICost;
    }

    public String getBSMIPayAmount() {
        return BSMIPayAmount;
    }

    public void setBSMIPayAmount(String BSMIPayAmount) {
        this.BSMIPayAmount = BSMIPayAmount;
    }

    public String getBSMIRemain() {
        return BSMIRemain;
    }

    public void setBSMIRemain(String BSMIRemain) {
        this.BSMIRemain = BSMIRemain;
    }
}
