/*
 * Shows a toast saying the digital receipt failed to send, with no reason given.
 */
package kr.co.lanrofen.terminal

fun TerminalActivity.showDigitalReceiptSendFailed() {
    app.toast("전자영수증이 발송이 실패했습니다")
}
