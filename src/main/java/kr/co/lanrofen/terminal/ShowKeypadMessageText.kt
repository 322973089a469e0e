/*
 * Sets the keypad message view's text to the given message.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.databinding.ActivityTerminalBinding

suspend fun ActivityTerminalBinding.showKeypadMessageText(message: String) {
    displayKeypadMessage.text = message
}
