/*
 * Writes the given date string into the dumb pad date field.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.databinding.ActivityTerminalBinding

fun setDumbPadDate(binding: ActivityTerminalBinding, dateString: String) {
    binding.dumbPadDate.setText(dateString)
}
