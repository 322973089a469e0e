/*
 * Tests what happens to a payment after it is made. The records page lists it and opens a menu for
 * a tapped row, and the date filter narrows the list. It cancels the payment through the terminal,
 * stores notes, retries a failed sync, resends digital receipts and prints a receipt. Most tests
 * start from paid, then open the records tab with recordsPage and wait for list rows with rows.
 * Checks read the stored PaymentRecord in recordBox and what AcademyApiServer received, through
 * its calls list and its lastRequest map keyed by endpoint.
 */
package kr.co.lanrofen.terminal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.Host
import kr.co.lanrofen.R
import kr.co.lanrofen.databinding.FragmentTerminalPaymentRecordItemBinding
import kr.co.lanrofen.models.NVCatRequest
import kr.co.lanrofen.models.NVCatResponse
import kr.co.lanrofen.terminal.TerminalHost.page
import kr.co.lanrofen.terminal.TerminalHost.press
import kr.co.lanrofen.terminal.TerminalHost.settle
import kr.co.lanrofen.terminal.TerminalHost.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.vcat.VCatStandIn

/** The terminal's payment records, cancel, notes, sync, digital receipts and receipt print. */
@RunWith(RobolectricTestRunner::class)
class TerminalRecordsTest {
    /**
     * Resets VCatStandIn's kind, refusal and printed text, and brings the server back up after
     * each test.
     */
    @After
    fun tearDown() = TerminalHost.reset()

    /** A 15,000 credit payment made on the screen; the note panel it opens is closed. */
    private fun paid(kind: String): Pair<TerminalActivity, PaymentRecord> {
        val t = TerminalHost.open(kind)
        press(t, "15000")
        t.binding.btnPayCredit.performClick()
        val record = TerminalHost.settlePaid(t)
        // Closed so callers start from the pad screen; notesAreSavedOnTheRecordAndSynced pays by
        // hand because it needs the panel open.
        t.binding.btnCloseNote.performClick()
        return t to record
    }

    private fun recordsPage(t: TerminalActivity): TerminalPaymentRecordsFragment {
        t.binding.sideTabInquiryPaid.performClick()
        // The records tab is item 4 of tabContent; waiting on currentItem lets page find the
        // records fragment before it is used.
        settle(t) { t.binding.tabContent.currentItem == 4 }
        return page(t)
    }

    /** The list's rows once it holds count records; the bindings of those laid out. */
    private fun rows(screen: TerminalPaymentRecordsFragment, list: Int, count: Int): List<FragmentTerminalPaymentRecordItemBinding> {
        val view = screen.view<RecyclerView>(list)
        // At most one child view is expected to be laid out, so with count 2 the returned list
        // holds one binding; the adapter's itemCount is what checks the full number.
        settle(screen.terminal) { view.isShown && view.adapter!!.itemCount == count && view.childCount == minOf(count, 1) }
        // Binds each laid-out child to its item binding, so tests read the row's views by name.
        return (0 until view.childCount).map { FragmentTerminalPaymentRecordItemBinding.bind(view.getChildAt(it)) }
    }

    private fun text(screen: TerminalPaymentRecordsFragment, id: Int) = screen.view<TextView>(id).text.toString()

    @Test
    fun recordsListAndTheMenuOfATappedRow() {
        val (t, record) = paid("NVCAT")
        val screen = recordsPage(t)
        val row = rows(screen, R.id.wholeList, 1).single()
        assertEquals("15,000 원", row.recordAmount.text.toString())
        assertEquals("승인", row.recordStatus.text.toString())
        assertEquals(record.paidResp!!.approvalNo, row.recordApprovalNo.text.toString())
        assertEquals("NICE카드", row.recordIssuer.text.toString())
        assertEquals(record.pprsCode, row.pprsCode.text.toString())
        // A synced record's id shows in mangoGreenDark; refusedSyncIsStoredOnTheRecord checks
        // importantOrange for one that is not synced.
        assertEquals(t.getColor(R.color.mangoGreenDark), row.recordId.currentTextColor)

        // Tapping a row opens the detail menu for that record: its id, the sync status with
        // PPRSCode, and the NVCAT block while the +VCAT block stays hidden.
        row.root.performClick()
        assertEquals(View.VISIBLE, screen.view<View>(R.id.recordItemMenu).visibility)
        assertEquals(record.id.toString(), text(screen, R.id.recordId))
        assertEquals("동기화됨 ${record.pprsCode}", text(screen, R.id.syncStatusRecord))
        assertEquals(View.VISIBLE, screen.view<View>(R.id.forNVCat).visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.forPlusVCat).visibility)

        // the row reused for a record without a payment keeps nothing of this one
        (screen.view<RecyclerView>(R.id.wholeList).getChildViewHolder(row.root) as PaymentRecordsAdapter.ViewHolder).bind(PaymentRecord())
        assertEquals("", row.recordAmount.text.toString())
        assertEquals("", row.recordApprovalNo.text.toString())
    }

    /** The period runs from the first day's start to the last day's end. */
    @Test
    fun dateRangeFilter() {
        val (t, _) = paid("NVCAT")
        // a payment of 31 January, 23:59
        val old = NVCatResponse(TerminalHost.nvcatReply("0210", "0000", "12345678", "260131235900", "7000"), 1)
        // Stored straight into recordBox without the screen, so the list holds two records with
        // different approval times.
        t.recordBox.put(PaymentRecord.parse(NVCatRequest.Requests.creditAuth, old, 1L))
        val screen = recordsPage(t)
        // listWhole shows the full list; both records must be there before the period search.
        screen.view<View>(R.id.listWhole).performClick()
        rows(screen, R.id.wholeList, 2)

        // Dates are typed as yyyy-MM-dd; with the end set to the payment's own day, the 7,000
        // payment at 23:59 is still inside, because the period ends at that day's end.
        screen.view<EditText>(R.id.dateBegins).setText("2026-01-01")
        screen.view<EditText>(R.id.dateEnds).setText("2026-01-31")
        screen.view<View>(R.id.listSearchPeriod).performClick()
        assertEquals("7,000 원", rows(screen, R.id.periodList, 1).single().recordAmount.text.toString())
        // Ending a day earlier leaves the late-night payment out; periodRecords gives the filtered
        // data, and rows then waits for zero adapter items.
        screen.view<EditText>(R.id.dateEnds).setText("2026-01-30")
        screen.view<View>(R.id.listSearchPeriod).performClick()
        assertEquals(0, screen.periodRecords().size)
        rows(screen, R.id.periodList, 0)
    }

    @Test
    fun cancelAStoredPaymentOnNVCat() {
        val (t, record) = paid("NVCAT")
        val screen = recordsPage(t)
        rows(screen, R.id.wholeList, 1).single().root.performClick()
        screen.view<View>(R.id.cancelPaid).performClick()
        // The wait needs both the cancel stored and the record synced again before anything is
        // read.
        settle(t) { t.recordBox.get(record.id).run { isCanceled && isSynced } }

        val cancelled = t.recordBox.get(record.id)
        // The approval is gone from VCatStandIn.APPROVALS, and the stored cancel request carries
        // the original approval number.
        assertFalse(VCatStandIn.APPROVALS.containsKey(record.paidResp!!.approvalNo))
        assertEquals(record.paidResp!!.approvalNo, cancelled.cancelledReq!!.approvalNo)
        assertEquals("결제가 취소되었습니다", ShadowToast.getTextOfLatestToast())
        val row = rows(screen, R.id.wholeList, 1).single()
        // The row is fetched again after the cancel; its status text may change only on a later
        // looper pass, hence the settle.
        settle(t) { row.recordStatus.text.toString() == "승인취소" }
        assertEquals(t.getColor(R.color.criticalRed), row.recordStatus.currentTextColor)
        assertEquals("승인취소", text(screen, R.id.recordStatus))
        // the server has the cancel
        val sent = TerminalHost.server.lastRequest["PosTerminal/SavePosTerminal"]!!
        // The last SavePosTerminal body holds the cancel reply as an object and cancelledDate as
        // epoch milliseconds equal to the stored cancelledDate.
        assertTrue(sent.get("cancelResponse").isJsonObject)
        assertEquals(cancelled.cancelledDate!!.time, sent.get("cancelledDate").asLong)
    }

    @Test
    fun notesAreSavedOnTheRecordAndSynced() {
        val t = TerminalHost.open("NVCAT")
        press(t, "15000")
        t.binding.btnPayCredit.performClick()
        val record = TerminalHost.settlePaid(t)
        // the note panel opens after the payment
        assertEquals(View.VISIBLE, t.binding.notePaidBlock.visibility)
        t.binding.editStudentName.setText("홍길동")
        // The phone line routes keypad presses into the note's phone number, as lineSpecifierNo
        // does on the cash page.
        t.binding.noteLinePhoneNo.performClick()
        TerminalHost.key(t, "01012345678")
        t.binding.editMemoOpened.setText("3월분")
        t.binding.btnSaveNote.performClick()
        assertEquals(View.GONE, t.binding.notePaidBlock.visibility)
        settle(t) { t.recordBox.get(record.id).isSynced }

        val noted = t.recordBox.get(record.id)
        assertEquals("홍길동", noted.studentName)
        assertEquals("01012345678", noted.phoneNumber)
        assertEquals("3월분", noted.memoOpened)
        // lastRequest keeps the latest body per endpoint, so it must hold the name and phone
        // number saved in the note.
        val sent = TerminalHost.server.lastRequest["PosTerminal/SavePosTerminal"]!!
        assertEquals("홍길동", sent.get("studentName").asString)
        assertEquals("01012345678", sent.get("phoneNumber").asString)
    }

    /** Sync fails for want of the network (stored on the record); "sync now" then syncs it. */
    @Test
    fun syncAfterANetworkFailure() {
        val t = TerminalHost.open("NVCAT")
        // With down set, the payment's sync fails as a network error; the record keeps the failure
        // code and message and stays not synced.
        TerminalHost.server.down = true
        press(t, "15000")
        t.binding.btnPayCredit.performClick()
        settle(t) { t.recordBox.all.singleOrNull()?.syncFailedBy != null }
        val failed = t.recordBox.all.single()
        assertEquals("통신오류", failed.syncFailedBy)
        assertTrue(failed.syncFailedMessage!!.startsWith("인터넷 연결이 불안정하여"))
        assertTrue(failed.isNotSynced)
        // the batch that follows a payment has failed as well
        settle(t) { TerminalHost.server.calls.count { it.endsWith("SavePosTerminal") } >= 2 }
        t.binding.btnCloseNote.performClick()
        val screen = recordsPage(t)
        rows(screen, R.id.wholeList, 1).single().root.performClick()
        // A failed record shows the sync-needed status, with details that start with the failure
        // code in brackets.
        assertEquals("동기화 필요", text(screen, R.id.syncStatusRecord))
        assertTrue(text(screen, R.id.syncResultDetailsRecord).startsWith("[통신오류]"))

        TerminalHost.server.down = false
        // syncNow retries with the server back up; success clears syncFailedBy, sets a code
        // starting with PPRS, and the menu then shows it.
        screen.view<View>(R.id.syncNow).performClick()
        settle(t) { t.recordBox.get(failed.id).isSynced }
        val synced = t.recordBox.get(failed.id)
        assertNull(synced.syncFailedBy)
        assertTrue(synced.pprsCode!!.startsWith("PPRS"))
        settle(t) { text(screen, R.id.syncStatusRecord) == "동기화됨 ${synced.pprsCode}" }
    }

    /** The server refuses the sync (the login has expired): its code and message are stored on the record. */
    @Test
    fun refusedSyncIsStoredOnTheRecord() {
        val t = TerminalHost.open("NVCAT")
        // Replaces the session's token after login; the server answers with code 9000 and its
        // message, and both are stored on the record.
        Constants_listData.LoginDataList.loginToken = "expired"
        press(t, "15000")
        t.binding.btnPayCredit.performClick()
        settle(t) { t.recordBox.all.singleOrNull()?.syncFailedBy != null }

        val refused = t.recordBox.all.single()
        assertEquals("9000", refused.syncFailedBy)
        assertEquals("로그인이 필요합니다.", refused.syncFailedMessage)
        assertTrue(refused.isNotSynced)
        t.binding.btnCloseNote.performClick()
        val row = rows(recordsPage(t), R.id.wholeList, 1).single()
        // Not synced, so the id shows in importantOrange and the PPRSCode column stays empty.
        assertEquals(t.getColor(R.color.importantOrange), row.recordId.currentTextColor)
        assertEquals("", row.pprsCode.text.toString())
    }

    /** After a payment both receipts go out with its PPRSCode; ones that could not, go out when the screen opens next. */
    @Test
    fun digitalReceipts() {
        val (t, record) = paid("NVCAT")
        val calls = TerminalHost.server.calls.toString()
        // Both receipt endpoints must appear among the calls; the joined list is the failure
        // message.
        assertTrue(calls, calls.contains("PosTerminal/TerminalPayTeacherNotice") && calls.contains("PosTerminal/TerminalPayNotice"))
        // The receipt request carries the record's PPRSCode, so it goes out after the sync that
        // assigned that code.
        assertEquals(record.pprsCode, TerminalHost.server.lastRequest["PosTerminal/TerminalPayNotice"]!!.get("PPRSCode").asString)
        assertEquals("전자영수증이 발송되었습니다", ShadowToast.getTextOfLatestToast())

        // sent again from the record's menu
        val screen = recordsPage(t)
        rows(screen, R.id.wholeList, 1).single().root.performClick()
        // Cleared so that the wait below sees only the resend from sendDigitalReceipt.
        TerminalHost.server.calls.clear()
        screen.view<View>(R.id.sendDigitalReceipt).performClick()
        settle(t) { TerminalHost.server.calls.toString().contains("PosTerminal/TerminalPayNotice") }

        // a payment whose receipts failed
        TerminalHost.server.down = true
        // initStep is called before the second payment; with the server down, that payment's sync
        // and both receipts fail.
        t.initStep()
        press(t, "5000")
        t.binding.btnPayCredit.performClick()
        settle(t) { t.recordBox.count() == 2L && t.recordBox.all[1].syncFailedBy != null }
        // The second record in the box is the new payment; neither receipt flag is set on it.
        val unsent = t.recordBox.all[1]
        assertFalse(unsent.initialDigitalReceiptSentForCustomer || unsent.initialDigitalReceiptSentForClassOrg)
        TerminalHost.server.down = false
        t.finish()
        // start opens a new screen the way MainActivity does; the wait ends only when both flags
        // on the earlier record are true.
        val next = TerminalHost.start()
        settle(next) { next.recordBox.get(unsent.id).run { initialDigitalReceiptSentForCustomer && initialDigitalReceiptSentForClassOrg } }
        // The teacher notice carries the PPRSCode the record holds now.
        assertEquals(next.recordBox.get(unsent.id).pprsCode, TerminalHost.server.lastRequest["PosTerminal/TerminalPayTeacherNotice"]!!.get("PPRSCode").asString)
    }

    @Test
    fun receiptPrintOnPlusVCat() {
        val (t, record) = paid("+VCAT")
        val screen = recordsPage(t)
        rows(screen, R.id.wholeList, 1).single().root.performClick()
        // +VCAT records show the print block, the reverse of the NVCAT check above.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.forPlusVCat).visibility)
        screen.view<View>(R.id.printReceiptForBusiness).performClick()
        // VCatStandIn.printed keeps the text sent to the terminal for printing; it stays null
        // until the print request arrives.
        settle(t) { VCatStandIn.printed != null }

        // The text must hold the business-copy label, the approval number and the amount grouped
        // with commas; the text itself is the failure message.
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("사업장 보관용"))
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains(record.paidRecord!!.approvalNo!!))
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("15,000"))
        // The completion toast appears only after the print finishes, so the test waits for it
        // last.
        settle(t) { ShadowToast.getTextOfLatestToast() == "영수증 출력이 완료되었습니다" }
    }
}
