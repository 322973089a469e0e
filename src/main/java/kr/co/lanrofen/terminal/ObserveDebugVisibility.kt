/*
 * Feeds one view model's debug flow into the panel collector: the NVCat one takes precedence over
 * PlusVCat, and neither matching collects nothing.
 */
package kr.co.lanrofen.terminal

internal suspend fun observeDebugVisibility(activity: TerminalActivity) {
    if (activity.isNVCat()) {
        activity.paymentViewModel.isDebug.collect(DebugPanelCollector(activity))
        return
    }
    if (activity.isPlusVCat()) {
        activity.newPayViewModel.isDebug.collect(DebugPanelCollector(activity))
    }
}
