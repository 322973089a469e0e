/*
 * Suspends for one second, then re-enables the given view.
 */
package kr.co.lanrofen.terminal

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun enableViewAfterDelay(view: View) {
    delay(1000L)
    view.isEnabled = true
}
