/*
 * Drives TerminalActivity through TerminalHost to make credit and cash-receipt payments for both
 * terminal kinds. It then checks the PaymentRecord stored in recordBox and the approval block on
 * the page that paid. Each screen test opens a logged-in screen, enters an amount on the pads and
 * taps pay. settlePaid then loops until the single record is stored, synced and its first receipts
 * are sent. Failure cases set VCatStandIn.refuse or make the terminal intent unresolvable, and
 * check that nothing is stored. Two tests skip the screen and work on NVCatResponse and the
 * ObjectBox store directly, with replies built by nvcatReply.
 */
package kr.co.lanrofen.terminal

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kr.co.lanrofen.Host
import kr.co.lanrofen.R
import kr.co.lanrofen.models.NVCatRequest
import kr.co.lanrofen.models.NVCatResponse
import kr.co.lanrofen.models.NVCatResponseHeader
import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.terminal.TerminalHost.page
import kr.co.lanrofen.terminal.TerminalHost.press
import kr.co.lanrofen.terminal.TerminalHost.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.vcat.VCatStandIn

/** The terminal screen's credit and cash-receipt payments, NVCAT and +VCAT, stored in ObjectBox. */
@RunWith(RobolectricTestRunner::class)
class TerminalPaymentTest {
    /**
     * Runs after each test, pass or fail, so a kind, refusal code or server state set here does
     * not carry into the next test through the shared static objects.
     */
    @After
    fun tearDown() = TerminalHost.reset()

    /**
     * Shared tail of the four successful-payment tests; screen is whichever page made the payment,
     * credit or cash.
     */
    private fun approvalShown(screen: androidx.fragment.app.Fragment, record: PaymentRecord) {
        assertEquals(View.VISIBLE, screen.view<View>(R.id.approvalInfoBlock).visibility)
        assertEquals(record.paidRecord!!.approvalNo, screen.view<TextView>(R.id.displayApprovalNo).text.toString())
        // the pay button stays off past its one-second guard against a double tap
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(screen.view<View>(R.id.btnRequestPay).isEnabled)
    }

    @Test
    fun creditPaymentOnNVCatWithCalculatorAndInstallment() {
        val t = TerminalHost.open("NVCAT")
        // 10,000 + 5,000 on the calculator pad
        t.binding.btnCalc.performClick()
        // The calculator pad sums its entries: 10000, then Add, then 5000 gives 15000 on Enter,
        // which the credit page shows grouped as 15,000.
        press(t, "10000"); t.binding.btnAdd.performClick(); press(t, "5000")
        t.binding.btnEnter.performClick()
        val credit = page<PayCreditFragment>(t)
        assertEquals("15,000", credit.view<TextView>(R.id.displayAmount).text.toString())
        // settle then runs the looper until the activity's installmentString reads "3", so the
        // request is built with the new choice.
        credit.view<Spinner>(R.id.installmentDropdown).setSelection(2) // 3개월
        TerminalHost.settle(t) { t.installmentString == "3" }
        credit.view<View>(R.id.btnRequestPay).performClick()

        // settlePaid also waits for sync and both first receipts, so the record read here is the
        // final stored state, not an earlier write.
        val record = TerminalHost.settlePaid(t)
        assertTrue(record.isNVCat)
        assertEquals(15000L, record.paidReq!!.totalAmount)
        assertEquals(3, record.paidReq!!.installment)
        assertEquals(NVCatResponseHeader.CREDIT_AUTH, record.paidResp!!.header)
        assertEquals("15000", record.paidRecord!!.totalAmount)
        // The copy held in forSync must carry the same approval number as the terminal reply.
        assertEquals(record.paidResp!!.approvalNo, record.forSync.paidResponse.approvalNo)
        // VCatStandIn.APPROVALS holds the approvals it has granted; cancelAStoredPaymentOnNVCat
        // checks that a cancel removes the entry again.
        assertTrue(VCatStandIn.APPROVALS.containsKey(record.paidResp!!.approvalNo))
        approvalShown(credit, record)
    }

    @Test
    fun creditPaymentOnPlusVCat() {
        val t = TerminalHost.open("+VCAT")
        // 15 followed by the 000 key enters 15000; no installment is chosen, so the stored +VCAT
        // response reads "00".
        press(t, "15"); t.binding.btnNo000.performClick()
        // Pays from the main pad without the calculator, yet the approval still shows on the
        // credit page, as approvalShown checks below.
        t.binding.btnPayCredit.performClick()

        val record = TerminalHost.settlePaid(t)
        assertTrue(record.isPlusVCat)
        assertEquals(PlusVCat.Header.CREDIT_AUTH, record.paidHeader)
        assertEquals("15000", record.paidRecord!!.totalAmount)
        assertEquals("00", record.paidResponse!!.installment)
        approvalShown(page<PayCreditFragment>(t), record)
    }

    @Test
    fun cashReceiptOnNVCatForBusinessWithSpecifierNumber() {
        val t = TerminalHost.open("NVCAT")
        t.binding.sideTabPayCash.performClick()
        press(t, "5000")
        // The business class is stored in the request as cashTransactionCate "02", and the page
        // labels it 사업자.
        t.binding.cashForBusiness.performClick()
        val cash = page<PayCashFragment>(t)
        // Tapping the specifier line shows the keypad area; keys pressed through TerminalHost.key
        // then type into that line, not into the amount.
        cash.view<View>(R.id.lineSpecifierNo).performClick()
        assertEquals(View.VISIBLE, t.binding.keypadDisplayArea.visibility)
        TerminalHost.key(t, "1234567890")
        assertEquals("1234567890", cash.view<TextView>(R.id.displaySpecifierNo).text.toString())
        assertEquals("사업자", cash.view<TextView>(R.id.displayTransactionClass).text.toString())
        cash.view<View>(R.id.btnRequestPay).performClick()

        val record = TerminalHost.settlePaid(t)
        assertEquals(NVCatResponseHeader.CASH_RECEIPT_APPROVAL_AUTH, record.paidResp!!.header)
        assertEquals("02", record.paidReq!!.cashTransactionCate)
        assertEquals("1234567890", record.paidReq!!.specifierNo)
        // The specifier number is kept on the record itself as well as in the request.
        assertEquals("1234567890", record.specifierNo)
        assertEquals(5000L, record.paidResp!!.totalAmount)
        approvalShown(cash, record)
    }

    @Test
    fun cashReceiptOnPlusVCatForConsumer() {
        val t = TerminalHost.open("+VCAT")
        t.binding.sideTabPayCash.performClick()
        press(t, "5000")
        // Consumer class with a phone number as the specifier; btnPayCash then pays from the main
        // pad.
        t.binding.cashForCustomer.performClick()
        page<PayCashFragment>(t).view<View>(R.id.lineSpecifierNo).performClick()
        TerminalHost.key(t, "01012345678")
        t.binding.btnPayCash.performClick()

        val record = TerminalHost.settlePaid(t)
        assertEquals(PlusVCat.Header.CASH_RECEIPT_APPROVAL, record.paidHeader)
        assertEquals("5000", record.paidRecord!!.totalAmount)
        assertEquals("01012345678", record.specifierNo)
        approvalShown(page<PayCashFragment>(t), record)
    }

    @Test
    fun refusedPaymentIsNotStored() {
        val t = TerminalHost.open("NVCAT")
        press(t, "15000")
        VCatStandIn.refuse = "8100" // the card company refuses
        t.binding.btnPayCredit.performClick()
        // The wait ends when the latest toast names the refused code; the next assert checks it
        // also holds the refusal message.
        TerminalHost.settle(t) { ShadowToast.getTextOfLatestToast()?.contains("8100") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("거래거절"))
        // A refused approval leaves recordBox empty and the approval block hidden.
        assertEquals(0, t.recordBox.count())
        assertEquals(View.GONE, page<PayCreditFragment>(t).view<View>(R.id.approvalInfoBlock).visibility)
    }

    @Test
    fun paymentWithNoTerminalAppEndsTheLoadingAndSaysSo() {
        // Each kind launches its own terminal app, so both are checked; the kind is also the
        // assert message and names the failing round.
        for (kind in listOf("NVCAT", "+VCAT")) {
            Shadows.shadowOf(Host.app()).checkActivities(true) // no app takes the terminal's intent
            val t = TerminalHost.open(kind)
            // Clears the toasts left from opening the screen, so the wait below only matches the
            // launch-failure message.
            ShadowToast.reset()
            press(t, "15000")
            t.binding.btnPayCredit.performClick()
            TerminalHost.settle(t) { ShadowToast.getTextOfLatestToast() == "결제 단말 앱을 열지 못했습니다." }
            // The loading spinner must be hidden again after the failed launch, not left running.
            assertEquals(kind, View.GONE, t.binding.progressCircular.visibility)
            assertEquals(0, t.recordBox.count())
        }
    }

    /** The NVCAT reply parser: approval, card-company refusal, cancel reply, terminal failure. */
    @Test
    fun nvcatReplies() {
        val approval = NVCatResponse(TerminalHost.nvcatReply("0210", "0000", "12345678", "260131235900"), 1)
        assertTrue(approval.isOk())
        assertEquals(0, approval.responseCodeInt)
        assertEquals(NVCatResponseHeader.CREDIT_AUTH, approval.header)
        assertEquals(15000L, approval.totalAmount)
        // The installment field "03" parses to 3, and the twelve yyMMddHHmmss digits come back
        // with a four-digit year, dots and colons.
        assertEquals(3, approval.installment)
        assertEquals("12345678", approval.approvalNo)
        assertEquals("2026.01.31 23:59:00", approval.approvalDatetime)
        assertEquals("NICE카드", approval.issuerName)

        val refusal = NVCatResponse(TerminalHost.nvcatReply("0210", "8100", "", ""), 1)
        // A card-company refusal is still a well-formed reply, so isOk holds; the refusal shows in
        // code 8100, and the empty approval time gives a null approvalDate.
        assertTrue(refusal.isOk())
        assertEquals(8100, refusal.responseCodeInt)
        assertEquals("거래거절", refusal.responseMessage)
        assertEquals(null, refusal.approvalDate)

        // Header 0430 maps to the credit-cancel header, as 0210 maps to CREDIT_AUTH above.
        val cancel = NVCatResponse(TerminalHost.nvcatReply("0430", "0000", "87654321", "260201100000"), 1)
        assertEquals(NVCatResponseHeader.CANCEL_CREDIT_PAYMENT, cancel.header)

        val failure = NVCatResponse("", -1)
        assertFalse(failure.isOk())
        assertTrue(failure.isError())
    }

    /** A record written to ObjectBox and read back, paid and then cancelled. */
    @Test
    fun recordIsWrittenAndReadBack() {
        // Uses the app's BoxStore directly with no screen open; PaymentRecord.parse builds the
        // record from the request, the reply and the further arguments as given.
        val box = Host.app().boxStore.boxFor(PaymentRecord::class.java)
        val request = NVCatRequest.Requests.creditAuth.apply { totalAmount = 15000; installment = 3 }
        val paid = NVCatResponse(TerminalHost.nvcatReply("0210", "0000", "12345678", "260131235900"), 1)
        val record = PaymentRecord.parse(request, paid, 1L, "ssaid", "A001", paid.catId)
        record.studentName = "홍길동"
        val id = box.put(record)

        val back = box.get(id)
        assertTrue(back.isNVCat && !back.isCanceled)
        assertEquals("12345678", back.paidRecord!!.approvalNo)
        assertEquals("홍길동", back.studentName)
        // paidDate comes from the reply's approval time in the default time zone, with
        // milliseconds cleared; Calendar months count from zero, so 0 is January.
        assertEquals(Calendar.getInstance().apply { set(2026, 0, 31, 23, 59, 0); set(Calendar.MILLISECOND, 0) }.time, back.paidDate)

        // Putting the cancelled record again under the same id updates it in place, so the box
        // still holds one record.
        back.setCancelled(NVCatRequest.Requests.cancelCreditPayment, NVCatResponse(TerminalHost.nvcatReply("0430", "0000", "87654321", "260201100000"), 1))
        box.put(back)
        val cancelled = box.get(id)
        assertTrue(cancelled.isCanceled)
        assertEquals("87654321", cancelled.cancelledRecord!!.approvalNo)
        assertEquals(1, box.count())
    }
}
