/*
 * Holds the response of RetrofitInterface.callBillStudentMonthList: result code and message, a
 * total count, and the list of BillStudentMonth targets, each with its own item lines.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillStudentMonthListDataClass {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("ResultMessage")
    @Expose
    private String resultMessage;
    /**
     * totalCount is read from its own key and is not derived from the list size, so the two can
     * differ. A missing count leaves 0, and a missing list leaves null.
     */
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;
    @SerializedName("BillStudentMonthList")
    @Expose
    private ArrayList<BillStudentMonth> billStudentMonthList;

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

    public ArrayList<BillStudentMonth> getBillStudentMonthList() {
        return billStudentMonthList;
    }

    public void setBillStudentMonthList(ArrayList<BillStudentMonth> billStudentMonthList) {
        this.billStudentMonthList = billStudentMonthList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
