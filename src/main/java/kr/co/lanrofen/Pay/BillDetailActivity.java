/*
 * Shows the bill months of the student that BillActivity stored in the shared selectedStudent.
 * onCreate fills the header from that student and the login data. callBillStudentMonth then posts
 * the token and student code through Retrofit. A successful reply is sorted in descending
 * month-string order and handed to BillDetailAdapter. An empty or failed reply opens PopupDialog
 * with request code 3000, and an OK result from it finishes this screen. Home, check-in and
 * request 9999 also finish the BillActivity held in billActivity. Touches reset the shared
 * countTime, onPause cancels the shared countTimer, and onResume calls setInitCount again.
 */
package kr.co.lanrofen.Pay;

import static kr.co.lanrofen.Constants_fun.setInitCount;
import static kr.co.lanrofen.Constants_listData.LoginDataList;
import static kr.co.lanrofen.Constants_var.billActivity;
import static kr.co.lanrofen.Constants_var.billDetailActivity;
import static kr.co.lanrofen.Constants_var.countTime;
import static kr.co.lanrofen.Constants_var.countTimer;
import static kr.co.lanrofen.Constants_var.selectedStudent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import kr.co.lanrofen.Adapter.RecyclerView.BillDetailAdapter;
import kr.co.lanrofen.Check.CheckActivity;
import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonth;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthListDataClass;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityBillDetailBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillDetailActivity extends LanroFenActivity {
    private ActivityBillDetailBinding binding;
    /**
     * Null until the first successful reply creates it; updateScreenByOrientation checks for that.
     */
    private BillDetailAdapter adapter;
    private RetrofitInterface retrofitInterface;

    /**
     * 청구 월 문자열 기준 오름차순 정렬을 위한 Comparator.
     */
    private static final Comparator<BillStudentMonth> sortByMonth = new Comparator<BillStudentMonth>() {
        @Override
        public int compare(BillStudentMonth o1, BillStudentMonth o2) {
            // Compares the request-month strings with a Collator for the default locale, obtained
            // on each call, which gives ascending order.
            return Collator.getInstance().compare(o1.getBSMRequestMonth(), o2.getBSMRequestMonth());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View Binding 초기화
        binding = ActivityBillDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 하단 바 제거
        Constants_fun.removeBottomBar(this);

        // 인스턴스 가져와서 초기화

        billDetailActivity = this;

        // init reads selectedStudent, so this screen must be started only after BillActivity has
        // set it.
        init();

        binding.ivBillDetailBack.setOnClickListener(v -> finish());

        // billActivity is the static reference that BillActivity sets in its onCreate. Finishing
        // it as well sends the user past the search screen.
        binding.ivBillDetailHome.setOnClickListener(v -> {
            // 청구 조회 화면까지 함께 종료
            billActivity.finish();
            finish();
        });

        binding.layoutBillDetailCheck.setOnClickListener(v -> {
            // 체크인 화면으로 이동
            billActivity.finish();
            Intent intent = new Intent(BillDetailActivity.this, CheckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });

        callBillStudentMonth();

        setInitCount(this);
    }

    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height) {
        // Header items sit side by side in landscape and stack in portrait; the adapter is told
        // too once it exists.
        binding.headerLine.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        if(adapter != null) adapter.updateOrientation(isLandscape);
    }

    private void callBillStudentMonth() {
        binding.ivBillDetailLoading.setVisibility(View.VISIBLE);
        // 로그인 상태 정보 세팅
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LoginToken", LoginDataList.getLoginToken());
        // selectedStudent must be non-null here; BillActivity starts this screen only while it is
        // set.
        jsonObject.addProperty("StudentCode", selectedStudent.getStudentCode());

        if(retrofitClient != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());

            retrofitInterface.callBillStudentMonthList(jsonObject)
                    .enqueue(new Callback<BillStudentMonthListDataClass>() {
                        @Override
                        public void onResponse(Call<BillStudentMonthListDataClass> call,
                                               Response<BillStudentMonthListDataClass> response) {
                            // Any exception while reading, sorting or showing the reply is caught
                            // and printed.
                            try {
                                BillStudentMonthListDataClass billStudentMonthListDataClass = response.body();

                                if(billStudentMonthListDataClass != null) {
                                    // 1. 결과 코드가 성공이고 청구 내역이 존재하는 경우
                                    if(Objects.equals(billStudentMonthListDataClass.getResultCode(), "0000")
                                            && billStudentMonthListDataClass.getTotalCount() != 0) {
                                        // Sorting ascending and then reversing gives descending
                                        // order by month string; for example, "03", "01", "02"
                                        // ends up as "03", "02", "01".
                                        ArrayList<BillStudentMonth> list = billStudentMonthListDataClass.getBillStudentMonthList();

                                        Collections.sort(list, sortByMonth); // 청구 월 오름차순 정렬
                                        Collections.reverse(list);   // 리스트 역순 정렬 (내림차순)

                                        setRecyclerView(list);
                                        binding.ivBillDetailLoading.setVisibility(View.INVISIBLE);
                                    }
                                    // 2. 그 외의 경우 팝업 노출
                                    else {
                                        // Code 8 covers a non-"0000" result or a zero count, and
                                        // code 4 covers an empty body or a network failure. Both
                                        // reach PopupDialog as checkNum, and its result returns
                                        // with request 3000.
                                        alertMessage(8);
                                        binding.ivBillDetailLoading.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    alertMessage(4);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BillStudentMonthListDataClass> call, Throwable t) {
                            alertMessage(4);
                            Log.d("Call StudentBillMonth Fail :: ", String.valueOf(t.getMessage()));
                        }
                    });
        }
    }

    private void alertMessage(int checkNum) {
        // 안내 팝업 다이얼로그 노출 (onActivityResult를 통해 결과 반환 받음)
        Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
        intent.putExtra("checkNum", checkNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 3000);
        // The loading image is hidden here, so callers such as the null-body branch need not hide
        // it themselves.
        binding.ivBillDetailLoading.setVisibility(View.INVISIBLE);
    }

    private void init() {
        binding.tvBillDetailTitle.setText(LoginDataList.getLoginAAName());
        binding.tvBillDetailStudent.setText(selectedStudent.getStudentName() + " 학생");

        Drawable loadingDrawable = binding.ivBillDetailLoading.getDrawable();

        if (loadingDrawable instanceof Animatable) {
            ((Animatable) loadingDrawable).start();
        }
    }

    private void setRecyclerView(ArrayList<BillStudentMonth> list) {
        // Created with this activity so that updateScreenByOrientation can pass later orientation
        // changes to it.
        adapter = new BillDetailAdapter(list, this);
        binding.rvBillDetail.setAdapter(adapter);
        binding.rvBillDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            countTime = 15; // 터치 시 카운트 다운 시간 초기화
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies act: 3000 closes this screen back to BillActivity, and 9999
        // closes both screens.
        if(resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case 3000: // 안내 팝업 결과
                        finish();
                        break;

                    case 9999:
                        billActivity.finish();
                        finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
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

        // Cancels and nulls the shared countdown timer while this screen is not in front; onResume
        // calls setInitCount again.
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
}
