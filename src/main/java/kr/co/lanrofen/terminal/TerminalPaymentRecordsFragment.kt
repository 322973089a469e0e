/*
 * Shows the terminal's stored payment records, either all of them or only those paid between the
 * two dates in the date fields, and opens a menu overlay for one chosen record. onCreateView
 * passes this fragment to the terminal through setPaymentRecordsScreen and wires every button to a
 * terminal call. It then hides the menu and calls refresh. isWhole chooses which of the two lists
 * and adapters is visible. refresh queries recordBox again each time and, while the menu is open,
 * reloads the selected record by id and passes it to terminal.onSelectedPayment.
 */
package kr.co.lanrofen.terminal

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kr.co.lanrofen.databinding.FragmentTerminalPaymentRecordsBinding
import kr.co.lanrofen.viewmodels.NewPaymentViewModel

/**
 * 결제 내역: 전체 또는 기간(dateBegins ~ dateEnds)의 PaymentRecord 목록과, 고른 레코드의 메뉴.
 */
class TerminalPaymentRecordsFragment : TerminalFragment() {

    /**
     * Assigned in onCreateView. refresh checks isInitialized, so a call that arrives before the
     * view exists does nothing.
     */
    private lateinit var binding: FragmentTerminalPaymentRecordsBinding

    /**
     * Each list has its own adapter, so switching modes does not replace the other list's
     * contents. Both are built on first use with the terminal.
     */
    private val wholeAdapter by lazy { PaymentRecordsAdapter(terminal) }
    private val periodAdapter by lazy { PaymentRecordsAdapter(terminal) }

    /**
     * True shows wholeList with every record. False shows periodList and also makes pickDate
     * refresh after a date is picked.
     */
    var isWhole = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTerminalPaymentRecordsBinding.inflate(inflater, container, false)
        terminal.setPaymentRecordsScreen(this)

        with(binding) {
            wholeList.layoutManager = LinearLayoutManager(context)
            wholeList.adapter = wholeAdapter
            periodList.layoutManager = LinearLayoutManager(context)
            periodList.adapter = periodAdapter
            // Both fields start at today's date, so the first period search covers only today.
            TerminalActivity.DATE_FORMAT.format(Date()).let {
                dateBegins.setText(it)
                dateEnds.setText(it)
            }
            dateBeginsCal.setOnClickListener { pickDate(dateBegins) }
            dateEndsCal.setOnClickListener { pickDate(dateEnds) }
            listWhole.setOnClickListener { isWhole = true; refresh() }
            listSearchPeriod.setOnClickListener { isWhole = false; refresh() }
            syncNow.setOnClickListener { terminal.recordSyncBatch() }

            recordItemMenuBlind.setOnClickListener { hideRecordMenu() }
            cancelPaid.setOnClickListener { terminal.cancelPaid() }
            // These menu actions use terminal.selectedRecord, and a null selection makes the tap
            // do nothing.
            syncThisRecord.setOnClickListener { terminal.selectedRecord?.let { terminal.syncRecord(it) } }
            sendDigitalReceipt.setOnClickListener {
                // The send is a suspend call, so it is launched in the terminal activity's
                // lifecycleScope rather than in this fragment's.
                terminal.selectedRecord?.let { terminal.lifecycleScope.launch { terminal.syncAndSendDigitalReceiptRecord(it) } }
            }
            printReceiptForCustomer.setOnClickListener { terminal.printReceipt(true) }
            printReceiptForBusiness.setOnClickListener { terminal.printReceipt(false) }
            notePanel.setOnClickListener { terminal.selectedRecord?.let { terminal.openNote(it) } }
        }
        // The menu starts hidden before the first refresh, so refresh skips its branch that
        // reloads the selected record.
        hideRecordMenu()
        refresh()
        return binding.root
    }

    private fun pickDate(target: EditText) {
        val calendar = Calendar.getInstance()
        // The picker opens on the date already in the field. Text that fails to parse leaves the
        // calendar at the current date.
        runCatching { TerminalActivity.DATE_FORMAT.parse(target.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            target.setText(TerminalActivity.DATE_FORMAT.format(calendar.time))
            // A new date queries the records again only in period mode. In whole mode the field
            // just keeps the value for later.
            if (!isWhole) refresh()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * 기간은 시작일 0시부터 종료일 끝까지. 날짜를 읽지 못하면 빈 목록.
     */
    fun periodRecords(): List<PaymentRecord> {
        // A date that fails to parse becomes null here, and the next line then returns an empty
        // list.
        val begins = runCatching { TerminalActivity.DATE_FORMAT.parse(binding.dateBegins.text.toString()) }.getOrNull()
        val ends = runCatching { TerminalActivity.DATE_FORMAT.parse(binding.dateEnds.text.toString()) }.getOrNull()
        if (begins == null || ends == null) return listOf()
        // 86,399,999 ms is one day minus one millisecond, so an end date parsed as 00:00:00.000 is
        // stretched to 23:59:59.999 of that day and includes payments made on the end day.
        return terminal.recordBox.query(PaymentRecord_.paidDate.between(begins, Date(ends.time + 86_399_999L))).build().find()
    }

    fun refresh() {
        // Calls made before the view exists or while the fragment is detached do nothing.
        if (!::binding.isInitialized || !isAdded) return
        binding.wholeList.isVisible = isWhole
        binding.periodList.isVisible = !isWhole
        // Whole mode hands the adapter every record in the box. Period mode runs the date query.
        if (isWhole) wholeAdapter.submitList(terminal.recordBox.all) else periodAdapter.submitList(periodRecords())
        // While the menu overlay is visible, the selected record is read again by id so the menu
        // reflects the stored state. If the id is no longer in the box, get yields null and
        // nothing happens.
        terminal.selectedRecord?.let { selected ->
            if (binding.recordItemMenuBlind.isVisible) terminal.recordBox.get(selected.id)?.let { terminal.onSelectedPayment(it) }
        }
    }

    fun showRecordMenu(record: PaymentRecord) = with(binding) {
        recordId.text = record.id.toString()
        // The six payment fields are filled only when paidRecord exists. Otherwise these views
        // keep whatever text they had.
        record.paidRecord?.let { paid ->
            recordDatetime.text = listOfNotNull(paid.approvalDT, record.cancelledRecord?.approvalDT).joinToString("\n")
            recordAmount.text = NewPaymentViewModel.withComma(paid.totalAmount ?: "") + " 원"
            recordMethod.text = paid.authType ?: ""
            recordIssuer.text = paid.issuerName ?: ""
            recordAcquirer.text = paid.acquirerName ?: ""
            recordApprovalNo.text = paid.approvalNo ?: ""
        }
        recordStatus.text = if (record.isCanceled) "승인취소" else "승인"
        // A synced record shows its pprsCode after the status. A record that is not synced shows
        // only the "sync needed" text.
        syncStatusRecord.text = if (record.isSynced) "동기화됨 ${record.pprsCode ?: ""}" else "동기화 필요"
        // The failure message is prefixed with its source in brackets. It is blank when there is
        // no failure message.
        syncResultDetailsRecord.text = record.syncFailedMessage?.let { "[${record.syncFailedBy}] $it" } ?: ""
        noteStudentName.setText(record.studentName ?: "")
        notePhoneNo.setText(record.phoneNumber ?: "")
        noteMemoOpened.setText(record.memoOpened ?: "")
        noteMemoClosed.setText(record.memoClosed ?: "")
        forNVCat.isVisible = record.isNVCat
        // The Plus VCat section needs both the record flag and the terminal's own check.
        forPlusVCat.isVisible = record.isPlusVCat && terminal.isPlusVCat()
        // The blind and the menu are shown together. refresh tests the blind's visibility to
        // decide whether the menu is open.
        recordItemMenuBlind.visibility = View.VISIBLE
        recordItemMenu.visibility = View.VISIBLE
    }

    fun hideRecordMenu() {
        binding.recordItemMenuBlind.visibility = View.GONE
        binding.recordItemMenu.visibility = View.GONE
    }
}
