/*
 * Waits 500 milliseconds, then applies the caller's visibility value to the terminal block view.
 */
package kr.co.lanrofen.terminal

import kotlinx.coroutines.delay
import kr.co.lanrofen.databinding.ActivityTerminalBinding

internal suspend fun showTerminalBlockAfterDelay(binding: ActivityTerminalBinding, visibility: Int) {
    delay(500L)
    binding.terminalBlock.visibility = visibility
}
