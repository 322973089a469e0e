/*
 * Inflates the terminal settings layout and returns its root. No reference to the binding is kept,
 * so none of its views are read or changed here.
 */
package kr.co.lanrofen.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kr.co.lanrofen.databinding.FragmentTerminalSettingsBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 터미널 설정 페이지 (fragment_terminal_settings).
 */
class SettingsFragment : TerminalFragment() {
    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTerminalSettingsBinding.inflate(inflater, container, false).root
}
