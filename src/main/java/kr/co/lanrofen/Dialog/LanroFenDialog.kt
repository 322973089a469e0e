package kr.co.lanrofen.Dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.WindowManager

/**
 * Base of the app's dialogs: like LanroFenActivity, it tells subclasses the window's orientation
 * and size when it starts, and converts dp to px.
 */
open class LanroFenDialog(context: Context) : Dialog(context) {

    override fun onStart() {
        super.onStart()
        val bounds = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        updateScreenByOrientation(isLandscape(), bounds.width(), bounds.height())
    }

    protected open fun updateScreenByOrientation(isLandscape: Boolean, width: Int, height: Int) {

    }

    // Same rule as LanroFenActivity: a square window counts as landscape.
    fun isLandscape(): Boolean {
        val bounds = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        return bounds.width() / bounds.height() >= 1
    }

    fun dpToPx(dp: Float): Int = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        .toInt()
}
