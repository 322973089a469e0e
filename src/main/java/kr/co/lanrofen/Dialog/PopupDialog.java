/*
 * Shows a small popup activity whose title, text, optional fields and buttons are chosen by the
 * integer extra "checkNum" read in onCreate. Each case fills the views and sets button listeners.
 * These listeners finish the activity either without a result or with RESULT_OK and extras written
 * into the activity's own launching intent, which goes back to the caller as result data. Cases 9,
 * 10, 12 and 13 set dismissAsConfirm before the switch ends. The check after the switch then makes
 * back presses and outside touches run the OK action once, through runDismissAsConfirm and the
 * dismissHandled flag, which onTouchEvent and isOutOfWindow also use.
 */
package kr.co.lanrofen.Dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;
import kr.co.lanrofen.databinding.ActivityAlertDialogBinding;

/**
 * Relies on the base class for the updateScreenByOrientation hook and for dpToPx, getApp and
 * showInputKeyboard, none of which are defined here.
 */
public class PopupDialog extends LanroFenActivity {
    /**
     * Assigned in onCreate before any listener is set; every listener and
     * updateScreenByOrientation read views through it.
     */
    private ActivityAlertDialogBinding binding;
    // null이 아니면 확인 성격으로 닫기 (뒤로가기/외부터치/종료버튼 모두 동일 동작)
    private Runnable dismissAsConfirm = null;
    /**
     * Set before the confirm action runs and never reset, so a back press, an outside tap and a
     * close tap that arrive together trigger the OK action only once per activity instance.
     */
    private boolean dismissHandled = false;

    /*#####################
     기능 : 화면 방향에 따른 팝업 크기 조정
     #######################*/
    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height){
        // The width is 800dp in landscape and 700dp in portrait; the height is always 380dp. Any
        // exception, such as binding still being null if this runs before onCreate inflates it, is
        // swallowed and the size is left unchanged.
        try{
            binding.popupWindow.setLayoutParams(new ConstraintLayout.LayoutParams(dpToPx(isLandscape? 800 : 700), dpToPx(380)));
        }catch(Exception e){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and before every binding access below, because all views
        // are reached through this binding.
        binding = ActivityAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /*#####################
         기능 : 하단 바텀바 지우기
         #######################*/
        Constants_fun.removeBottomBar(this);

        /*#####################
         기능 : x 버튼
         #######################*/
        binding.ivAlertDialogClose.setOnClickListener(v -> finish());

        /*#####################
         기능 : 팝업창 배경 투명 처리
         #######################*/
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A missing extra gives 0, so case 0 is shown. A value that matches no case leaves the
        // layout's own texts, wires only the close icon from above and gives the OK button no
        // listener.
        int checkNum = getIntent().getIntExtra("checkNum", 0);
        switch(checkNum){
            /*#####################
             기능 : 발송완료
             #######################*/
            case 0:
                binding.tvAlertDialogTitle.setText("발송완료");
                binding.tvAlertDialogContent.setText("등록된 휴대폰 번호로 아이디가 발송되었습니다.");

                // OK and close both finish without a result here, so the caller cannot tell them
                // apart; both arrive as RESULT_CANCELED.
                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 1:
                binding.tvAlertDialogTitle.setText("가입정보 불일치");
                binding.tvAlertDialogContent.setText("가입정보와 일치하지 않습니다.\n관리자에게 문의해주세요.");
                binding.tvAlertDialogSubContent.setVisibility(View.VISIBLE);
                binding.tvAlertDialogSubContent.setText("070-0000-0000");

                // ORs the underline flag onto the current paint flags, so flags already on the
                // text are kept.
                binding.tvAlertDialogSubContent.setPaintFlags(binding.tvAlertDialogSubContent.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);

                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 2:
                binding.tvAlertDialogTitle.setText("발송완료");
                binding.tvAlertDialogContent.setText("등록된 휴대폰 번호로 비밀번호가 발송되었습니다.");

                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 3:
                binding.tvAlertDialogTitle.setText("로그인 실패");
                binding.tvAlertDialogContent.setText("아이디나 비밀번호가 맞는지 확인해주세요.");

                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 4:
                binding.tvAlertDialogTitle.setText("네트워크 오류");
                binding.tvAlertDialogContent.setText("인터넷 연결이 불안정합니다.\n잠시 후 다시 시도해주세요.");

                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 5:
                binding.tvAlertDialogTitle.setText("로그아웃");
                binding.tvAlertDialogContent.setText("로그아웃 하시겠어요?");
                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    // Only OK sets RESULT_OK; the close icon and back press finish with
                    // RESULT_CANCELED, which is how the caller tells a confirmed logout from a
                    // dismissed one.
                    setResult(RESULT_OK);
                    finish();
                });
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 6:
                binding.tvAlertDialogTitle.setText("종료");
                binding.tvAlertDialogContent.setText("앱을 종료하시겠어요?");
                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    setResult(RESULT_OK);
                    finish();
                });
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 7:
                binding.tvAlertDialogTitle.setText("등록된 학생이 없습니다.");
                binding.tvAlertDialogContent.setText("관리자에게 문의해주세요.");

                binding.layoutAlertDialogOk.setOnClickListener(v->finish());
                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 8:
                binding.tvAlertDialogTitle.setText("납부하실 청구서가 없습니다.");
                binding.tvAlertDialogContent.setText("관리자에게 문의해주세요.");

                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    setResult(RESULT_OK);
                    finish();
                });
                // INVISIBLE keeps the icon's layout space but hides it. OK is then the only button
                // and returns RESULT_OK. A back press still just finishes, because
                // dismissAsConfirm stays null in this case.
                binding.ivAlertDialogClose.setVisibility(View.INVISIBLE);
                break;
            case 9:
                binding.tvAlertDialogTitle.setText("결제완료");

                // Reads the selected student, bill and payment list from Constants_var, so the
                // caller must set them before launching; a null student or bill throws here and
                // onCreate fails.
                String studentName = Constants_var.selectedStudent.getStudentName();
                String requestMonth = Constants_var.selectedStudentBill.getBSMRequestMonth();
                int totalCost = 0;
                // Each payment string is parsed as a double and truncated to int before it is
                // added. For example, "15000.0" and "9999.9" add up to 15000 + 9999 = 24999. A
                // non-numeric or null string throws.
                for(BillStudentMonthItem item : Constants_var.selectedPayments){
                    totalCost += (int) Double.parseDouble(item.getBSMIPayment());
                }
                binding.tvAlertDialogContent.setText(
                        studentName + " " + requestMonth + "\n" +
                                "수강료 " + Constants_fun.moneyComma(totalCost) + "원"
                );

                // The checkbox shows only when getApp().isNVCat() is true. Otherwise it is hidden
                // and forced unchecked, so chkValue comes back false.
                binding.cbAlertDialogSubContent.setVisibility(getApp().isNVCat() ? View.VISIBLE : View.GONE);
                binding.cbAlertDialogSubContent.setText("카카오톡 영수증 알림 받기");
                if(!getApp().isNVCat()){
                    binding.cbAlertDialogSubContent.setChecked(false);
                }

                binding.layoutAlertDialogAddOption.setVisibility(View.VISIBLE);
                binding.layoutAlertDialogAddOption.setBackgroundResource(R.drawable.left_dialog_button);
                binding.tvAlertdialogAddOption.setText("추가결제");
                // Returns the same extras as OK plus addOption=true. The two branches differ only
                // in chkValue, which always equals the checkbox state.
                binding.layoutAlertDialogAddOption.setOnClickListener(v -> {        //추가결제 버튼
                    if(binding.cbAlertDialogSubContent.isChecked()){
                        // Extras are added to the launching intent itself, so the result data also
                        // carries every extra the caller sent, including checkNum.
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", true);
                        getIntent().putExtra("addOption", true);    //추가결제버튼
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                    else{
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", false);
                        getIntent().putExtra("addOption", true);    //추가결제버튼
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                });

                binding.layoutAlertDialogOk.setBackgroundResource(R.drawable.right_dialog_button);
                binding.tvAlertDialogOk.setText("확인");
                // With this set, back presses and outside touches run the OK click below; the
                // close icon is hidden in this case, so it plays no part.
                this.dismissAsConfirm = () -> binding.layoutAlertDialogOk.performClick();
                binding.layoutAlertDialogOk.setOnClickListener(v -> {               //확인 버튼
                    if(binding.cbAlertDialogSubContent.isChecked()){
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", true);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                    else{
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", false);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                });
                /*#####################
                 기능 : 결제 팝업창 닫기 버튼 숨김
                 #######################*/
                binding.ivAlertDialogClose.setVisibility(View.INVISIBLE);
                break;
            case 10:
                Intent receive = getIntent();
                // A missing step gives -1, which goes through Constants_fun.getStepExport before
                // being shown as "[x/7]".
                int step = receive.getIntExtra("step", -1);
                String receiveType = receive.getStringExtra("type");
                String errCode = receive.getStringExtra("errCode");
                String errData = receive.getStringExtra("errData");
                boolean isUserCancel = Objects.equals(receiveType, "userCancelled");
                boolean isDuplicatedOrder = Objects.equals(receiveType, "alreadyPayed");
                // Sub-text priority is user cancel first, then an errCode ending in "N001", then
                // "alreadyPayed", then a generic message. For example, type "alreadyPayed" with
                // errCode "E-N001" gets the N001 message.
                boolean isVPPosError = errCode != null && errCode.endsWith("N001");

                binding.tvAlertDialogTitle.setText(isUserCancel ? "결제중단" : "결제오류");

                if(isUserCancel) binding.tvAlertDialogContent.setText("사용자가 결제 진행 중 취소를 요청하였습니다.");
                else binding.tvAlertDialogContent.setText("결제 중 오류가 발생하였습니다.\n(" + errCode + ") [" + Constants_fun.getStepExport(step) + "/7] " + errData);

                binding.tvAlertDialogSubContent.setVisibility(View.VISIBLE);
                String subContent = isUserCancel ?
                        "다시 결제를 진행하려면 결제하기 버튼을 눌러주세요." : isVPPosError ?
                        "결제가 됐는지 확인한 뒤에 다시 결제해 주세요." : isDuplicatedOrder ?
                                "청구서의 결제 상태를 확인해 보세요." :
                                        "재결재를 하시거나 관리자에게 문의해주세요.";
                binding.tvAlertDialogSubContent.setText(subContent);

                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    // The type becomes "error" only when the caller sent none or an empty one;
                    // "userCancelled" or "alreadyPayed" pass back unchanged. The result is always
                    // RESULT_OK, so the caller must branch on "type".
                    if(receiveType == null || receiveType.isEmpty()) receive.putExtra("type", "error");
                    setResult(RESULT_OK, receive);

                    finish();
                });
                this.dismissAsConfirm = () -> binding.layoutAlertDialogOk.performClick();
                // The close icon goes through the same guarded path as back and outside touch, so
                // closing acts as OK and fires only once.
                binding.ivAlertDialogClose.setOnClickListener(v -> runDismissAsConfirm());
                break;
            case 11:
                binding.tvAlertDialogTitle.setText("관리자 페이지");
                binding.tvAlertDialogContent.setText("관리자 비밀번호를 입력해주세요.");

                binding.etAlertDialogSubContent.setVisibility(View.VISIBLE);
                binding.etAlertDialogSubContent.setOnKeyListener((v,keyCode,evt)->{
                    // Enter, numpad enter and D-pad center submit the password through the OK
                    // click; returning true consumes those keys, and other keys fall through to
                    // normal editing.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                        binding.layoutAlertDialogOk.performClick();
                        return true;
                    }
                    return false;
                });

                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    String password = binding.etAlertDialogSubContent.getText().toString();
                    // Accepts either getApp().getOpPassword() or Constants_var.AdminPW.
                    // Objects.equals does not throw when either value is null. On a mismatch the
                    // message changes, the field is cleared and the dialog stays open.
                    if(Objects.equals(password, getApp().getOpPassword()) || Objects.equals(Constants_var.AdminPW, password)){
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                    else{
                        binding.tvAlertDialogContent.setText("비밀번호를 확인해주세요.");
                        binding.etAlertDialogSubContent.setText(""); // 입력 필드 초기화
                    }
                });

                binding.ivAlertDialogClose.setOnClickListener(v -> finish());

                // 잠시 뒤 입력창에 포커스를 주고 키보드 표시
                new Handler().postDelayed(() -> {
                    binding.etAlertDialogSubContent.requestFocus();
                    showInputKeyboard(binding.etAlertDialogSubContent);
                }, 500);
                break;
            case 12:
                binding.tvAlertDialogTitle.setText("결제취소");

                String stdName = Constants_var.selectedPayHistoryData.getStudentName();
                String bpMonth = Constants_var.selectedPayHistoryData.getBPMonth();
                // The cost string is parsed as a double and truncated, so "33000.5" is shown as
                // 33,000 after moneyComma; a non-numeric or null cost throws during onCreate.
                int bpCost = (int) Double.parseDouble(Constants_var.selectedPayHistoryData.getBPCost());

                binding.tvAlertDialogContent.setText(
                        stdName + " " + bpMonth + "\n" +
                                "수강료 " + Constants_fun.moneyComma(bpCost) + "원"
                );

                binding.cbAlertDialogSubContent.setVisibility(getApp().isNVCat() ? View.VISIBLE : View.GONE);
                binding.cbAlertDialogSubContent.setText("카카오톡 영수증 알림 받기");

                // Same rule as case 9: a hidden checkbox is forced unchecked, so chkValue is
                // false.
                if(!getApp().isNVCat())
                    binding.cbAlertDialogSubContent.setChecked(false);

                binding.layoutAlertDialogOk.setOnClickListener(v -> {
                    if(binding.cbAlertDialogSubContent.isChecked()){
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", true);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                    else{
                        getIntent().putExtra("type", "success");
                        getIntent().putExtra("chkValue", false);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                });

                // Back, outside touch and the close icon all run this OK click, so dismissing this
                // dialog still returns RESULT_OK with type "success" and the current checkbox
                // state.
                this.dismissAsConfirm = () -> binding.layoutAlertDialogOk.performClick();
                binding.ivAlertDialogClose.setOnClickListener(v -> runDismissAsConfirm());
                break;
            case 13: {
                Intent intent2 = getIntent();
                // A missing step gives 999 here, not the -1 used in case 10, before getStepExport
                // formats it.
                int step2 = intent2.getIntExtra("step", 999);
                String receiveType2 = intent2.getStringExtra("type");
                String errCode2 = intent2.getStringExtra("errCode");
                String errData2 = intent2.getStringExtra("errData");
                boolean isUserCancel2 = Objects.equals(receiveType2, "userCancelled");
                boolean isAlreadyCanceled = Objects.equals(receiveType2, "alreadyCanceled");
                // Same priority as case 10: user cancel, then an "N001" suffix, then
                // "alreadyCanceled", then the generic text.
                boolean isVPPosError2 = errCode2 != null && errCode2.endsWith("N001");

                binding.tvAlertDialogTitle.setText(isUserCancel2 ? "결제취소 중단" : "결제취소 오류");

                if (isUserCancel2) {
                    binding.tvAlertDialogContent.setText("사용자가 결제취소 진행 중 취소를 요청하였습니다.");
                } else {
                    binding.tvAlertDialogContent.setText("결제취소 중 오류가 발생하였습니다.\n(" + errCode2 + ") [" + Constants_fun.getStepExport(step2) + "/7] " + errData2);
                }

                binding.tvAlertDialogSubContent.setVisibility(View.VISIBLE);
                String subContent2 = isUserCancel2 ?
                        "결제 취소를 다시 진행하려면 결제취소 버튼을 눌러주세요." : isVPPosError2 ?
                        "취소가 됐는지 확인한 뒤에 다시 시도해 주세요." : isAlreadyCanceled ?
                        "청구서의 결제 상태를 확인해 보세요." :
                                "다시 시도하시거나 관리자에게 문의해주세요.";
                binding.tvAlertDialogSubContent.setText(subContent2);

                binding.layoutAlertDialogOk.setOnClickListener(v -> {
                    // As in case 10, the caller's own type is kept and "error" fills in only when
                    // none was sent.
                    if (receiveType2 == null || receiveType2.isEmpty()) intent2.putExtra("type", "error");
                    setResult(RESULT_OK, intent2);

                    finish();
                });

                this.dismissAsConfirm = () -> binding.layoutAlertDialogOk.performClick();
                binding.ivAlertDialogClose.setOnClickListener(v -> runDismissAsConfirm());

                break;
            }
            case 14:
                // 일정 시간 무응답 알림
                binding.tvAlertDialogTitle.setText("일정 시간 동안 진행이 없습니다.");
                // This second text view is only made visible; its text comes from the layout.
                binding.tvAlertDialogContent2.setVisibility(View.VISIBLE);

                binding.layoutAlertDialogAddOption.setVisibility(View.VISIBLE);
                binding.layoutAlertDialogAddOption.setBackgroundResource(R.drawable.left_dialog_button);
                binding.tvAlertdialogAddOption.setText("계속 진행");
                binding.layoutAlertDialogAddOption.setOnClickListener(v -> {
                    // "Continue" and the close icon both reset Constants_var.countTime to 15 and
                    // finish without a result, so the caller sees RESULT_CANCELED. Only the right
                    // button returns RESULT_OK, with type "close".
                    Constants_var.countTime =15;
                    finish();
                    Log.d("aaaaaaaaaa", "test");
                });

                binding.layoutAlertDialogOk.setBackgroundResource(R.drawable.right_dialog_button);
                binding.tvAlertDialogOk.setText("종료");
                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    getIntent().putExtra("type", "close");
                    setResult(RESULT_OK, getIntent());
                    finish();
                    Log.d("aaaaaaaaaabb", "teset");
                });

                binding.ivAlertDialogClose.setOnClickListener(v -> {
                    Constants_var.countTime =15;
                    finish();
                });

                break;
            case 15:
                binding.tvAlertDialogTitle.setText("결제/취소 건 영수증 재출력");
                binding.tvAlertDialogContent.setText("해당 건의 결제/취소 영수증을 재출력 할까요?");

                binding.layoutAlertDialogAddOption.setVisibility(View.VISIBLE);
                binding.layoutAlertDialogAddOption.setBackgroundResource(R.drawable.left_dialog_button);
                binding.tvAlertdialogAddOption.setText("사업장용");
                binding.layoutAlertDialogAddOption.setOnClickListener(v -> {
                    // putExtra returns the same Intent, so it can be passed inline. The left
                    // button returns target "forStore" and the right returns "forCustomer"; the
                    // close icon returns no result.
                    setResult(RESULT_OK, getIntent().putExtra("target", "forStore"));
                    finish();
                });

                binding.layoutAlertDialogOk.setBackgroundResource(R.drawable.right_dialog_button);
                binding.tvAlertDialogOk.setText("고객용");
                binding.layoutAlertDialogOk.setOnClickListener(v->{
                    setResult(RESULT_OK, getIntent().putExtra("target", "forCustomer"));
                    finish();
                });

                binding.ivAlertDialogClose.setOnClickListener(v -> finish());
                break;
            case 16: {
                Intent intent3 = getIntent();
                String title = intent3.getStringExtra("title");
                String caseText = intent3.getStringExtra("case");
                String errCode3 = intent3.getStringExtra("code");
                String errData3 = intent3.getStringExtra("message");

                binding.tvAlertDialogTitle.setText(title);
                binding.tvAlertDialogContent.setText(caseText);

                // With a code, the text is "(code) message", for example "(E1) fail". Without a
                // code, only the message is shown, and it reads "null" when the message is missing
                // too.
                String subCt = (errCode3 != null ? "(" + errCode3 + ") " + errData3 : "" + errData3);
                binding.tvAlertDialogSubContent.setVisibility(View.VISIBLE);
                binding.tvAlertDialogSubContent.setText(subCt);

                binding.layoutAlertDialogOk.setOnClickListener(v2 -> {
                    setResult(RESULT_OK, intent3);
                    finish();
                });
                binding.ivAlertDialogClose.setOnClickListener(v2 -> finish());
                break;
            }
            case 17: {
                Intent intent4 = getIntent();
                String title2 = intent4.getStringExtra("title");
                String main_content = intent4.getStringExtra("message");
                String sub_content = intent4.getStringExtra("prompt");
                String checkbox = intent4.getStringExtra("checkOption");
                boolean checkboxDefault = intent4.getBooleanExtra("checkDefault", false);
                String leftButton = intent4.getStringExtra("leftButton");
                String rightButton = intent4.getStringExtra("rightButton");

                binding.tvAlertDialogTitle.setText(title2);
                binding.tvAlertDialogContent.setText(main_content);

                binding.tvAlertDialogSubContent.setVisibility(View.VISIBLE);
                binding.tvAlertDialogSubContent.setText(sub_content);

                // The checkbox label and visibility depend on a non-empty checkOption, but the
                // checked state always comes from checkDefault. A hidden box can therefore still
                // report checked=true.
                if (checkbox != null && !checkbox.isEmpty()) {
                    binding.cbAlertDialogSubContent.setVisibility(View.VISIBLE);
                    binding.cbAlertDialogSubContent.setText(checkbox);
                }
                binding.cbAlertDialogSubContent.setChecked(checkboxDefault);

                binding.layoutAlertDialogAddOption.setVisibility(View.VISIBLE);
                binding.layoutAlertDialogAddOption.setBackgroundResource(R.drawable.left_dialog_button);
                binding.tvAlertdialogAddOption.setText(leftButton);
                binding.layoutAlertDialogAddOption.setOnClickListener(v2 -> {
                    // Each button returns RESULT_OK with "selection" left or right and "checked"
                    // from the checkbox, so the caller can tell the two choices apart; the close
                    // icon returns RESULT_CANCELED.
                    setResult(RESULT_OK, intent4.putExtra("selection", "left").putExtra("checked", binding.cbAlertDialogSubContent.isChecked()));
                    finish();
                });

                binding.layoutAlertDialogOk.setBackgroundResource(R.drawable.right_dialog_button);
                binding.tvAlertDialogOk.setText(rightButton);
                binding.layoutAlertDialogOk.setOnClickListener(v2 -> {
                    setResult(RESULT_OK, intent4.putExtra("selection", "right").putExtra("checked", binding.cbAlertDialogSubContent.isChecked()));
                    finish();
                });

                binding.ivAlertDialogClose.setOnClickListener(v2 -> finish());
                break;
            }
        }

        // Runs after the switch so it sees the dismissAsConfirm set by the confirm cases. Turning
        // off finish-on-outside-touch stops an outside tap from closing the dialog without a
        // result; onTouchEvent handles such taps instead.
        if(dismissAsConfirm != null) {
            setFinishOnTouchOutside(false);
            // Registered with this activity as lifecycle owner, so the callback is tied to its
            // lifecycle and overrides the default back behaviour for these cases.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    runDismissAsConfirm();
                }
            });
        }
    }

    /**
     * Without a confirm action it just finishes. Otherwise the flag is set before run(), so a
     * second call, even one made during the OK click, returns at once.
     */
    private void runDismissAsConfirm() {
        if(dismissAsConfirm == null) {
            finish();
            return;
        }

        if(dismissHandled) return;
        dismissHandled = true;
        dismissAsConfirm.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        if(dismissAsConfirm != null) {
            int action = event.getActionMasked();
            if(action == MotionEvent.ACTION_OUTSIDE){
                runDismissAsConfirm();
                return true;
            }

            if((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && isOutOfWindow(event)){
                if(action == MotionEvent.ACTION_UP) runDismissAsConfirm();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Touch coordinates are relative to the window, so the decor view's size is the bound, widened
     * by the window touch slop. For example, with width 1000 and slop 16, x = 1010 counts as
     * inside and x = 1017 as outside. When there is no decor view, the touch counts as inside.
     */
    private boolean isOutOfWindow(MotionEvent event){
        View decorView = getWindow().peekDecorView();
        if(decorView == null) return false;

        int x = (int) event.getX();
        int y = (int) event.getY();
        int touchSlop = ViewConfiguration.get(this).getScaledWindowTouchSlop();

        return (x < -touchSlop || y < -touchSlop
                || x > decorView.getWidth() + touchSlop
                || y > decorView.getHeight() + touchSlop);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0,0 after super.onPause turns off the transition animation when the popup pauses
        // or finishes.
        overridePendingTransition(0,0);
    }

}
