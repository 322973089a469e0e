/*
 * Passes the fixed "keyboard:memoOpened" location to the activity's setCursorLocation.
 */
package kr.co.lanrofen.terminal

fun TerminalActivity.markMemoOpened() {
    setCursorLocation("keyboard:memoOpened")
}
