/*
 * Shows a failure toast, appending the server's result message when present.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.Retrofit.DataClass.CommonResult

suspend fun TerminalActivity.sendDigitalReceiptFailureToast(body: CommonResult?) {
    app.toast("전자영수증이 발송이 실패했습니다\n${body?.resultMessage ?: ""}")
}
