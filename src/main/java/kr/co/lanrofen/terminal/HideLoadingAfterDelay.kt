/*
 * Hides the terminal's loading spinner after a half-second pause, suspending the caller meanwhile.
 */
package kr.co.lanrofen.terminal

import android.view.View

import kotlinx.coroutines.delay

import kr.co.lanrofen.databinding.ActivityTerminalBinding

suspend fun hideLoadingAfterDelay(binding: ActivityTerminalBinding) {
    delay(500L)
    binding.loadingCircular.visibility = View.GONE
}
