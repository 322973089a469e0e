/*
 * Shows a credit payment screen with amount and installment lines, an installment dropdown, an
 * approval details block, and initialize and request buttons. Taps and selections are passed to
 * `terminal` rather than handled here, and the fragment registers itself with `terminal` in
 * onCreateView. Screen state is then written back through this fragment's public properties. Each
 * of those setters writes to `binding`, so they can only be used after onCreateView has run.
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
import kr.co.lanrofen.databinding.FragmentPayCreditBinding
import kr.co.lanrofen.viewmodels.NewPaymentViewModel

class PayCreditFragment : TerminalFragment() {

    private lateinit var binding: FragmentPayCreditBinding

    var _uiMode = "dumb"
    var uiMode: String
        get() = _uiMode
        set(value) {
            _uiMode = value
            // Only the exact value "dumb" shows the two pads. Any other mode, such as "pro", hides
            // them.
            val visible = value == "dumb"
            binding.topPad.visibility = if (visible) View.VISIBLE else View.GONE
            binding.middlePad.visibility = if (visible) View.VISIBLE else View.GONE
        }

    val tpBG = android.R.color.transparent
    /**
     * The colour is read each time the cursor moves. Changing uiMode does not recolour a line that
     * is already highlighted until cursorLocation is set again.
     */
    val cursorBG get() = if (uiMode == "pro") R.color.mangoBlueA22 else R.color.mangoYellowVividA22
    var _lineAmountBG = tpBG
    var lineAmountBG: Int
        get() = _lineAmountBG
        set(value) {
            // Skips the view update when the background resource is unchanged. The transparent
            // value is applied as a plain colour, not as a resource.
            if (value != _lineAmountBG) {
                val lineAmount = binding.lineAmount
                _lineAmountBG = value
                if (value == tpBG) lineAmount.setBackgroundColor(Color.TRANSPARENT)
                else lineAmount.setBackgroundResource(value)
            }
        }
    var _lineInstallmentBG = tpBG
    var lineInstallmentBG: Int
        get() = _lineInstallmentBG
        set(value) {
            if (value != _lineInstallmentBG) {
                val lineInstallment = binding.lineInstallment
                _lineInstallmentBG = value
                if (value == tpBG) lineInstallment.setBackgroundColor(Color.TRANSPARENT)
                else lineInstallment.setBackgroundResource(value)
            }
        }

    var _cursorLocation = "initial"
    // "case:for", or just "for" when both are the same
    var cursorLocation: String
        get() = _cursorLocation
        set(value) {
            _cursorLocation = value
            // For example, "select:installment" gives case "select" and for "installment", while
            // "amount" gives "amount" for both. Parts after the second are ignored.
            val valueParts = value.split(":")
            _cursorLocationCase = valueParts[0]
            _cursorLocationFor = if (valueParts.size > 1) valueParts[1] else valueParts[0]

            with(binding) {
                // At most one line is highlighted. A target other than "amount" or "installment"
                // clears both lines.
                if (cursorLocationFor == "amount") lineAmountBG = cursorBG
                else lineAmountBG = tpBG
                if (cursorLocationFor == "installment") lineInstallmentBG = cursorBG
                else lineInstallmentBG = tpBG
            }
        }

    var _cursorLocationCase = ""
    val cursorLocationCase get() = _cursorLocationCase
    var _cursorLocationFor = ""
    val cursorLocationFor get() = _cursorLocationFor

    var amountString: String
        get() {
            // Returns the displayed text, so it comes back in the form withComma produced, not the
            // raw digits that were set.
            return binding.displayAmount.text.toString()
        }
        set(value) {
            // An empty value is shown as "0" instead of a blank field.
            binding.displayAmount.setText(NewPaymentViewModel.withComma(if (value.isEmpty()) "0" else value))
        }

    var installmentString: String
        get() {
            return binding.displayInstallment.text.toString()
        }
        set(value) {
            // An empty value shows the first dropdown item. For example, "3" becomes "3개월", which
            // sits at index 2 in INSTALLMENT_ITEMS, so the dropdown selection stays in step with
            // the text.
            val valueToDisplay = if (value.isEmpty()) "일시불" else "${value}개월"
            binding.displayInstallment.setText(valueToDisplay)
            binding.installmentDropdown.setSelection(INSTALLMENT_ITEMS.indexOf(valueToDisplay))
        }

    var approvalNumber: String
        get() {
            return binding.displayApprovalNo.text.toString()
        }
        set(value) {
            binding.displayApprovalNo.setText(value)
        }

    var approvalDatetime: String
        get() {
            return binding.displayApprovalDatetime.text.toString()
        }
        set(value) {
            binding.displayApprovalDatetime.setText(value)
        }

    var issuerName: String
        get() {
            return binding.displayIssuerName.text.toString()
        }
        set(value) {
            binding.displayIssuerName.setText(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayCreditBinding.inflate(inflater, container, false)
        terminal.setPayCreditScreen(this)

        binding.lineAmount.setOnClickListener {
            terminal.setCursorLocation("amount")
        }

        binding.lineInstallment.setOnClickListener {
            // The first tap only moves the cursor to this line. A second tap, when the cursor is
            // already here, opens the dropdown.
            if (terminal.cursorLocationFor == "installment") {
                binding.installmentDropdown.performClick()
            } else {
                terminal.setCursorLocation("installment")
            }
        }

        val installmentDropdown = binding.installmentDropdown
        val adapter = ArrayAdapter(terminal, R.layout.transparent_spinner_dropdown_item, INSTALLMENT_ITEMS)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        installmentDropdown.adapter = adapter

        // Gives the same two-step behaviour when the dropdown gains focus instead of being tapped.
        installmentDropdown.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (terminal.cursorLocationFor == "installment") {
                    installmentDropdown.performClick()
                } else {
                    terminal.setCursorLocation("installment")
                }
            }
        }

        installmentDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the first item and maps to an empty string. Other positions drop
                // the month suffix, so position 2 ("3개월") yields "3".
                if (position == 0) {
                    terminal.installmentString = ""
                } else {
                    val itemValue = INSTALLMENT_ITEMS[position].replace("개월", "")
                    terminal.installmentString = itemValue
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                terminal.installmentString = ""
            }
        }

        binding.btnInitialize.setOnClickListener {
            terminal.initStep()
        }

        binding.btnRequestPay.setOnClickListener {
            // Disabled right away so repeated taps cannot send a second request before a result
            // arrives.
            it.isEnabled = false
            terminal.requestPayCredit()
            // re-enable the button after one second, unless an approval is shown by then
            lifecycleScope.launch {
                delay(1000)
                // If showApprovalInfo made the block visible within that second, the button stays
                // disabled.
                it.isEnabled = binding.approvalInfoBlock.visibility != View.VISIBLE
            }
        }

        return binding.root
    }

    /**
     * Fills the approval fields and keeps the request button disabled while an approval is on
     * screen. clearApprovalInfo undoes each of these steps.
     */
    fun showApprovalInfo(approvalNo: String, approvalDatetime: String, issuerName: String) {
        this.approvalNumber = approvalNo
        this.approvalDatetime = approvalDatetime
        this.issuerName = issuerName

        binding.approvalInfoBlock.visibility = View.VISIBLE
        binding.btnRequestPay.isEnabled = false
    }

    fun clearApprovalInfo() {
        this.approvalNumber = ""
        this.approvalDatetime = ""
        this.issuerName = ""

        binding.approvalInfoBlock.visibility = View.GONE
        binding.btnRequestPay.isEnabled = true
    }

    companion object {
        /**
         * The order matters: the item at index i, for i of 1 or more, stands for i+1 months. Both
         * the dropdown listener and installmentString depend on this mapping.
         */
        val INSTALLMENT_ITEMS = listOf("일시불", "2개월", "3개월", "4개월", "5개월", "6개월", "7개월", "8개월", "9개월", "10개월", "11개월", "12개월")
    }
}
