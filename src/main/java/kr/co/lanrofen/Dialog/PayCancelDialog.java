/*
 * Cancels an earlier card payment by coordinating an external payment terminal, reached through an
 * activity intent, with the backend server. On start it shows a step dialog and runs a validity
 * check. When an OK result arrives for request code 2 or 6, it posts a pre-send record, sends the
 * terminal a 0420 cancel message, parses the terminal's reply and posts it back. It then asks the
 * server to mark the bill payment cancelled. Most failures after the terminal has replied send a
 * 0421 net-cancel message instead. Progress is shared through the step field (negated during a net
 * cancel), payReturnType (which tells onActivityResult which message a reply answers), and result
 * extras put on the launching intent, which exit returns.
 */
package kr.co.lanrofen.Dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.FloatingWidget;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Pay.PayFunction;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.DataClass.PayBeforeSend;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityPayCancelDialogBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayCancelDialog extends LanroFenActivity {
    CommonResult billPayCancel;
    private ActivityPayCancelDialogBinding binding;
    FloatingWidget floatingWidget;
    /**
     * Holds the latest server reply from both payAfterSend and BillPayCancel; each callback
     * overwrites it before reading the result code.
     */
    CommonResult payAfterSend;
    /**
     * Reply to the pre-send call. RecvFS and BillPayCancel read its AcademyPOSRequestNumber, so
     * they depend on payBeforeSend having stored a non-null body first.
     */
    PayBeforeSend payBeforeSend;
    private RetrofitInterface retrofitInterface;
    /**
     * Set to "Pay" by payPaymentCardCancel and to "MangCancel" by payPaymentMangCancel just before
     * each send. While it is still empty, a request-code-1 result matches neither branch in
     * onActivityResult.
     */
    String payReturnType = "";
    /**
     * Counts net-cancel retries. The check "< 3" allows three resends after the first attempt, so
     * four sends in all, before the activity exits with an error.
     */
    int mangCancelValue = 0;
    /**
     * Guards the pre-send call so that it starts once per validity check. checkReturnCode and
     * checkErrorCode clear it after calling PayFunction.payRestart, which lets the next OK result
     * start the flow again.
     */
    boolean initValue = false;
    int timerValue = 15;
    Timer timer = new Timer();
    /**
     * Terminal response code (field 3 of the reply), filled by RecvFS and tested later by
     * checkPayResCode.
     */
    String resCode = "";
    /**
     * Terminal message (field 17 of the reply). checkPayResCode uses it as the error data when the
     * terminal code is not "0000".
     */
    String resEtMessage = "";
    /**
     * These initializers run when the activity object is constructed, so
     * Constants_var.selectedPayHistoryData must already hold the payment to cancel.
     * Double.parseDouble followed by the int cast drops any fraction: "15000.0" gives 15000 and
     * "99.9" gives 99. A non-numeric or null string throws during construction.
     */
    int totalMoney = (int) Double.parseDouble(Constants_var.selectedPayHistoryData.getBPCost());
    int tax = (int) Double.parseDouble(Constants_var.selectedPayHistoryData.getResEtTax());
    int bongsa = (int) Double.parseDouble(Constants_var.selectedPayHistoryData.getResEtBongsa());
    String apprtid = Constants_var.selectedPayHistoryData.getResEtApprtid();
    String agreeNum = Constants_var.selectedPayHistoryData.getResEtAgreenum();
    /**
     * Computed during construction from the history entry's date string, turning "yyyy.MM.dd
     * HH:mm" into six digits (two-digit year, month, day) and dropping the time.
     */
    String BPDate = convertBPDate();
    String halbu = Constants_var.selectedPayHistoryData.getResEtHalbu();
    /**
     * Field initializers run in declaration order, so this reads the already parsed totalMoney and
     * always equals it.
     */
    int myunse = this.totalMoney;
    String txtnum = Constants_var.selectedPayHistoryData.getResEtTxtnum();
    String filler = "";
    String txt = "";
    String devicegb = "";
    String signData = "";
    /**
     * Current stage of the cancel flow: 1 pre-send, 2 terminal cancel, 3 after-send, 5 bill
     * cancel, 6 done. It is negative while a net cancel runs. It is also prefixed to many error
     * codes: step 3 with suffix "0100" gives "30100".
     */
    int step = 0;
    /**
     * The step dialog created in init. setStep forwards each new step to it, and onDestroy
     * dismisses it.
     */
    StepDialog stateDisplay = null;
    AlertDialog stepDisplay = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityPayCancelDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // A transparent window background, so only the layout's own views are drawn over the
        // screen beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    /**
     * Stores the step and refreshes whichever displays exist. It does not advance any flow itself.
     */
    private void setStep(int step) {
        this.step = step;
        if (this.stepDisplay != null) {
            // runOnUiThread lets this be called from any thread. The lambda reads this.step when
            // it runs, so a posted update shows the step current at that time, not the argument.
            runOnUiThread(() -> {
                TextView textView;
                if (this.stepDisplay != null && (textView = this.stepDisplay.findViewById(android.R.id.message)) != null) {
                    try {
                        // The message text comes from Constants_fun.getPayCancelStateMessage for
                        // the current step. Any exception from the lookup or setText is printed
                        // and ignored, so a display problem never stops the cancel flow.
                        textView.setText(Constants_fun.getPayCancelStateMessage(this.step));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.stateDisplay != null) {
            runOnUiThread(() -> {
                if (this.stateDisplay != null) {
                    this.stateDisplay.updateStep(this.step);
                }
            });
        }
    }

    /**
     * Marks the flow as being in a net cancel without losing the stage it failed at: step 3
     * becomes -3. A step already at or below 0 is left as is, so repeated retries do not flip it
     * back.
     */
    private void setStepNegative() {
        if (this.step > 0) {
            setStep(this.step * (-1));
        }
    }

    /**
     * Restores the stage number after a successful net cancel (-3 becomes 3), so the "step" extra
     * returned by exit is positive again.
     */
    private void setStepPositive() {
        if (this.step < 0) {
            setStep(this.step * (-1));
        }
    }

    /**
     * Waits 500 ms before dismissing and re-checks for null inside the delayed task, because the
     * field may change in the meantime.
     */
    private void dismissStepDisplay() {
        if (this.stepDisplay != null) {
            new Handler().postDelayed(() -> {
                if (this.stepDisplay != null) {
                    this.stepDisplay.dismiss();
                }
            }, 500L);
        }
    }

    private void init() {
        // Constants_var.installment supplies field 7 of the 0421 net-cancel message, so it must be
        // set before any net cancel is built.
        Constants_var.installment = "00";
        // Shows the step dialog at the initial step 0. Later setStep calls update it.
        this.stateDisplay = StepDialog.showStepDialog(this, "onPayCancel", this.step);
        // PayFunction.payCheckValid receives this activity. onActivityResult starts payBeforeSend
        // only when an OK result arrives for request code 2 or 6, which the check path is expected
        // to deliver.
        PayFunction.payCheckValid(this);
        // The floating widget stays until an OK check result removes it just before payBeforeSend,
        // or until onDestroy.
        this.floatingWidget = new FloatingWidget(this);
    }

    /**
     * Reformats the stored payment date into the six-digit agreement date sent to both the server
     * and the terminal. A parse failure prints the exception and returns "", so the agreement date
     * fields go out empty. requireNonNull raises NullPointerException if parse returns null.
     */
    private String convertBPDate() {
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        DateFormat changeFormat = new SimpleDateFormat("yyMMdd");
        try {
            Date date = sdf.parse(Constants_var.selectedPayHistoryData.getBPDate());
            return changeFormat.format(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * First server call of the flow. It records the cancel request and only on result "0000" moves
     * on to the terminal. "1000" means the server already knows the payment as cancelled, and the
     * activity exits at once. Every other outcome exits as "failure" with the step (1 here)
     * prefixed to a code. No net cancel is sent, because the terminal has not been contacted yet.
     */
    private void payBeforeSend(String gubun, String type, String wcc) {
        setStep(1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        jsonObject.addProperty("BSMCode", Constants_var.selectedPayHistoryData.getBSMCode());
        jsonObject.addProperty("ReqGubun", gubun);
        jsonObject.addProperty("ReqType", type);
        jsonObject.addProperty("ReqWCC", wcc);
        // Amounts go out as the truncated integers parsed at construction. myunse is the same
        // value as totalMoney.
        jsonObject.addProperty("ReqEtMoney", String.valueOf(this.totalMoney));
        jsonObject.addProperty("ReqEtTax", String.valueOf(this.tax));
        jsonObject.addProperty("ReqEtBongsa", String.valueOf(this.bongsa));
        jsonObject.addProperty("ReqEtHalbu", this.halbu);
        jsonObject.addProperty("ReqEtAgreenum", this.agreeNum);
        jsonObject.addProperty("ReqEtAgreedate", this.BPDate);
        jsonObject.addProperty("ReqEtApprtid", this.apprtid);
        jsonObject.addProperty("ReqEtBaseCode", "");
        jsonObject.addProperty("ReqEtBaseAmount", "");
        jsonObject.addProperty("ReqEtBaseAmountPoint", "");
        jsonObject.addProperty("ReqEtMyunse", String.valueOf(this.myunse));
        jsonObject.addProperty("ReqEtTxtnum", this.txtnum);
        jsonObject.addProperty("ReqEtFiller", this.filler);
        jsonObject.addProperty("ReqEtTxt", "");
        jsonObject.addProperty("ReqEtDevicegb", this.devicegb);
        jsonObject.addProperty("ReqEtCashnum", "");
        jsonObject.addProperty("ReqEtDomain", "");
        jsonObject.addProperty("ReqEtIP", "");
        jsonObject.addProperty("ReqEtSigndata", this.signData);
        jsonObject.addProperty("ReqPayInfo", "");
        jsonObject.addProperty("PhoneNumber", "");
        RetrofitClient instance = RetrofitClient.getInstance();
        // the login token stays out of the log
        JsonObject loggedObject = jsonObject.deepCopy();
        loggedObject.remove("LoginToken");
        Log.d("PayBeforeSendData :: ", String.valueOf(loggedObject));
        if (instance != null) {
            this.retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            this.retrofitInterface.savePayBeforeSend(jsonObject).enqueue(new Callback<PayBeforeSend>() {
                @Override
                public void onResponse(Call<PayBeforeSend> call, Response<PayBeforeSend> response) {
                    try {
                        payBeforeSend = response.body();
                        if (payBeforeSend != null) {
                            String resultCode = payBeforeSend.getResultCode();
                            // Success continues to payPaymentCardCancel. That call runs inside
                            // this try block, so an exception thrown while building or sending the
                            // terminal message is caught below and reported as code "10010".
                            if (Objects.equals(resultCode, "0000")) {
                                Log.d("PayBeforeSend :: ", "데이터 전달 성공");
                                payPaymentCardCancel();
                            } else if (Objects.equals(resultCode, "1000")) {
                                Toast.makeText(getApplicationContext(), "이미 결제 취소 완료된 결제건 입니다.", Toast.LENGTH_SHORT).show();
                                exitPayment("alreadyCanceled", "1000", "이미 결제 취소 완료된 결제건 입니다.");
                            } else {
                                Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                                // The server code is appended to the step: step 1 with result
                                // "2000" gives errCode "12000".
                                exitPayment("failure", step + resultCode, "서버 측 에러 응답");
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                            // A reply without a body (for example an HTTP error status) gives
                            // errCode "10001", with the HTTP reason phrase in the error data.
                            exitPayment("failure", step + "0001", "서버 통신 에러 - " + response.message());
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        exitPayment("failure", step + "0010", "서버 응답 확인 중 예외 발생 - " + e.getClass().getName() + "\n" + e.getMessage() + "\n" + e.getCause());
                    }
                }

                @Override
                public void onFailure(Call<PayBeforeSend> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                    Log.d("save payBeforeSend Fail :: ", String.valueOf(t.getMessage()));
                    exitPayment("failure", step + "0100", "서버 통신 실패");
                }
            });
        } else {
            // Reached when RetrofitClient.getInstance() returns null. The request is never sent,
            // and errCode becomes "11000" at step 1.
            exitPayment("failure", this.step + "1000", "서버 통신 준비 실패");
        }
    }

    /**
     * Second server call. It posts the parsed terminal reply built by RecvFS. From here on the
     * terminal has already processed the cancel, so every failure path records the error and then
     * sends a net cancel instead of exiting directly. The error is stored in the intent extras
     * first, so exit later returns it unchanged after a successful net cancel.
     */
    private void payAfterSend(JsonObject data) {
        setStep(3);
        // the login token stays out of the log
        JsonObject loggedData = data.deepCopy();
        loggedData.remove("LoginToken");
        Log.d("BillAfterSendData :: ", loggedData.toString());
        if (RetrofitClient.getInstance() != null) {
            this.retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            this.retrofitInterface.savePayAfterSend(data).enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                    try {
                        payAfterSend = response.body();
                        if (payAfterSend != null) {
                            String resultCode = payAfterSend.getResultCode();
                            if (Objects.equals(resultCode, "0000")) {
                                // Server accepted the record. checkPayResCode now decides from the
                                // terminal's own code whether to continue to BillPayCancel or to
                                // net cancel.
                                checkPayResCode(null);
                                Log.d("PayAfterSend :: ", "데이터 전달 성공");
                            } else if (Objects.equals(resultCode, "1000")) {
                                Toast.makeText(getApplicationContext(), "이미 결제 취소 완료된 결제건 입니다.", Toast.LENGTH_SHORT).show();
                                // Uses the step-prefixed code "31000" at step 3, and still sends a
                                // net cancel because the terminal has already produced a cancel.
                                setResultError("alreadyCanceled", step + "1000", "이미 결제 취소 완료된 결제건 입니다.");
                                payPaymentMangCancel();
                            } else {
                                Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                                // Passing the server code makes checkPayResCode record type
                                // "error" with a combined code. If the terminal code was "0000",
                                // the flow still continues to BillPayCancel.
                                checkPayResCode(resultCode);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                            setResultError("failure", step + "0001", "서버 통신 에러 - " + response.message());
                            payPaymentMangCancel();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        setResultError("failure", step + "0010", "서버 응답 확인 중 예외 발생 - " + e.getClass().getName() + "\n" + e.getMessage() + "\n" + e.getCause());
                        payPaymentMangCancel();
                    }
                }

                @Override
                public void onFailure(Call<CommonResult> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                    Log.d("save PayAfterSend Fail :: ", String.valueOf(t.getMessage()));
                    setResultError("failure", step + "0100", "서버 통신 실패");
                    payPaymentMangCancel();
                }
            });
        } else {
            setResultError("failure", this.step + "1000", "서버 통신 준비 실패");
            payPaymentMangCancel();
        }
    }

    /**
     * resCode is field 3 of the terminal reply, stored by RecvFS. A terminal "0000" always moves
     * on to BillPayCancel, even when errCode is set. Otherwise the result type is "failure" with
     * no server code and "error" with one. For example, resCode "8001" with server code "2000" gives
     * errCode "8001 & 2000". A MangCancel follows either way.
     */
    private void checkPayResCode(String errCode) {
        if (this.resCode.equals("0000")) {
            BillPayCancel();
            return;
        }
        if (errCode != null) {
            errCode = " & " + errCode;
        } else {
            errCode = "";
        }
        setResultError(errCode.isEmpty() ? "failure" : "error", this.resCode + errCode, this.resEtMessage);
        payPaymentMangCancel();
    }

    /**
     * Final server call. It sends the AcademyPOSRequestNumber from the pre-send reply and the
     * history entry's BPCode so that the server marks the original bill payment as cancelled. Only
     * result "0000" ends in success. Every failure records a "failure" result, sets step 6 and
     * sends a net cancel, which setStepNegative turns into step -6.
     */
    private void BillPayCancel() {
        setStep(5);
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        jsonData.addProperty("AcademyPOSRequestNumber", this.payBeforeSend.getAcademyPOSRequestNumber());
        jsonData.addProperty("BPCode", Constants_var.selectedPayHistoryData.getBPCode());
        // the login token stays out of the log
        JsonObject loggedData = jsonData.deepCopy();
        loggedData.remove("LoginToken");
        Log.d("BillPayCancelSendData :: ", loggedData.toString());
        if (RetrofitClient.getInstance() != null) {
            this.retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            this.retrofitInterface.saveBillPayCancel(jsonData).enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                    try {
                        payAfterSend = response.body();
                        if (payAfterSend != null) {
                            String resultCode = payAfterSend.getResultCode();
                            if (Objects.equals(resultCode, "0000")) {
                                Log.d("BillPayCancelSend :: ", "데이터 전달 성공");
                                // exitPayment runs before setStep(6), so the "step" extra returned
                                // by exit is still 5 on success. The later setStep only updates
                                // the display of the finishing activity.
                                exitPayment("success", "", "");
                                setStep(6);
                            } else {
                                Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                                // Here the server code is stored as is, without the step prefix
                                // used elsewhere in this file.
                                setResultError("failure", resultCode, "서버 측 에러 응답");
                                setStep(6);
                                payPaymentMangCancel();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                            // A null body records empty errCode and errData, so only the "failure"
                            // type tells the caller what happened.
                            setResultError("failure", "", "");
                            setStep(6);
                            payPaymentMangCancel();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        setResultError("failure", step + "0010", "서버 응답 확인 중 예외 발생 - " + e.getClass().getName() + "\n" + e.getMessage() + "\n" + e.getCause());
                        setStep(6);
                        payPaymentMangCancel();
                    }
                }

                @Override
                public void onFailure(Call<CommonResult> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "서버와의 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
                    Log.d("save BillPayInsert Fail :: ", String.valueOf(t.getMessage()));
                    setResultError("failure", step + "0100", "서버 통신 실패");
                    setStep(6);
                    payPaymentMangCancel();
                }
            });
        } else {
            setResultError("failure", this.step + "1000", "서버 통신 준비 실패");
            setStep(6);
            payPaymentMangCancel();
        }
    }

    /**
     * Builds the 0420 cancel request for the terminal and sends it with request code 1.
     * payReturnType "Pay" tells onActivityResult to parse the reply with RecvFS. Fields in order:
     * "0420", "10", "I", total, tax, bongsa, halbu, agreement number, agreement date, apprtid,
     * three empty, myunse, two empty, txtnum, filler, empty, txt, devicegb, three empty, then
     * field 25.
     */
    private void payPaymentCardCancel() {
        setStep(2);
        this.payReturnType = "Pay";
        String nicevcatSendData = "";
        if (PayFunction.signUse) {
            // Both variants end with 30 fs separators and differ only in field 25. That field
            // holds signData when PayFunction.signUse is set and is empty otherwise. For total
            // 15000, tax 1364 and bongsa 0, fields 4 to 6 read "15000", "1364", "0".
            nicevcatSendData = "0420" + PayFunction.fs + "10" + PayFunction.fs + "I" + PayFunction.fs + this.totalMoney + PayFunction.fs + this.tax + PayFunction.fs + this.bongsa + PayFunction.fs + this.halbu + PayFunction.fs + this.agreeNum + PayFunction.fs + this.BPDate + PayFunction.fs + this.apprtid + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.myunse + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.txtnum + PayFunction.fs + this.filler + PayFunction.fs + PayFunction.fs + this.txt + PayFunction.fs + this.devicegb + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.signData + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs;
        } else {
            nicevcatSendData = "0420" + PayFunction.fs + "10" + PayFunction.fs + "I" + PayFunction.fs + this.totalMoney + PayFunction.fs + this.tax + PayFunction.fs + this.bongsa + PayFunction.fs + this.halbu + PayFunction.fs + this.agreeNum + PayFunction.fs + this.BPDate + PayFunction.fs + this.apprtid + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.myunse + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.txtnum + PayFunction.fs + this.filler + PayFunction.fs + PayFunction.fs + this.txt + PayFunction.fs + this.devicegb + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs;
        }
        Log.d("LanroFenSendData", nicevcatSendData);
        send(nicevcatSendData);
    }

    /**
     * Builds the 0421 net-cancel message that reverses the terminal transaction when a later step
     * fails. It negates the step first and sets payReturnType so that onActivityResult treats the
     * reply as a net-cancel result. Unlike 0420, field 7 is Constants_var.installment instead of
     * halbu, and the agreement number and date fields (8 and 9) are empty. The apprtid and all
     * later fields match the cancel request.
     */
    private void payPaymentMangCancel() {
        setStepNegative();
        this.payReturnType = "MangCancel";
        String sendData = "";
        if (PayFunction.signUse) {
            // The separator layout is the same as in payPaymentCardCancel: 30 fs, with field 25
            // carrying signData only when PayFunction.signUse is set.
            sendData = "0421" + PayFunction.fs + "10" + PayFunction.fs + "I" + PayFunction.fs + this.totalMoney + PayFunction.fs + this.tax + PayFunction.fs + this.bongsa + PayFunction.fs + Constants_var.installment + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.apprtid + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.myunse + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.txtnum + PayFunction.fs + this.filler + PayFunction.fs + PayFunction.fs + this.txt + PayFunction.fs + this.devicegb + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.signData + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs;
        } else {
            sendData = "0421" + PayFunction.fs + "10" + PayFunction.fs + "I" + PayFunction.fs + this.totalMoney + PayFunction.fs + this.tax + PayFunction.fs + this.bongsa + PayFunction.fs + Constants_var.installment + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.apprtid + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.myunse + PayFunction.fs + PayFunction.fs + PayFunction.fs + this.txtnum + PayFunction.fs + this.filler + PayFunction.fs + PayFunction.fs + this.txt + PayFunction.fs + this.devicegb + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs + PayFunction.fs;
        }
        Log.d("LanroFenSendData", sendData);
        send(sendData);
    }

    /**
     * Every terminal message goes out through an implicit intent with action "NICEVCAT" and the
     * message in the "NVCATSENDDATA" extra. It always uses request code 1, so the reply arrives in
     * the requestCode 1 branch of onActivityResult.
     */
    private void send(String sendData) {
        try {
            Log.d("senddata", sendData);
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", sendData);
            intent.setType("text/plain");
            // If no activity handles the intent or the start fails, the exception is only printed.
            // No result arrives, and the flow stays at the current step.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the result and finishes immediately. Paths that must first send a net cancel call
     * setResultError alone instead.
     */
    private void exitPayment(String type, String errCode, String errData) {
        setResultError(type, errCode, errData);
        exit();
    }

    private void setResultError(String type, String errCode, String errData) {
        // The result is stored on the activity's own launching intent, which exit hands back
        // through setResult. A later call overwrites earlier values for the same keys.
        getIntent().putExtra("type", type);
        getIntent().putExtra("errCode", errCode);
        getIntent().putExtra("errData", errData);
    }

    /**
     * Always returns RESULT_OK, even on failure. The caller has to inspect the "type" extra.
     */
    public void exit() {
        // The caller also receives the step at which the flow ended. It is negative if exit
        // follows a net cancel that was not made positive again.
        getIntent().putExtra("step", this.step);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An exception in result handling, such as a reply without receive data, leaves the
        // terminal outcome unknown and exits as an error.
        try {
            if (data != null) {
                // -99 is the default passed to getIntExtra when the reply carries no return code.
                // It flows on into checkReturnCode and error codes.
                Log.d("NVCATRETURNCODE", String.valueOf(data.getIntExtra("NVCATRETURNCODE", -99)));
                Log.d("NVCATRECVDATA", !TextUtils.isEmpty(data.getStringExtra("NVCATRECVDATA")) ? data.getStringExtra("NVCATRECVDATA") : "");
                if (requestCode == 1) {
                    if (resultCode == RESULT_OK) {
                        // payReturnType, not the request code, separates the two kinds of terminal
                        // message, because both are sent with request code 1.
                        if (this.payReturnType.equals("Pay")) {
                            RecvFS(data.getStringExtra("NVCATRECVDATA"));
                            Log.d("SEND_REQUEST_CODE", "결제 완료");
                        } else if (this.payReturnType.equals("MangCancel")) {
                            Log.d("SEND_REQUEST_CODE", "망취소 완료");
                            // A successful net cancel ends the activity with whatever result
                            // setResultError stored before the net cancel started.
                            setStepPositive();
                            exit();
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        if (this.payReturnType.equals("Pay")) {
                            Log.d("SEND_REQUEST_CODE", "결제 실패");
                            checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
                        } else if (this.payReturnType.equals("MangCancel")) {
                            Log.d("SEND_REQUEST_CODE", "망취소 실패");
                            // Each failed net cancel triggers another payPaymentMangCancel until
                            // mangCancelValue reaches 3.
                            if (this.mangCancelValue < 3) {
                                this.mangCancelValue++;
                                payPaymentMangCancel();
                            } else {
                                // The error code concatenates the negative step and the return
                                // code: step -3 with return code -18 gives "-3-18". The error data
                                // asks the operator to check the transaction with the card
                                // company.
                                exitPayment("error", this.step + String.valueOf(data.getIntExtra("NVCATRETURNCODE", -99)), "해당거래 카드사 확인 요망");
                            }
                        }
                    }
                } else if (requestCode == 2) {
                    if (resultCode == RESULT_OK) {
                        Log.d("SEND_REQUEST_CHKVALID", "상호인증및무결성점검 성공");
                        // An OK check result starts the pre-send at most once until initValue is
                        // cleared by a restart.
                        if (!this.initValue) {
                            this.floatingWidget.removeView();
                            payBeforeSend("0420", "10", "I");
                            this.initValue = true;
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        Log.d("SEND_REQUEST_CHKVALID", "상호인증및무결성점검 실패");
                        checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
                    }
                } else if (requestCode == 3) {
                    if (resultCode == RESULT_OK) {
                        Log.d("SEND_REQUEST_CHKCARDBIN", "카드BIN 요청 성공");
                        // Request codes 3, 4 and 5 finish the activity without calling setResult,
                        // so the caller gets the default RESULT_CANCELED and none of the type or
                        // errCode extras.
                        finish();
                    } else if (resultCode == RESULT_CANCELED) {
                        Log.d("SEND_REQUEST_CHKCARDBIN", "카드BIN 요청 성공");
                        finish();
                    }
                } else if (requestCode == 4) {
                    if (resultCode == RESULT_OK) {
                        Log.d("SEND_REQUEST_CHKCASHIC", "현금IC카드여부 성공");
                        finish();
                    } else if (resultCode == RESULT_CANCELED) {
                        Log.d("SEND_REQUEST_CHKCASHIC", "현금IC카드여부 실패");
                        finish();
                    }
                } else if (requestCode == 5) {
                    if (resultCode == RESULT_OK) {
                        Log.d("SEND_REQUEST_CHKMEMBERSHIP", "멤버쉽카드리딩 성공");
                        finish();
                    } else if (resultCode == RESULT_CANCELED) {
                        Log.d("SEND_REQUEST_CHKMEMBERSHIP", "멤버쉽카드리딩 실패");
                        finish();
                    }
                } else if (requestCode == 6) {
                    if (resultCode == RESULT_OK) {
                        Log.d("SEND_REQUEST_NORMAL", "요청 성공");
                        if (!this.initValue) {
                            this.floatingWidget.removeView();
                            payBeforeSend("0420", "10", "I");
                            this.initValue = true;
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        Log.d("SEND_REQUEST_NORMAL", "요청 실패");
                    }
                    // Runs for both OK and cancelled results of request code 6. With return code 1
                    // it only logs, so an OK check that has just started the pre-send is not
                    // interrupted.
                    checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
                }
            } else {
                // A reply without an intent is handled only for request code 1. Other request
                // codes are logged and then ignored.
                Log.e("PayCancelDialog", "onActivityResult: data 없음 (requestCode=" + requestCode + ", resultCode=" + resultCode + ")");
                if (requestCode == 1) {
                    if (Objects.equals(this.payReturnType, "MangCancel")) {
                        if (this.mangCancelValue < 3) {
                            this.mangCancelValue++;
                            payPaymentMangCancel();
                        } else {
                            exitPayment("error", this.step + "-99", "해당거래 카드사 확인 요망");
                        }
                    } else {
                        // Without reply data the terminal's outcome for the cancel is unknown. The
                        // activity exits with an error such as "2N001" at step 2, and the message
                        // tells the operator to check the card company's approval text or the
                        // terminal history before cancelling again.
                        exitPayment("error", this.step + "N001", "결제 단말 응답을 받지 못했습니다.\n다시 취소하기 전에 카드사 취소 승인 문자나 단말 거래내역을 확인해 주세요.");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exitPayment("error", this.step + "N002", "결제 단말 응답을 확인하지 못했습니다.");
        }
    }

    /**
     * Maps a terminal return code to the next action. The possible actions are: only log (1); look
     * up the detailed error code in recvData (-94, -92, -8, -7); resend the card cancel (-91);
     * restart the terminal link and allow a new pre-send (-16, -15); send a net cancel (-5, -3,
     * -2); or exit with errCode equal to the return code. Codes with no explicit case, including
     * -99, exit as "기타 실패".
     */
    private void checkReturnCode(int returnCode, String recvData) {
        switch (returnCode) {
            case 1:
                Log.d("returnCode", "정상 : " + recvData);
                return;
            case -94:
                Log.d("returnCode", "무결성점검 실패 (에러코드 확인 필요)");
                // checkErrorCode splits recvData, so a null recvData throws here. The exception is
                // caught by onActivityResult, which exits with "N002".
                checkErrorCode(recvData);
                return;
            case -93:
                Log.d("returnCode", "상호인증 랜덤값 비교 실패");
                exitPayment("error", String.valueOf(returnCode), "상호인증 랜덤값 비교 실패");
                return;
            case -92:
                Log.d("returnCode", "상호인증 및 무결성점검 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                return;
            case -91:
                Log.d("returnCode", "리더기 인증 되지 않음(0xFB) 수신후 상호인증및무결성점검 성공(결제 재요청 필요)");
                // The return code reports that the reader was not yet authenticated and
                // authentication has now succeeded, so the same 0420 message is simply sent again.
                payPaymentCardCancel();
                return;
            case -22:
                Log.d("returnCode", "현금 IC카드 복수계좌 미지원");
                exitPayment("error", String.valueOf(returnCode), "현금 IC카드 복수계좌 미지원");
                return;
            case -21:
                Log.d("returnCode", "현금 PIN 입력 실패");
                exitPayment("error", String.valueOf(returnCode), "현금 PIN 입력 실패");
                return;
            case -20:
                Log.d("returnCode", "루팅된 장비 사용 불가");
                exitPayment("error", String.valueOf(returnCode), "루팅된 장비 사용 불가");
                return;
            case -19:
                Log.d("returnCode", "PIN 암호화 실패");
                exitPayment("error", String.valueOf(returnCode), "PIN 암호화 실패");
                return;
            case -18:
                Log.d("returnCode", "시리얼 통신 중 타임아웃");
                exitPayment("error", String.valueOf(returnCode), "시리얼 통신 중 타임아웃");
                return;
            case -17:
                Log.d("returnCode", "중복 요청 불가(승인 2번 연속 요청 시 두 번째 요청에 대한 중복 요청 거절되며, 첫 번째 요청에 대한 응답 전문 수신 됨)");
                exitPayment("error", String.valueOf(returnCode), "중복 요청 불가");
                return;
            case -16:
                Log.d("returnCode", "리더기 연결 또는 상호인증 및 무결성점검 필요");
                // After PayFunction.payRestart, clearing initValue lets the next OK check result
                // start payBeforeSend again from step 1.
                PayFunction.payRestart(this);
                this.initValue = false;
                return;
            case -15:
                Log.d("returnCode", "USB 서비스 불가 (SENDDATA : “RESTART” 호출 필요)");
                PayFunction.payRestart(this);
                this.initValue = false;
                return;
            case -14:
                Log.d("returnCode", "요청 전문 F/S 개수 에러 (요청전문 F/S 30개 확인 필요)");
                exitPayment("error", String.valueOf(returnCode), "요청 전문 F/S 개수 에러");
                return;
            case -13:
                Log.d("returnCode", "요청 전문 필드 길이 에러");
                exitPayment("error", String.valueOf(returnCode), "요청 전문 필드 길이 에러");
                return;
            case -12:
                Log.d("returnCode", "환경 설정 변수 에러");
                exitPayment("error", String.valueOf(returnCode), "환경 설정 변수 에러");
                return;
            case -11:
                Log.d("returnCode", "요청 전문 포맷 에러");
                exitPayment("error", String.valueOf(returnCode), "요청 전문 포맷 에러");
                return;
            case -10:
                Log.d("returnCode", "요청 전문 없음");
                exitPayment("error", String.valueOf(returnCode), "요청 전문 없음");
                return;
            case -9:
                Log.d("returnCode", "FALLBACK 리딩 시도 사용 안함 (카드리딩 재시도 사용 안함 체크 시)");
                exitPayment("error", String.valueOf(returnCode), "FALLBACK 리딩 시도 사용 안함");
                return;
            case -8:
                Log.d("returnCode", "FALLBACK 카드 리딩 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                return;
            case -7:
                Log.d("returnCode", "IC 카드 리딩 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                return;
            case -6:
                Log.d("returnCode", "서명요청 취소함");
                exitPayment("error", String.valueOf(returnCode), "서명요청 취소함");
                return;
            case -5:
                Log.d("returnCode", "VAN 서버 전문 암복호화 실패 (망취소 필요)");
                // These return codes report a failed exchange with the terminal's server. The
                // terminal may already have processed the cancel, so the code sends a 0421 net
                // cancel instead of exiting.
                payPaymentMangCancel();
                return;
            case -4:
                Log.d("returnCode", "VAN 서버 정보 다운로드 실패");
                exitPayment("error", String.valueOf(returnCode), "VAN 서버 정보 다운로드 실패");
                return;
            case -3:
                Log.d("returnCode", "VAN 서버 응답전문 수신 실패 (망취소 필요)");
                payPaymentMangCancel();
                return;
            case -2:
                Log.d("returnCode", "VAN 서버 요청전문 송신 실패 (망취소 필요)");
                payPaymentMangCancel();
                return;
            case -1:
                Log.d("returnCode", "VAN 서버 연결 실패");
                exitPayment("error", String.valueOf(returnCode), "VAN 서버 연결 실패");
                return;
            default:
                Log.d("returnCode", "기타 실패");
                exitPayment("error", String.valueOf(returnCode), "기타 실패");
                return;
        }
    }

    /**
     * Extracts the detailed terminal error code from recvData and maps it to an outcome. The full
     * recvData, not the extracted code, becomes errCode in exitPayment, so the caller sees the
     * terminal's text as is.
     */
    private void checkErrorCode(String recvData) {
        // Only the text after the last ':' is kept and trimmed: a reply ending in ": 0xCE" yields
        // "0xCE". A reply with no ':' is used whole.
        String[] recvArr = recvData.split(":");
        String value = recvArr[recvArr.length - 1].trim();
        Log.e("ERROR_CODE", value);
        // the terminal reports the code with or without the "0x" prefix
        switch (value) {
            // A success code only logs. No exit or resend follows from here.
            case "00":
            case "0x00":
                Log.d("errorCode", "성공");
                return;
            case "8C":
            case "0x8C":
                Log.d("errorCode", "IC 카드 APDU 응답 오류");
                exitPayment("error", recvData, "IC 카드 APDU 응답 오류");
                return;
            case "8D":
            case "0x8D":
                Log.d("errorCode", "거래 조건이 맞지 않음");
                exitPayment("error", recvData, "거래 조건이 맞지 않음");
                return;
            case "95":
            case "0x95":
                Log.d("errorCode", "명령/파라미터 오류");
                exitPayment("error", recvData, "명령/파라미터 오류");
                return;
            case "CD":
            case "0xCD":
                Log.d("errorCode", "카드 리딩 요청 후 단말기나 POS에서 요청 취소 시 오류");
                // The only case with type "userCancelled". The code means the card read was
                // cancelled at the terminal or POS, so the caller can tell it apart from device
                // errors.
                exitPayment("userCancelled", recvData, "카드 리딩 요청 후 단말기나 POS에서 요청 취소 시 오류");
                return;
            case "CE":
            case "0xCE":
                Log.d("errorCode", "카드 거래 거절");
                exitPayment("error", recvData, "카드 거래 거절");
                return;
            case "CF":
            case "0xCF":
                Log.d("errorCode", "IC EMV 거래 FALLBACK 요청 필요");
                exitPayment("error", recvData, "IC EMV 거래 FALLBACK 요청 필요");
                return;
            case "D0":
            case "0xD0":
                Log.d("errorCode", "서명 값이 존재 하지 않음");
                exitPayment("error", recvData, "서명 값이 존재 하지 않음");
                return;
            case "D1":
            case "0xD1":
                Log.d("errorCode", "KSN, 암호화 KEY생성 오류");
                exitPayment("error", recvData, "KSN, 암호화 KEY생성 오류");
                return;
            case "D2":
            case "0xD2":
                Log.d("errorCode", "단말기 ID가 일치하지 않음");
                exitPayment("error", recvData, "단말기 ID가 일치하지 않음");
                return;
            case "E1":
            case "0xE1":
                Log.d("errorCode", "MSR 동작 오류");
                exitPayment("error", recvData, "MSR 동작 오류");
                return;
            case "E2":
            case "0xE2":
                Log.d("errorCode", "IFM 동작 오류");
                exitPayment("error", recvData, "IFM 동작 오류");
                return;
            case "E4":
            case "0xE4":
                Log.d("errorCode", "PMF 검증 오류");
                exitPayment("error", recvData, "PMF 검증 오류");
                return;
            case "E6":
            case "0xE6":
                Log.d("errorCode", "Safecard Key 일련번호 불일치(최초) / PMF Index불일치(갱신)");
                exitPayment("error", recvData, "Safecard Key 일련번호 불일치(최초) / PMF Index불일치(갱신)");
                return;
            case "E8":
            case "0xE8":
                Log.d("errorCode", "IC 거래 우선 요망");
                exitPayment("error", recvData, "IC 거래 우선 요망");
                return;
            case "E9":
            case "0xE9":
                Log.d("errorCode", "FALLBACK 거래 아님");
                exitPayment("error", recvData, "FALLBACK 거래 아님");
                return;
            case "EC":
            case "0xEC":
                Log.d("errorCode", "Safecard Key 일련번호가 없음(공장초기화 안됨)");
                exitPayment("error", recvData, "Safecard Key 일련번호가 없음(공장초기화 안됨)");
                return;
            case "F2":
            case "0xF2":
                Log.d("errorCode", "카드가 존재하지 않음");
                exitPayment("error", recvData, "카드가 존재하지 않음");
                return;
            case "F5":
            case "0xF5":
                Log.d("errorCode", "지원되지 않는 카드");
                exitPayment("error", recvData, "지원되지 않는 카드");
                return;
            case "F8":
            case "0xF8":
                Log.d("errorCode", "요청 Message의 Data 오류");
                exitPayment("error", recvData, "요청 Message의 Data 오류");
                return;
            case "FA":
            case "0xFA":
                Log.d("errorCode", "Reader 인증 오류");
                exitPayment("error", recvData, "Reader 인증 오류");
                return;
            case "FB":
            case "0xFB":
                Log.d("errorCode", "Reader 인증이 되어 있지 않은 상태 (상호인증 및 무결성 점검 요청 필요)");
                // Same recovery as return code -16: restart the terminal link and clear initValue
                // so that a new validity check can start the flow again.
                PayFunction.payRestart(this);
                this.initValue = false;
                return;
            case "FC":
            case "0xFC":
                Log.d("errorCode", "다운로드 프로그램 무결성 훼손");
                exitPayment("error", recvData, "다운로드 프로그램 무결성 훼손");
                return;
            case "FD":
            case "0xFD":
                Log.d("errorCode", "암호화 키 무결성 훼손");
                exitPayment("error", recvData, "암호화 키 무결성 훼손");
                return;
            case "FF":
            case "0xFF":
                Log.d("errorCode", "실패");
                exitPayment("error", recvData, "실패");
                return;
            // Unknown codes, including an empty extracted value, exit with "기타실패".
            default:
                Log.d("errorCode", "기타실패");
                exitPayment("error", recvData, "기타실패");
                return;
        }
    }

    /**
     * Splits the terminal's reply on PayFunction.fs into its positional fields, stores the
     * response code and message in fields for checkPayResCode, and passes every parsed field with
     * the login token and request number to payAfterSend. Fields absent from a short reply stay
     * "". A null reply throws and is caught by onActivityResult's handler.
     */
    private void RecvFS(String recvData) {
        Log.d("recvdata :: ", recvData);
        String LoginToken = Constants_listData.LoginDataList.getLoginToken();
        String AcademyPOSRequestNumber = this.payBeforeSend.getAcademyPOSRequestNumber();
        String ResGubun = "";
        String ResType = "";
        String ResCode = "";
        String ResEtMoney = "";
        String ResEtTax = "";
        String ResEtBongsa = "";
        String ResEtHalbu = "";
        String ResEtAgreenum = "";
        String ResEtAgreedate = "";
        String ResEtIssueCode = "";
        String ResEtIssueName = "";
        String ResEtBuyCode = "";
        String ResEtBuyName = "";
        String ResEtFranNum = "";
        String ResEtApprtid = "";
        String ResEtRemain = "";
        String ResEtMessage = "";
        String ResEtCardBin = "";
        String ResEtCardGubun = "";
        String ResEtTxtnum = "";
        String ResEtCashnum = "";
        String ResEtPointGet = "";
        String ResEtPointAble = "";
        String ResEtPointTotal = "";
        String ResEtCashback = "";
        String ResEtCashbackNum = "";
        String ResEtDCC = "";
        String ResEtDeviceNum = "";
        int fsCount = 0;
        int startPoint = 0;
        int size = recvData.length();
        // Scans one character at a time. Field n is the text between separator n-1 and separator
        // n, with every space removed, including spaces inside names and messages.
        for (int i = 0; i < size; i++) {
            if (recvData.substring(i, i + 1).equals(String.valueOf(PayFunction.fs))) {
                fsCount++;
                switch (fsCount) {
                    case 1:
                        ResGubun = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 2:
                        ResType = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 3:
                        ResCode = recvData.substring(startPoint, i).replaceAll(" ", "");
                        // Kept beyond this method because checkPayResCode reads it after the
                        // payAfterSend server round trip: "0000" there leads to BillPayCancel,
                        // anything else to a net cancel.
                        this.resCode = ResCode;
                        break;
                    case 4:
                        ResEtMoney = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 5:
                        ResEtTax = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 6:
                        ResEtBongsa = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 7:
                        ResEtHalbu = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 8:
                        ResEtAgreenum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 9:
                        ResEtAgreedate = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 10:
                        ResEtIssueCode = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 11:
                        ResEtIssueName = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 12:
                        ResEtBuyCode = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 13:
                        ResEtBuyName = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 14:
                        ResEtFranNum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 15:
                        ResEtApprtid = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 16:
                        ResEtRemain = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 17:
                        ResEtMessage = recvData.substring(startPoint, i).replaceAll(" ", "");
                        // Copied to a field for checkPayResCode, which uses it as the error data
                        // when the terminal code is not "0000".
                        this.resEtMessage = ResEtMessage;
                        break;
                    case 18:
                        ResEtCardBin = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 19:
                        ResEtCardGubun = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 20:
                        ResEtTxtnum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 21:
                        ResEtCashnum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 22:
                        ResEtPointGet = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 23:
                        ResEtPointAble = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 24:
                        ResEtPointTotal = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 25:
                        ResEtCashback = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 26:
                        ResEtCashbackNum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 27:
                        ResEtDCC = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    case 28:
                        ResEtDeviceNum = recvData.substring(startPoint, i).replaceAll(" ", "");
                        break;
                    // Fields 29 and 30 are read past but not stored. The break still lets
                    // startPoint advance to the next field.
                    case 29:
                    case 30:
                        break;
                    // After the 30th separator, continue skips the startPoint update, so further
                    // separators are counted but produce nothing. Text after the last separator is
                    // never stored in any case.
                    default:
                        continue;
                }
                startPoint = i + 1;
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", LoginToken);
        jsonObject.addProperty("AcademyPOSRequestNumber", AcademyPOSRequestNumber);
        jsonObject.addProperty("ResGubun", ResGubun);
        jsonObject.addProperty("ResType", ResType);
        jsonObject.addProperty("ResCode", ResCode);
        jsonObject.addProperty("ResEtMoney", ResEtMoney);
        jsonObject.addProperty("ResEtTax", ResEtTax);
        jsonObject.addProperty("ResEtBongsa", ResEtBongsa);
        jsonObject.addProperty("ResEtHalbu", ResEtHalbu);
        jsonObject.addProperty("ResEtAgreenum", ResEtAgreenum);
        jsonObject.addProperty("ResEtAgreedate", ResEtAgreedate);
        jsonObject.addProperty("ResEtIssueCode", ResEtIssueCode);
        jsonObject.addProperty("ResEtIssueName", ResEtIssueName);
        jsonObject.addProperty("ResEtBuyCode", ResEtBuyCode);
        jsonObject.addProperty("ResEtBuyName", ResEtBuyName);
        jsonObject.addProperty("ResEtFranNum", ResEtFranNum);
        jsonObject.addProperty("ResEtApprtid", ResEtApprtid);
        jsonObject.addProperty("ResEtRemain", ResEtRemain);
        jsonObject.addProperty("ResEtMessage", ResEtMessage);
        jsonObject.addProperty("ResEtCardBin", ResEtCardBin);
        jsonObject.addProperty("ResEtCardGubun", ResEtCardGubun);
        jsonObject.addProperty("ResEtTxtnum", ResEtTxtnum);
        jsonObject.addProperty("ResEtCashnum", ResEtCashnum);
        jsonObject.addProperty("ResEtPointGet", ResEtPointGet);
        jsonObject.addProperty("ResEtPointAble", ResEtPointAble);
        jsonObject.addProperty("ResEtPointTotal", ResEtPointTotal);
        jsonObject.addProperty("ResEtCashback", ResEtCashback);
        jsonObject.addProperty("ResEtCashbackNum", ResEtCashbackNum);
        jsonObject.addProperty("ResEtDCC", ResEtDCC);
        jsonObject.addProperty("ResEtDeviceNum", ResEtDeviceNum);
        // The reply is parsed only for the "Pay" case. payAfterSend continues the flow at step 3
        // with this object.
        payAfterSend(jsonObject);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition animation when the activity pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer's background thread, then removes the overlay and dismisses any shown
        // dialog so that none outlives this activity.
        this.timer.cancel();
        if (this.floatingWidget != null) {
            this.floatingWidget.removeView();
        }
        if (this.stepDisplay != null) {
            this.stepDisplay.dismiss();
        }
        if (this.stateDisplay != null) {
            this.stateDisplay.dismiss();
        }
    }

    /**
     * Returning false without calling super means no touch event reaches any view of this window,
     * so the user cannot interact with the dialog while the flow runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
