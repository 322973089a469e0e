/*
 * Static helpers shared by the app's screens: thousands-separated money text, toggling the
 * immersive system-UI flags on a window, a per-second countdown that opens a timeout popup,
 * progress text for payment and payment-cancel steps, and a click listener that drops repeated
 * clicks. The countdown keeps its timer and remaining seconds in Constants_var, so only one
 * countdown exists at a time. The progress methods pair getStepExport, which gives the shown step
 * number, with a text lookup keyed on the step's absolute value.
 */
package kr.co.lanrofen;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.lanrofen.Dialog.PopupDialog;

public class Constants_fun {

    /**
     * Pattern "#,###" groups digits by thousands using the default locale's separator, so 1234567
     * gives "1,234,567" where the separator is a comma; negative sums keep their minus sign.
     */
    public static String moneyComma(int sum){
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(sum);
    }

    public static void removeBottomBar(final Activity activity){
        removeBottomBar(activity.getWindow());
    }

    /**
     * Each flag is XORed, so each listed flag is flipped: a window with none of them set becomes
     * fully immersive, and calling this again restores the earlier flags.
     */
    public static void removeBottomBar(final Window window){
        final View decorView = window.getDecorView();
        int uiOption = decorView.getSystemUiVisibility();
        // OR-ing the flag leaves uiOption unchanged only when that bit is already set; the result
        // only picks which message is logged.
        boolean isImmersiveModeEnabled = ((uiOption | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOption);

        if(isImmersiveModeEnabled){
            Log.i("Is on?", "Turning immersive mode mode off. ");
        }else{
            Log.i("Is on?", "Turning immersive mode mode on.");
        }

        int newUiOptions = uiOption;
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(newUiOptions);

    }

    /**
     * Restarts the countdown: any running timer is cancelled first, so calling this again resets
     * to 15 instead of adding a second ticking task.
     */
    public static void setInitCount(Activity activity) {
        // 시간 초기화
        if (Constants_var.countTimer != null) {
            Constants_var.countTimer.cancel();
            Constants_var.countTimer.purge();
        }
        Constants_var.countTime = 15;
        Constants_var.countTimer = new Timer();
        // Runs on the Timer's background thread, not the UI thread, and decrements the shared
        // countTime.
        TimerTask countTask = new TimerTask() {
            @Override
            public void run() {
                Constants_var.countTime--;
                Log.d("countTime :: ", String.valueOf(Constants_var.countTime));
                // Because the test is <= 0, it stays true on every tick after reaching zero for as
                // long as countTimer runs.
                if (Constants_var.countTime <= 0) {
                    // 응답 타임 아웃
                    Intent intent = new Intent(activity.getApplicationContext(), PopupDialog.class);
                    intent.putExtra("checkNum", 14);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivityForResult(intent, Constants_val.REQUEST_TIMEOUT);
                }
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs at once (15 becomes 14), so zero is
        // reached after about 14 more seconds.
        Constants_var.countTimer.schedule(countTask, 0, 1000);

    }

    /**
     * Converts a zero-based step to a one-based one and keeps its sign: 3 gives 4, -3 gives -4, 0
     * gives 1.
     */
    public static int getStepExport(int step){
        //step: 진행 스텝(0 - 6)
        boolean isMinus = false;
        if(step < 0) isMinus = true;
        step = Math.abs(step) + 1;
        if(isMinus) step = step * -1;
        return step;
    }

    /**
     * Text is chosen by the step's absolute value, so 2 and -2 get the same line; a negative step
     * also gets the network-cancel note, and anything outside 0 to 6, such as 9, falls to the
     * default text with the raw value.
     */
    public static String getPaymentStepText(int step){
        var stepText = "";
        switch(Math.abs(step)){
            case 0:
                stepText = "카드 리더를 체크 하고 있어요";
                break;
            case 1:
                stepText = "결제를 준비 하고 있어요";
                break;
            case 2:
                stepText = "결제 승인을 요청 하고 있어요 (카드 리더기)";
                break;
            case 3:
                stepText = "결제 결과를 보내고 있어요";
                break;
            case 4:
                stepText = "결제 처리 결과를 받았어요";
                break;
            case 5:
                stepText = "결제를 마무리 하고 있어요";
                break;
            case 6:
                stepText = "결제가 완료 되었어요";
                break;

            default:
                stepText = "있을 수 없는 경우: " + step; //최대 단계보다 큰 경우
                break;
        }
        if(step < 0) stepText += "\n** 결제 처리 실패로 망 취소 중 **";
        return stepText;
    }

    /**
     * Step 2 gives "[3/7]" followed by step 2's text; step -2 gives "[-3/7]" and the failure note.
     */
    public static String getPaymentStateMessage(int step){
        return "현재 진행 상태 [" + getStepExport(step) + "/7]\n" + getPaymentStepText(step);
    }

    /**
     * Same lookup as getPaymentStepText, with texts for the cancel flow.
     */
    public static String getPayCancelStepText(int step){
        var stepText = "";
        switch(Math.abs(step)){
            case 0:
                stepText = "카드 리더를 체크 하고 있어요";
                break;
            case 1:
                stepText = "결제 취소를 준비 하고 있어요";
                break;
            case 2:
                stepText = "결제 취소 승인을 요청 하고 있어요 (카드 리더기)";
                break;
            case 3:
                stepText = "결제 취소 결과를 보내고 있어요";
                break;
            case 4:
                stepText = "결제 취소 처리 결과를 받았어요";
                break;
            case 5:
                stepText = "결제 취소를 마무리 하고 있어요";
                break;
            case 6:
                stepText = "결제 취소가 완료 되었어요";
                break;

            default:
                stepText = "있을 수 없는 경우가 발생 했어요: " + step; //최대 단계보다 큰 경우
                break;
        }
        if(step < 0) stepText += "\n** 결제 취소 처리 실패로 망 취소 처리 중 이예요 **";
        return stepText;
    }

    public static String getPayCancelStateMessage(int step){
        return "현재 진행 상태 [" + getStepExport(step) + "/7]\n" + getPayCancelStepText(step);
    }


    /**
     * Each instance keeps its own last-click time, so debouncing is per listener.
     */
    public static abstract class OnSingleClickListener implements View.OnClickListener {

        // 중복 클릭 방지 시간 설정
        private static final long MIN_CLICK_INTERVAL = 2000;

        private long mLastClickTime = 0;

        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {
            // uptimeMillis is monotonic, so changes to the wall clock cannot shorten or stretch
            // the interval.
            long currentClickTime = SystemClock.uptimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // Updated on every click, including dropped ones, so clicks that keep coming less than
            // 2000 ms apart stay suppressed.
            mLastClickTime = currentClickTime;

            // 중복클릭 아닌 경우
            if (elapsedTime > MIN_CLICK_INTERVAL) {
                onSingleClick(v);
            }
        }
    }
}
