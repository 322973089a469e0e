/*
 * Acts as a flow collector that shows the activity's progress spinner on true and hides it with
 * GONE on false.
 */
package kr.co.lanrofen.terminal

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val activity: TerminalActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Visibility is written only when it differs, so repeated equal values leave the view
            // untouched.
            if (activity.binding.progressCircular.visibility != View.VISIBLE) {
                activity.binding.progressCircular.visibility = View.VISIBLE
            }
        } else {
            if (activity.binding.progressCircular.visibility != View.GONE){
                activity.binding.progressCircular.visibility = View.GONE
            }
        }
    }
}
