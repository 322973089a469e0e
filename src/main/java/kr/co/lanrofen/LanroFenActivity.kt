/*
 * Base activity that keeps the requested orientation in line with the application's
 * screenOrientation, measures the window to decide landscape or portrait, and tracks the soft
 * keyboard's height. In onCreate and onStart, orientation is applied before the super call and
 * measured after it. Each measurement is passed to the overridable updateScreenByOrientation hook.
 * A global layout listener, added in onCreate and removed in onDestroy, polls the keyboard height
 * and notifies registered callbacks once the height settles.
 */
package kr.co.lanrofen

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.PersistableBundle
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LanroFenActivity : AppCompatActivity() {

    val app: LanroFenApplication
        get() = application as LanroFenApplication
    /**
     * Holds true until checkWindowOrientationActually first runs, then keeps its last result.
     */
    var isLandscape : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        applyScreenOrientation()
        super.onCreate(savedInstanceState, persistentState)
        checkWindowOrientationActually()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every launch comes here, the overload above through its super call.
        super.onCreate(savedInstanceState)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardVisibilityListener)
    }

    override fun onStart() {
        applyScreenOrientation()
        super.onStart()
        checkWindowOrientationActually()
    }

    // 요청된 화면 방향이 앱 설정과 다르면 앱 설정으로 맞춤
    protected fun applyScreenOrientation() {
        if(requestedOrientation != app.screenOrientation) {
            requestedOrientation = app.screenOrientation
        }
    }

    protected fun checkWindowOrientationActually() {
        val metrics = (getSystemService(WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        val width = metrics.width()
        val height = metrics.height()
        // Integer division: a 2340x1080 window gives 2 (landscape), a 1080x2340 one gives 0
        // (portrait), and a square window gives 1, which also counts as landscape.
        val rotated = (width / height)
        isLandscape = rotated >= 1
        updateScreenByOrientation(rotated >= 1, width, height)
    }

    /**
     * Empty here; subclasses override it to lay out for the measured window size.
     */
    protected open fun updateScreenByOrientation(isLandscape: Boolean, width: Int, height: Int) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkWindowOrientationActually()
        // Runs the keyboard listener directly so callbacks get a fresh height after the
        // configuration change.
        keyboardVisibilityListener.onGlobalLayout()
    }

    override fun onDestroy() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardVisibilityListener)
        super.onDestroy()
    }

    fun dpToPx(dp: Float): Int = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
        .toInt()

    val keyboardHeight: Int
        get() {
            val rootView = window.decorView
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Gap between the bottom of the visible frame and the full display height, e.g. 2340
            // minus a frame bottom of 1500 gives 840.
            return screenHeight - rect.bottom
        }

    @JvmOverloads
    fun showInputKeyboard(editText: EditText? = null) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        (editText ?: currentFocus)?.run {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmOverloads
    fun hideInputKeyboard(editText: EditText? = null) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        (currentFocus ?: editText)?.run {
            imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    val keyboardHeightChangedCallbacks = ArrayList<((Int) -> Unit)>()

    /**
     * IME 높이가 변할 경우 keyboardHeightChangedCallbacks 항목 모두 호출
     */
    val keyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Each layout pass starts its own poll that rereads the height every 100 ms until two
        // reads match, then passes that value to every callback. Reads of 0, 600, 840, 840 notify
        // with 840. If the first reread already matches, the callbacks still run once with the
        // unchanged height.
        var prevKeyboardHeight = this.keyboardHeight

        lifecycleScope.launch {
            do {
                delay(100)
                val newKeyboardHeight = this@LanroFenActivity.keyboardHeight
                if (prevKeyboardHeight != newKeyboardHeight) {
                    prevKeyboardHeight = newKeyboardHeight
                } else {
                    keyboardHeightChangedCallbacks.forEach { it(prevKeyboardHeight) }
                    break
                }

            } while (true)
        }
    }

    /**
     * 자식뷰에 keyboardHeight 변화 콜백 제공
     * @see removeKeyboardListener
     */
    fun addKeyboardListener(onKeyboardHeightChanged: (Int) -> Unit) {
        keyboardHeightChangedCallbacks.add(onKeyboardHeightChanged)
    }

    /**
     * 콜백 제거 @see addKeyboardListener
     */
    fun removeKeyboardListener(onKeyboardHeightChanged: (Int) -> Unit) {
        // Removal goes by equality, so pass the same function instance that was added.
        keyboardHeightChangedCallbacks.remove(onKeyboardHeightChanged)
    }

    /**
     * 마지막 자식뷰의 하단까지 부드럽게 스크롤
     */
    fun ScrollView.scrollToBottom() {
        val lastChild = getChildAt(childCount - 1)
        val bottom = lastChild.bottom + paddingBottom
        // Remaining scroll distance: a last child ending at 3000 with 20 bottom padding, scrollY
        // 1000 and height 1500 gives 520.
        val delta = bottom - (scrollY + height)
        smoothScrollBy(0, delta)
    }

}

/**
 * Java reads the app property as getApp(); this lets Kotlin subclasses call it the same way.
 */
fun LanroFenActivity.getApp(): LanroFenApplication = app
