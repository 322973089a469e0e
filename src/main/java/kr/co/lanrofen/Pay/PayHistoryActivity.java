/*
 * Shows payment records for a chosen date range, filtered by class and search word, with totals
 * for approved and cancelled payments. Changing the month, picking dates in the popup calendar,
 * choosing a class in the spinner or searching all lead to callPayHistory, which posts the filters
 * with the login token and rebuilds the list and totals from the reply. The class list is fetched
 * once at start into a shared list and then handed to the spinner. The state these paths share is
 * calMonth, the two date labels (whose text is the query range) and selectedClass. Results from
 * the payment and popup dialog activities are chained through onActivityResult, which can send a
 * receipt notice, refresh the list or recreate the screen.
 */
package kr.co.lanrofen.Pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kr.co.lanrofen.Adapter.RecyclerView.PayHistoryAdapter;
import kr.co.lanrofen.Adapter.Spinner.PayHistorySpinnerAdapter;
import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.BillPayListResult;
import kr.co.lanrofen.Retrofit.DataClass.ClassListItem;
import kr.co.lanrofen.Retrofit.DataClass.ClassListResult;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityPayHistoryBinding;
import kr.co.lanrofen.newpay.NewPayActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHistoryActivity extends LanroFenActivity {

    private ActivityPayHistoryBinding binding;
    /**
     * Tells the calendar listener which date label a picked day goes to. Only the values "start"
     * and "end" take a branch there, and the two date-label click listeners set them before the
     * calendar is shown.
     */
    private String selectedCalendar = "Start";
    private RetrofitInterface retrofitInterface;
    /**
     * Holds the latest list reply, which setRecycler and setBottomResult read. It is replaced by
     * each response body in callPayHistory.
     */
    BillPayListResult billPayList = new BillPayListResult();
    PayHistoryAdapter adapter;
    /**
     * The month being browsed. The month arrows shift it, and setDate derives the first and last
     * query day from it.
     */
    Calendar calMonth;

    // newPayActivity 전환
    public ActivityResultLauncher<Intent> askPrintReceiptPaid;

    /**
     * Backing list for the class spinner. A "전체보기" entry with an empty class code always sits
     * first, ahead of the fetched classes.
     */
    private ArrayList<ClassListItem> classTypeList = new ArrayList<>();
    /**
     * Class filter whose code is sent as ClassCode. An empty code stands for every class, and it
     * starts as that "전체보기" item.
     */
    private ClassListItem selectedClass;

    /**
     * 화면 방향에 따른 레이아웃 설정
     * ==============
     * setLayout
     */
    @Override
    protected void updateScreenByOrientation(boolean isLandscape, int width, int height) {
        // In landscape the two search rows sit side by side at fixed 600dp and 500dp widths. In
        // portrait they stack at full width, and both keep a 50dp height.
        binding.searchLine.setOrientation(!isLandscape ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        binding.searchLine1.setLayoutParams(new LinearLayout.LayoutParams(isLandscape ? dpToPx(600) : LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50)));
        binding.searchLine2.setLayoutParams(new LinearLayout.LayoutParams(isLandscape ? dpToPx(500) : LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50)));
        binding.headerLine.setOrientation(!isLandscape ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int autoSize = LinearLayout.LayoutParams.MATCH_PARENT;
        // The header rows wrap their content in landscape and fill the parent otherwise. This
        // check uses the base class isLandscape() rather than the parameter.
        if(isLandscape()) autoSize = LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.headerLine1.setLayoutParams(new LinearLayout.LayoutParams(autoSize, autoSize));
        binding.headerLine2.setLayoutParams(new LinearLayout.LayoutParams(autoSize, autoSize));
        // Rebinds the rows so they lay out again for the new width. It is skipped until the first
        // successful query has created an adapter.
        if(adapter != null) adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // BottomBar 감추기
        Constants_fun.removeBottomBar(this);

        // init starts network calls and installs listeners, so the binding must already be set as
        // content above.
        init();

        // Registered in onCreate because result launchers have to be registered before the
        // activity reaches STARTED. When a launch through it returns RESULT_OK, it opens
        // NewPayActivity to print the paid receipt and forwards the "target" extra if the result
        // carried data.
        askPrintReceiptPaid = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        getApp().toast("영수증을 출력합니다\n잠시 기다려주세요", Toast.LENGTH_LONG);
                        Intent intent = new Intent(this, NewPayActivity.class);
                        intent.putExtra("request", "printReceiptPaid");
                        Intent returnIntent = result.getData();
                        if (returnIntent != null) {
                            intent.putExtra("target", returnIntent.getStringExtra("target"));
                        }
                        startActivity(intent);
                    }
                }
        );
        binding.ivPayHistoryBack.setOnClickListener(v -> finish());
    }


    /**
     * 페이지 시작시 초기화
     * =======================
     */
    private void init() {
        // selectedClass must be non-null before setDate runs below, because setDate calls
        // callPayHistory, which reads its class code.
        ClassListItem classItem = new ClassListItem();
        classItem.setClassCode("");
        classItem.setClassName("전체보기");
        classItem.setClassType("");
        selectedClass = classItem;
        Drawable animation = binding.ivPayHistoryLoading.getDrawable();
        // Starts the loading animation once. callPayHistory later only toggles the view's
        // visibility.
        if (animation instanceof Animatable) ((Animatable) animation).start();
        // 조회를 위한 달력함수 setting
        calMonth = Calendar.getInstance();
        setMonth();
        setCalendar();
        // Fills both date labels for the current month and runs the first query.
        setDate();
        // Fetched asynchronously, so the spinner appears only after the reply. The first list
        // query does not wait for it.
        callClass();

        // 키보드 검색 또는 검색 버튼 클릭시 조회
        binding.etPayHistoryInputName.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a query. Returning false for other
            // actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callPayHistory();
                hideInputKeyboard();
                return true;
            }
            return false;
        });
        binding.ivPayHistorySearch.setOnClickListener(v -> {
            callPayHistory();
            hideInputKeyboard();
        });
    }


    /**
     * callClass
     * 수업 종류 spinner 구성을 위한 API 호출 함수
     * ============================================================================================
     */
    private void callClass() {

        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        JsonObject data = new JsonObject();
        // The class list request carries only the login token.
        data.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());

        if (retrofitClient != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());

            retrofitInterface.callClassList(data).enqueue(new Callback<ClassListResult>() {
                @Override
                public void onResponse(@NonNull Call<ClassListResult> call, @NonNull Response<ClassListResult> response) {

                    ClassListResult result = response.body();
                    if (result != null) {
                        // Only result code "0000" replaces the shared class list and rebuilds the
                        // spinner. Any other code, a null body or a failure leaves the previous
                        // list and spinner as they were.
                        if (Objects.equals(result.getResultCode(), "0000")) {

                            Constants_var.classListItems.clear();
                            Constants_var.classListItems.addAll(result.getClassListItems());
                            setSpinner();

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClassListResult> call, @NonNull Throwable t) {
                    Log.d("call class Fail :: ", t.getMessage());
                }
            });
        }
    }


    /**
     * setRecycler
     * ===========
     * 결제 내역 정보를 보여주기 위한 recyclerView 설정
     */
    private void setRecycler() {
        // A new adapter is built on every successful query instead of updating the old one, so the
        // list always shows the rows of the latest reply.
        adapter = new PayHistoryAdapter(billPayList.getBillPayListItems(), this, this);
        binding.rvPayHistory.setAdapter(adapter);
        binding.rvPayHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * bottomView 결과 setting
     * =======================
     * 페이지 이용에 따른 결과 보여주기
     */
    private void setBottomResult() {
        // The counts and sums come straight from the latest reply, and the sums are formatted with
        // thousands separators by moneyComma.
        binding.tvPayHistorySuccessAmount.setText("승인건수: " + billPayList.getTotalCountPay());
        binding.tvPayHistorySuccessPrice.setText("승인합계: " + Constants_fun.moneyComma(billPayList.getSumBPCostPay()));
        binding.tvPayHistoryCancelAmount.setText("취소건수: " + billPayList.getTotalCountCancel());
        binding.tvPayHistoryCancelPrice.setText("취소합계: " + Constants_fun.moneyComma(billPayList.getSumBPCostCancel()));
    }

    /**
     * setMonth
     * =========
     * 조회할 달을 결정하기 위한 이벤트 setting
     */
    private void setMonth() {

        // The label uses the "yyyy.MM" format. The date labels below use "yyyy-MM-dd".
        binding.tvPayHistoryMonth.setText(simpleDateFormat("month", calMonth.getTime()));

        // 월(이전달) 클릭시 반응
        binding.ivPayHistoryMonthBefore.setOnClickListener(v -> {
            // Going back has no lower limit. Each step rewrites the date range and queries again
            // through setDate.
            calMonth.add(Calendar.MONTH, -1);
            binding.tvPayHistoryMonth.setText(simpleDateFormat("month", calMonth.getTime()));
            setDate();
        });

        // 월(다음달) 클릭시 반응
        binding.ivPayHistoryMonthNext.setOnClickListener(v -> {

            // Copies calMonth into a fresh calendar and adds one month to test the move without
            // changing calMonth. calMonth keeps the time of day it had when it was first created,
            // so the copy is compared with the current instant.
            Calendar date = Calendar.getInstance();
            Date today = date.getTime();
            date.setTime(calMonth.getTime());
            date.add(Calendar.MONTH, +1);
            Date nextMonth = date.getTime();

            int compare = today.compareTo(nextMonth);
            // A negative result means the shifted month still lies in the future, so the move is
            // refused. For example, while calMonth is the current month, one month ahead is after
            // now and the toast shows. From last month, the shifted value falls at or before now,
            // so the move is allowed.
            if (compare < 0) {
                Toast.makeText(PayHistoryActivity.this, "마지막 달입니다.", Toast.LENGTH_SHORT).show();
            } else {
                calMonth.add(Calendar.MONTH, +1);
                binding.tvPayHistoryMonth.setText(simpleDateFormat("month", calMonth.getTime()));
                setDate();
            }
        });
    }

    /**
     * setDate
     * ++++++++
     * 선택한 달의 시작일자/종료일자 설정 후 callPayHistory 실행
     * ===================
     */
    private void setDate() {
        // getActualMaximum follows the month's real length, so February gives 28 or 29 and April
        // gives 30. The minimum is always 1.
        int minDate = calMonth.getActualMinimum(Calendar.DAY_OF_MONTH);
        int maxDate = calMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        // A separate calendar builds both boundary days so that calMonth itself is never changed
        // here.
        Calendar dc = Calendar.getInstance();
        dc.set(calMonth.get(Calendar.YEAR), calMonth.get(Calendar.MONTH), minDate);
        binding.tvPayHistoryDateStr.setText(simpleDateFormat("date", dc.getTime()));

        // 이번 달이면 종료일자는 오늘
        if (calMonth.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                && calMonth.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
            // For the current month the range ends today. With the month on its 12th day, the
            // labels run from day 01 to day 12 instead of to the month's last day.
            maxDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        dc.set(calMonth.get(Calendar.YEAR), calMonth.get(Calendar.MONTH), maxDate);
        binding.tvPayHistoryDateEnd.setText(simpleDateFormat("date", dc.getTime()));

        // Every month change ends in a new query with the range just written into the labels.
        callPayHistory();
    }

    /**
     * setCalendar
     * ============
     * 시작일자와 종료일자를 결정하기 위한 달력 setting
     */
    private void setCalendar() {

        // Caps the calendar at the present moment so no future day can be picked.
        binding.cvPayHistory.setMaxDate(Calendar.getInstance().getTime().getTime());

        binding.cvPayHistory.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {

                // CalendarView reports months starting at zero, so the month is raised by one
                // before zero-padding. A report of month 0 and day 5 becomes "-01-05".
                month++;
                String m = month < 10 ? "0" + month : String.valueOf(month);
                String d = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

                String selectedDate = year + "-" + m + "-" + d;

                switch (selectedCalendar) {
                    case "start":
                        // Dates are compared as the eight-digit numbers left after removing the
                        // dashes. A yyyyMMdd value fits in an int, and its numeric order matches
                        // calendar order. A start later than the current end pulls the end up to
                        // the same day.
                        if (Integer.parseInt(selectedDate.replaceAll("-", ""))   // 시작일자가 종료일자보다 큰 경우
                                > Integer.parseInt(binding.tvPayHistoryDateEnd.getText().toString().replaceAll("-", ""))) {
                            binding.tvPayHistoryDateEnd.setText(selectedDate);
                        }
                        binding.tvPayHistoryDateStr.setText(selectedDate);
                        binding.layoutPayHistoryCalendar.setVisibility(View.INVISIBLE);
                        break;
                    case "end":
                        // If the picked end is earlier than the start, the calendar jumps back to
                        // the start day and the end is set equal to it. The calendar stays open so
                        // another day can be picked.
                        if (Integer.parseInt(binding.tvPayHistoryDateStr.getText().toString().replaceAll("-", ""))
                                > Integer.parseInt(selectedDate.replaceAll("-", ""))) {

                            long setStartDate = simpleDateFormatToDate(binding.tvPayHistoryDateStr.getText().toString()).getTime();
                            binding.cvPayHistory.setDate(setStartDate);
                            binding.tvPayHistoryDateEnd.setText(binding.tvPayHistoryDateStr.getText());
                            Toast.makeText(getApplicationContext(), "시작일자보다 이전 날짜를 선택할 수 없습니다.", Toast.LENGTH_SHORT).show();
                        } else {
                            binding.tvPayHistoryDateEnd.setText(selectedDate);
                            binding.layoutPayHistoryCalendar.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });

        // The calendar popup is moved to a raw left margin of 80 pixels here and 240 for the end
        // label, placing it under the tapped label. It opens on the label's current date.
        binding.tvPayHistoryDateStr.setOnClickListener(v -> {
            binding.layoutPayHistoryCalendar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutPayHistoryCalendar.getLayoutParams();
            params.leftMargin = 80;
            binding.layoutPayHistoryCalendar.setLayoutParams(params);
            // A label that fails to parse yields the current time, so the calendar then opens on
            // today.
            long setStartDate = simpleDateFormatToDate(binding.tvPayHistoryDateStr.getText().toString()).getTime();
            binding.cvPayHistory.setDate(setStartDate);
            selectedCalendar = "start";
        });

        binding.tvPayHistoryDateEnd.setOnClickListener(v -> {
            binding.layoutPayHistoryCalendar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutPayHistoryCalendar.getLayoutParams();
            params.leftMargin = 240;
            binding.layoutPayHistoryCalendar.setLayoutParams(params);
            long setEndDate = simpleDateFormatToDate(binding.tvPayHistoryDateEnd.getText().toString()).getTime();
            binding.cvPayHistory.setDate(setEndDate);
            selectedCalendar = "end";
        });

        // Tapping the background closes an open calendar and the keyboard.
        binding.layoutPayHistory.setOnClickListener(v -> {
            if (binding.layoutPayHistoryCalendar.getVisibility() == View.VISIBLE) {
                binding.layoutPayHistoryCalendar.setVisibility(View.INVISIBLE);
            }
            hideInputKeyboard();
        });

        // Picking dates only edits the labels. This control closes the calendar and runs the query
        // with the chosen range.
        binding.tvPayHistoryDate.setOnClickListener(v -> {
            binding.layoutPayHistoryCalendar.setVisibility(View.INVISIBLE);
            callPayHistory();
        });
    }

    /**
     * simpleDateFormat
     * =================
     * 달력값 변환을 위한 함수
     * @param type(month, date->다른값)
     */
    private String simpleDateFormat(String type, Date date) {
        // Any type other than "month" gives the day format, which is the format the date labels
        // and the query use.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = Objects.equals(type, "month")
                ? new SimpleDateFormat("yyyy.MM")
                : new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * simpleDateFormatToDate
     * =======================
     * yyyy-MM-dd 문자열을 Date로 변환, 실패시 현재 시각
     */
    private Date simpleDateFormatToDate(String date) {
        // Parses only the "yyyy-MM-dd" label format. On failure the stack trace is printed and the
        // current time is returned instead of null.
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }


    /**
     * callPayHistory
     * ================
     * 결제내역을 보여주기 위한 API 호출 함수
     * ============================================================================================
     */
    private void callPayHistory() {

        // The loading image stays visible until a response or failure arrives.
        binding.ivPayHistoryLoading.setVisibility(View.VISIBLE);

        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        JsonObject data = new JsonObject();

        data.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        // Asks for a single page of up to 999 rows, so the list shows no more than that many
        // records.
        data.addProperty("PageSize", 999);
        data.addProperty("Page", 1);
        // The filters are read from the current UI state at call time. These are the class code
        // (empty for all classes), the search text and the two date labels.
        data.addProperty("ClassCode", selectedClass.getClassCode());
        data.addProperty("SearchWord", binding.etPayHistoryInputName.getText().toString());
        data.addProperty("SearchDateStart", binding.tvPayHistoryDateStr.getText().toString());
        data.addProperty("SearchDateEnd", binding.tvPayHistoryDateEnd.getText().toString());

        Log.d("callPayHistory", String.valueOf(data));

        if (retrofitClient != null) {
            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());

            retrofitInterface.callBillPayList(data).enqueue(new Callback<BillPayListResult>() {
                @Override
                public void onResponse(@NonNull Call<BillPayListResult> call, @NonNull Response<BillPayListResult> response) {

                    billPayList = response.body();
                    if (billPayList != null) {
                        // A reply counts as a result only when the code is "0000" and the total
                        // count is nonzero. A successful reply with zero rows is shown as "no
                        // payment history".
                        if (Objects.equals(billPayList.getResultCode(), "0000") &&
                                billPayList.getTotalCount() != 0) {
                            // 성공
                            binding.ivPayHistoryLoading.setVisibility(View.INVISIBLE);
                            binding.rvPayHistory.setVisibility(View.VISIBLE);
                            setRecycler();
                            setBottomResult();
                        } else {
                            Toast.makeText(getApplicationContext(), "결제내역이 없습니다.", Toast.LENGTH_SHORT).show();
                            binding.rvPayHistory.setVisibility(View.INVISIBLE);
                            binding.ivPayHistoryLoading.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BillPayListResult> call, @NonNull Throwable t) {
                    // On a network failure only a retry toast is shown and the loader hidden. The
                    // list keeps whatever it showed before.
                    Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    Log.d("call payHistory Fail :: ", t.getMessage());
                    binding.ivPayHistoryLoading.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * 수업 종류 spinner
     * ================
     */
    private void setSpinner() {
        // 수업 종류 리스트 초기화
        classTypeList.clear();

        ClassListItem classItem = new ClassListItem();
        classItem.setClassCode("");
        classItem.setClassName("전체보기");
        classItem.setClassType("");
        // Rebuilding the spinner resets the filter to "전체보기". The first entry therefore always
        // matches the item selected by default.
        selectedClass = classItem;

        // 전체보기 추가
        classTypeList.add(classItem);
        classTypeList.addAll(Constants_var.classListItems);

        // Must run once the spinner exists. It targets the popup the spinner holds internally.
        avoidSpinnerDropdownFocus(binding.spinnerPayHistory);

        final PayHistorySpinnerAdapter adapter = new PayHistorySpinnerAdapter(this, classTypeList);
        binding.spinnerPayHistory.setAdapter(adapter);
        binding.spinnerPayHistory.setPopupBackgroundDrawable(getResources().getDrawable(R.drawable.background_spinner_popup));
        binding.spinnerPayHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android spinners usually report the initial selection once they are laid out, so
                // building the spinner can trigger a query for the first entry. Each later pick
                // replaces the filter and queries again.
                selectedClass = (ClassListItem) adapter.getItem(position);
                callPayHistory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * spinner open 시 키보드 가림 방지
     * ================================
     */
    private void avoidSpinnerDropdownFocus(Spinner spinner) {
        try {
            // Uses reflection to reach the spinner's internal "mPopup" and, inside a
            // ListPopupWindow, its own "mPopup" PopupWindow. Making that window non-focusable
            // stops the dropdown from taking focus from the search field. If either field is
            // missing, the error is printed and the spinner keeps its default behaviour.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            Object popupWindow = popup.get(spinner);
            if (popupWindow instanceof ListPopupWindow) {
                Field popupField = ListPopupWindow.class.getDeclaredField("mPopup");
                popupField.setAccessible(true);
                Object popup2 = popupField.get(popupWindow);
                if (popup2 instanceof PopupWindow) {
                    ((PopupWindow) popup2).setFocusable(false);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * sendBillNotice
     * ==============================
     * 선택된 결제내역의 영수증 알림 전송 API 호출
     * ==============================
     */
    private void SendBillNotice() {

        // Requires Constants_var.selectedPayHistoryData to have been set to the chosen record. Its
        // AcademyPOSRequestNumber identifies which payment the notice is for.
        String loginToken = Constants_listData.LoginDataList.getLoginToken();

        JsonObject data = new JsonObject();

        data.addProperty("LoginToken", loginToken);
        data.addProperty("AcademyPOSRequestNumber",
                Constants_var.selectedPayHistoryData.getAcademyPOSRequestNumber());

        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        if (retrofitClient != null) {

            retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());

            retrofitInterface.callBillPayNotice(data).enqueue(new Callback<CommonResult>() {
                @Override
                public void onResponse(@NonNull Call<CommonResult> call, @NonNull Response<CommonResult> response) {
                    try {
                        CommonResult result = response.body();
                        if (result != null) {
                            // A "0000" reply is only logged, and no message is shown on screen.
                            if (Objects.equals(result.getResultCode(), "0000")) {
                                Log.d("SendBillNotice :: ", "데이터 전달 성공");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommonResult> call, @NonNull Throwable t) {
                    Log.d("SendBillNotice Fail :: ", t.getMessage());
                    // A network failure while sending the notice closes this screen.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (resultCode == RESULT_OK) {
                // Request 4003 carries a payment outcome in its "type" extra. Each known type
                // opens PopupDialog with checkNum 12 for success or 13 otherwise, under request
                // 4001, so the reply comes back to the block below. An unknown or missing type
                // opens nothing.
                if (requestCode == 4003) {
                    String type = "";
                    if (!TextUtils.isEmpty(data.getStringExtra("type"))) {
                        type = data.getStringExtra("type");
                    }
                    switch (type) {
                        // 정상처리
                        case "success": {
                            // PopupDialog 호출
                            Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
                            intent.putExtra("checkNum", 12);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  //"액티비티 전환 애니메이션 제거
                            startActivityForResult(intent, 4001);
                            break;
                        }
                        // 결제 취소
                        case "userCancelled": {
                            // data 추출
                            int step = data.getIntExtra("step", 999);
                            // PopupDialog 호출
                            Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
                            intent.putExtra("checkNum", 13);
                            intent.putExtra("step", step);
                            intent.putExtra("type", type);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  //"액티비티 전환 애니메이션 제거
                            startActivityForResult(intent, 4001);
                            break;
                        }
                        // 오류처리
                        case "failure":
                        case "error":
                        case "alreadyCanceled": {
                            String errCode = "";
                            String errData = "";

                            int step = data.getIntExtra("step", 999);

                            // Missing error extras are sent on as empty strings so the dialog
                            // always receives both keys.
                            if (!TextUtils.isEmpty(data.getStringExtra("errCode"))) {
                                errCode = data.getStringExtra("errCode");
                            }
                            if (!TextUtils.isEmpty(data.getStringExtra("errData"))) {
                                errData = data.getStringExtra("errData");
                            }
                            // PopupDialog 호출
                            Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
                            intent.putExtra("checkNum", 13);
                            intent.putExtra("step", step);
                            intent.putExtra("type", type);
                            intent.putExtra("errCode", errCode);
                            intent.putExtra("errData", errData);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  //"액티비티 전환 애니메이션 제거
                            startActivityForResult(intent, 4001);
                            break;
                        }
                    }
                }
                // PopupDialog
                if (requestCode == 4001) {
                    String type = "";
                    if (!TextUtils.isEmpty(data.getStringExtra("type"))) {
                        type = data.getStringExtra("type");
                    }
                    switch (type) {
                        case "success": {
                            // A successful dialog result sends the receipt notice only when
                            // "chkValue" is true. The list is reloaded in either case so it shows
                            // the new state.
                            boolean chkValue = data.getBooleanExtra("chkValue", false);
                            if (chkValue) {
                                SendBillNotice();
                                Log.d("sendMessage ::", "영수증 메시지 보냄");
                            }
                            callPayHistory();
                            break;
                        }
                        case "userCancelled": {
                            break;
                        }
                        case "failure":
                        case "error":
                        case "alreadyCanceled": {
                            String errCode = "";
                            if (data.getStringExtra("errCode") != null) {
                                errCode = data.getStringExtra("errCode");
                            }
                            // The step is taken as an absolute value, so -5 and 5 are handled
                            // alike.
                            int step = Math.abs(data.getIntExtra("step", 999));

                            // 이미 취소된 경우 앱 리프레시
                            if (Objects.equals(type, "alreadyCanceled")) {
                                // An already-cancelled payment recreates the activity, which
                                // restarts from onCreate with the current month and all classes.
                                recreate();
                                return;
                            }
                            // 4스텝 이상(999 제외)인 경우 앱 리프레시
                            if (step >= 4 && step < 999) {
                                recreate();
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in either handler, including reading extras from the result, is
            // printed and the result is ignored.
            e.printStackTrace();
        }
    }
}
