/*
 * Lets a user look up students by the last eight digits of a phone number and then open that
 * student's bill list. onCreate wires an on-screen keypad that edits the phone field in a
 * "1234-5678" shape. The search button adds the "010-" prefix and posts the number with the login
 * token through Retrofit. A successful reply stores the first student in the shared
 * selectedStudent and highlights the bill button, which starts BillDetailActivity only while
 * selectedStudent is set. The shared countTime and countTimer drive an idle countdown: touches
 * reset it, onPause and onDestroy cancel the timer, and onCreate and onResume call setInitCount.
 */
package kr.co.lanrofen.Pay;

import static kr.co.lanrofen.Constants_fun.removeBottomBar;
import static kr.co.lanrofen.Constants_fun.setInitCount;
import static kr.co.lanrofen.Constants_listData.LoginDataList;
import static kr.co.lanrofen.Constants_var.billActivity;
import static kr.co.lanrofen.Constants_var.countTime;
import static kr.co.lanrofen.Constants_var.countTimer;
import static kr.co.lanrofen.Constants_var.selectedPhone;
import static kr.co.lanrofen.Constants_var.selectedStudent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import java.util.Objects;

import kr.co.lanrofen.Adapter.GridView.KeypadAdapter;
import kr.co.lanrofen.Adapter.RecyclerView.StudentListAdapter;
import kr.co.lanrofen.Check.CheckActivity;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.StudentDataClass;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityBillBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillActivity extends LanroFenActivity {
    private ActivityBillBinding binding;
    private RetrofitInterface retrofitInterface;
    /**
     * Keypad labels in grid position order. The click handler compares the label at the clicked
     * position, so the two non-digit entries must keep exactly these strings.
     */
    private String[] keypadList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "전체삭제", "0", "cancel"};
    /**
     * Holds the latest search reply; setRecyclerView reads it, so it must be assigned before that
     * call.
     */
    private StudentDataClass studentList;

    /**
     * 화면 회전 시 호출되는 메서드
     *
     * @param isLandscape 현재 화면 방향 (true = 가로 모드, false = 세로 모드)
     * @param width       화면 너비
     * @param height      화면 높이
     */
    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height) {
        // 1. ConstraintLayout 로딩 및 복제 작업 수행
        ConstraintLayout rootLayout = binding.rootLayout;
        // Starts from the layout's current constraints, so only the connections touched below
        // change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);

        // Each constraint the landscape branch clears or moves is set again in the portrait
        // branch, so rotating either way gives the same layout whatever the previous orientation
        // was.
        if (isLandscape) {
            /*
             * 가로 모드(Landscape) 레이아웃 설정
             */
            // 결제 항목 선택 영역(상단): 우측 고정 해제 및 높이 160dp 설정
            constraintSet.clear(R.id.linearLayout2, ConstraintSet.END);
            constraintSet.constrainHeight(R.id.linearLayout2, dpToPx(160));

            // 번호 입력 디스플레이: constraintLayout 아래에 연결
            constraintSet.connect(R.id.inputDisplay, ConstraintSet.TOP, R.id.constraintLayout, ConstraintSet.BOTTOM, dpToPx(30));
            constraintSet.clear(R.id.inputDisplay, ConstraintSet.START);

            // 하단 조회 결과 섹션
            constraintSet.clear(R.id.inquiryResult, ConstraintSet.TOP);
            constraintSet.connect(R.id.inquiryResult, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dpToPx(30));
            constraintSet.clear(R.id.inquiryResult, ConstraintSet.END);
            // In landscape the result list is pinned to the parent's bottom with a fixed 380dp
            // height instead of stretching between the input display and the button area.
            constraintSet.constrainHeight(R.id.inquiryResult, dpToPx(380));

            // 수납 버튼 영역: START 고정 해제
            constraintSet.clear(R.id.constraintLayout2, ConstraintSet.START);
        } else {
            /*
             * 세로 모드(Portrait) 레이아웃 설정
             */
            // 결제 항목 선택 영역(상단): END를 부모의 END에 고정하고 높이 설정
            constraintSet.connect(R.id.linearLayout2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(45));
            constraintSet.constrainHeight(R.id.linearLayout2, ConstraintSet.WRAP_CONTENT);

            // 번호 입력 디스플레이: 상단 결제 항목 바로 아래 연결
            constraintSet.connect(R.id.inputDisplay, ConstraintSet.TOP, R.id.linearLayout2, ConstraintSet.BOTTOM, dpToPx(30));
            // 가로 위치는 부모의 START에 고정
            constraintSet.connect(R.id.inputDisplay, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(45));

            // 하단 조회 결과 섹션
            constraintSet.connect(R.id.inquiryResult, ConstraintSet.TOP, R.id.inputDisplay, ConstraintSet.BOTTOM, dpToPx(30));
            constraintSet.connect(R.id.inquiryResult, ConstraintSet.BOTTOM, R.id.constraintLayout2, ConstraintSet.TOP, dpToPx(30));
            constraintSet.connect(R.id.inquiryResult, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(45));
            // MATCH_CONSTRAINT lets the result list fill the span defined by the TOP and BOTTOM
            // connections above, between the input display and the button area.
            constraintSet.constrainHeight(R.id.inquiryResult, ConstraintSet.MATCH_CONSTRAINT);

            // 수납 버튼 영역: START를 부모의 START에 고정
            constraintSet.connect(R.id.constraintLayout2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(45));
        }

        // 2. 변경 사항 최종 적용
        constraintSet.applyTo(rootLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View Binding 초기화
        binding = ActivityBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 하단 바 제거
        removeBottomBar(this);

        // 인스턴스 가져와서 초기화
        billActivity = this;
        // billActivity is published so BillDetailActivity can close this screen as well.
        // selectedStudent is cleared so a student chosen on an earlier visit cannot open bills
        // before a new search.
        selectedStudent = null;

        init();

        binding.ivBillBack.setOnClickListener(v -> finish());
        binding.ivBillHome.setOnClickListener(v -> finish());

        binding.layoutBillCheck.setOnClickListener(v -> {
            // 체크인 화면으로 이동
            Intent intent = new Intent(BillActivity.this, CheckActivity.class);
            // Check-in replaces this screen, which is finished right after the new activity
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });

        setKeypad();

        // 조회 버튼 클릭
        binding.btnBillSearch.setOnClickListener(v -> {
            // Cleared before each search and set again only in a successful reply, so it never
            // keeps the number from an older search.
            selectedPhone = "";

            // Only an empty field is rejected here; a partial entry such as "12" is still sent, as
            // "010-12".
            if (String.valueOf(binding.etBillPhone.getText()).equals("")) {
                Toast.makeText(this, "전화번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            // 학생 리스트 가져오기
            callStudentData();
        });

        binding.btnBillSearchBill.setOnClickListener(v -> {
            // selectedStudent is set only by a successful search, and cleared by resetUI and by
            // setRecyclerView on an empty result. BillDetailActivity reads it without a null
            // check, so this guard must stay.
            if (selectedStudent != null) {
                // 청구서 조회 화면으로 이동
                Intent intent = new Intent(BillActivity.this, BillDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } else {
                Toast.makeText(this, "조회하고자 하는 학생을 선택해주세요.", Toast.LENGTH_SHORT).show();
            }
        });

        // Starts the idle countdown for this screen. onResume calls it again after onPause has
        // cancelled and nulled the shared countTimer.
        setInitCount(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere on the screen resets the shared idle countdown to 15 before normal
        // dispatch, so views still receive the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            countTime = 15;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * GridView에 키패드(0~9 및 삭제/전체삭제 버튼) 설정
     */
    private void setKeypad() {
        KeypadAdapter adapter = new KeypadAdapter(this, keypadList);
        binding.gvBill.setAdapter(adapter);

        // The field holds digits with one hyphen after the fourth digit. Each press strips the
        // hyphen, edits the bare digits and reinserts it. For example, "1234-5" becomes "12345", a
        // press of 6 makes "123456", and the field shows "1234-56".
        binding.gvBill.setOnItemClickListener((parent, view, position, id) -> {
            // 현재 입력 필드의 텍스트 가져와서 하이픈(-)을 제거하고 StringBuffer로 변환
            StringBuffer sb = new StringBuffer(String.valueOf(binding.etBillPhone.getText()).replaceAll("-", ""));

            if (Objects.equals(keypadList[position], "전체삭제")) {
                // 전체 삭제 버튼 클릭 시 UI 및 데이터 초기화
                resetUI();
            } else if (Objects.equals(keypadList[position], "cancel")) {
                // 한 글자 삭제 버튼 처리
                if (sb.length() > 0) {
                    // For example, "1234-5" is stripped to "12345", then trimmed to "1234", which
                    // at four digits gets no hyphen.
                    sb.deleteCharAt(sb.length() - 1);

                    // 4번째 인덱스(5번째 자리)에 하이픈(-)이 필요하다면 다시 삽입
                    if (sb.length() > 4) sb.insert(4, "-");

                    binding.etBillPhone.setText(sb.toString());
                }
            } else {
                // 숫자 버튼 입력 처리 (최대 8자리까지 제한)
                if (sb.length() < 8) {
                    sb.append(keypadList[position]);

                    // 4번째 숫자 입력 후 하이픈 삽입 (010-1234-5678 형식)
                    if (sb.length() > 4) sb.insert(4, "-");

                    binding.etBillPhone.setText(sb.toString());
                }
            }
        });
    }

    /**
     * 입력된 전화번호로 서버에 학생 정보를 요청
     */
    private void callStudentData() {
        // 로딩 애니메이션 노출
        binding.ivBillLoading.setVisibility(View.VISIBLE);
        // The field holds only the part after the prefix, so "010-" is added here; a full entry is
        // sent as "010-1234-5678".
        String phone = "010-" + binding.etBillPhone.getText();
        Log.d("test", phone);
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", LoginDataList.getLoginToken());
        jsonObject.addProperty("PhoneNumber", phone);

        if(retrofitClient != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
            retrofitInterface.callStudentList(jsonObject)
                    .enqueue(new Callback<StudentDataClass>() {
                        @Override
                        public void onResponse(Call<StudentDataClass> call, Response<StudentDataClass> response) {
                            studentList = response.body();

                            if (studentList != null) {
                                // 1. 결과 코드가 성공이고 조회된 학생이 있는 경우
                                if (Objects.equals(studentList.getResultCode(), "0000")
                                    && studentList.getTotalCount() != 0) {
                                    selectedPhone = phone;
                                    binding.ivBillLoading.setVisibility(View.INVISIBLE);
                                    selectedStudent = studentList.getStudent().get(0);
                                    binding.btnBillSearchBill.setBackgroundResource(R.drawable.yellow_button);
                                    binding.btnBillSearchBill.setTextColor(Color.parseColor("#121212"));
                                }
                                // 2. 그 외의 경우 팝업 노출
                                else {
                                    // Popup 7 is started without a request code, so no result
                                    // comes back to this screen; the bill button is dimmed to its
                                    // inactive look.
                                    Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
                                    intent.putExtra("checkNum", 7);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    binding.ivBillLoading.setVisibility(View.INVISIBLE);
                                    binding.btnBillSearchBill.setBackgroundResource(R.drawable.whitey_button);
                                    binding.btnBillSearchBill.setTextColor(Color.parseColor("#bcbec0"));
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                                binding.ivBillLoading.setVisibility(View.INVISIBLE);
                                // Returning here skips setRecyclerView, so the list from any
                                // earlier search stays on screen.
                                return;
                            }

                            // Runs after both branches above. With a zero count it shows the
                            // empty-result text and clears selectedStudent.
                            setRecyclerView();
                        }

                        @Override
                        public void onFailure(Call<StudentDataClass> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            Log.d("call student Fail :: ", String.valueOf(t.getMessage()));
                            binding.ivBillLoading.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    private void setRecyclerView() {
        if(studentList.getTotalCount() == 0) {
            binding.tvBillNoBill.setVisibility(View.VISIBLE);
            binding.rvBill.setVisibility(View.INVISIBLE);
            selectedStudent = null;
        } else {
            binding.tvBillNoBill.setVisibility(View.INVISIBLE);
            binding.rvBill.setVisibility(View.VISIBLE);
            // Every student in the reply is listed.
            StudentListAdapter adapter = new StudentListAdapter(studentList.getStudent());
            binding.rvBill.setAdapter(adapter);
            binding.rvBill.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * 초기 화면 설정 (타이틀 설정 및 로딩 애니메이션 시작)
     */
    private void init() {
        binding.tvBillTitle.setText(LoginDataList.getLoginAAName());

        Drawable loadingDrawable = binding.ivBillLoading.getDrawable();

        if (loadingDrawable instanceof Animatable) {
            ((Animatable) loadingDrawable).start();
        }

        // Returning true for ACTION_MOVE consumes drag events so the keypad grid does not scroll,
        // while taps still reach the item click listener.
        binding.gvBill.setOnTouchListener((v, event) -> {
            return event.getAction() == MotionEvent.ACTION_MOVE;
        });
    }

    /**
     * Used by the clear-all key. It empties the field, hides the list, clears selectedStudent and
     * dims the bill button, which matches the state before any search.
     */
    private void resetUI() {
        binding.etBillPhone.setText("");
        binding.rvBill.setVisibility(View.INVISIBLE);
        binding.tvBillNoBill.setVisibility(View.VISIBLE);
        selectedStudent = null;
        binding.btnBillSearchBill.setBackgroundResource(R.drawable.whitey_button);
        binding.btnBillSearchBill.setTextColor(Color.parseColor("#bcbec0"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply to request 9999 closes this screen.
            if (requestCode == 9999) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        /*
         * 앱 화면 전환 애니메이션 효과 제거
         */
        overridePendingTransition(0, 0);

        // Cancelling and nulling the shared timer stops the countdown while another screen, such
        // as the popup or the detail screen, is in front.
        if(countTimer != null) {
            countTimer.cancel();
            countTimer.purge();
            countTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setInitCount(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Repeats the pause cleanup so no shared timer is left set once this activity is gone.
        if(countTimer != null) {
            countTimer.cancel();
            countTimer.purge();
            countTimer = null;
        }
    }
}
