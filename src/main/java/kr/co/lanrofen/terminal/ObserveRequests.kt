/*
 * Sends request events to the collector for the detected terminal type, checking NVCat first; with
 * neither type, it returns without collecting anything.
 */
package kr.co.lanrofen.terminal

import kotlinx.coroutines.CoroutineScope

suspend fun TerminalActivity.observeRequests(scope: CoroutineScope) {
    if (!isNVCat()) {
        if (!isPlusVCat()) {
            return
        }
        newPayViewModel.requestEvent.collect(PlusVCatRequestCollector(this, scope))
        return
    }

    paymentViewModel.nVCatRequest.collect(NvCatRequestCollector(this))
}
