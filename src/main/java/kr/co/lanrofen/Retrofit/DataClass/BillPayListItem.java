/*
 * Holds one payment record from the bill-pay list response. It first carries the collection's own
 * fields (codes, student, month, amount, dates, state), then the card-terminal response fields
 * stored with that payment. Gson fills it by reflection through the implicit no-argument
 * constructor, matching each JSON key to a field's @SerializedName. A key missing from the
 * response leaves a String null and Rownum at 0. BillPayListResult carries a list of these, and
 * the class itself only stores and returns values, with no parsing, validation or formatting.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillPayListItem {
    @SerializedName("BPCode")
    @Expose
    private String BPCode;                      //수납코드
    /**
     * Uses the same JSON key as the BSMCode field in BillStudentMonth, so both classes read it the
     * same way. Nothing in these classes joins a payment record to its billing target; callers
     * have to do that.
     */
    @SerializedName("BSMCode")
    @Expose
    private String BSMCode;                      //수납대상코드
    /**
     * An int, unlike the other fields. A missing key leaves 0, and Gson also accepts a quoted
     * number such as "3". A non-numeric or out-of-range value makes the whole response fail to
     * parse.
     */
    @SerializedName("Rownum")
    @Expose
    private int Rownum;                     //순서
    @SerializedName("StudentName")
    @Expose
    private String StudentName;                 //학생이름
    @SerializedName("BPMonth")
    @Expose
    private String BPMonth;                     //청구월
    /**
     * The amount stays a String exactly as the server sends it, so any sum or comparison needs a
     * parse first. For example, "15000" has to become 15000 before it can be added to another
     * record, and a null or blank value must be handled before parsing.
     */
    @SerializedName("BPCost")
    @Expose
    private String BPCost;                 //수납 금액
    @SerializedName("BPDate")
    @Expose
    private String BPDate;                       //수납일시
    /**
     * Null when the response has no cancellation time for this record; nothing in the class fills
     * it in.
     */
    @SerializedName("BPDateCancel")
    @Expose
    private String BPDateCancel;                 //수납취소일시
    /**
     * BPState keeps the code and BPStateName the display text. The two arrive under separate keys,
     * and nothing here checks that they agree.
     */
    @SerializedName("BPState")
    @Expose
    private String BPState;                     //수납상태
    @SerializedName("BPStateName")
    @Expose
    private String BPStateName;                 //수납상태명
    /**
     * The request and result numbers are both kept as opaque strings; this class never compares or
     * generates them.
     */
    @SerializedName("AcademyPOSResultNumber")
    @Expose
    private String AcademyPOSResultNumber;      //응답에 대한 번호값
    @SerializedName("AcademyPOSRequestNumber")
    @Expose
    private String AcademyPOSRequestNumber;     //요청에 대한 번호값

    /**
     * From here down, the Res fields copy the card-terminal response saved with the payment. Every
     * one is a String, including money, tax, instalment months and point values, so any numeric
     * use needs parsing, just as for BPCost.
     */
    @SerializedName("ResGubun")
    @Expose
    private String ResGubun;                    //원장/강사 응답
    @SerializedName("ResType")
    @Expose
    private String ResType;                     //구분
    @SerializedName("ResCode")
    @Expose
    private String ResCode;                     //응답 코드

    /**
     * The transaction amount comes under its own key, separate from BPCost, and this class never
     * reconciles the two.
     */
    @SerializedName("ResEtMoney")
    @Expose
    private String ResEtMoney;                  //거래금액
    @SerializedName("ResEtTax")
    @Expose
    private String ResEtTax;                    //추가 세금
    @SerializedName("ResEtBongsa")
    @Expose
    private String ResEtBongsa;                 //봉사 금액
    /**
     * Instalment months come as text, so compare or count them after parsing; plain string
     * equality would treat "3" and "03" as different.
     */
    @SerializedName("ResEtHalbu")
    @Expose
    private String ResEtHalbu;                  //할부개월
    /**
     * The approval number and date keep whatever format the server returns; no parsing happens
     * here.
     */
    @SerializedName("ResEtAgreenum")
    @Expose
    private String ResEtAgreenum;               //승인번호
    @SerializedName("ResEtAgreedate")
    @Expose
    private String ResEtAgreedate;              //승인날짜
    @SerializedName("ResEtIssueCode")
    @Expose
    private String ResEtIssueCode;              //발급사코드
    @SerializedName("ResEtIssueName")
    @Expose
    private String ResEtIssueName;              //발급사명
    @SerializedName("ResEtBuyCode")
    @Expose
    private String ResEtBuyCode;                //매입사코드
    @SerializedName("ResEtBuyName")
    @Expose
    private String ResEtBuyName;                //매입사명
    @SerializedName("ResEtFranNum")
    @Expose
    private String ResEtFranNum;                //가맹점번호
    @SerializedName("ResEtApprtid")
    @Expose
    private String ResEtApprtid;                //단말기id
    @SerializedName("ResEtRemain")
    @Expose
    private String ResEtRemain;                 //잔여
    @SerializedName("ResEtMessage")
    @Expose
    private String ResEtMessage;                //메시지
    /**
     * Kept exactly as sent; the class does no masking or trimming of this value.
     */
    @SerializedName("ResEtCardBin")
    @Expose
    private String ResEtCardBin;                //카드 BIN
    @SerializedName("ResEtCardGubun")
    @Expose
    private String ResEtCardGubun;              //카드구분
    @SerializedName("ResEtTxtnum")
    @Expose
    private String ResEtTxtnum;                 //거래고유번호
    @SerializedName("ResEtCashnum")
    @Expose
    private String ResEtCashnum;                //현금영수증 발행번호
    @SerializedName("ResEtPointGet")
    @Expose
    private String ResEtPointGet;               //포인트 적립
    @SerializedName("ResEtPointAble")
    @Expose
    private String ResEtPointAble;              //포인트 사용
    @SerializedName("ResEtPointTotal")
    @Expose
    private String ResEtPointTotal;             //포인트 잔여
    @SerializedName("ResEtCashback")
    @Expose
    private String ResEtCashback;               // 캐시 적립
    @SerializedName("ResEtCashbackNum")
    @Expose
    private String ResEtCashbackNum;            //캐시고유번호
    /**
     * Has no label of its own; it is stored and returned as an uninterpreted string like the rest.
     */
    @SerializedName("ResEtDCC")
    @Expose
    private String ResEtDCC;
    @SerializedName("ResEtDeviceNum")
    @Expose
    private String ResEtDeviceNum;              //시리얼번호
    /**
     * Registration time as a raw string. No date parsing happens here, so any formatting or
     * time-zone handling is up to callers.
     */
    @SerializedName("Regdate")
    @Expose
    private String Regdate;                     //등록일시

    /**
     * Each getter returns the stored field directly, null included, and each setter overwrites it
     * without checks. Values set here would also be written out under the same keys if this object
     * were serialized with the shared Gson.
     */
    public String getBPCode() {
        return BPCode;
    }

    public void setBPCode(String BPCode) {
        this.BPCode = BPCode;
    }

    public String getBSMCode() {
        return BSMCode;
    }

    public void setBSMCode(String BSMCode) {
        this.BSMCode = BSMCode;
    }

    /**
     * Returns 0 when the response had no Rownum, which a caller cannot tell apart from a real 0.
     */
    public int getRownum() {
        return Rownum;
    }

    public void setRownum(int rownum) {
        Rownum = rownum;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getBPMonth() {
        return BPMonth;
    }

    public void setBPMonth(String BPMonth) {
        this.BPMonth = BPMonth;
    }

    public String getBPCost() {
        return BPCost;
    }

    public void setBPCost(String BPCost) {
        this.BPCost = BPCost;
    }

    public String getBPDate() {
        return BPDate;
    }

    public void setBPDate(String BPDate) {
        this.BPDate = BPDate;
    }

    public String getBPDateCancel() {
        return BPDateCancel;
    }

    public void setBPDateCancel(String BPDateCancel) {
        this.BPDateCancel = BPDateCancel;
    }

    public String getBPState() {
        return BPState;
    }

    public void setBPState(String BPState) {
        this.BPState = BPState;
    }

    public String getBPStateName() {
        return BPStateName;
    }

    public void setBPStateName(String BPStateName) {
        this.BPStateName = BPStateName;
    }

    public String getAcademyPOSResultNumber() {
        return AcademyPOSResultNumber;
    }

    public void setAcademyPOSResultNumber(String academyPOSResultNumber) {
        AcademyPOSResultNumber = academyPOSResultNumber;
    }

    public String getAcademyPOSRequestNumber() {
        return AcademyPOSRequestNumber;
    }

    public void setAcademyPOSRequestNumber(String academyPOSRequestNumber) {
        AcademyPOSRequestNumber = academyPOSRequestNumber;
    }

    public String getResGubun() {
        return ResGubun;
    }

    public void setResGubun(String resGubun) {
        ResGubun = resGubun;
    }

    public String getResType() {
        return ResType;
    }

    public void setResType(String resType) {
        ResType = resType;
    }

    public String getResCode() {
        return ResCode;
    }

    public void setResCode(String resCode) {
        ResCode = resCode;
    }

    public String getResEtMoney() {
        return ResEtMoney;
    }

    public void setResEtMoney(String resEtMoney) {
        ResEtMoney = resEtMoney;
    }

    public String getResEtTax() {
        return ResEtTax;
    }

    public void setResEtTax(String resEtTax) {
        ResEtTax = resEtTax;
    }

    public String getResEtBongsa() {
        return ResEtBongsa;
    }

    public void setResEtBongsa(String resEtBongsa) {
        ResEtBongsa = resEtBongsa;
    }

    public String getResEtHalbu() {
        return ResEtHalbu;
    }

    public void setResEtHalbu(String resEtHalbu) {
        ResEtHalbu = resEtHalbu;
    }

    public String getResEtAgreenum() {
        return ResEtAgreenum;
    }

    public void setResEtAgreenum(String resEtAgreenum) {
        ResEtAgreenum = resEtAgreenum;
    }

    public String getResEtAgreedate() {
        return ResEtAgreedate;
    }

    public void setResEtAgreedate(String resEtAgreedate) {
        ResEtAgreedate = resEtAgreedate;
    }

    public String getResEtIssueCode() {
        return ResEtIssueCode;
    }

    public void setResEtIssueCode(String resEtIssueCode) {
        ResEtIssueCode = resEtIssueCode;
    }

    public String getResEtIssueName() {
        return ResEtIssueName;
    }

    public void setResEtIssueName(String resEtIssueName) {
        ResEtIssueName = resEtIssueName;
    }

    public String getResEtBuyCode() {
        return ResEtBuyCode;
    }

    public void setResEtBuyCode(String resEtBuyCode) {
        ResEtBuyCode = resEtBuyCode;
    }

    public String getResEtBuyName() {
        return ResEtBuyName;
    }

    public void setResEtBuyName(String resEtBuyName) {
        ResEtBuyName = resEtBuyName;
    }

    public String getResEtFranNum() {
        return ResEtFranNum;
    }

    public void setResEtFranNum(String resEtFranNum) {
        ResEtFranNum = resEtFranNum;
    }

    public String getResEtApprtid() {
        return ResEtApprtid;
    }

    public void setResEtApprtid(String resEtApprtid) {
        ResEtApprtid = resEtApprtid;
    }

    public String getResEtRemain() {
        return ResEtRemain;
    }

    public void setResEtRemain(String resEtRemain) {
        ResEtRemain = resEtRemain;
    }

    public String getResEtMessage() {
        return ResEtMessage;
    }

    public void setResEtMessage(String resEtMessage) {
        ResEtMessage = resEtMessage;
    }

    public String getResEtCardBin() {
        return ResEtCardBin;
    }

    public void setResEtCardBin(String resEtCardBin) {
        ResEtCardBin = resEtCardBin;
    }

    public String getResEtCardGubun() {
        return ResEtCardGubun;
    }

    public void setResEtCardGubun(String resEtCardGubun) {
        ResEtCardGubun = resEtCardGubun;
    }

    public String getResEtTxtnum() {
        return ResEtTxtnum;
    }

    public void setResEtTxtnum(String resEtTxtnum) {
        ResEtTxtnum = resEtTxtnum;
    }

    public String getResEtCashnum() {
        return ResEtCashnum;
    }

    public void setResEtCashnum(String resEtCashnum) {
        ResEtCashnum = resEtCashnum;
    }

    public String getResEtPointGet() {
        return ResEtPointGet;
    }

    public void setResEtPointGet(String resEtPointGet) {
        ResEtPointGet = resEtPointGet;
    }

    public String getResEtPointAble() {
        return ResEtPointAble;
    }

    public void setResEtPointAble(String resEtPointAble) {
        ResEtPointAble = resEtPointAble;
    }

    public String getResEtPointTotal() {
        return ResEtPointTotal;
    }

    public void setResEtPointTotal(String resEtPointTotal) {
        ResEtPointTotal = resEtPointTotal;
    }

    public String getResEtCashback() {
        return ResEtCashback;
    }

    public void setResEtCashback(String resEtCashback) {
        ResEtCashback = resEtCashback;
    }

    public String getResEtCashbackNum() {
        return ResEtCashbackNum;
    }

    public void setResEtCashbackNum(String resEtCashbackNum) {
        ResEtCashbackNum = resEtCashbackNum;
    }

    public String getResEtDCC() {
        return ResEtDCC;
    }

    public void setResEtDCC(String resEtDCC) {
        ResEtDCC = resEtDCC;
    }

    public String getResEtDeviceNum() {
        return ResEtDeviceNum;
    }

    public void setResEtDeviceNum(String resEtDeviceNum) {
        ResEtDeviceNum = resEtDeviceNum;
    }

    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String regdate) {
        Regdate = regdate;
    }
}
