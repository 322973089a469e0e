/*
 * Holds one billing target for a student and month: identifier, request month, item name and
 * count, billed, paid and remaining amounts, and the nested BillStudentMonthItem lines.
 * BillStudentMonthListDataClass carries a list of these. Gson fills both levels from one JSON
 * response by following the declared ArrayList element type.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillStudentMonth {
    @SerializedName("BSMCode")
    @Expose
    private String BSMCode;                  //일련번호
    @SerializedName("BSMRequestMonth")
    @Expose
    private String BSMRequestMonth;         //청구월
    /**
     * BSMIName and BSMITitle come from two separate keys; nothing here derives one from the other.
     */
    @SerializedName("BSMIName")
    @Expose
    private String BSMIName;                //항목 이름
    /**
     * The count and amounts are Strings. For example, a BSMAmount of "50000" and a BSMPayAmount of
     * "20000" must be parsed before either can be checked against BSMRemain. The class does no
     * arithmetic and does not keep these values consistent.
     */
    @SerializedName("BSMICount")
    @Expose
    private String BSMICount;               //항목 수
    @SerializedName("BSMAmount")
    @Expose
    private String BSMAmount;               //청구금액
    @SerializedName("BSMPayAmount")
    @Expose
    private String BSMPayAmount;            //납부금액
    @SerializedName("BSMRemain")
    @Expose
    private String BSMRemain;               //미납액
    @SerializedName("BSMITitle")
    @Expose
    private String BSMITitle;               //항목명
    /**
     * An absent key leaves this list null, not empty. getBillStudentMonthItems returns the list
     * object itself, so any change a caller makes to it shows up in this object.
     */
    @SerializedName("BillStudentMonthItems")
    @Expose
    private ArrayList<BillStudentMonthItem> BillStudentMonthItems;   //하위항목

    public ArrayList<BillStudentMonthItem> getBillStudentMonthItems() {
        return BillStudentMonthItems;
    }

    public void setBillStudentMonthItems(ArrayList<BillStudentMonthItem> billStudentMonthItems) {
        BillStudentMonthItems = billStudentMonthItems;
    }

    public String getBSMCode() {
        return BSMCode;
    }

    public void setBSMCode(String BSMCode) {
        this.BSMCode = BSMCode;
    }

    public String getBSMRequestMonth() {
        return BSMRequestMonth;
    }

    public void setBSMRequestMonth(String BSMRequestMonth) {
        this.BSMRequestMonth = BSMRequestMonth;
    }

    public String getBSMIName() {
        return BSMIName;
    }

    public void setBSMIName(String BSMIName) {
        this.BSMIName = BSMIName;
    }

    public String getBSMICount() {
        return BSMICount;
    }

    public void setBSMICount(String BSMICount) {
        this.BSMICount = BSMICount;
    }

    public String getBSMAmount() {
        return BSMAmount;
    }

    public void setBSMAmount(String BSMAmount) {
        this.BSMAmount = BSMAmount;
    }

    public String getBSMPayAmount() {
        return BSMPayAmount;
    }

    public void setBSMPayAmount(String BSMPayAmount) {
        this.BSMPayAmount = BSMPayAmount;
    }

    public String getBSMRemain() {
        return BSMRemain;
    }

    public void setBSMRemain(String BSMRemain) {
        this.BSMRemain = BSMRemain;
    }

    public String getBSMITitle() {
        return BSMITitle;
    }

    public void setBSMITitle(String BSMITitle) {
        this.BSMITitle = BSMITitle;
    }
}
