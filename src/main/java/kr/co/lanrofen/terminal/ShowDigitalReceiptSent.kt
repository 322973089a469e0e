/*
 * Shows a toast confirming that the digital receipt was sent.
 */
package kr.co.lanrofen.terminal

fun TerminalActivity.showDigitalReceiptSent() {
    app.toast("전자영수증이 발송되었습니다")
}
