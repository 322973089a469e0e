/*
 * Shows or hides the debug panel on each emission, but reads activity.isDebug() and ignores the
 * emitted value.
 */
package kr.co.lanrofen.terminal

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class DebugPanelCollector(private val activity: TerminalActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.debugPanel.visibility = if (activity.isDebug()) View.VISIBLE else View.GONE
    }
}
