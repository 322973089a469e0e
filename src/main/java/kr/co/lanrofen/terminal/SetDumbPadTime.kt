/*
 * Writes the given time string into the dumb pad time field.
 */
package kr.co.lanrofen.terminal

import kr.co.lanrofen.databinding.ActivityTerminalBinding

fun setDumbPadTime(binding: ActivityTerminalBinding, timeString: String) {
    binding.dumbPadTime.setText(timeString)
}
