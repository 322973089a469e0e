/*
 * Shows or hides the debug panel on each emission of the view model's isDebug flow.
 */
package kr.co.lanrofen.newpay

import android.view.View

internal suspend fun NewPayActivity.observeDebugVisibility() {
    viewModel.isDebug.collect {
        binding.debugPanel.visibility =
            if (isDebug) View.VISIBLE else View.GONE
    }
}
