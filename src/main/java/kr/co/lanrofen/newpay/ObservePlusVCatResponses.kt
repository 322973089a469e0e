/*
 * Routes each +VCAT terminal response by its raw status. OK responses go to processResponse. Error
 * and unrecognised responses are reported through onTerminalResultMissing with the code step plus
 * N002, or only shown as a toast in debug mode. A response that matches none of the three checks
 * is ignored.
 */
package kr.co.lanrofen.newpay

import kr.co.lanrofen.models.PlusVCatReceived

internal suspend fun NewPayActivity.observePlusVCatResponses() {
    viewModel.plusVCatResponse.collect { response: PlusVCatReceived ->
        if (response.isOkRaw) {
            // 정상 응답
            if (isDebug) app.toast(response.toString())
            processResponse(response)
        } else if (response.isErrorRaw) {
            // 오류 응답
            if (isDebug) app.toast("+VCAT 오류 응답: ${response.rawReturnCode}\n$response")
            else onTerminalResultMissing(
                type = "error",
                code = "${step}N002",
                message = "결제 단말이 오류 응답을 보냈습니다. (${response.rawReturnCode})"
            )
        } else if (response.isUnknownRaw) {
            if (isDebug) app.toast("예외 응답 수신: ${response.rawReturnCode}")
            else onTerminalResultMissing(
                type = "error",
                code = "${step}N002",
                message = "결제 단말 응답을 해석하지 못했습니다. (${response.rawReturnCode})"
            )
        }
    }
}
