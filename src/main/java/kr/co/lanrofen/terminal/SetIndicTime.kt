/*
 * Writes the given time string into the indicator time field.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.databinding.ActivityTerminalBinding

fun setIndicTime(binding: ActivityTerminalBinding, timeString: String) {
    binding.indicTime.setText(timeString)
}
