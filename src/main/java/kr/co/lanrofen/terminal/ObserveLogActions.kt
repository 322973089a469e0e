/*
 * Appends each non-empty log message, from whichever view model matches the activity's terminal
 * mode, to the result text with a dashed separator, then scrolls to the bottom.
 */
package kr.co.lanrofen.terminal

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun observeLogActions(activity: TerminalActivity) {
    // collect suspends until the flow ends, so the caller needs a dedicated coroutine; when
    // neither mode matches, the function returns at once.
    if (activity.isNVCat()) {
        activity.paymentViewModel.logActions.collect {
            if (it.isNotEmpty()) {
                activity.binding.txtResult.text =
                    activity.binding.txtResult.text.toString() + "\n-------------------------\n" + it
                activity.lifecycleScope.launch {
                    // The scroll runs 100 ms later in its own coroutine, so collection of the next
                    // message is not held up.
                    delay(100)
                    with(activity) { binding.scroller.scrollToBottom() }
                }
            }
        }
    } else if (activity.isPlusVCat()) {
        activity.newPayViewModel.logActions.collect {
            if (it.isNotEmpty()) {
                activity.binding.txtResult.text =
                    activity.binding.txtResult.text.toString() + "\n-------------------------\n" + it
                activity.lifecycleScope.launch {
                    delay(100)
                    with(activity) { binding.scroller.scrollToBottom() }
                }
            }
        }
    }
}
