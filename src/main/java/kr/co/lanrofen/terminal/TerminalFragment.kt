/*
 * Gives subclasses their host as a TerminalActivity; other hosts throw.
 */
package kr.co.lanrofen.terminal

import androidx.fragment.app.Fragment

open class TerminalFragment : Fragment() {
    val terminal: TerminalActivity
        get() = activity as TerminalActivity
}
