/*
 * Holds the bill-pay list response returned by RetrofitInterface.callBillPayList. It carries a
 * result code and message, count and sum totals for paid and cancelled records, and the list of
 * BillPayListItem records. Gson fills it from the JSON body, leaving missing ints at 0 and a
 * missing string or list at null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillPayListResult {
    @SerializedName("ResultCode")
    @Expose
    private String ResultCode;              //결과 코드
    @SerializedName("ResultMessage")
    @Expose
    private String ResultMessage;           //결과 메시지
    /**
     * The counts and sums are ints, so Gson accepts them only if they fit in an int. A value above
     * 2,147,483,647 makes the whole parse fail instead of wrapping around.
     */
    @SerializedName("TotalCount")
    @Expose
    private int TotalCount;             //총 건수
    @SerializedName("TotalCountPay")
    @Expose
    private int TotalCountPay;          //수납
    @SerializedName("TotalCountCancel")
    @Expose
    private int TotalCountCancel;       //취소
    /**
     * These sums are numbers, while each item's BPCost is a String. Totals computed from the items
     * need parsing before they can be compared with these.
     */
    @SerializedName("SumBPCostPay")
    @Expose
    private int SumBPCostPay;            //수납
    @SerializedName("SumBPCostCancel")
    @Expose
    private int SumBPCostCancel;         //취소
    /**
     * Unlike the other keys, this one is lower camel case, and it must match the server's key
     * exactly. An absent key leaves the list null rather than empty, so check for null before
     * iterating.
     */
    @SerializedName("billPayListItems")
    @Expose
    private ArrayList<BillPayListItem> billPayListItems;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotalCountPay() {
        return TotalCountPay;
    }

    public void setTotalCountPay(int totalCountPay) {
        TotalCountPay = totalCountPay;
    }

    public int getTotalCountCancel() {
        return TotalCountCancel;
    }

    public void setTotalCountCancel(int totalCountCancel) {
        TotalCountCancel = totalCountCancel;
    }

    public int getSumBPCostPay() {
        return SumBPCostPay;
    }

    public void setSumBPCostPay(int sumBPCostPay) {
        SumBPCostPay = sumBPCostPay;
    }

    public int getSumBPCostCancel() {
        return SumBPCostCancel;
    }

    public void setSumBPCostCancel(int sumBPCostCancel) {
        SumBPCostCancel = sumBPCostCancel;
    }

    public ArrayList<BillPayListItem> getBillPayListItems() {
        return billPayListItems;
    }

    public void setBillPayListItems(ArrayList<BillPayListItem> billPayListItems) {
        this.billPayListItems = billPayListItems;
    }
}
