/*
 * Writes the given date string into the indicator date field.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.databinding.ActivityTerminalBinding

fun setIndicDate(binding: ActivityTerminalBinding, dateString: String) {
    binding.indicDate.setText(dateString)
}
