/*
 * Runs one card payment for the bill items in selectedPayments by alternating between the app's
 * server, called through Retrofit, and an external terminal app started with
 * startActivityForResult. The int field step orders the stages: 1 registers the payment with the
 * server, 2 sends the approval message to the terminal, 3 posts the parsed terminal reply, 4
 * checks the terminal response code, 5 records the bill payment and 6 marks that reply as handled.
 * The stage methods return early when step is not the value the previous stage left. While a
 * net-cancel (망취소) message is out, step is negated, and it is made positive again if the cancel
 * succeeds. setResultError fills the launching intent with type, errCode and errData, and exit()
 * adds step and returns it with RESULT_OK, so the caller must read type to tell outcomes apart.
 */
package kr.co.lanrofen.Pay;

import static kr.co.lanrofen.Constants_fun.getPaymentStateMessage;
import static kr.co.lanrofen.Constants_fun.getPaymentStepText;
import static kr.co.lanrofen.Constants_fun.getStepExport;
import static kr.co.lanrofen.Constants_fun.removeBottomBar;
import static kr.co.lanrofen.Constants_listData.LoginDataList;
import static kr.co.lanrofen.Constants_var.AcademyPOSRequestNumber;
import static kr.co.lanrofen.Constants_var.installment;
import static kr.co.lanrofen.Constants_var.selectedPayments;
import static kr.co.lanrofen.Constants_var.selectedPhone;
import static kr.co.lanrofen.Constants_var.selectedStudentBill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.Timer;

import kr.co.lanrofen.Dialog.StepDialog;
import kr.co.lanrofen.FloatingWidget;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.DataClass.PayBeforeSend;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityPayBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends LanroFenActivity {
    private ActivityPayBinding binding;

    private RetrofitInterface retrofitInterface;

    FloatingWidget floatingWidget;
    PayBeforeSend payBeforeSend;
    CommonResult payAfterSend, billPayInsert;
    /**
     * Guards the start of payment. The first successful result for request code 2 or 6 starts a
     * stage and sets this true, so a repeated success does nothing. Return codes -15 and -16 in
     * checkReturnCode and error code FB in checkErrorCode call payRestart and reset it to false,
     * so the next successful result starts the flow again.
     */
    boolean initValue = false;
    int timerValue = 15;
    Timer timer = new Timer();
    /**
     * Terminal response code and message, saved by RecvFS from reply fields 3 and 17.
     * checkPayResCode reads them only after the server round trip of stage 3, so RecvFS must have
     * run for the same approval before checkPayResCode.
     */
    String resCode = "";
    String resEtMessage = "";
    /**
     * Names the outstanding terminal request, "Pay" or "MangCancel". The request code 1 branch of
     * onActivityResult switches on it, and any other value, including the initial empty string,
     * makes that branch do nothing.
     */
    String payReturnType = "";
    /**
     * Counts net-cancel retries after a failed cancel result. It is never reset inside the
     * activity, so at most three retries follow the first cancel over the activity's lifetime.
     */
    int mangCancelValue = 0;
    /**
     * Sum of the selected items' payment amounts, built once in checkPaymentData. It is sent as
     * the total both to the server in payBeforeSend and to the terminal in the approval and cancel
     * messages.
     */
    int totalMoney = 0;
    int tax = 0;
    int bongsa = 0;
    String apprtid = "";
    /**
     * Supply amount field. checkPaymentData sets it equal to totalMoney, and it is sent in the
     * same places.
     */
    int myunse = 0;
    String txtnum = "";
    String filler = "";
    String txt = "";
    String devicegb = "";
    String signData = "";

    /**
     * Item list string built in payBeforeSend, with one "payment^code^name@" entry per selected
     * item. BillPayInsert resends the same text as PayInfo, so payBeforeSend must have built it
     * before stage 5 runs.
     */
    StringBuilder ReqPayInfo;

    // 강제 중단 및 오류 대응을 위한 진행 단계 flag (망취소 중에는 음수)
    // 1: payBeforeSend
    // 2: 결제 단말기 작업 준비
    // 3: payAfterSend
    // 4: checkPayResCode
    // 5: BillPayInsert
    // 6: BillPayInsert 응답 처리 완료
    int step = 0;

    /**
     * stateDisplay is the step dialog opened in init and refreshed by setStep. checkReallyToBack
     * holds the back-press confirmation while it is open and is null otherwise. onBackPressed uses
     * that null check to avoid stacking a second confirmation.
     */
    StepDialog stateDisplay = null;
    AlertDialog stepDisplay = null;
    AlertDialog checkReallyToBack = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 초기화
        init();

        removeBottomBar(this);
    }

    /**
     * Returning false without calling super drops every touch on this activity's window, so the
     * screen cannot be tapped during a payment. Dialogs have their own windows and still receive
     * touches, and the back key goes through onBackPressed instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Asks for confirmation instead of finishing right away. Nothing happens once step is 6 or
     * while the confirmation is already showing.
     */
    @Override
    public void onBackPressed() {
        if (step == 6 || checkReallyToBack != null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("중복 결제 방지 확인");
        builder.setMessage(getBreakMessage());
        builder.setPositiveButton("진행유지", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Stopping calls exitPayment with type "break" and an empty code and message, so the
        // result carries whatever step is current at that moment. This path sends no terminal
        // message.
        builder.setNegativeButton("중단하기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    exitPayment("break", "", "");
                }
            }
        });
        // Clears the field only when the dismissed dialog is the one stored. After that, setStep
        // skips the refresh and the next back press can open a new dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (Objects.equals(dialog, checkReallyToBack)) {
                    checkReallyToBack = null;
                }
            }
        });
        checkReallyToBack = builder.show();

        // The message view is looked up after show() because the dialog's views exist only once it
        // is shown. Centering and resizing the text is cosmetic, and any exception from it is only
        // printed.
        TextView messageText = checkReallyToBack.findViewById(android.R.id.message);
        if (messageText != null) {
            try {
                messageText.setGravity(Gravity.CENTER);
                messageText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the new step and refreshes whichever dialogs are set. The back-press dialog gets a
     * fresh getBreakMessage text, stepDisplay gets getPaymentStateMessage(step) and stateDisplay
     * gets updateStep(step). Each refresh is posted with runOnUiThread and checks its field again,
     * because a dialog can be dismissed and its field cleared between posting and running.
     */
    private void setStep(int _step) {
        step = _step;
        if (checkReallyToBack != null) {
            runOnUiThread(() -> {
                if (checkReallyToBack == null) return;
                TextView messageText = checkReallyToBack.findViewById(android.R.id.message);
                if (messageText != null) {
                    try {
                        messageText.setText(getBreakMessage());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (stepDisplay != null) {
            runOnUiThread(() -> {
                if (stepDisplay == null) return;
                TextView messageText = stepDisplay.findViewById(android.R.id.message);
                if (messageText != null) {
                    try {
                        messageText.setText(getPaymentStateMessage(step));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (stateDisplay != null) {
            runOnUiThread(() -> {
                if (stateDisplay == null) return;
                stateDisplay.updateStep(step);
            });
        }
    }
    /**
     * Marks a net cancel in progress by negating a positive step, so 3 becomes -3. A step that is
     * already negative, as on a cancel retry, or a step of 0 is left as it is, so retries never
     * flip the sign back.
     */
    private void setStepNegative() {
        if (step > 0) {
            setStep(step * -1);
        }
    }
    /**
     * Undoes setStepNegative after a successful cancel, so -3 becomes 3 and exit() reports the
     * stopped stage as a positive number.
     */
    private void setStepPositive() {
        if (step < 0) {
            setStep(step * -1);
        }
    }
    /**
     * Schedules a dismiss of the back-press dialog 500 ms later on a Handler. It does so only when
     * stepDisplay is set at call time, and the posted code checks checkReallyToBack again before
     * dismissing.
     */
    private void dismissBreakChecker() {
        if (stepDisplay != null) {
            new Handler().postDelayed(() -> {
                if (checkReallyToBack != null) {
                    checkReallyToBack.dismiss();
                }
            }, 500);
        }
    }
    /**
     * Schedules a dismiss of stepDisplay 500 ms later. The posted code checks the field again
     * because it may have been cleared during the delay.
     */
    private void dismissStepDisplay() {
        if (stepDisplay != null) {
            new Handler().postDelayed(() -> {
                if (stepDisplay != null) {
                    stepDisplay.dismiss();
                }
            }, 500);
        }
    }
    /**
     * Builds the confirmation text from the current step: the label from getPaymentStepText and
     * getStepExport(step) shown over 6. setStep rebuilds this text while the dialog is open so it
     * follows the progress.
     */
    public String getBreakMessage() {
        String message = getPaymentStepText(step);
        return "결제를 중단할까요?\n> 현재 진행 상태 - ["+getStepExport(step)+"/6] "+message+"\n* 진행이 느린 경우 와이파이 신호 세기를 확인해 주세요";
    }
    /**
     * The order matters. checkPaymentData fixes totalMoney and installment before anything is
     * sent, and the step dialog opens at step 0. The payment itself starts only when
     * onActivityResult receives a successful result for request code 2 or 6, not directly from
     * here.
     */
    private void init() {
        checkPaymentData();
        stateDisplay = StepDialog.showStepDialog(this, "onPayment", step);

        PayFunction.payCheckValid(this);

        // The floating widget is removed when a successful request code 2 or 6 result starts the
        // payment, and again in onDestroy.
        floatingWidget = new FloatingWidget(this);
    }

    /**
     * Sums the item amounts into totalMoney and converts the shared installment label into the
     * two-digit month code sent to the server and the terminal. Each amount is parsed as a double
     * and truncated to int, so "15000.0" adds 15000 and "99.9" adds 99.
     */
    private void checkPaymentData() {
        for (BillStudentMonthItem item : selectedPayments) {
            totalMoney += (int) Double.parseDouble(item.getBSMIPayment());
        }
        myunse = totalMoney;

        // The switch rewrites the static installment field in place, so "3개월 할부" becomes "03". A
        // value that matches no case, such as an already converted "03", is left unchanged, so
        // running this again on the same field changes nothing.
        switch (installment){
            //할부개월
            case "일시불":
                installment = "00";
                break;
            case "2개월 할부":
                installment = "02";
                break;
            case "3개월 할부":
                installment = "03";
                break;
            case "4개월 할부":
                installment = "04";
                break;
            case "5개월 할부":
                installment = "05";
                break;
            case "6개월 할부":
                installment = "06";
                break;
            case "7개월 할부":
                installment = "07";
                break;
            case "8개월 할부":
                installment = "08";
                break;
            case "9개월 할부":
                installment = "09";
                break;
            case "10개월 할부":
                installment = "10";
                break;
            case "11개월 할부":
                installment = "11";
                break;
            case "12개월 할부":
                installment = "12";
                break;
        }

    }
    /**
     * Stage 1 registers the payment with the server before the terminal is used. The JSON carries
     * the login token, bill code, phone number, amounts, installment code and item list. On result
     * "0000", payPaymentCard starts the approval. Error codes are the step followed by a suffix,
     * and step is 1 here, so a null body gives "10001" and a transport failure gives "10100".
     */
    private void payBeforeSend(String gubun, String type, String wcc) {

        // Runs only from step 0. A repeated validation success finds the step already advanced
        // and only shows the toast.
        if (step != 0)  {
            Toast.makeText(this, "중복 결제 방지 작동\nbeforeSend", Toast.LENGTH_SHORT).show();
            return;
        }
        // Step is set before the request goes out. A second validation success that arrives while
        // this call is in flight then hits the step check above and only shows the toast.
        setStep(1);

        String loginToken = LoginDataList.getLoginToken();
        String BSMCode = selectedStudentBill.getBSMCode();
        String reqGubun = gubun;
        String reqType = type;
        String reqWcc = wcc;
        String reqEtMoney = String.valueOf(totalMoney);
        String reqEtTax = String.valueOf(tax);
        String reqEtBongsa = String.valueOf(bongsa);
        String reqEtHalbu = installment;
        String reqEtAgreenum = "";
        String reqEtAgreedate = "";
        String reqEtApprtid = apprtid;
        String reqEtBaseCode = "";
        String reqEtBaseAmount = "";
        String reqEtBaseAmountPoint = "";
        String reqEtMyunse = String.valueOf(myunse);
        String reqEtTxtnum = txtnum;
        String reqEtFiller = filler;
        String reqEtTxt = "";
        String reqEtDevicegb = devicegb;
        String reqEtCashnum = "";
        String reqEtDomain = "";
        String reqEtIP = "";
        String reqEtSigndata = signData;

        ReqPayInfo = new StringBuilder();

        // Each selected item adds "payment^code^name@". The code is parsed as a double and
        // truncated, and the name is URL-encoded as UTF-8. For example, payment "50000", code
        // "12.0" and name "A B" give "50000^12^A+B@". A trailing @ follows the last item too.
        for (BillStudentMonthItem item : selectedPayments) {

            try {
                ReqPayInfo.append(item.getBSMIPayment())
                        .append("^")
                        .append((int)Double.parseDouble(item.getBSMICode()))
                        .append("^")
                        .append(URLEncoder.encode(item.getBSMIName(), "UTF-8"))
                        .append("@");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        // JsonObject로 변환
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", loginToken);
        jsonObject.addProperty("BSMCode", BSMCode);
        jsonObject.addProperty("ReqGubun", reqGubun);
        jsonObject.addProperty("ReqType", reqType);
        jsonObject.addProperty("ReqWCC", reqWcc);
        jsonObject.addProperty("ReqEtMoney", reqEtMoney);
        jsonObject.addProperty("ReqEtTax", reqEtTax);
        jsonObject.addProperty("ReqEtBongsa", reqEtBongsa);
        jsonObject.addProperty("ReqEtHalbu", reqEtHalbu);
        jsonObject.addProperty("ReqEtAgreenum", reqEtAgreenum);
        jsonObject.addProperty("ReqEtAgreedate", reqEtAgreedate);
        jsonObject.addProperty("ReqEtApprtid", reqEtApprtid);
        jsonObject.addProperty("ReqEtBaseCode", reqEtBaseCode);
        jsonObject.addProperty("ReqEtBaseAmount", reqEtBaseAmount);
        jsonObject.addProperty("ReqEtBaseAmountPoint", reqEtBaseAmountPoint);
        jsonObject.addProperty("ReqEtMyunse", reqEtMyunse);
        jsonObject.addProperty("ReqEtTxtnum", reqEtTxtnum);
        jsonObject.addProperty("ReqEtFiller", reqEtFiller);
        jsonObject.addProperty("ReqEtTxt", reqEtTxt);
        jsonObject.addProperty("ReqEtDevicegb", reqEtDevicegb);
        jsonObject.addProperty("ReqEtCashnum", reqEtCashnum);
        jsonObject.addProperty("ReqEtDomain", reqEtDomain);
        jsonObject.addProperty("ReqEtIP", reqEtIP);
        jsonObject.addProperty("ReqEtSigndata", reqEtSigndata);
        jsonObject.addProperty("ReqPayInfo", String.valueOf(ReqPayInfo));
        jsonObject.addProperty("PhoneNumber", selectedPhone);

        // When RetrofitClient.getInstance() is null, no request is made and the activity exits
        // with code "11000", which is step 1 followed by "1000".
        if (RetrofitClient.getInstance() != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            retrofitInterface.savePayBeforeSend(jsonObject).enqueue(new Callback<PayBeforeSend>() {
                @Override
                public void onResponse(Call<PayBeforeSend> call, Response<PayBeforeSend> response) {
                    try {
                        payBeforeSend = response.body();
                        if (payBeforeSend != null) {
                            String result = payBeforeSend.getResultCode();
                            if (Objects.equals(result, "0000")) {
                                // 성공 시 카드 결제 진행
                                Log.d("PayBeforeSend :: ", "데이터 전달 성공");
                                // The request number is copied into the shared static field.
                                // RecvFS and BillPayInsert read it from the payBeforeSend response
                                // object instead.
                                AcademyPOSRequestNumber = payBeforeSend.getAcademyPOSRequestNumber();
                                payPaymentCard(); // 결제 진행
                            }
                            else {
                                // Result "1000" exits as "alreadyPayed" with code "1000" and no
                                // step prefix. Any other code is prefixed with the step, so "2001"
                                // becomes "12001". No terminal request has been sent yet at this
                                // stage, so these paths exit directly without a net cancel.
                                if (Objects.equals(result, "1000")) {
                                    exitPayment("alreadyPayed", "1000", "이미 결제 완료된 청구서 입니다.");
                                }
                                else {
                                    exitPayment("failure", step+result, "서버 측 에러 응답");
                                }
                            }
                        }
                        else {
                            exitPayment("failure", step+"0001", "서버 통신 에러 - "+response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        exitPayment("failure", step+"0010", "서버 응답 확인 중 예외 발생 - "+e.getClass().getName()+"\n"+e.getMessage()+"\n"+e.getCause());
                    }
                }
                @Override
                public void onFailure(Call<PayBeforeSend> call, Throwable t) {
                    Log.d("save payBeforeSend Fail :: ", String.valueOf(t.getMessage()));
                    exitPayment("failure", step+"0100", "서버 통신 실패");
                }
            });
        } else {
            exitPayment("failure", step+"1000", "서버 통신 준비 실패");
        }
    }
    /**
     * Stage 3 posts the terminal reply JSON built by RecvFS. It runs only when step is 2, right
     * after an approval result came back. Unlike stage 1, every failure here records the error
     * with setResultError and then sends a net cancel, and the activity exits only when the cancel
     * result arrives. Codes start with 3, so a transport failure gives "30100".
     */
    private void payAfterSend(JsonObject jsonObject) {
        if (step != 2) return;
        setStep(3);
        Log.d("BillAfterSendData :: ", jsonObject.toString());
        if (RetrofitClient.getInstance() != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            retrofitInterface.savePayAfterSend(jsonObject).enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                    try {
                        payAfterSend = response.body();
                        if (payAfterSend != null) {
                            String result = payAfterSend.getResultCode();
                            // "0000" hands over to checkPayResCode with no extra code. "1000" is
                            // recorded as "alreadyPayed" with code "31000" before cancelling. Any
                            // other server code goes to checkPayResCode, so it is reported
                            // alongside the terminal code rather than alone.
                            if (Objects.equals(result, "0000")) {
                                checkPayResCode(null);
                                Log.d("PayAfterSend :: ", "데이터 전달 성공");
                            }
                            else if (Objects.equals(result, "1000")) {
                                setResultError("alreadyPayed", step + "1000", "이미 결제 완료된 청구서 입니다.");
                                payPaymentMangCancel();
                            }
                            else {
                                checkPayResCode(result);
                            }
                        }
                        else {
                            setResultError("failure", step+"0001", "서버 통신 에러 - "+response.message());
                            payPaymentMangCancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setResultError("failure", step+"0010", "서버 응답 확인 중 예외 발생 - "+e.getClass().getName()+"\n"+e.getMessage()+"\n"+e.getCause());
                        payPaymentMangCancel();
                    }
                }
                @Override
                public void onFailure(Call<CommonResult> call, Throwable t) {
                    Log.d("save PayAfterSend Fail :: ", String.valueOf(t.getMessage()));
                    setResultError("failure", step+"0100", "서버 통신 실패");
                    payPaymentMangCancel();
                }
            });
        } else {
            setResultError("failure", step+"1000", "서버 통신 준비 실패");
            payPaymentMangCancel();
        }
    }
    /**
     * Stage 4 decides from the terminal response code saved by RecvFS, not from the server result.
     * If resCode is "0000", it moves on to BillPayInsert even when etcResult holds another server
     * code. Any other resCode records the error and sends a net cancel. With a null etcResult the
     * type is "failure" and the code is resCode alone, such as "8001". With etcResult "2002" the
     * type is "error" and the code is "8001 & 2002".
     */
    private void checkPayResCode(String etcResult) {
        if (step != 3) {
            Toast.makeText(this, "중복 결제 방지 작동\ncheckPayResCode", Toast.LENGTH_SHORT).show();
            return;
        }
        setStep(4);
        switch (resCode) {
            case "0000":
                BillPayInsert();
                break;
            default:
                String extraInfo = etcResult != null ? " & "+etcResult : "";
                setResultError(extraInfo.isEmpty() ? "failure" : "error", resCode+extraInfo, resEtMessage);
                payPaymentMangCancel();
        }
    }
    /**
     * Stage 5 asks the server to record the bill payment, using the request number from stage 1
     * and the same item string. Whatever the outcome, step becomes 6. Failures also send a net
     * cancel, which makes step -6 until the cancel result arrives. Failure codes carry the prefix
     * 5, except a server result, which is passed unchanged.
     */
    private void BillPayInsert() {
        if (step != 4) {
            Toast.makeText(this, "중복 결제 방지 작동\npayInsert", Toast.LENGTH_SHORT).show();
            return;
        }
        setStep(5);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", LoginDataList.getLoginToken());
        // payBeforeSend is non-null here because stage 1 only continues to the terminal on a
        // non-null body with result "0000".
        jsonObject.addProperty("AcademyPOSRequestNumber", payBeforeSend.getAcademyPOSRequestNumber());
        jsonObject.addProperty("PayInfo", String.valueOf(ReqPayInfo));

        Log.d("BillPayInsertSendData :: ", jsonObject.toString());
        if (RetrofitClient.getInstance() != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            retrofitInterface.saveBillPayInsert(jsonObject).enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                    try {
                        billPayInsert = response.body();
                        if (billPayInsert != null) {
                            String result = billPayInsert.getResultCode();
                            if (Objects.equals(result, "0000")) {
                                // 성공 처리
                                Log.d("BillPayInsertSend :: ", "데이터 전달 성공");
                                // exitPayment runs before setStep(6), so exit() writes step 5 into
                                // the result intent on success. setStep(6) then only refreshes the
                                // dialogs and makes onBackPressed ignore the back key while the
                                // activity finishes.
                                exitPayment("success" ,"", "");
                                setStep(6);
                            }
                            else {
                                setResultError("failure", result, "서버 측 에러 응답");
                                setStep(6);
                                payPaymentMangCancel();
                            }
                        }
                        else {
                            setResultError("failure", step+"0001", "서버 통신 에러 - "+response.message());
                            setStep(6);
                            payPaymentMangCancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setResultError("failure", step+"0010", "서버 응답 확인 중 예외 발생 - "+e.getClass().getName()+"\n"+e.getMessage()+"\n"+e.getCause());
                        setStep(6);
                        payPaymentMangCancel();
                    }
                }
                @Override
                public void onFailure(Call<CommonResult> call, Throwable t) {
                    Log.d("save BillPayInsert Fail :: ", String.valueOf(t.getMessage()));
                    setResultError("failure", step+"0100", "서버 통신 실패");
                    setStep(6);
                    payPaymentMangCancel();
                }
            });
        } else {
            setResultError("failure", step+"1000", "서버 통신 준비 실패");
            setStep(6);
            payPaymentMangCancel();
        }
    }
    /**
     * Records the outcome and finishes immediately, without sending a net cancel.
     */
    private void exitPayment(String type, String code, String msg) {
        setResultError(type, code, msg);
        exit();
    }
    /**
     * The three extras are written onto the activity's own launching intent, which exit() later
     * returns with setResult. A later call overwrites an earlier one, so the caller sees the last
     * recorded error.
     */
    private void setResultError(String type, String code, String msg) {
        getIntent().putExtra("type", type);
        getIntent().putExtra("errCode", code);
        getIntent().putExtra("errData", msg);
    }
    /**
     * The result code is RESULT_OK for every outcome. The step extra is the value at call time,
     * which stays negative when a net cancel failed, for example -3 after a failed cancel at stage
     * 3.
     */
    void exit() {
        getIntent().putExtra("step", step);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    //****************************************************
    //****************************************** 망고포스 *****
    //****************************************************
    private void payPaymentCard() {
        // Stage 2 sends the approval message to the terminal app. It accepts step 1, the first
        // attempt after payBeforeSend, and step 2, a resend after return code -91 or a restart
        // result for request code 6. Any other step only shows the toast. Setting payReturnType to
        // "Pay" tells onActivityResult to parse the reply with RecvFS.
        if (step < 1 || step > 2) {
            Toast.makeText(this, "중복 결제 방지 작동\nrecvFS", Toast.LENGTH_SHORT).show();
            return;
        }
        setStep(2);
        payReturnType = "Pay";
        String payType = "I";

        String data;
        // Each layout sends 30 fields, each followed by the separator, which matches the 30
        // separators named in the log text for return code -14. The layouts share their first 22
        // fields and differ in the last 8, and only the signUse layout carries signData.
        if (PayFunction.signUse) {
            data = "0200"		                        //전문구분
                    + PayFunction.fs
                    + "10"			                        //업무구분(10 : 신용)
                    + PayFunction.fs
                    + payType		                        //입력구분
                    + PayFunction.fs
                    + totalMoney                            //총금액
                    + PayFunction.fs
                    + tax	                                //VAT
                    + PayFunction.fs
                    + bongsa	                            //봉사료
                    + PayFunction.fs
                    + installment	                        //할부개월
                    + PayFunction.fs
                    + ""		                            //거래일자 YYMMDD
                    + PayFunction.fs
                    + ""		                            //승인번호
                    + PayFunction.fs
                    + apprtid       	                    //승인시각 HHMMSS
                    + PayFunction.fs
                    + ""			                        //원거래 승인번호
                    + PayFunction.fs
                    + ""			                        //원거래 승인시간
                    + PayFunction.fs
                    + ""			                        //원거래 승인일자
                    + PayFunction.fs
                    + myunse                                //공급가액
                    + PayFunction.fs
                    + ""		                            //생년월일&사업자번호
                    + PayFunction.fs
                    + ""			                        //비밀번호
                    + PayFunction.fs
                    + txtnum   	                            //고객번호
                    + PayFunction.fs
                    + filler			                    //기타(filler)
                    + PayFunction.fs
                    + ""			                        //인증여부(SPACE:일반건, Y:인증건)
                    + PayFunction.fs
                    + txt			                        //여신전문금융업법 관련(Sign Pad Data)
                    + PayFunction.fs
                    + devicegb				                //거래단말기구분 ( SPACE(미입력) : 기존POS, C : 어플POS, S : SMS POS )
                    + PayFunction.fs
                    + ""			                        //면세구분(N:일반, F,R,P:면세)
                    + PayFunction.fs
                    + ""                                    //통신구분(D : RS232, S, U : USB, N, L: LAN)
                    + PayFunction.fs
                    + ""                                    //무결성 데이터(S일경우에만 사용)
                    + PayFunction.fs
                    + signData              //장애Key
                    + PayFunction.fs
                    + ""                                    //EMV 정보(NFC, VAN사업자ID/TranSerial No(15자)/Violation No(15자리))
                    + PayFunction.fs
                    + ""                                    //DCC
                    + PayFunction.fs
                    + ""                                    //예약필드1 사전충전카드번호(은련카드발송전문사용)
                    + PayFunction.fs
                    + ""                                    //예약필드2
                    + PayFunction.fs
                    + ""                                    //예약필드3
                    + PayFunction.fs
                    ;
        } else {
            data = "0200"                                //전문구분
                    + PayFunction.fs
                    + "10"                                    //업무구분(10 : 신용)
                    + PayFunction.fs
                    + payType                                //입력구분
                    + PayFunction.fs
                    + totalMoney                            //총금액
                    + PayFunction.fs
                    + tax                                    //VAT
                    + PayFunction.fs
                    + bongsa                                //봉사료
                    + PayFunction.fs
                    + installment                            //할부개월
                    + PayFunction.fs
                    + ""                                    //거래일자 YYMMDD
                    + PayFunction.fs
                    + ""                                    //승인번호
                    + PayFunction.fs
                    + apprtid                                //승인시각 HHMMSS
                    + PayFunction.fs
                    + ""                                    //원거래 승인번호
                    + PayFunction.fs
                    + ""                                    //원거래 승인시간
                    + PayFunction.fs
                    + ""                                    //원거래 승인일자
                    + PayFunction.fs
                    + myunse                                //공급가액
                    + PayFunction.fs
                    + ""                                    //생년월일&사업자번호
                    + PayFunction.fs
                    + ""                                    //비밀번호
                    + PayFunction.fs
                    + txtnum                                //고객번호
                    + PayFunction.fs
                    + filler                                //기타(filler)
                    + PayFunction.fs
                    + ""                                    //인증여부
                    + PayFunction.fs
                    + txt                                    //여신전문금융업법 관련 (Sign Pad Data)
                    + PayFunction.fs
                    + devicegb                                //삼성페이 ( SPACE : 플러그앤페이 , S : 삼성페이 )
                    + PayFunction.fs
                    + ""                                    //면세구분(N:일반, F,R,P:면세)
                    + PayFunction.fs
                    + ""                                    //카드BIN코드
                    + PayFunction.fs
                    + ""                                    //예약 필드1
                    + PayFunction.fs
                    + ""                                    //예약 필드2
                    + PayFunction.fs
                    + ""                                    //EMV 정보(NFC)
                    + PayFunction.fs
                    + ""                                    //DCC 정보
                    + PayFunction.fs
                    + ""                                    //예약 필드3
                    + PayFunction.fs
                    + ""                                    //SafeKey Update Data
                    + PayFunction.fs
                    + ""                                    //전표출력 구분자 (S : 미출력)
                    + PayFunction.fs
                    ;
        }

        Log.d("LanroFenSendData", data);
        send(data);
    }
    /**
     * Sends the same 30-field message as payPaymentCard, but with leading code "0421" instead of
     * "0200". It first negates step and sets payReturnType to "MangCancel", so onActivityResult
     * exits on success or retries on failure. Callers record the error with setResultError
     * beforehand, because the successful-cancel branch calls exit() without setting a type.
     */
    private void payPaymentMangCancel() {
        setStepNegative();
        payReturnType = "MangCancel";
        String data;
        String payType = "I";

        if (PayFunction.signUse) {
            data = "0421"		                            //전문구분
                    + PayFunction.fs
                    + "10"			                        //업무구분(10 : 신용)
                    + PayFunction.fs
                    + payType		                        //입력구분
                    + PayFunction.fs
                    + totalMoney                            //총금액
                    + PayFunction.fs
                    + tax	                                //VAT
                    + PayFunction.fs
                    + bongsa	                            //봉사료
                    + PayFunction.fs
                    + installment	                        //할부개월
                    + PayFunction.fs
                    + ""		                            //거래일자 YYMMDD
                    + PayFunction.fs
                    + ""		                            //승인번호
                    + PayFunction.fs
                    + apprtid       	                    //승인시각 HHMMSS
                    + PayFunction.fs
                    + ""			                        //원거래 승인번호
                    + PayFunction.fs
                    + ""			                        //원거래 승인시간
                    + PayFunction.fs
                    + ""			                        //원거래 승인일자
                    + PayFunction.fs
                    + myunse                                //공급가액
                    + PayFunction.fs
                    + ""		                            //생년월일&사업자번호
                    + PayFunction.fs
                    + ""			                        //비밀번호
                    + PayFunction.fs
                    + txtnum   	                            //고객번호
                    + PayFunction.fs
                    + filler			                    //기타(filler)
                    + PayFunction.fs
                    + ""			                        //인증여부(SPACE:일반건, Y:인증건)
                    + PayFunction.fs
                    + txt			                        //여신전문금융업법 관련(Sign Pad Data)
                    + PayFunction.fs
                    + devicegb				                //거래단말기구분 ( SPACE(미입력) : 기존POS, C : 어플POS, S : SMS POS )
                    + PayFunction.fs
                    + ""			                        //면세구분(N:일반, F,R,P:면세)
                    + PayFunction.fs
                    + ""                                    //통신구분(D : RS232, S, U : USB, N, L: LAN)
                    + PayFunction.fs
                    + ""                                    //무결성 데이터(S일경우에만 사용)
                    + PayFunction.fs
                    + signData              //장애Key
                    + PayFunction.fs
                    + ""                                    //EMV 정보(NFC, VAN사업자ID/TranSerial No(15자)/Violation No(15자리))
                    + PayFunction.fs
                    + ""                                    //DCC
                    + PayFunction.fs
                    + ""                                    //예약필드1 사전충전카드번호(은련카드발송전문사용)
                    + PayFunction.fs
                    + ""                                    //예약필드2
                    + PayFunction.fs
                    + ""                                    //예약필드3
                    + PayFunction.fs
            ;
        } else {
            data = "0421"                                //전문구분
                    + PayFunction.fs
                    + "10"                                    //업무구분(10 : 신용)
                    + PayFunction.fs
                    + payType                                //입력구분
                    + PayFunction.fs
                    + totalMoney                            //총금액
                    + PayFunction.fs
                    + tax                                    //VAT
                    + PayFunction.fs
                    + bongsa                                //봉사료
                    + PayFunction.fs
                    + installment                            //할부개월
                    + PayFunction.fs
                    + ""                                    //거래일자 YYMMDD
                    + PayFunction.fs
                    + ""                                    //승인번호
                    + PayFunction.fs
                    + apprtid                                //승인시각 HHMMSS
                    + PayFunction.fs
                    + ""                                    //원거래 승인번호
                    + PayFunction.fs
                    + ""                                    //원거래 승인시간
                    + PayFunction.fs
                    + ""                                    //원거래 승인일자
                    + PayFunction.fs
                    + myunse                                //공급가액
                    + PayFunction.fs
                    + ""                                    //생년월일&사업자번호
                    + PayFunction.fs
                    + ""                                    //비밀번호
                    + PayFunction.fs
                    + txtnum                                //고객번호
                    + PayFunction.fs
                    + filler                                //기타(filler)
                    + PayFunction.fs
                    + ""                                    //인증여부
                    + PayFunction.fs
                    + txt                                    //여신전문금융업법 관련 (Sign Pad Data)
                    + PayFunction.fs
                    + devicegb                                //삼성페이 ( SPACE : 플러그앤페이 , S : 삼성페이 )
                    + PayFunction.fs
                    + ""                                    //면세구분(N:일반, F,R,P:면세)
                    + PayFunction.fs
                    + ""                                    //카드BIN코드
                    + PayFunction.fs
                    + ""                                    //예약 필드1
                    + PayFunction.fs
                    + ""                                    //예약 필드2
                    + PayFunction.fs
                    + ""                                    //EMV 정보(NFC)
                    + PayFunction.fs
                    + ""                                    //DCC 정보
                    + PayFunction.fs
                    + ""                                    //예약 필드3
                    + PayFunction.fs
                    + ""                                    //SafeKey Update Data
                    + PayFunction.fs
                    + ""                                    //전표출력 구분자 (S : 미출력)
                    + PayFunction.fs
                    ;
        }

        Log.d("LanroFenSendData", data);
        send(data);
    }
    /**
     * Wraps the message in an intent with the action string and extra name the terminal app reads,
     * typed text/plain, and starts it with request code 1. The reply comes back in
     * onActivityResult. An exception from starting it is printed and nothing else happens.
     */
    private void send(String data) { // 결제 단말기 앱으로 전문 전송
        try {
            Log.d("senddata", data);

            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", data);
            intent.setType("text/plain");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dispatches terminal results by request code. Code 1 is for approval and cancel messages from
     * send(). Success on code 2 or 6 starts the payment, and codes 3 to 5 only log and finish. A
     * null data intent throws at the first log line, and the catch at the end then finishes the
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.d("NVCATRETURNCODE", String.valueOf(data.getIntExtra("NVCATRETURNCODE", -99)));
            Log.d("NVCATRECVDATA", !TextUtils.isEmpty(data.getStringExtra("NVCATRECVDATA")) ? data.getStringExtra("NVCATRECVDATA") : "");
            if (requestCode == 1) { // SEND_REQUEST_CODE
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    // A successful approval goes to RecvFS and on to stage 3. A successful cancel
                    // restores the step sign and calls exit(), which returns the error recorded
                    // before the cancel was sent.
                    switch (payReturnType) {
                        case "Pay":
                            RecvFS(data.getStringExtra("NVCATRECVDATA"));
                            Log.d("SEND_REQUEST_CODE", "결제 완료");
                            break;
                        case "MangCancel":
                            Log.d("SEND_REQUEST_CODE", "망취소 완료");
                            setStepPositive();
                            exit(); // 망취소가 성공이면 결제 종료
                            break;
                    }
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    switch (payReturnType) {
                        case "Pay":
                            Log.d("SEND_REQUEST_CODE", "결제 실패");
                            checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
                            break;
                        case "MangCancel":
                            Log.d("SEND_REQUEST_CODE", "망취소 실패");
                            // A failed cancel is resent while mangCancelValue is below 3, so up to
                            // three retries follow the first cancel. After that, the activity
                            // exits with type "error" and a code made of the still-negative step
                            // followed by the return code. For example, step -3 with return code
                            // -2 gives "-3-2".
                            if (mangCancelValue < 3) {
                                mangCancelValue = mangCancelValue + 1;
                                payPaymentMangCancel(); // 망취소 3번 재시도
                            } else {
                                // 망취소까지 실패한 경우 강제로 결제 종료
                                exitPayment("error", step+String.valueOf(data.getIntExtra("NVCATRETURNCODE", -99)), "해당거래 카드사 확인 요망");
                            }
                            break;
                    }
                }
            }
            else if(requestCode == 2){  //SEND_REQUEST_CHKVALID
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    Log.d("SEND_REQUEST_CHKVALID", "상호인증및무결성점검 성공");
                    // Only the first success removes the floating widget and starts stage 1 with
                    // gubun "0200", type "10" and wcc "I". A failed result goes to
                    // checkReturnCode, where -15 and -16 call payRestart again and most other
                    // codes exit.
                    if (!initValue) {
                        floatingWidget.removeView();
                        payBeforeSend("0200", "10", "I");
                        initValue = true;
                    }
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    Log.d("SEND_REQUEST_CHKVALID", "상호인증및무결성점검 실패");
                    checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
                }
            }
            else if(requestCode == 3){  //SEND_REQUEST_CHKCARDBIN
                // Request codes 3 to 5 finish on either outcome without calling exit(), so no step
                // or type extras are added by these paths.
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    Log.d("SEND_REQUEST_CHKCARDBIN", "카드BIN 요청 성공");
                    finish();
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    Log.d("SEND_REQUEST_CHKCARDBIN", "카드BIN 요청 성공");
                    finish();
                }
            }
            else if(requestCode == 4){  //SEND_REQUEST_CHKCASHIC
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    Log.d("SEND_REQUEST_CHKCASHIC", "현금IC카드여부 성공");
                    finish();
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    Log.d("SEND_REQUEST_CHKCASHIC", "현금IC카드여부 실패");
                    finish();
                }
            }
            else if(requestCode == 5){  //SEND_REQUEST_CHKMEMBERSHIP
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    Log.d("SEND_REQUEST_CHKMEMBERSHIP", "멤버쉽카드리딩 성공");
                    finish();
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    Log.d("SEND_REQUEST_CHKMEMBERSHIP", "멤버쉽카드리딩 실패");
                    finish();
                }
            }
            else if(requestCode == 6){  //SEND_REQUEST_NORMAL
                if (resultCode == RESULT_OK) { // SEND_RESULT_SUCCESS
                    Log.d("SEND_REQUEST_NORMAL", "요청 성공");
                    // Works like request code 2, except that a restart arriving at step 2 resends
                    // the approval. Calling payBeforeSend there would hit its step check and only
                    // show a toast.
                    if (!initValue) {
                        floatingWidget.removeView();
                        // A restart during the approval (step 2) resends the approval.
                        if (step == 2) payPaymentCard();
                        else payBeforeSend("0200", "10", "I");
                        initValue = true;
                    }
                } else if (resultCode == RESULT_CANCELED) { // SEND_RESULT_FAIL
                    Log.d("SEND_REQUEST_NORMAL", "요청 실패");
                }
                // Runs after both outcomes. A successful restart with return code 1 only logs
                // here, while a failed one with -15 or -16 calls payRestart again and waits for
                // another result.
                checkReturnCode(data.getIntExtra("NVCATRETURNCODE", -99), data.getStringExtra("NVCATRECVDATA"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
    /**
     * Maps the terminal return code to an action. 1 only logs. -2, -3 and -5 send a net cancel, as
     * their log texts say one is needed. -15 and -16 call PayFunction.payRestart and clear
     * initValue so the next successful restart result resumes. -91 resends the approval. -7, -8,
     * -92 and -94 read the reader error code through checkErrorCode. Every other value, including
     * -99 from a missing extra, exits with type "error" and the number as code.
     */
    private void checkReturnCode(int statusCode, String recvData) {
        switch (statusCode) {
            case 1:
                Log.d("returnCode", "정상 : " + recvData);
                break;
            case -1:
                Log.d("returnCode", "VAN 서버 연결 실패");
                exitPayment("error", String.valueOf(statusCode), "VAN 서버 연결 실패");
                break;
            case -2:
                Log.d("returnCode", "VAN 서버 요청전문 송신 실패 (망취소 필요)");
                payPaymentMangCancel();
                break;
            case -3:
                Log.d("returnCode", "VAN 서버 응답전문 수신 실패 (망취소 필요)");
                payPaymentMangCancel();
                break;
            case -4:
                Log.d("returnCode", "VAN 서버 정보 다운로드 실패");
                exitPayment("error", String.valueOf(statusCode), "VAN 서버 정보 다운로드 실패");
                break;
            case -5:
                Log.d("returnCode", "VAN 서버 전문 암복호화 실패 (망취소 필요)");
                payPaymentMangCancel();
                break;
            case -6:
                Log.d("returnCode", "서명요청 취소함");
                exitPayment("error", String.valueOf(statusCode), "서명요청 취소함");
                break;
            case -7:
                Log.d("returnCode", "IC 카드 리딩 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                break;
            case -8:
                Log.d("returnCode", "FALLBACK 카드 리딩 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                break;
            case -9:
                Log.d("returnCode", "FALLBACK 리딩 시도 사용 안함 (카드리딩 재시도 사용 안함 체크 시)");
                exitPayment("error", String.valueOf(statusCode), "FALLBACK 리딩 시도 사용 안함");
                break;
            case -10:
                Log.d("returnCode", "요청 전문 없음");
                exitPayment("error", String.valueOf(statusCode), "요청 전문 없음");
                break;
            case -11:
                Log.d("returnCode", "요청 전문 포맷 에러");
                exitPayment("error", String.valueOf(statusCode), "요청 전문 포맷 에러");
                break;
            case -12:
                Log.d("returnCode", "환경 설정 변수 에러");
                exitPayment("error", String.valueOf(statusCode), "환경 설정 변수 에러");
                break;
            case -13:
                Log.d("returnCode", "요청 전문 필드 길이 에러");
                exitPayment("error", String.valueOf(statusCode), "요청 전문 필드 길이 에러");
                break;
            case -14:
                Log.d("returnCode", "요청 전문 F/S 개수 에러 (요청전문 F/S 30개 확인 필요)");
                exitPayment("error", String.valueOf(statusCode), "요청 전문 F/S 개수 에러");
                break;
            case -15:
                Log.d("returnCode", "USB 서비스 불가 (SENDDATA : “RESTART” 호출 필요)");
                PayFunction.payRestart(this);
                initValue = false;
                break;
            case -16:
                Log.d("returnCode", "리더기 연결 또는 상호인증 및 무결성점검 필요");
                PayFunction.payRestart(this);
                initValue = false;
                break;
            case -17:
                Log.d("returnCode", "중복 요청 불가(승인 2번 연속 요청 시 두 번째 요청에 대한 중복 요청 거절되며, 첫 번째 요청에 대한 응답 전문 수신 됨)");
                exitPayment("error", String.valueOf(statusCode), "중복 요청 불가");
                break;
            case -18:
                Log.d("returnCode", "시리얼 통신 중 타임아웃");
                exitPayment("error", String.valueOf(statusCode), "시리얼 통신 중 타임아웃");
                break;
            case -19:
                Log.d("returnCode", "PIN 암호화 실패");
                exitPayment("error", String.valueOf(statusCode), "PIN 암호화 실패");
                break;
            case -20:
                Log.d("returnCode", "루팅된 장비 사용 불가");
                exitPayment("error", String.valueOf(statusCode), "루팅된 장비 사용 불가");
                break;
            case -21:
                Log.d("returnCode", "현금 PIN 입력 실패");
                exitPayment("error", String.valueOf(statusCode), "현금 PIN 입력 실패");
                break;
            case -22:
                Log.d("returnCode", "현금 IC카드 복수계좌 미지원");
                exitPayment("error", String.valueOf(statusCode), "현금 IC카드 복수계좌 미지원");
                break;
            case -91:
                Log.d("returnCode", "리더기 인증 되지 않음(0xFB) 수신후 상호인증및무결성점검 성공(결제 재요청 필요)");
                // payPaymentCard proceeds only at step 1 or 2, so -91 arriving with a validation
                // or restart result while step is 0 only shows its toast.
                payPaymentCard(); // 결제 재요청
                break;
            case -92:
                Log.d("returnCode", "상호인증 및 무결성점검 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                break;
            case -93:
                Log.d("returnCode", "상호인증 랜덤값 비교 실패");
                exitPayment("error", String.valueOf(statusCode), "상호인증 랜덤값 비교 실패");
                break;
            case -94:
                Log.d("returnCode", "무결성점검 실패 (에러코드 확인 필요)");
                checkErrorCode(recvData);
                break;
            default:
                Log.e("WTF F", "ERRORCODE: " + recvData);
                Log.d("returnCode", "기타 실패");
                exitPayment("error", String.valueOf(statusCode), "기타 실패");
        }
    }
    /**
     * Takes the text after the last colon of the terminal data, trimmed, as the reader error code,
     * and accepts it with or without a "0x" prefix. For example, "ERR : 0xCE" gives "0xCE", which
     * exits as a declined card. errCode carries the whole errorData, not just the extracted code.
     * Data with no colon is used whole. A null errorData throws in split, and onActivityResult's
     * catch then finishes the activity.
     */
    private void checkErrorCode(String errorData) {
        String parts[] = errorData.split(":");
        String code = parts[parts.length-1].trim();
        Log.e("ERROR_CODE", code);

        switch (code) {
            // A success code only logs, and no stage is started or ended from here.
            case "00":
            case "0x00":
                Log.d("errorCode", "성공");
                break;
            case "8C":
            case "0x8C":
                Log.d("errorCode", "IC 카드 APDU 응답 오류");
                exitPayment("error", errorData, "IC 카드 APDU 응답 오류");
                break;
            case "8D":
            case "0x8D":
                Log.d("errorCode", "거래 조건이 맞지 않음");
                exitPayment("error", errorData, "거래 조건이 맞지 않음");
                break;
            case "95":
            case "0x95":
                Log.d("errorCode", "명령/파라미터 오류");
                exitPayment("error", errorData, "명령/파라미터 오류");
                break;
            // This is the only code reported with type "userCancelled" instead of "error". Its
            // message describes a cancel made at the terminal or POS after card reading was
            // requested.
            case "CD":
            case "0xCD":
                Log.d("errorCode", "카드 리딩 요청 후 단말기나 POS에서 요청 취소 시 오류");
                exitPayment("userCancelled", errorData, "카드 리딩 요청 후 단말기나 POS에서 요청 취소 시 오류");
                break;
            case "CE":
            case "0xCE":
                Log.d("errorCode", "카드 거래 거절");
                exitPayment("error", errorData, "카드 거래 거절");
                break;
            case "CF":
            case "0xCF":
                Log.d("errorCode", "IC EMV 거래 FALLBACK 요청 필요");
                exitPayment("error", errorData, "IC EMV 거래 FALLBACK 요청 필요");
                break;
            case "D0":
            case "0xD0":
                Log.d("errorCode", "서명 값이 존재 하지 않음");
                exitPayment("error", errorData, "서명 값이 존재 하지 않음");
                break;
            case "D1":
            case "0xD1":
                Log.d("errorCode", "KSN, 암호화 KEY생성 오류");
                exitPayment("error", errorData, "KSN, 암호화 KEY생성 오류");
                break;
            case "D2":
            case "0xD2":
                Log.d("errorCode", "단말기 ID가 일치하지 않음");
                exitPayment("error", errorData, "단말기 ID가 일치하지 않음");
                break;
            case "E1":
            case "0xE1":
                Log.d("errorCode", "MSR 동작 오류");
                exitPayment("error", errorData, "MSR 동작 오류");
                break;
            case "E2":
            case "0xE2":
                Log.d("errorCode", "IFM 동작 오류");
                exitPayment("error", errorData, "IFM 동작 오류");
                break;
            case "E4":
            case "0xE4":
                Log.d("errorCode", "PMF 검증 오류");
                exitPayment("error", errorData, "PMF 검증 오류");
                break;
            case "E6":
            case "0xE6":
                Log.d("errorCode", "Safecard Key 일련번호 불일치(최초) / PMF Index불일치(갱신)");
                exitPayment("error", errorData, "Safecard Key 일련번호 불일치(최초) / PMF Index불일치(갱신)");
                break;
            case "E8":
            case "0xE8":
                Log.d("errorCode", "IC 거래 우선 요망");
                exitPayment("error", errorData, "IC 거래 우선 요망");
                break;
            case "E9":
            case "0xE9":
                Log.d("errorCode", "FALLBACK 거래 아님");
                exitPayment("error", errorData, "FALLBACK 거래 아님");
                break;
            case "EC":
            case "0xEC":
                Log.d("errorCode", "Safecard Key 일련번호가 없음(공장초기화 안됨)");
                exitPayment("error", errorData, "Safecard Key 일련번호가 없음(공장초기화 안됨)");
                break;
            case "F2":
            case "0xF2":
                Log.d("errorCode", "카드가 존재하지 않음");
                exitPayment("error", errorData, "카드가 존재하지 않음");
                break;
            case "F5":
            case "0xF5":
                Log.d("errorCode", "지원되지 않는 카드");
                exitPayment("error", errorData, "지원되지 않는 카드");
                break;
            case "F8":
            case "0xF8":
                Log.d("errorCode", "요청 Message의 Data 오류");
                exitPayment("error", errorData, "요청 Message의 Data 오류");
                break;
            case "FA":
            case "0xFA":
                Log.d("errorCode", "Reader 인증 오류");
                exitPayment("error", errorData, "Reader 인증 오류");
                break;
            case "FB":
            case "0xFB":
                Log.d("errorCode", "Reader 인증이 되어 있지 않은 상태 (상호인증 및 무결성 점검 요청 필요)");
                // Restarts the terminal link and clears initValue. The restart's successful result
                // (request code 6) then calls payBeforeSend again, or resends the approval at step 2.
                PayFunction.payRestart(this); // 단말기 재기동 코드 호출
                initValue = false;
                break;
            case "FC":
            case "0xFC":
                Log.d("errorCode", "다운로드 프로그램 무결성 훼손");
                exitPayment("error", errorData, "다운로드 프로그램 무결성 훼손");
                break;
            case "FD":
            case "0xFD":
                Log.d("errorCode", "암호화 키 무결성 훼손");
                exitPayment("error", errorData, "암호화 키 무결성 훼손");
                break;
            case "FF":
            case "0xFF":
                Log.d("errorCode", "실패");
                exitPayment("error", errorData, "실패");
                break;
            // An unlisted code exits with type "error" and the full errorData as code.
            default:
                Log.d("errorCode", "기타실패");
                exitPayment("error", errorData, "기타실패");
        }
    }
    /**
     * Splits the terminal approval reply into fields, keeps the response code and message for
     * checkPayResCode, and posts every named field to the server through payAfterSend. Field k is
     * the text before the k-th separator with all spaces removed. Text after the last separator is
     * dropped, and fields 29 and 30 are skipped. For example, writing the separator as |, "A|B
     * C|x" gives field 1 "A" and field 2 "BC" and drops "x". Fields missing from a short reply
     * stay empty.
     */
    private void RecvFS(String str) {
        Log.d("recvdata :: ", str);

        String loginToken = LoginDataList.getLoginToken();
        // payBeforeSend is set because the approval is only sent after stage 1 succeeded.
        String academyPOSRequestNumber = payBeforeSend.getAcademyPOSRequestNumber();

        String resGubun = ""; // 응답구분
        String resType = ""; // 업무구분
        String resCode = ""; // 응답코드
        String resEtMoney = ""; // 총금액
        String resEtTax = ""; // VAT
        String resEtBongsa = ""; // 봉사료
        String resEtHalbu = ""; // 할부개월
        String resEtAgreenum = ""; // 승인번호
        String resEtAgreedate = ""; // 승인일자
        String resEtIssueCode = ""; // 발급사코드
        String resEtIssueName = ""; // 발급사명
        String resEtBuyCode = ""; // 매입사코드
        String resEtBuyName = ""; // 매입사명
        String resEtFranNum = ""; // 가맹점번호
        String resEtApprtid = ""; // 승인시각
        String resEtRemain = ""; // 잔액
        String resEtMessage = ""; // 응답메세지
        String resEtCardBin = ""; // 카드BIN코드
        String resEtCardGubun = ""; // 신용/체크 구분
        String resEtTxtnum = ""; // 고객번호(11번 필드)
        String resEtCashnum = ""; // 결제수단고유번호
        String resEtPointGet = ""; // 적립포인트
        String resEtPointAble = ""; // 가용포인트
        String resEtPointTotal = ""; // 누적포인트
        String resEtCashback = ""; // 현금백
        String resEtCashbackNum = ""; // 현금백 고유번호
        String resEtDCC = ""; // DCC
        String resEtDeviceNum = ""; // 단말기코드

        int count = 0;
        int beforeFsGapSize = 0;
        String data = "";
        for (int i = 0; i < str.length(); i++) {
            String a = str.substring(i, i + 1);
            if (a.equals(String.valueOf(PayFunction.fs))) {
                count++;
                data = str.substring(beforeFsGapSize, i);
                // replaceAll removes interior spaces too, so multi-word values such as names or
                // the response message are sent and reported without spaces.
                data = data.replaceAll(" ", "");

                switch (count) { // F/S 개수를 확인하여 어떤 곳에 데이터가 필요한지 확인
                    case 1: // 응답구분
                        resGubun = data;
                        break;
                    case 2: // 업무구분
                        resType = data;
                        break;
                    case 3: // 응답코드
                        resCode = data;
                        // The local resCode shadows the field, and checkPayResCode reads
                        // this.resCode. If the reply has fewer than three separators, the field
                        // keeps its earlier value, initially "", and checkPayResCode then records
                        // an error and sends a net cancel.
                        this.resCode = resCode;
                        break;
                    case 4: // 총금액
                        resEtMoney = data;
                        break;
                    case 5: // VAT
                        resEtTax = data;
                        break;
                    case 6: // 봉사료
                        resEtBongsa = data;
                        break;
                    case 7: // 할부개월
                        resEtHalbu = data;
                        break;
                    case 8: // 승인번호
                        resEtAgreenum = data;
                        break;
                    case 9: // 승인일자
                        resEtAgreedate = data;
                        break;
                    case 10: // 발급사코드
                        resEtIssueCode = data;
                        break;
                    case 11: // 발급사명
                        resEtIssueName = data;
                        break;
                    case 12: // 매입사코드
                        resEtBuyCode = data;
                        break;
                    case 13: // 매입사명
                        resEtBuyName = data;
                        break;
                    case 14: // 가맹점번호
                        resEtFranNum = data;
                        break;
                    case 15: // 승인시각
                        resEtApprtid = data;
                        break;
                    case 16: // 잔액
                        resEtRemain = data;
                        break;
                    case 17: // 응답메시지
                        resEtMessage = data;
                        this.resEtMessage = data;
                        break;
                    case 18: // 카드BIN코드
                        resEtCardBin = data;
                        break;
                    case 19: // 신용/체크카드 구분
                        resEtCardGubun = data;
                        break;
                    case 20: // 고객번호(11번 필드)
                        resEtTxtnum = data;
                        break;
                    case 21: // 결제수단고유번호
                        resEtCashnum = data;
                        break;
                    case 22: // 적립포인트
                        resEtPointGet = data;
                        break;
                    case 23: // 가용포인트
                        resEtPointAble = data;
                        break;
                    case 24: // 누적포인트
                        resEtPointTotal = data;
                        break;
                    case 25: // 현금백
                        resEtCashback = data;
                        break;
                    case 26: // 현금백 고유번호
                        resEtCashbackNum = data;
                        break;
                    case 27: // DCC
                        resEtDCC = data;
                        break;
                    case 28: // 단말기 코드
                        resEtDeviceNum = data;
                        break;
                    case 29: // 예약C
                    case 30: // 예약D
                        // 예약필드는 무시
                        break;
                }
                // The next field starts just after this separator.
                beforeFsGapSize = i + 1;
            }
        }


        // JsonObject로 변환
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", loginToken);
        jsonObject.addProperty("AcademyPOSRequestNumber", academyPOSRequestNumber);
        jsonObject.addProperty("ResGubun", resGubun);
        jsonObject.addProperty("ResType", resType);
        jsonObject.addProperty("ResCode", resCode);
        jsonObject.addProperty("ResEtMoney", resEtMoney);
        jsonObject.addProperty("ResEtTax", resEtTax);
        jsonObject.addProperty("ResEtBongsa", resEtBongsa);
        jsonObject.addProperty("ResEtHalbu", resEtHalbu);
        jsonObject.addProperty("ResEtAgreenum", resEtAgreenum);
        jsonObject.addProperty("ResEtAgreedate", resEtAgreedate);
        jsonObject.addProperty("ResEtIssueCode", resEtIssueCode);
        jsonObject.addProperty("ResEtIssueName", resEtIssueName);
        jsonObject.addProperty("ResEtBuyCode", resEtBuyCode);
        jsonObject.addProperty("ResEtBuyName", resEtBuyName);
        jsonObject.addProperty("ResEtFranNum", resEtFranNum);
        jsonObject.addProperty("ResEtApprtid", resEtApprtid);
        jsonObject.addProperty("ResEtRemain", resEtRemain);
        jsonObject.addProperty("ResEtMessage", resEtMessage);
        jsonObject.addProperty("ResEtCardBin", resEtCardBin);
        jsonObject.addProperty("ResEtCardGubun", resEtCardGubun);
        jsonObject.addProperty("ResEtTxtnum", resEtTxtnum);
        jsonObject.addProperty("ResEtCashnum", resEtCashnum);
        jsonObject.addProperty("ResEtPointGet", resEtPointGet);
        jsonObject.addProperty("ResEtPointAble", resEtPointAble);
        jsonObject.addProperty("ResEtPointTotal", resEtPointTotal);
        jsonObject.addProperty("ResEtCashback", resEtCashback);
        jsonObject.addProperty("ResEtCashbackNum", resEtCashbackNum);
        jsonObject.addProperty("ResEtDCC", resEtDCC);
        jsonObject.addProperty("ResEtDeviceNum", resEtDeviceNum);

        // payAfterSend accepts the reply only while step is still 2.
        payAfterSend(jsonObject);
    }

    /**
     * overridePendingTransition(0, 0) turns off the animation for the transition that is pausing
     * this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    /**
     * Cancels the timer and removes the floating widget and any open dialogs so none outlives the
     * activity. Each field is checked for null because that object may never have been created or
     * shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (floatingWidget != null) {
            floatingWidget.removeView();
        }
        if (checkReallyToBack != null) {
            checkReallyToBack.dismiss();
        }
        if (stepDisplay != null) {
            stepDisplay.dismiss();
        }
        if (stateDisplay != null) {
            stateDisplay.dismiss();
        }
    }

}
