/*
 * Runs the login screen: it restores saved credentials from the login SharedPreferences, sends
 * them to the server through Retrofit, and on success opens MainActivity and finishes itself.
 * onCreate wires every input path (button, Enter key on either field, auto-login at startup) to
 * CheckLogin, which posts the ID and password and handles the asynchronous reply. A success saves
 * or wipes the stored ID, password and auto-login flag, depending on the two checkboxes. Every
 * failure goes through alertMessage, which opens PopupDialog with a result number and hides the
 * loading spinner.
 */
package kr.co.lanrofen.Login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.MainActivity;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.Retrofit.DataClass.LoginDataClass;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityLoginBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends LanroFenActivity {
    private ActivityLoginBinding binding;
    private SharedPreferences sp;
    private RetrofitInterface retrofitInterface;
    /**
     * Counts taps on the hidden test toggle; the long-press handler reads it and always resets it
     * to 0.
     */
    private int testToggleCount = 0;

    /**
     * Returns a new editor on the login preferences each call, so sp must already be set by
     * onCreate.
     */
    private SharedPreferences.Editor getEditor(){
        return sp.edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Constants_fun.removeBottomBar(LoginActivity.this);

        // The loading image animates from start, and visibility alone shows or hides it during
        // requests.
        Drawable d = binding.ivLoginLoading.getDrawable();
        if(d instanceof Animatable) ((Animatable) d).start();

        // This first listener only enables or disables the auto-login box, so restoring a checked
        // state below also enables it; it is replaced once saved values are restored.
        binding.cbLogin.setOnCheckedChangeListener((compoundButton, b) -> binding.cbLoginAuto.setEnabled(b));

        sp = getApp().getLoginSP();

        // A long press turns the test server off whenever it is on; otherwise it turns it on only
        // after exactly 7 taps. For example, 7 taps then a long press switches it on, while 8 taps
        // then a long press do nothing and just reset the count.
        binding.testToggle.setOnClickListener(view -> testToggleCount++);
        binding.testToggle.setOnLongClickListener(view -> {
            if(getApp().isTestServer()) {
                getApp().setTestServer(false);
                binding.testIndicator.setVisibility(View.INVISIBLE);
            } else if(testToggleCount == 7) {
                getApp().setTestServer(true);
                binding.testIndicator.setVisibility(View.VISIBLE);
            }
            testToggleCount = 0;
            return true;
        });

        String IDPrev = sp.getString("ID", "");
        String PWPrev = sp.getString("PW", "");
        boolean isChecked = sp.getBoolean("AutoLogin", false);

        // Auto-login needs both a saved ID and a saved password; with either one empty it is
        // forced off here and cleared in the app.
        if (IDPrev.isEmpty() || PWPrev.isEmpty()) {
            isChecked = false;
            getApp().clearLoginAuto();
        }

        // Fields are filled only when both values exist, the exact opposite of the check above, so
        // a half-saved pair is never shown.
        if(!IDPrev.equals("") && !PWPrev.equals("")){
            binding.etLoginId.setText(IDPrev);
            binding.etLoginPw.setText(PWPrev);
            binding.cbLogin.setChecked(true);
            binding.cbLoginAuto.setChecked(isChecked);
        }

        // Unchecking "remember" clears the saved data. The toast depends on IDPrev and PWPrev
        // captured at startup, so it appears on every uncheck if anything was saved when the
        // screen opened.
        binding.cbLogin.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.cbLoginAuto.setEnabled(b);
            if(!b) {
                getApp().clearLoginRemind();
                if(!IDPrev.isEmpty() || !PWPrev.isEmpty())
                    getApp().toast("저장된 아이디 및 패스워드가 삭제되었습니다", Toast.LENGTH_LONG);
            }
        });

        // Only ACTION_DOWN of Enter or D-pad center is handled, so one key press triggers one
        // action. An empty password field takes focus first; otherwise the login is sent at once.
        binding.etLoginId.setOnKeyListener((view, keyCode, event) -> {
            if((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(binding.etLoginPw.getText().toString().isEmpty()) {
                        binding.etLoginPw.requestFocus();
                    } else {
                        CheckLogin();
                    }
                    return true;
                }
            }
            return false;
        });

        binding.etLoginPw.setOnKeyListener((view, keyCode, event) -> {
            if((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    CheckLogin();
                    return true;
                }
            }
            return false;
        });

        binding.btnLogin.setOnClickListener(view -> CheckLogin());

        binding.tvSearchID.setPaintFlags(binding.tvSearchID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvSearchPW.setPaintFlags(binding.tvSearchPW.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.tvSearchID.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SearchIdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });

        binding.tvSearchPW.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SearchPwActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });

        // Auto-login runs last, after all fields and listeners are set, so CheckLogin sees the
        // restored ID and password.
        if(isChecked) runOnUiThread(this::CheckLogin);
    }

    /**
     * Sends LoginID and LoginPW as a JSON body and handles the reply asynchronously. The spinner
     * is shown first and hidden by alertMessage or on success. When getInstance returns null the
     * method returns without sending anything.
     */
    private void CheckLogin(){
        binding.ivLoginLoading.setVisibility(View.VISIBLE);
        String id = binding.etLoginId.getText().toString();
        String pw = binding.etLoginPw.getText().toString();

        RetrofitClient client = RetrofitClient.getInstance();
        JsonObject params = new JsonObject();
        params.addProperty("LoginID", id);
        params.addProperty("LoginPW", pw);
        if (client == null) return;
        retrofitInterface = RetrofitClient.getRetrofitInterface(getApp());
        retrofitInterface.callLogin(params).enqueue(new Callback<LoginDataClass>() {
            @Override
            public void onResponse(@NonNull Call<LoginDataClass> call, @NonNull Response<LoginDataClass> response) {
                try {
                    final LoginDataClass res = response.body();
                    if (res != null) {
                        if (Objects.equals(res.getResultCode(), "0000")) { // 0000: 로그인 정상
                            // The whole response becomes shared login data, and the typed password
                            // is kept in Constants_var.AdminPW for later screens.
                            Constants_listData.LoginDataList = res;
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            Log.d("LoginInfo", gson.toJson(res));
                            Constants_var.AdminPW = pw;
                            SharedPreferences.Editor editor = getEditor();
                            // With "remember" checked, ID, password and the auto-login box state
                            // are persisted; otherwise clear() removes every key in this
                            // preferences file.
                            if(binding.cbLogin.isChecked()) {
                                editor.putString("ID", id);
                                editor.putString("PW", pw);
                                editor.putBoolean("AutoLogin", binding.cbLoginAuto.isChecked());
                                editor.apply();
                            } else {
                                editor.clear();
                                editor.apply();
                            }
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            binding.ivLoginLoading.setVisibility(View.INVISIBLE);
                            startActivity(intent);
                            // finish() takes the login screen off the back stack, so Back from
                            // MainActivity does not return here.
                            finish();
                        } else {
                            // Any result code other than the success code, and an empty body, both
                            // produce popup number 3.
                            alertMessage(3);
                        }
                    } else { // login failed
                        alertMessage(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginDataClass> call, @NonNull Throwable t) {
                // A transport failure, as opposed to a server rejection, produces popup number 4.
                alertMessage(4);
                Log.d("Login Fail :: ", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Opens PopupDialog with checkNum as an extra and hides the spinner, ending every failed
     * request.
     */
    private void alertMessage(int checkNum){
        Intent intent = new Intent(getApplicationContext(), PopupDialog.class);
        intent.putExtra("checkNum", checkNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        binding.ivLoginLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed(){
        // A press at least 2000 ms after the last recorded one saves the time and warns. A second
        // press sooner kills the process: a press at 10000 ms and another at 11500 ms differ by
        // 1500, so the app exits.
        if ((System.currentTimeMillis() - Constants_var.mBackWait ) >= 2000) { // 2000 milliseconds = 2 seconds
            Constants_var.mBackWait = System.currentTimeMillis();
            Toast.makeText(this, "뒤로가기 버튼을 한번 더 누르면 종료됩니다", Toast.LENGTH_SHORT).show();
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A touch outside the focused view's visible rectangle hides the keyboard and clears
        // focus. The event is still passed to super, so the touched widget also gets it.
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
        // Removes the exit transition, matching FLAG_ACTIVITY_NO_ANIMATION on the intents that
        // open these screens.
        overridePendingTransition(0, 0);
    }
}
