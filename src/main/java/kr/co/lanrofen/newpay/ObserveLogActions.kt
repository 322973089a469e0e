/*
 * Appends each non-empty log from the view model to the result text, below a dashed separator,
 * then scrolls the view to the bottom.
 */
package kr.co.lanrofen.newpay

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 로그 업데이트
 */
internal suspend fun NewPayActivity.observeLogActions() {
    viewModel.logActions.collect { log ->
        if (log.isNotEmpty()) {
            binding.txtResult.text =
                "${binding.txtResult.text}\n-------------------------\n${log}"
            // The scroll runs in its own coroutine after 100 ms, so collecting further logs is not
            // held up by the wait.
            lifecycleScope.launch {
                delay(100)
                binding.scroller.scrollToBottom()
            }
        }
    }
}
