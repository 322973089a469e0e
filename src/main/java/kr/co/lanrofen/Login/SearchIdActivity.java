/*
 * Runs the find-ID screen: it sends the entered employee name and phone number to the server and
 * reports the outcome through PopupDialog. onCreate wires the button to SearchID, which shows the
 * loading image and queues an asynchronous Retrofit call. The callback maps each outcome to a
 * popup number through alertMessage, which also hides the loading image. The screen stays open
 * after a popup, so the user can retry or go back with the back icon.
 */
package kr.co.lanrofen.Login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Retrofit.DataClass.CommonResult;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivitySearchIdBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchIdActivity extends LanroFenActivity {
    private ActivitySearchIdBinding binding;

    private RetrofitInterface retrofitInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Constants_fun.removeBottomBar(SearchIdActivity.this);

        // The spinner animation starts once here; later code only toggles its visibility.
        Drawable d = binding.ivSearchIDLoading.getDrawable();
        if(d instanceof Animatable) ((Animatable) d).start();

        binding.ivSearchIDBack.setOnClickListener(v -> finish());
        binding.btnSearchID.setOnClickListener(v -> SearchID());
        // The watcher formats the phone number while it is typed, so EmployeeHP is sent as the
        // formatted text, separators included.
        binding.etSearchIDPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Posts EmployeeName and EmployeeHP as JSON to callSearchID. When getInstance returns null the
     * method returns before any request, leaving the spinner shown.
     */
    private void SearchID(){
        binding.ivSearchIDLoading.setVisibility(View.VISIBLE);

        String EmployeeName = binding.etSearchIDName.getText().toString();
        String EmployeeHP = binding.etSearchIDPhone.getText().toString();

        RetrofitClient client = RetrofitClient.getInstance();
        JsonObject params = new JsonObject();
        params.addProperty("EmployeeName", EmployeeName);
        params.addProperty("EmployeeHP", EmployeeHP);
        if (client == null) return;
        retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
        retrofitInterface.callSearchID(params).enqueue(new Callback<CommonResult>() {
            @Override
            public void onResponse(@NonNull Call<CommonResult> call, @NonNull Response<CommonResult> response) {
                final CommonResult result = response.body();

                // An empty body is handled before the try block and gives popup 4, the same number
                // as a network failure.
                if (result == null) { alertMessage(4); return; }

                try {
                    // The success code gives popup 0 and any other code gives popup 1; the screen
                    // is not closed either way.
                    if (Objects.equals(result.getResultCode(), "0000")) {
                        alertMessage(0);
                    } else {
                        alertMessage(1);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResult> call, @NonNull Throwable t) {
                alertMessage(4);
                Log.d( "SearchID Fail :: ", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows PopupDialog with checkNum as an extra, then hides the spinner, so every finished
     * request clears it.
     */
    private void alertMessage(int checkNum){
        Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
        intent.putExtra("checkNum", checkNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        binding.ivSearchIDLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A touch outside the focused field hides the keyboard and clears focus, then the event is
        // still dispatched normally.
        View view = getCurrentFocus();
        if(view != null) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if(!rect.contains((int) event.getX(), (int) event.getY())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                view.clearFocus();
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the exit animation to match the no-animation flag used when this screen is
        // opened.
        overridePendingTransition(0, 0);
    }
}
