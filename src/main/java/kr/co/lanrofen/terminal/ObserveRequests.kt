package kr.co.lanrofen.terminal

import kotlinx.coroutines.CoroutineScope

/**
 * NVCat takes priority when both checks pass; with neither, returns at once and leaves scope
 * unused.
 */
suspend fun TerminalActivity.observeRequests(scope: CoroutineScope) {
    if (!isNVCat()) {
        if (!isPlusVCat()) {
            return
        }
        val requestEvent = newPayViewModel.requestEvent
        val collector = PlusVCatRequestCollector(this@observeRequests, scope)
        requestEvent.collect(collector)
        return
    }

    val nvCatRequest = paymentViewModel.nVCatRequest
    val collector2 = NvCatRequestCollector(this@observeRequests)
    nvCatRequest.collect(collector2)
}
