/*
 * Runs a four-digit attendance kiosk screen. Digits typed on a keypad grid collect in
 * inputNumberList and are echoed in four circles. The fourth digit triggers a Retrofit lookup that
 * fills studentName and studentCode. The register button then sends the attendance request, whose
 * result code picks the log line added to the shared Constants_listData.CheckList, a toast, a
 * sound and a reset of the screen. A shared one-minute Timer, started in onResume and cancelled in
 * onPause and onDestroy, clears the log and screen when the calendar day changes.
 */
package kr.co.lanrofen.Check;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.lanrofen.Adapter.GridView.KeypadAdapter;
import kr.co.lanrofen.Adapter.RecyclerView.CheckResultAdapter;
import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Pay.BillActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeAttendDataClass;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeDataClass;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityCheckBinding;
import kr.co.lanrofen.newpay.NewPayActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends LanroFenActivity, which supplies getApp(), dpToPx and the updateScreenByOrientation hook
 * overridden below.
 */
public class CheckActivity extends LanroFenActivity {

    /**
     * Inflated in onCreate; every method here reads views through it, so none of them may run
     * before onCreate.
     */
    private ActivityCheckBinding binding;
    /**
     * Rebuilt from RetrofitClient before each request rather than once, so each call uses whatever
     * getRetrofitInterface returns at that moment.
     */
    private RetrofitInterface retrofitInterface;
    /**
     * Created in setTextToSpeech and shut down in onDestroy.
     */
    private TextToSpeech tts;

    /**
     * Never holds more than four single-digit strings, because the keypad handler adds only while
     * the size is below 4; reaching exactly 4 starts the lookup and is the only size the register
     * button acts on.
     */
    private final ArrayList<String> inputNumberList = new ArrayList<>(); // 사용자가 입력한 출석번호
    /**
     * This field and the three after it are set by a successful lookup or by setInputNumber, and
     * cleared by clear-all, by cancel and by resetUI, so a stale student cannot be registered
     * after the digits change.
     */
    String certCode = "";
    String studentName = "";
    String studentCode = "";
    /**
     * Set to "1406" just before each lookup and sent unchanged in both the lookup and the
     * attendance request.
     */
    String certType = "";

    /**
     * Grid positions 0 to 11 map to these labels; the click handler compares the label text, so
     * position 9 clears all input, position 11 removes the last digit and every other entry is
     * appended as a digit. Renaming a label changes what its key does.
     */
    private String[] keypadList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "전체삭제", "0", "cancel"};

    /**
     * At most one player is kept; soundStart and onDestroy release it before it is replaced or
     * dropped.
     */
    MediaPlayer mp; // 알람음재생
    /**
     * Incremented for each lookup; a lookup callback acts only if its captured copy still equals
     * this value, so late answers to superseded lookups are ignored.
     */
    int infoReqSeq = 0;


    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height) {
        // Cloning the current layout keeps every constraint not touched below, so only
        // check_record and constraintLayout2 change between orientations.
        ConstraintLayout mainLayout = binding.layoutCheck;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);
        if (isLandscape) {
            //가로화면
            constraintSet.clear(R.id.check_record, ConstraintSet.TOP);
            // In landscape the record list is freed from its top and end anchors, pinned 30dp
            // above the parent bottom and given a fixed 510x380dp size; constraintLayout2 loses
            // its start anchor.
            constraintSet.connect(R.id.check_record, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dpToPx(30f));
            constraintSet.clear(R.id.check_record, ConstraintSet.END);
            constraintSet.constrainWidth(R.id.check_record, dpToPx(510));
            constraintSet.constrainHeight(R.id.check_record, dpToPx(380));

            constraintSet.clear(R.id.constraintLayout2, ConstraintSet.START);
        } else {
            //세로화면
            constraintSet.connect(R.id.check_record, ConstraintSet.TOP, R.id.linearLayout, ConstraintSet.BOTTOM, dpToPx(30f));
            // In portrait the list is stretched between linearLayout and constraintLayout2 with
            // 30dp gaps and a 45dp end margin; MATCH_CONSTRAINT makes the size follow those
            // anchors instead of the landscape fixed size.
            constraintSet.connect(R.id.check_record, ConstraintSet.BOTTOM, R.id.constraintLayout2, ConstraintSet.TOP, dpToPx(30f));
            constraintSet.connect(R.id.check_record, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(45f));
            constraintSet.constrainWidth(R.id.check_record, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(R.id.check_record, ConstraintSet.MATCH_CONSTRAINT);

            constraintSet.connect(R.id.constraintLayout2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(45f));
        }

        // Apply the constraint set to the layout
        constraintSet.applyTo(mainLayout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede init() and setKeypad(), which both read views through binding.
        binding = ActivityCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        Constants_fun.removeBottomBar(this); /*하단바 숨김*/

        binding.ivCheckHome.setOnClickListener(v -> {
            finish();
        });

        // With a camera the QR scanner opens and this screen finishes; without one NewPayActivity
        // opens with the same "QR_attendance" extra and this screen stays underneath it.
        binding.ivCheckQr.setOnClickListener(v -> {
            boolean cameraAvailable = this.getApp().isCameraAvailable();
            Intent intent = new Intent(this, cameraAvailable ? QrScanActivity.class : NewPayActivity.class);
            intent.putExtra("request", "QR_attendance");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            if (cameraAvailable) {
                finish();
            }
        });

        // The button is disabled for 1500 ms to block double submission; it is re-enabled on that
        // timer regardless of when the response arrives.
        binding.btnCheckRegister.setOnClickListener(v -> {
            // 출석번호가 4자리 입력됐을시에만 동작한다.
            if (inputNumberList.size() == 4) {
                v.setEnabled(false);
                String inputStr = "";
                for (String s : inputNumberList) {
                    inputStr = inputStr + s;
                }
                // If no lookup name is stored, the digits are shown instead; for example, digits
                // 1,2,3,4 with an empty studentName give "[1234]번의 출결 등록을 요청하는 중입니다".
                binding.tvCheckSubTitle.setText((studentName.isEmpty() ? "[" + inputStr + "]번" : studentName+" 학생") + "의 출결 등록을 요청하는 중입니다");
                callAttendance();
                new Handler().postDelayed(() -> {
                    v.setEnabled(true);
                }, 1500);
            }
        });

        // The payment area replaces this screen with BillActivity, with no transition animation.
        binding.layoutCheckPay.setOnClickListener(v -> {
            Intent intent = new Intent(this, BillActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });

        setKeypad();
    }

    @Override
    protected void onResume() {
        super.onResume();

        RecyclerView rv = binding.rvCheck;
        // Forces the log list to rebind before the minute timer restarts.
        rv.getAdapter().notifyDataSetChanged();
        initCount(); // checkTimer 시작, onPause에서 종료한 뒤에는 재시작
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 터치 동작시 시간 측정하는 코드.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Every touch-down, anywhere on the screen, resets the shared countTime to 15; the
            // event still goes to super so views receive it.
            Constants_var.countTime = 15;
        }
        return super.dispatchTouchEvent(event);
    }

    // 키패드 설정
    private void setKeypad() {
        // Each tap updates inputNumberList and then always calls setInputNumber; for example,
        // pressing 3, 7 and cancel leaves ["3"] and one filled circle.
        KeypadAdapter adapter = new KeypadAdapter(this, keypadList);
        GridView gridView = binding.gvCheck;
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> {

            // 클릭한 번호에 따라 inputNumberList에 값 변경
            if (Objects.equals(keypadList[position], "전체삭제")) {
                binding.tvCheckSubTitle.setText("출석번호를 입력해주세요");
                binding.tvCheckContent.setText("QR코드로도 출석할 수 있어요.");
                certCode = "";
                studentName = "";
                studentCode = "";
                inputNumberList.clear();
            } else if (!Objects.equals(keypadList[position], "")) {
                // Cancel on an empty list does nothing; after a removal the list has at most three
                // digits, so the looked-up student is always dropped.
                if (Objects.equals(keypadList[position], "cancel")) {
                    if (inputNumberList.size() > 0) {
                        inputNumberList.remove(inputNumberList.size() - 1); // 기존 숫자 지우기
                        if (inputNumberList.size() < 4) {
                            binding.tvCheckSubTitle.setText("출석번호를 입력해주세요");
                            binding.tvCheckContent.setText("QR코드로도 출석할 수 있어요.");
                            certCode = "";
                            studentName = "";
                            studentCode = "";
                        }
                    }
                } else if (inputNumberList.size() < 4) {
                    inputNumberList.add(keypadList[position]); // 새로운 숫자 추가
                }
            }
            // 변경된 레이아웃 적용
            setInputNumber();
        });
    }

    /**
     * Also sets a grid touch listener that consumes ACTION_MOVE, so the keypad cannot scroll while
     * taps still reach it.
     */
    private void init() {
        binding.tvCheckTitle.setText(Constants_listData.LoginDataList.getLoginAAName());

        // 로딩 이미지가 애니메이션이면 재생
        Drawable d = binding.ivCheckLoading.getDrawable();
        // Only an Animatable drawable is started; a static loading image is left as is.
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        }
        setRecyclerView();
        setTextToSpeech();

        // 그리드 뷰 스크롤 막기
        binding.gvCheck.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    private void setTextToSpeech() {
        // 텍스트 투 스피치 초기화
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Korean is set only when initialisation did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.KOREAN);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter on every call; resetUI calls this after each result, so the list is
     * rebuilt rather than updated in place.
     */
    private void setRecyclerView() {
        // recyclerview 설정
        CheckResultAdapter adapter = new CheckResultAdapter();
        RecyclerView recyclerView = binding.rvCheck;
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end together, the list is laid out from its end, so
        // the last adapter position is drawn first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        binding.rvCheck.setLayoutManager(linearLayoutManager);

        // An app setting can hide the log entirely; the list is still built and filled.
        if (this.getApp().getHideAttendLog()) binding.rvCheck.setVisibility(View.GONE);
    }


    // 출석번호 입력
    private void setInputNumber() {
        // 키패드 입력값 변동시 숫자 1 2 3 4 동적으로 세팅
        switch (inputNumberList.size()) {
            // Size 0 returns all four circles to the empty style and text.
            case 0: // 입력 표시 전부 초기화
                binding.tvCheckNum4.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                binding.tvCheckNum4.setText("");

                binding.tvCheckNum3.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                binding.tvCheckNum3.setText("");

                binding.tvCheckNum2.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                binding.tvCheckNum2.setText("");

                binding.tvCheckNum1.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                binding.tvCheckNum1.setText("");
                break;
            // No case breaks, so each size fills its own circle and then falls through to fill
            // every lower one; for example, size 3 fills circles 3, 2 and 1.
            case 4: // 4자리 입력 완료
                binding.tvCheckNum4.setBackgroundResource(R.drawable.background_circle_121212);
                binding.tvCheckNum4.setText(inputNumberList.get(3));

            case 3: // 3자리 입력 완료
                binding.tvCheckNum3.setBackgroundResource(R.drawable.background_circle_121212);
                binding.tvCheckNum3.setText(inputNumberList.get(2));

            case 2: // 2자리 입력 완료
                binding.tvCheckNum2.setBackgroundResource(R.drawable.background_circle_121212);
                binding.tvCheckNum2.setText(inputNumberList.get(1));

            case 1: // 1자리 입력 완료
                binding.tvCheckNum1.setBackgroundResource(R.drawable.background_circle_121212);
                binding.tvCheckNum1.setText(inputNumberList.get(0));
                // For sizes 1 to 3 the circle just above the last digit is blanked, which undoes
                // the circle that a cancel just emptied; higher circles are already blank because
                // cancel removes one digit at a time.
                if (inputNumberList.size() != 4) { // 4자리 입력이전

                    if (inputNumberList.size() == 3) { // 3자리 입력 상태
                        binding.tvCheckNum4.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                        binding.tvCheckNum4.setText("");
                    }
                    if (inputNumberList.size() == 2) { // 2자리 입력 상태
                        binding.tvCheckNum3.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                        binding.tvCheckNum3.setText("");
                    }
                    if (inputNumberList.size() == 1) { // 1자리 입력 상태
                        binding.tvCheckNum2.setBackgroundResource(R.drawable.background_circle_f0f1f3);
                        binding.tvCheckNum2.setText("");
                    }
                } else { // 4자리 입력 완료
                    // API 통신으로 학생정보 받아오기 > 마지막 숫자 입력 후 정상적인지 판단하기 위함
                    certType = "1406";
                    callStudentInfo();
                }
        }
    }

    /**
     * The digits are joined in order, so ["0","4","1","2"] is sent as CertCode "0412".
     */
    private void callStudentInfo() {
        binding.ivCheckLoading.setVisibility(View.VISIBLE);
        String studentNum = "";
        for (String s : inputNumberList) {
            studentNum = studentNum + s;
        }
        JsonObject json = new JsonObject();
        json.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        json.addProperty("CertCode", studentNum);
        json.addProperty("CertType", certType);

        if (RetrofitClient.getInstance() != null) {
            // The sequence number and the sent code are captured so the callbacks can tell whether
            // this lookup is still the current one.
            int seq = ++this.infoReqSeq;
            String sendcode = studentNum;
            retrofitInterface = RetrofitClient.getRetrofitInterface(this.getApp());
            retrofitInterface.callCertCode(json).enqueue(new Callback<CertCodeDataClass>() {
                @Override
                public void onResponse(@NonNull Call<CertCodeDataClass> call, @NonNull Response<CertCodeDataClass> response) {
                    // int seq 검사 왜냐면 쿼리 실행하고 응답 받기 전에 번호 바꾸고 엔터 누르면 seq 다름
                    if (infoReqSeq == seq && inputNumberList.size() < 4) binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                    if (infoReqSeq != seq || inputNumberList.size() < 4) return;
                    String studentnum = "";
                    for (String s : inputNumberList) {
                        studentnum = studentnum + s;
                    }
                    // Even for the current lookup, the digits on screen must still equal what was
                    // sent before its result is applied.
                    if (!studentnum.equals(sendcode)) return;
                    try {
                        CertCodeDataClass responseStudentInfo = response.body();
                        if (responseStudentInfo != null) {
                            // Only "0000" stores the student; any other code clears the digits and
                            // plays the same sound as attendance code 1000.
                            if (Objects.equals(responseStudentInfo.getResultCode(), "0000")) {
                                // 정상적인 출결번호
                                certCode = responseStudentInfo.getCertCode();
                                // A null name becomes "", so the later isEmpty and trim calls in
                                // the register path have a string to work on.
                                studentName = Objects.toString(responseStudentInfo.getStudentName(), "");
                                studentCode = responseStudentInfo.getStudentCode();

                                binding.tvCheckSubTitle.setText(studentName);
                                binding.tvCheckContent.setText("출결등록 버튼을 클릭해 주세요.");
                                Toast.makeText(getApplicationContext(), "정상적인 출결번호입니다.", Toast.LENGTH_SHORT).show();
                                binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                            } else {
                                Toast.makeText(getApplicationContext(), "등록되지 않은 출결번호입니다.", Toast.LENGTH_SHORT).show();
                                soundStart(1000);
                                binding.tvCheckSubTitle.setText("출석번호를 입력해주세요");
                                binding.tvCheckContent.setText("QR코드로도 출석할 수 있어요.");
                                inputNumberList.clear();
                                // With the list empty, setInputNumber takes case 0 and blanks all
                                // four circles.
                                setInputNumber(); // 다시 로딩 화면
                                binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            // A missing body resets the whole screen, including the log list.
                            resetUI("");
                            binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        // An exception here is only printed; the screen is left as it was.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CertCodeDataClass> call, @NonNull Throwable t) {
                    // int seq 검사 왜냐면 쿼리 실행하고 응답 받기 전에 번호 바꾸고 엔터 누르면 seq 다름
                    if (infoReqSeq == seq && inputNumberList.size() < 4) binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                    // Failure callbacks use the same staleness checks as onResponse before showing
                    // anything.
                    if (infoReqSeq != seq || inputNumberList.size() < 4) return;
                    String studentnum = "";
                    for (String s : inputNumberList) {
                        studentnum = studentnum + s;
                    }
                    if (!studentnum.equals(sendcode)) return;
                    Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    Log.d("call student Fail :: ", String.valueOf(t.getMessage()));
                    resetUI("");
                    binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * studentCode is sent as SSCode and is "" when no successful lookup stored one.
     */
    private void callAttendance() {
        binding.ivCheckLoading.setVisibility(View.VISIBLE);
        String issueNumber = "";
        for (String s : inputNumberList) {
            issueNumber = issueNumber + s;
        }

        JsonObject json = new JsonObject();
        json.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        json.addProperty("CertCode", issueNumber);
        json.addProperty("CertType", certType);
        json.addProperty("SSCode", studentCode);

        // The name is captured at send time, because the keypad or resetUI may clear studentName
        // before the response arrives.
        String name = this.studentName;

        if (RetrofitClient.getInstance() != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(this.getApp());

            retrofitInterface.callAttendance(json).enqueue(new Callback<CertCodeAttendDataClass>() {
                @Override
                public void onResponse(@NonNull Call<CertCodeAttendDataClass> call, @NonNull Response<CertCodeAttendDataClass> response) {
                    try {
                        CertCodeAttendDataClass responseAttendInfo = response.body();
                        if (responseAttendInfo != null) {
                            String resultCode = responseAttendInfo.getResultCode();
                            String attendanceType = responseAttendInfo.getAttendanceType();
                            String studentNameStr = responseAttendInfo.getAttendanceName();
                            // The locally looked-up name, once trimmed, overrides the name in the
                            // response; the response name is used only when the local one is
                            // blank.
                            String trimmedName = name.trim();
                            if (!trimmedName.isEmpty()) studentNameStr = trimmedName;

                            String dateTimeStr;
                            long now = System.currentTimeMillis();

                            Date currentDate = new Date(now);
                            // "a h:mm" with the Korean locale gives, for example, "오후 2:05" for
                            // 14:05, and the messages append "분에" after it.
                            SimpleDateFormat sdf = new SimpleDateFormat("a h:mm", Locale.KOREA);
                            dateTimeStr = sdf.format(currentDate);

                            // 결과 코드별 출결 메시지 처리
                            switch (resultCode) {
                                // The failure codes reset with an empty content, which restores
                                // the default QR hint.
                                case "1000":
                                    Constants_listData.CheckList.add("등록되지 않은 출결번호입니다.");
                                    Toast.makeText(getApplicationContext(), "등록되지 않은 출결번호입니다.", Toast.LENGTH_SHORT).show();
                                    resetUI("");
                                    soundStart(1000);
                                    break;
                                case "2000":
                                    Constants_listData.CheckList.add(studentNameStr + " 학생은 이미 처리 되었습니다.");
                                    Toast.makeText(getApplicationContext(), "이미 처리 되었습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI("");
                                    soundStart(2000);
                                    break;
                                case "3000":
                                    Constants_listData.CheckList.add(studentNameStr + " 학생의 출결 처리 중 오류가 발생했습니다.");
                                    Toast.makeText(getApplicationContext(), "출결 처리 중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI("");
                                    soundStart(3000);
                                    break;

                                // 정상적으로 처리된 경우 : 4000, 4100, 5000, 5100
                                case "4000":
                                    Constants_listData.CheckList.add(studentNameStr + " 학생이 " + dateTimeStr + "분에 등원하였습니다.");
                                    Toast.makeText(getApplicationContext(), "등원하였습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI(studentNameStr + " 학생이 " + dateTimeStr + "분에 등원하였습니다.");
                                    soundStart(4000);
                                    break;
                                case "4100":
                                    Constants_listData.CheckList.add(studentNameStr + " 선생님이 " + dateTimeStr + "분에 출근하였습니다.");
                                    Toast.makeText(getApplicationContext(), "출근하였습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI(studentNameStr + " 선생님이 " + dateTimeStr + "분에 출근하였습니다.");
                                    soundStart(4100);
                                    break;
                                case "5000":
                                    Constants_listData.CheckList.add(studentNameStr + " 학생이 " + dateTimeStr + "분에 하원하였습니다.");
                                    Toast.makeText(getApplicationContext(), "하원하였습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI(studentNameStr + " 학생이 " + dateTimeStr + "분에 하원하였습니다.");
                                    soundStart(5000);
                                    break;
                                case "5100":
                                    Constants_listData.CheckList.add(studentNameStr + " 선생님이 " + dateTimeStr + "분에 퇴근하였습니다.");
                                    Toast.makeText(getApplicationContext(), "퇴근하였습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI(studentNameStr + " 선생님이 " + dateTimeStr + "분에 퇴근하였습니다.");
                                    soundStart(5100);
                                    break;
                                case "5501":
                                    Constants_listData.CheckList.add(studentNameStr + " 학생은 아직 수업이 끝나지 않았습니다.");
                                    Toast.makeText(getApplicationContext(), "아직 수업이 끝나지 않았습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI("");
                                    soundStart(5501);
                                    break;
                                case "6000":
                                    Constants_listData.CheckList.add("기타 오류가 발생했습니다.");
                                    Toast.makeText(getApplicationContext(), "기타 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                                    resetUI("");
                                    soundStart(6000);
                                    break;
                            }
                            // The spinner is hidden after the switch, whatever the result code.
                            binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                        } else {
                            // A missing body plays sound 7000 but keeps the digits and the
                            // looked-up student, so the user can press register again.
                            Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            soundStart(7000);
                            binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        // On an exception the spinner is hidden first, so it does not stay
                        // visible.
                        binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                        soundStart(7000);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CertCodeAttendDataClass> call, @NonNull Throwable t) {
                    // A network failure also keeps the digits, unlike the listed result codes,
                    // which all reset.
                    Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    soundStart(7000);
                    Log.d("call attendance Fail :: ", String.valueOf(t.getMessage()));
                    binding.ivCheckLoading.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * The previous player is released first so rapid results do not keep several players alive.
     * The codes match the attendance result codes, plus 7000, which the catch, onFailure and
     * empty-response paths use.
     */
    private void soundStart(int errorCode) {
        // 새로운 사운드 생성하기 전에 기존의 사운드를 해제한다.
        if (mp != null) {
            mp.release();
            mp = null;
        }

        // 에러 코드에 따라 알맞은 음성을 출력하도록 한다.
        switch (errorCode) {
            // Each code plays the raw resource whose name is s_ followed by that code.
            case 1000:
                mp = MediaPlayer.create(this, R.raw.s_1000);
                break;
            case 2000:
                mp = MediaPlayer.create(this, R.raw.s_2000);
                break;
            case 3000:
                mp = MediaPlayer.create(this, R.raw.s_3000);
                break;
            case 4000:
                mp = MediaPlayer.create(this, R.raw.s_4000);
                break;
            case 4100:
                mp = MediaPlayer.create(this, R.raw.s_4100);
                break;
            case 5000:
                mp = MediaPlayer.create(this, R.raw.s_5000);
                break;
            case 5100:
                mp = MediaPlayer.create(this, R.raw.s_5100);
                break;
            case 5501:
                mp = MediaPlayer.create(this, R.raw.s_5501);
                break;
            case 6000:
                mp = MediaPlayer.create(this, R.raw.s_6000);
                break;
            case 7000:
                mp = MediaPlayer.create(this, R.raw.s_7000);
                break;
        }
        // 1.0f is the top of MediaPlayer's volume range, set on both channels before playback
        // starts.
        mp.setVolume(1.0f, 1.0f); // 볼륨 설정
        mp.start(); // 재생
    }

    /**
     * An empty content restores the default hint; any other text replaces it, which is how success
     * messages are shown.
     */
    private void resetUI(String content) {
        binding.tvCheckSubTitle.setText("출석번호를 입력해주세요");
        if (Objects.equals(content, ""))
            binding.tvCheckContent.setText("QR코드로도 출석할 수 있어요.");
        else
            binding.tvCheckContent.setText(content);
        // The lookup fields are cleared together with the digits, so the next registration needs a
        // new lookup.
        certCode = "";
        studentName = "";
        studentCode = "";
        inputNumberList.clear();
        // The list is now empty, so this takes case 0 and blanks the circles; setRecyclerView then
        // rebuilds the log list.
        setInputNumber(); // 다시 로딩 화면
        setRecyclerView();
    }

    // 시간을 측정하는 메서드입니다.
    // 매 분마다 TimerTask가 실행되며 그 때 날짜가 변경되었는지를 판단합니다.
    void initCount() {
        // The timer lives in shared Constants_var, so any earlier one is cancelled first to keep a
        // single tick running.
        if (Constants_var.checkTimer != null) {
            Constants_var.checkTimer.cancel();
            Constants_var.checkTimer.purge();
        }
        Constants_var.checkTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // 날짜 변경 감지시 로그 지우고 페이지 초기화(리프레시)
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long now = System.currentTimeMillis();
                String dateTimeStr = sdf.format(new Date(now));

                // The first run happens immediately because the delay is 0; if nowDate holds
                // another day's string, the log is cleared and the screen reset.
                if (!dateTimeStr.equals(Constants_var.nowDate)) {
                    // TimerTask runs on the timer's own thread, and the list clear and resetUI
                    // touch what the views show, so both are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the clear and resetUI
                            // are posted to the UI thread.
                            Constants_listData.CheckList.clear();
                            resetUI("");
                        }
                    });

                    // nowDate is updated at once on the timer thread, so the next tick does not
                    // post a second reset for the same day.
                    Constants_var.nowDate = dateTimeStr;
                }
            }
        };
        // 1000 * 60 = 60000 ms, one check per minute.
        Constants_var.checkTimer.schedule(timerTask, 0, 1000 * 60); //Timer 실행
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations suppresses the transition when leaving this screen.
        overridePendingTransition(0, 0);
        //checkTimer 종료
        if (Constants_var.checkTimer != null) {
            // The timer is also nulled, so onResume's initCount builds a fresh one instead of
            // cancelling again.
            Constants_var.checkTimer.cancel();
            Constants_var.checkTimer.purge();
            Constants_var.checkTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 사운드 해제
        if (mp != null) {
            // The last sound player is released here, since soundStart releases only when a new
            // sound starts.
            mp.release();
            mp = null;
        }
        // Releases the TTS engine created in setTextToSpeech.
        tts.shutdown(); // TTS 해제
        //checkTimer 종료
        if (Constants_var.checkTimer != null) {
            // Repeats the onPause cleanup, in case a timer was created after onPause ran.
            Constants_var.checkTimer.cancel();
            Constants_var.checkTimer.purge();
            Constants_var.checkTimer = null;
        }
    }
}
