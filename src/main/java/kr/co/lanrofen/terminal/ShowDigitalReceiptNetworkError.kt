/*
 * Tells the user the digital receipt failed because the internet connection is unstable.
 */
package kr.co.lanrofen.terminal

fun TerminalActivity.showDigitalReceiptNetworkError() {
    app.toast("전자영수증이 발송이 실패했습니다\n인터넷 연결이 불안정합니다")
}
