/*
 * Collects progress from the view model that matches the terminal type, or returns at once when
 * neither type matches.
 */
package kr.co.lanrofen.terminal

suspend fun TerminalActivity.observeProgress() {
    if (!isNVCat()) {
        if (!isPlusVCat()) {
            return
        }
        newPayViewModel.isProgress.collect(ProgressCollector(this))
        return
    }

    paymentViewModel.isProgress.collect(ProgressCollector(this))
}
