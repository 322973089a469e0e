/*
 * Shows a full-screen dimmed overlay with an animated loading image over other windows. The
 * constructor builds and adds the overlay at once, so creating an instance displays it; removeView
 * takes it down and clears both fields, which makes later calls do nothing.
 */
package kr.co.lanrofen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FloatingWidget {

    private WindowManager windowManager;
    private View floatingView;
    private ImageView loadingView;
    private ConstraintLayout floatingBackground;

    public FloatingWidget(Context context){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the size and placement come from the LayoutParams built
        // below.
        floatingView = inflater.inflate(R.layout.floating_pay_loading, null);

        loadingView = floatingView.findViewById(R.id.iv_floating_loading);
        Drawable drawable = loadingView.getDrawable();
        // Only drawables that implement Animatable, such as animated vector drawables, are
        // started; any other image stays still.
        if(drawable instanceof Animatable){
            ((Animatable) drawable).start();
        }

        // 뒷배경 터치 막기
        floatingBackground  = floatingView.findViewById(R.id.layout_floating);
        floatingBackground.setClickable(false);


        // Full-screen application-overlay window, which on Android needs the draw-over-other-apps
        // permission; FLAG_NOT_FOCUSABLE leaves key input with the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.CENTER;

        // 뒷배경 어둡게
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Works together with FLAG_DIM_BEHIND: 0.5 darkens the windows behind to half brightness.
        params.dimAmount = 0.5f;

        try{
            // If adding fails with BadTokenException, the error is only printed and the instance
            // still holds the unattached view.
            windowManager.addView(floatingView, params);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }

    }

    public void removeView() {
        if (floatingView != null && windowManager != null) {
            try {
                // Catches any exception, so calling this after a failed addView only prints the
                // error before the fields are cleared.
                windowManager.removeView(floatingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatingView = null;
            windowManager = null;
        }
    }

}
