/*
 * Shows the circular progress indicator while the view model reports loading and hides it
 * otherwise, but only in debug mode; otherwise the indicator is left as it is.
 */
package kr.co.lanrofen.newpay

import android.view.View

/**
 * 프로그레스 UI
 */
internal suspend fun NewPayActivity.observeProgress() {
    viewModel.isProgress.collect { load ->
        if (isDebug) {
            if (load) binding.progressCircular.visibility = View.VISIBLE
            else binding.progressCircular.visibility = View.GONE
        }
    }
}
