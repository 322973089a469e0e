/*
 * Shows a cash-payment form and sends taps, focus changes and dropdown choices to the host
 * `terminal`. The terminal drives the screen back through this fragment's public properties, after
 * `onCreateView` registers it with `setPayCashScreen`. Most setters write straight into `binding`
 * views, so they only work after the view has been inflated. `cursorLocation` takes a "case:for"
 * string and highlights the one row named by its "for" part, using a colour chosen by `uiMode`.
 * The approval block and the request button are kept in step: while the block is visible the
 * button stays disabled.
 */
package kr.co.lanrofen.terminal

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.lanrofen.R
import kr.co.lanrofen.databinding.FragmentPayCashBinding
import kr.co.lanrofen.viewmodels.NewPaymentViewModel

class PayCashFragment : TerminalFragment()
{
    /**
     * Assigned only in `onCreateView`; any setter that touches a view before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentPayCashBinding

    companion object {
        /**
         * Order matters: list index i is stored as `transactionClass` i + 1, leaving 0 for
         * "nothing chosen".
         */
        val TRANSACTION_CLASS_ITEMS = listOf("소비자", "사업자", "자진발급")
    }

    var _uiMode = "dumb"
    /**
     * Only "dumb" shows `topPad`; any other value hides it. The initial backing value does not
     * touch the view until the setter runs.
     */
    var uiMode : String
        get()      = _uiMode
        set(value) {
            _uiMode = value

            binding.topPad.visibility = when (value) {
                "dumb" -> View.VISIBLE
                else   -> View.GONE
            }
        }

    val tpBG : Int = android.R.color.transparent

    /**
     * Read again on every use, so changing `uiMode` does not recolour a row that is already
     * highlighted until `cursorLocation` is set again.
     */
    val cursorBG: Int
        get() = when (uiMode) {
            "pro" -> R.color.mangoBlueA22
            else  -> R.color.mangoYellowVividA22
        }

    var _lineAmountBG = android.R.color.transparent
    var lineAmountBG: Int
        get()      = _lineAmountBG
        set(value) {
            // Returns early when the value is unchanged, which skips redundant view calls. `tpBG`
            // is a sentinel that maps to `Color.TRANSPARENT` instead of a resource lookup.
            if (value == _lineAmountBG) return
            binding.lineAmount.apply {
                _lineAmountBG = value
                if (value == tpBG)
                    setBackgroundColor(Color.TRANSPARENT)
                else
                    setBackgroundResource(value)
            }
        }

    var _lineTransactionClassBG = android.R.color.transparent
    var lineTransactionClassBG: Int
        get()      = _lineTransactionClassBG
        set(value) {
            // Same pattern as `lineAmountBG`, for the transaction-class row.
            if (value == _lineTransactionClassBG) return
            binding.lineTransactionClass.apply {
                _lineTransactionClassBG = value
                if (value == tpBG)
                    setBackgroundColor(Color.TRANSPARENT)
                else
                    setBackgroundResource(value)
            }
        }

    var _lineSpecifierNoBG = android.R.color.transparent
    var lineSpecifierNoBG: Int
        get()      = _lineSpecifierNoBG
        set(value) {
            // Same pattern as `lineAmountBG`, for the specifier-number row.
            if (value == _lineSpecifierNoBG) return
            binding.lineSpecifierNo.apply {
                _lineSpecifierNoBG = value
                if (value == tpBG)
                    setBackgroundColor(Color.TRANSPARENT)
                else
                    setBackgroundResource(value)
            }
        }

    /**
     * Until the setter first runs, the case and for parts stay "" even though this reads
     * "initial".
     */
    var _cursorLocation = "initial"
    var cursorLocation : String
        get()      = _cursorLocation
        set(value) {
            _cursorLocation     = value
            // "keypad:specifierNumber" gives case "keypad" and for "specifierNumber". "amount" has
            // no colon, so both parts are "amount". Any text after a second colon is ignored.
            val parts           = cursorLocation.split(":")
            _cursorLocationCase = parts[0]
            _cursorLocationFor  = if (parts.size > 1) parts[1] else parts[0]

            // All three rows are written on every call, so at most one row is highlighted. A name
            // that matches no row clears all three.
            binding.apply {
                if (cursorLocationFor == "amount") lineAmountBG = cursorBG
                else lineAmountBG = tpBG
                if (cursorLocationFor == "transactionClass") lineTransactionClassBG = cursorBG
                else lineTransactionClassBG = tpBG
                if (cursorLocationFor == "specifierNumber") lineSpecifierNoBG = cursorBG
                else lineSpecifierNoBG = tpBG
            }
        }

    var _cursorLocationCase = ""
    val cursorLocationCase: String
        get() = _cursorLocationCase

    var _cursorLocationFor = ""
    val cursorLocationFor: String
        get() = _cursorLocationFor

    /**
     * The getter returns the formatted text that the setter produced, not the raw digits. Empty
     * input is displayed as the formatted "0".
     */
    var amountString: String
        get()      = binding.displayAmount.text.toString()
        set(value) { binding.displayAmount.setText(NewPaymentViewModel.withComma(if (value.isEmpty()) "0" else value)) }

    var _transactionClass = 0
    var transactionClass: Int
        get()      = _transactionClass
        set(value) {
            _transactionClass = value
            // `value` must be 0 to 3. 0 shows the prompt text, 2 shows
            // `TRANSACTION_CLASS_ITEMS[1]`, and anything else throws `IndexOutOfBoundsException`.
            transactionClassString = if (value == 0) "선택해 주세요" else TRANSACTION_CLASS_ITEMS[value - 1]
        }

    /**
     * Setting this only changes the displayed text; `transactionClass` keeps its value.
     */
    var transactionClassString: String
        get()      = binding.displayTransactionClass.text.toString()
        set(value) { binding.displayTransactionClass.setText(value) }

    var specifierNumber: String
        get()      = binding.displaySpecifierNo.text.toString()
        set(value) { binding.displaySpecifierNo.setText(value) }

    var approvalNumber: String
        get()      = binding.displayApprovalNo.text.toString()
        set(value) { binding.displayApprovalNo.setText(value) }

    var approvalDatetime: String
        get()      = binding.displayApprovalDatetime.text.toString()
        set(value) { binding.displayApprovalDatetime.setText(value) }

    var issuerName: String
        get()      = binding.displayIssuerName.text.toString()
        set(value) { binding.displayIssuerName.setText(value) }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = FragmentPayCashBinding.inflate(inflater, container, false)
        // Called after `binding` is inflated, so the terminal can use the property setters as soon
        // as it holds this fragment.
        terminal.setPayCashScreen(this)

        binding.lineAmount.setOnClickListener {
            terminal.setCursorLocation("amount")
        }

        binding.lineTransactionClass.setOnClickListener {
            // The first tap moves the cursor to this row; a second tap, once the cursor is already
            // there, opens the dropdown.
            if (terminal.cursorLocationFor == "transactionClass")
                binding.transactionClassDropdown.performClick()
            else
                terminal.setCursorLocation("transactionClass")
        }

        val spinner = binding.transactionClassDropdown
        val adapter = ArrayAdapter(terminal, R.layout.transparent_spinner_dropdown_item, TRANSACTION_CLASS_ITEMS)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // 포커스를 받으면 드롭다운을 열거나 커서를 옮김
        spinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (terminal.cursorLocationFor == "transactionClass")
                    spinner.performClick()
                else
                    terminal.setCursorLocation("transactionClass")
            }
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions 0 to 2 become classes 1 to 3, matching the `transactionClass`
                // setter's mapping.
                terminal.transactionClass = position + 1
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                terminal.transactionClass = 0
            }
        }

        binding.lineSpecifierNo.setOnClickListener {
            // Unlike the other rows, this one passes case "keypad", so `cursorLocationCase`
            // differs from `cursorLocationFor` here.
            terminal.setCursorLocation("keypad:specifierNumber")
        }

        binding.btnInitialize.setOnClickListener { terminal.initStep() }

        binding.btnRequestPay.setOnClickListener {
            // The button stays disabled for 1000 ms so a double tap cannot send two payment
            // requests, and after that while an approval is shown.
            it.isEnabled = false
            terminal.requestPayCash()
            lifecycleScope.launch {
                delay(1000)
                // `lifecycleScope` ties the delay to the fragment's lifecycle. If
                // `showApprovalInfo` ran during the wait, the button stays disabled.
                it.isEnabled = binding.approvalInfoBlock.visibility != View.VISIBLE
            }
        }

        return binding.root
    }

    /**
     * Disables the request button even if it was about to be re-enabled by the pending delay.
     */
    fun showApprovalInfo(approvalNo: String, approvalDatetime: String, issuerName: String) {
        this.approvalNumber   = approvalNo
        this.approvalDatetime = approvalDatetime
        this.issuerName       = issuerName
        binding.approvalInfoBlock.visibility = View.VISIBLE
        binding.btnRequestPay.isEnabled = false
    }

    /**
     * Re-enables the button at once, even inside the 1000 ms window after a request.
     */
    fun clearApprovalInfo() {
        this.approvalNumber   = ""
        this.approvalDatetime = ""
        this.issuerName       = ""
        binding.approvalInfoBlock.visibility = View.GONE
        binding.btnRequestPay.isEnabled = true
    }
}
