/*
 * Declares the server endpoints for login, account lookup, class and student lists, attendance,
 * billing and payment records, and terminal receipts. Retrofit turns each method into a POST; Gson
 * writes the body as JSON and parses the response into the named class. Calls go through the
 * service objects from RetrofitClient, so each path is relative to whichever base URL was chosen.
 */
package kr.co.lanrofen.Retrofit;

import com.google.gson.JsonObject;

import kr.co.lanrofen.Retrofit.DataClass.BillPayListResult;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthListDataClass;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeAttendDataClass;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeDataClass;
import kr.co.lanrofen.Retrofit.DataClass.ClassListResult;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.DataClass.DigitalReceiptRequest;
import kr.co.lanrofen.Retrofit.DataClass.LoginDataClass;
import kr.co.lanrofen.Retrofit.DataClass.PayBeforeSend;
import kr.co.lanrofen.Retrofit.DataClass.SavePosTerminal;
import kr.co.lanrofen.Retrofit.DataClass.StudentDataClass;
import kr.co.lanrofen.terminal.PaymentRecordRefined;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetrofitInterface {

    /**
     * The paths have no leading slash, so they are appended to the base URL: "Employee/Login"
     * becomes ".../api/Employee/Login". A leading slash would resolve from the host root and drop
     * "api/".
     */
    @POST("Employee/Login")
    Call<LoginDataClass> callLogin(@Body JsonObject jsonObject);

    @POST("Employee/FindID")
    Call<CommonResult> callSearchID(@Body JsonObject jsonObject);

    @POST("Employee/FindPW")
    Call<CommonResult> callSearchPW(@Body JsonObject jsonObject);

    @POST("Class/ClassList")
    Call<ClassListResult> callClassList(@Body JsonObject jsonObject);

    @POST("Student/StudentList")
    Call<StudentDataClass> callStudentList(@Body JsonObject jsonObject);                //학생 기본 정보 가져오기

    @POST("Attendance/CertCodeCheck")
    Call<CertCodeDataClass> callCertCode(@Body JsonObject jsonObject);                  //출석 인증번호 확인

    @POST("Attendance/CertCodeAttendance")
    Call<CertCodeAttendDataClass> callAttendance(@Body JsonObject jsonObject);          //출석

    /**
     * These two take a typed request object, which Gson serializes field by field. Most other
     * methods take a prebuilt JsonObject, which is sent as it is.
     */
    @POST("PosTerminal/TerminalPayTeacherNotice")
    Call<CommonResult> callTerminalPayTeacherNotice(@Body DigitalReceiptRequest request);          //체크카드 전표 전송(강사용)

    @POST("PosTerminal/TerminalPayNotice")
    Call<CommonResult> callTerminalPayNotice(@Body DigitalReceiptRequest request);          //체크카드 전표 전송(학생용)

    @POST("BillStudentMonth/BillStudentMonthList")
    Call<BillStudentMonthListDataClass> callBillStudentMonthList(@Body JsonObject jsonObject);   //시점 수납 대상 가져오기

    @POST("BillPay/BillPayList")
    Call<BillPayListResult> callBillPayList(@Body JsonObject jsonObject);   //시점 수납 내역 가져오기

    @POST("BillPay/BillPayNotice")
    Call<CommonResult> callBillPayNotice(@Body JsonObject jsonObject);   //수납 알림 전송

    @POST("BillPay/BillPayInsert")
    Call<CommonResult> saveBillPayInsert(@Body JsonObject jsonObject);                       //시점수납 저장

    @POST("BillPay/BillPayCancel")
    Call<CommonResult> saveBillPayCancel(@Body JsonObject jsonObject);                       //시점수납 취소

    /**
     * The body is a terminal payment record written as JSON by reflection, and the reply is parsed
     * as SavePosTerminal rather than CommonResult.
     */
    @POST("PosTerminal/SavePosTerminal")
    Call<SavePosTerminal> callSavePosTerminal(@Body PaymentRecordRefined paymentRecordRefined);       //단말기 연결시 전문 전송

    @POST("BillPay/BeforeSend")
    Call<PayBeforeSend> savePayBeforeSend(@Body JsonObject jsonObject);                  //수납전 데이터 전송 및 응답

    @POST("BillPay/AfterSend")
    Call<CommonResult> savePayAfterSend(@Body JsonObject jsonObject);                  //수납후 데이터 전송 및 응답
}
