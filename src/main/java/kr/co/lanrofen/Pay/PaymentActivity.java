/*
 * Lets the user choose which of the selected student's bill items to pay, change an item's amount
 * with an on-screen keypad, pick a lump-sum or installment option, and then launch a payment
 * screen. State is shared with other screens through Constants_var: selectedStudentBill supplies
 * the items, selectedPayments holds the checked ones, installment holds the chosen option, and
 * billActivity and billDetailActivity are closed from here. onCreate builds the list through init
 * with every item checked. The pay button starts a payment activity under request code 4000. Its
 * result opens a PopupDialog under 4001, and that dialog's result decides which screens close and
 * whether a receipt notice is sent.
 */
package kr.co.lanrofen.Pay;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kr.co.lanrofen.Adapter.GridView.KeypadAdapter;
import kr.co.lanrofen.Adapter.RecyclerView.PaymentAdapter;
import kr.co.lanrofen.Adapter.Spinner.PaymentSpinnerAdapter;
import kr.co.lanrofen.Check.CheckActivity;
import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityPaymentBinding;
import kr.co.lanrofen.newpay.NewPayActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends LanroFenActivity {
    private ActivityPaymentBinding binding;
    private RetrofitInterface retrofitInterface;
    PaymentAdapter adapter;
    /**
     * Set in init to what selectedStudentBill.getBillStudentMonthItems() returned; the list
     * adapter shows these rows, and the amount-click handler indexes into it by row position.
     */
    ArrayList<BillStudentMonthItem> billStudentMonthItems;
    /**
     * Spinner labels: a lump sum first, then 2 to 12 month installments. The chosen label is
     * stored in Constants_var.installment and later sent as the payType extra.
     */
    private List<String> payTypeList = Arrays.asList(
            "일시불", "2개월 할부", "3개월 할부", "4개월 할부", "5개월 할부", "6개월 할부",
            "7개월 할부", "8개월 할부", "9개월 할부", "10개월 할부", "11개월 할부", "12개월 할부");
    /**
     * Recomputed by getTotalMoney from the checked items; the pay button refuses to proceed while
     * this is below 1.
     */
    private int payTotalMoney = 0;
    /**
     * Twelve keypad labels in grid order. setKeypad matches the clear-all label and "cancel"
     * (backspace) by text, and treats every other label as a digit to append.
     */
    private String[] keypadList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "전체삭제", "0", "cancel"};

    /**
     * In landscape the list is pinned to the parent's bottom and the result panel hangs under the
     * header. In portrait the list's bottom is tied to the result panel's top, so the list grows
     * into whatever space is left above the panel.
     */
    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height) {
        ConstraintLayout constraintLayout = binding.rootLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps every constraint from the XML layout, so only the anchors and sizes set
        // below change.
        constraintSet.clone(constraintLayout);

        if (isLandscape) {
            constraintSet.connect(R.id.rv_payment, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dpToPx(30.0F));
            // Removes the end anchor that the portrait branch adds, so the list is no longer tied
            // to the parent's end edge.
            constraintSet.clear(R.id.rv_payment, ConstraintSet.END);
            // In landscape the list has a fixed size of 510 by 380 dp and the result panel sits
            // below the header.
            constraintSet.constrainWidth(R.id.rv_payment, dpToPx(510.0F));
            constraintSet.constrainHeight(R.id.rv_payment, dpToPx(380.0F));

            constraintSet.connect(R.id.layout_payment_result, ConstraintSet.TOP, R.id.constraintLayout, ConstraintSet.BOTTOM, dpToPx(30.0F));
            // Likewise drops the start anchor set in portrait before the panel is given its fixed
            // width.
            constraintSet.clear(R.id.layout_payment_result, ConstraintSet.START);
            constraintSet.constrainWidth(R.id.layout_payment_result, dpToPx(510.0F));
        } else {
            constraintSet.connect(R.id.rv_payment, ConstraintSet.BOTTOM, R.id.layout_payment_result, ConstraintSet.TOP, dpToPx(30.0F));
            constraintSet.connect(R.id.rv_payment, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(10.0F));
            // MATCH_CONSTRAINT lets the list stretch between its connected edges.
            constraintSet.constrainWidth(R.id.rv_payment, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(R.id.rv_payment, ConstraintSet.MATCH_CONSTRAINT);

            constraintSet.connect(R.id.layout_payment_result, ConstraintSet.TOP, R.id.rv_payment, ConstraintSet.BOTTOM, dpToPx(30.0F));
            constraintSet.connect(R.id.layout_payment_result, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(40.0F));
            constraintSet.constrainWidth(R.id.layout_payment_result, ConstraintSet.MATCH_CONSTRAINT);
        }
        // Nothing changes on screen until the set is applied here.
        constraintSet.applyTo(constraintLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and the listeners below, because all of them reach
        // views through it.
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Constants_fun.removeBottomBar(this);

        // Registers this instance globally before init runs, so other code holding Constants_var
        // can reach this screen.
        Constants_var.paymentActivity = this;
        init();

        binding.ivPaymentBack.setOnClickListener(view -> finish());

        // Closes both bill screens held in Constants_var and then this one; both references must
        // already be set, or the call throws.
        binding.ivPaymentHome.setOnClickListener(view -> {
            Constants_var.billActivity.finish();
            Constants_var.billDetailActivity.finish();
            finish();
        });
        // Closes the bill screens and opens CheckActivity without a transition animation in their
        // place.
        binding.layoutPaymentCheck.setOnClickListener(view -> {
            Constants_var.billActivity.finish();
            Constants_var.billDetailActivity.finish();
            Intent intent = new Intent(this, CheckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });

        // For example, if every item is unchecked the total is 0 and only the toast appears.
        // Otherwise the app's isPlusVCat flag picks NewPayActivity or PayActivity, and request
        // code 4000 sends the outcome to handlePaymentResult.
        binding.btnPayment.setOnClickListener(new Constants_fun.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (payTotalMoney < 1) {
                    Toast.makeText(PaymentActivity.this, "선택한 합계 금액이 1원 미만입니다\n합계 금액이 1원 이상일 때만 결제 가능합니다", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(),getApp().isPlusVCat()?NewPayActivity.class:PayActivity.class);
                    intent.putExtra("request", "payment");
                    intent.putExtra("payType", Constants_var.installment);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivityForResult(intent, 4000);
                }
            }
        });

        Constants_fun.setInitCount(this);
    }

    /**
     * Wires two row callbacks. Tapping the checkbox adds the row to selectedPayments or removes
     * it, and the total is recomputed. Tapping the amount opens the amount editor for that row.
     */
    private void setRecyclerView() {
        adapter = new PaymentAdapter(billStudentMonthItems, this,
                new PaymentAdapter.OnCheckBoxClickListener() {
                    @Override
                    public void onItemClick(View v, int pos, BillStudentMonthItem item) {
                        // Rows whose paid amount string equals their cost string are ignored and
                        // cannot be toggled. For example, "50000" and "50000" match, so checking
                        // that row does nothing.
                        if (!Objects.equals(item.getBSMIPayAmount(), item.getBSMICost())) {
                            if (!Constants_var.selectedPayments.contains(item)) {
                                Constants_var.selectedPayments.add(item);
                            } else {
                                Constants_var.selectedPayments.remove(item);
                            }
                            getTotalMoney();
                        }
                    }
                }, new PaymentAdapter.OnPaymentClickListener() {
            @Override
            public void onItemClick(View v, int pos, BillStudentMonthItem item) {
                // The cost is truncated to int before the check. A discount row (negative cost) or
                // a cost of "0.9" becomes below 1 and is refused.
                if ((int) Double.parseDouble(billStudentMonthItems.get(pos).getBSMICost()) < 1) {
                    Toast.makeText(PaymentActivity.this, "할인 또는 1원 이하 항목은 금액을 변경할 수 없습니다", Toast.LENGTH_LONG).show();
                } else {
                    changeUI(item);
                }
            }
        });
        binding.rvPayment.setAdapter(adapter);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
    }

    /**
     * Swaps the result panel for the input panel. The hint shows the row's current amount, and the
     * field starts empty. Both buttons get new listeners on each call, so they act on the most
     * recently opened row only.
     */
    private void changeUI(BillStudentMonthItem item){
        binding.layoutPaymentResult.setVisibility(View.INVISIBLE);
        binding.layoutPaymentInput.setVisibility(View.VISIBLE);
        binding.tvPaymentInputTitle.setText(item.getBSMIName());
        binding.etPaymentInputMoney.setHint(Constants_fun.moneyComma((int) Double.parseDouble(item.getBSMIPayment())));
        binding.etPaymentInputMoney.setText("");

        setKeypad();

        binding.btnPaymentInputCancel.setOnClickListener(view -> {
            binding.layoutPaymentResult.setVisibility(View.VISIBLE);
            binding.layoutPaymentInput.setVisibility(View.INVISIBLE);
        });

        binding.btnPaymentInputOk.setOnClickListener(view -> {
            // The keypad writes comma-formatted text, so the commas are stripped before parsing.
            // For example, "30,000" becomes 30000. That value is compared with the unpaid
            // remainder truncated to int, and 30000 against a remainder of "25000" is rejected.
            if(binding.etPaymentInputMoney.getText().toString().equals("")){
                Toast.makeText(PaymentActivity.this, "변경하실 금액을 입력해주세요.", Toast.LENGTH_SHORT).show();
            }else if((int)Double.parseDouble(String.valueOf(binding.etPaymentInputMoney.getText()).replaceAll("," , ""))
                > (int)Double.parseDouble(item.getBSMIRemain())){
                Toast.makeText(PaymentActivity.this, "결제금액은 미납금을 초과할 수 없습니다.", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(PaymentActivity.this, "변경이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                binding.layoutPaymentResult.setVisibility(View.VISIBLE);
                binding.layoutPaymentInput.setVisibility(View.INVISIBLE);
                // Matches by reference (==), so only the very object that was clicked is updated.
                // It receives the digit-only string without commas.
                for(BillStudentMonthItem changeItem : Constants_var.selectedStudentBill.getBillStudentMonthItems()){
                    if (changeItem == item){
                        changeItem.setBSMIPayment(String.valueOf(binding.etPaymentInputMoney.getText()).replaceAll("," , ""));
                    }
                }
                // The total is recomputed only when the edited row is currently checked; an
                // unchecked row does not count toward the sum anyway.
                for(BillStudentMonthItem payItem : Constants_var.selectedPayments){
                    if (payItem == item){
                        payItem.setBSMIPayment(String.valueOf(binding.etPaymentInputMoney.getText()).replaceAll("," , ""));
                        getTotalMoney();
                    }
                }
                // Redraws every row so the new amount shows in the list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the keypad adapter each time the editor opens. Every key press starts from the
     * field's current text with the commas removed.
     */
    private void setKeypad(){
        KeypadAdapter keypadAdapter = new KeypadAdapter(this,keypadList);
        GridView gvPayment = binding.gvPaymentInput;
        gvPayment.setAdapter(keypadAdapter);

        gvPayment.setOnItemClickListener((parent, view, position, id) -> {
            StringBuffer sb = new StringBuffer(String.valueOf(binding.etPaymentInputMoney.getText()).replaceAll(",",""));
            // Clear-all empties the field outright, without reformatting.
            if(Objects.equals(keypadList[position], "전체삭제")){
                binding.etPaymentInputMoney.setText("");
            }else{
                if(Objects.equals(keypadList[position], "cancel")){
                    // Backspace on an empty field does nothing. Otherwise the last digit is
                    // dropped and the rest is reformatted. For example, "1,234" becomes "123", and
                    // removing the only digit leaves the field blank.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        String money = "";
                        if (sb.length() != 0) {
                            money = Constants_fun.moneyComma(Integer.parseInt(String.valueOf(sb)));
                        }
                        binding.etPaymentInputMoney.setText(money);
                    }
                }else{
                    // Capping input at 9 digits keeps the largest value, 999,999,999, below int's
                    // maximum of 2,147,483,647, so Integer.parseInt cannot overflow. Parsing also
                    // drops leading zeros: "0" followed by "5" becomes 5.
                    if(sb.length() < 9) {
                        sb.append(keypadList[position]);
                        String money = "";
                        if (sb.length() != 0) {
                            money = Constants_fun.moneyComma(Integer.parseInt(String.valueOf(sb)));
                        }
                        binding.etPaymentInputMoney.setText(money);
                    }
                }
            }
        });
    }

    /**
     * The order matters: selectedPayments must be filled before getTotalMoney runs, or the first
     * total would come from stale or empty selections.
     */
    private void init(){
        binding.tvPaymentTitle.setText(Constants_listData.LoginDataList.getLoginAAName());

        // The loading image animates only if its drawable supports Animatable; other drawables are
        // left as they are.
        Drawable drawable = binding.ivPaymentLoading.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        billStudentMonthItems = Constants_var.selectedStudentBill.getBillStudentMonthItems();
        // Clearing drops any selection left over from an earlier visit, and the addAll that
        // follows starts the screen with every item checked.
        Constants_var.selectedPayments.clear();
        Constants_var.selectedPayments.addAll(billStudentMonthItems);
        setRecyclerView();

        setSpinner();

        //기본 결제방식 설정
        Constants_var.installment = "일시불";
        // The summary line shows the bill's request month followed by the student's name.
        binding.tvPaymentResultStudent.setText(Constants_var.selectedStudentBill.getBSMRequestMonth()+" "+Constants_var.selectedStudent.getStudentName()+" 학생");
        binding.tvPaymentResultPayType.setText(Constants_var.installment);
        getTotalMoney();
    }

    /**
     * Sums each checked item's payment amount, truncated to int. For example, "10000.0" and "2500"
     * give 12500, which is then shown with commas and the won suffix.
     */
    private void getTotalMoney(){
        payTotalMoney = 0;
        for(BillStudentMonthItem item : Constants_var.selectedPayments){
            payTotalMoney += (int) Double.parseDouble(item.getBSMIPayment());
        }
        binding.tvPaymentResultPayTotal.setText(Constants_fun.moneyComma(payTotalMoney)+" 원");
    }

    /**
     * The local adapter here belongs to the spinner and hides the list adapter field. Each
     * selection stores its label in Constants_var.installment and copies it to the summary text.
     */
    private void setSpinner(){
        avoidSpinnerDropdownFocus(binding.spinnerPayment);
        PaymentSpinnerAdapter adapter = new PaymentSpinnerAdapter(this, payTypeList);
        binding.spinnerPayment.setAdapter(adapter);
        binding.spinnerPayment.setPopupBackgroundDrawable(getResources().getDrawable(R.drawable.background_spinner_popup));

        binding.spinnerPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Constants_var.installment = (String) adapter.getItem(position);
                binding.tvPaymentResultPayType.setText(Constants_var.installment);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reaches Spinner's private dropdown popup through reflection and makes its inner PopupWindow
     * non-focusable, so opening the dropdown does not take focus from the window. In dialog mode
     * the popup is not a ListPopupWindow and nothing changes. If a field is missing, the exception
     * is only printed and the spinner keeps its default behaviour.
     */
    private void avoidSpinnerDropdownFocus(Spinner spinner) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            Object popupWindow = popup.get(spinner);
            if (popupWindow instanceof ListPopupWindow) {
                Field mPopup = ListPopupWindow.class.getDeclaredField("mPopup");
                mPopup.setAccessible(true);

                Object boundPopupWindow = mPopup.get(popupWindow);
                if (boundPopupWindow instanceof PopupWindow) {
                    ((PopupWindow) boundPopupWindow).setFocusable(false);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the login token and the current AcademyPOSRequestNumber to the bill-notice endpoint.
     * Nothing is sent when RetrofitClient has no instance.
     */
    private void SendBillNotice() {
        String loginKey = Constants_listData.LoginDataList.getLoginToken();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", loginKey);
        jsonObject.addProperty("AcademyPOSRequestNumber", Constants_var.AcademyPOSRequestNumber);

        if (RetrofitClient.getInstance() != null) {
            retrofitInterface =  RetrofitClient.getRetrofitInterface(getApp());

            Call<CommonResult> call = retrofitInterface.callBillPayNotice(jsonObject);
            call.enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                    try {
                        CommonResult result = response.body();
                        if (result != null) {
                            // A result code of "0000" is only logged; any other code, or an empty
                            // body, is silently ignored.
                            if (Objects.equals(result.getResultCode(), "0000")) {
                                Log.d("SendBillNotice :: ", "데이터 전달 성공");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResult> call, Throwable t) {
                    Log.d("SendBillNotice Fail :: ", t.getMessage());
                    // A network failure closes this screen.
                    finish();
                }
            });
        }
    }

    /**
     * Each touch-down anywhere on the screen resets the shared countTime to 15 before the event is
     * handled normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            Constants_var.countTime = 15;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Results with no data Intent are logged and dropped. Only RESULT_OK is acted on: 4000 comes
     * from the payment screen, 4001 from PopupDialog, and 9999 closes all three bill screens. Any
     * exception thrown while handling is caught and printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{

            if(data == null) {
                Log.d("PaymentActivity", "onActivityResult: data 없음 (requestCode=" + requestCode + ", resultCode=" + resultCode + ")");
                return;
            }

            // -99 is logged when the return code extra is absent.
            Log.d("NVCATRETURNCODE", String.valueOf(data.getIntExtra("NVCATRETURNCODE", -99)));
            Log.d("NVCATRECVDATA", !TextUtils.isEmpty(data.getStringExtra("NVCATRECVDATA")) ? data.getStringExtra("NVCATRECVDATA") : "");

            if (resultCode == RESULT_OK) {
                if (requestCode == 4000) {
                    handlePaymentResult(data);
                }

                if (requestCode == 4001) {
                    handlePaymentCheckResult(data);
                }

                if (requestCode == 9999) {
                    Constants_var.billActivity.finish();
                    Constants_var.billDetailActivity.finish();
                    finish();
                }
            }

        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * A missing type becomes "", which matches no case, so nothing happens. Failure and error
     * types open PopupDialog with checkNum 10 plus the step (999 if absent) and any error codes. A
     * user cancel opens checkNum 10 without error codes, and success opens checkNum 9. Every
     * dialog uses 4001, so its answer comes back to handlePaymentCheckResult.
     */
    private void handlePaymentResult(Intent data) {
        String type = !TextUtils.isEmpty(data.getStringExtra("type")) ? data.getStringExtra("type") : "";

        switch (type) {
            case "failure":
            case "alreadyPayed":
            case "error":
                int step = data.getIntExtra("step", 999);
                String errCode = !TextUtils.isEmpty(data.getStringExtra("errCode")) ? data.getStringExtra("errCode") : "";
                String errData = !TextUtils.isEmpty(data.getStringExtra("errData")) ? data.getStringExtra("errData") : "";
                Intent dialog = new Intent(getApplicationContext(), PopupDialog.class);
                dialog.putExtra("checkNum", 10);
                dialog.putExtra("step", step);
                dialog.putExtra("type", type);
                dialog.putExtra("errCode", errCode);
                dialog.putExtra("errData", errData);
                dialog.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(dialog, 4001);
                break;
            case "success":
                Intent dialog1 = new Intent(getApplicationContext(), PopupDialog.class);
                dialog1.putExtra("checkNum", 9);
                dialog1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(dialog1, 4001);
                break;
            case "userCancelled":
                int cancelStep = data.getIntExtra("step", 999);
                Intent dialog2 = new Intent(getApplicationContext(), PopupDialog.class);
                dialog2.putExtra("checkNum", 10);
                dialog2.putExtra("step", cancelStep);
                dialog2.putExtra("type", type);
                dialog2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(dialog2, 4001);
                break;
            // "break" reloads the bill detail screen and closes this one without showing any
            // dialog.
            case "break":
                Constants_var.billDetailActivity.recreate();
                finish();
                break;
        }
    }

    /**
     * For error types the step's absolute value decides what happens. alreadyPayed, or a step from
     * 4 to 998, closes this screen and reloads the detail screen. For example, a step of -5
     * becomes 5 and closes it, while step 2 or a missing step (999) stays here so the user can try
     * again.
     */
    private void handlePaymentCheckResult(Intent data) {
        String type = !TextUtils.isEmpty(data.getStringExtra("type")) ? data.getStringExtra("type") : "";

        switch (type) {
            case "failure":
            case "error":
            case "alreadyPayed":
                int step = Math.abs(data.getIntExtra("step", 999));
                if (Objects.equals(type, "alreadyPayed") || (step >= 4 && step < 999)) {
                    finish();
                    Constants_var.billDetailActivity.recreate();
                }
                break;
            case "success":
                // On success, chkValue asks for the receipt notice to be sent. addOption keeps the
                // bill list open and closes only the detail screen and this one; without it, all
                // three screens close.
                boolean checkValue = data.getBooleanExtra("chkValue", false);
                boolean addOption = data.getBooleanExtra("addOption", false);
                if (checkValue) {
                    SendBillNotice();
                    Log.d("sendMessage ::","영수증 메시지 보냄");
                }
                if (!addOption) {
                    Constants_var.billActivity.finish();
                    Constants_var.billDetailActivity.finish();
                    finish();
                } else {
                    Constants_var.billDetailActivity.finish();
                    finish();
                }
                break;
        }
    }

    /**
     * 액티비티에 애니메이션 제거
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);

        // The shared timer is cancelled, purged of its cancelled tasks and cleared, so it is not
        // left running while this screen is paused; onResume calls setInitCount again.
        if (Constants_var.countTimer != null) {
            Constants_var.countTimer.cancel();
            Constants_var.countTimer.purge();
            Constants_var.countTimer = null;
        }
    }

    /**
     * 자동화면유지운영을 다시 시작
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constants_fun.setInitCount(this);
    }
}
