/*
 * Routes each response from the active terminal mode's view model to the activity for processing,
 * toasting it first when debug mode is on.
 */
package kr.co.lanrofen.terminal

suspend fun observeResponses(activity: TerminalActivity) {
    if (activity.isNVCat()) {
        activity.paymentViewModel.nVCatResponse.collect {
            if (activity.isDebug()) activity.app.toast(it.toString())
            activity.processResponse(it)
        }
    } else if (activity.isPlusVCat()) {
        // Only results flagged isOkRaw reach processNewPayResponse; error, unknown or unflagged
        // results are at most toasted in debug mode and otherwise dropped.
        activity.newPayViewModel.plusVCatResponse.collect { result ->
            if (result.isOkRaw) {
                if (activity.isDebug()) activity.app.toast(result.toString())
                activity.processNewPayResponse(result)
            } else if (result.isErrorRaw) {
                if (activity.isDebug()) {
                    activity.app.toast("+VCAT 오류 응답: ${result.rawReturnCode}\n${result}")
                }
            } else if (result.isUnknownRaw) {
                if (activity.isDebug()) {
                    activity.app.toast("예외 응답 수신: ${result.rawReturnCode}")
                }
            }
        }
    }
}
