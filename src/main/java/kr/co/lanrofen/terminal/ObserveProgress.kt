package kr.co.lanrofen.terminal

/**
 * Returns without collecting when neither isNVCat nor isPlusVCat holds; collect suspends until the
 * flow completes.
 */
suspend fun TerminalActivity.observeProgress() {
    if (!isNVCat()) {
        if (!isPlusVCat()) {
            return
        }
        val progress = newPayViewModel.isProgress
        val collector = ProgressCollector(this@observeProgress)
        progress.collect(collector)
        return
    }

    val progress2 = paymentViewModel.isProgress
    val collector2 = ProgressCollector(this@observeProgress)
    progress2.collect(collector2)
}
