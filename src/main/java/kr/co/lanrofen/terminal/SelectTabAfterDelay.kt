/*
 * Waits 100 milliseconds, then moves the tab pager to the item at index 4.
 */
package kr.co.lanrofen.terminal

import kotlinx.coroutines.delay
import kr.co.lanrofen.databinding.ActivityTerminalBinding

internal suspend fun selectTabAfterDelay(binding: ActivityTerminalBinding) {
    delay(100L)
    binding.tabContent.currentItem = 4
}
