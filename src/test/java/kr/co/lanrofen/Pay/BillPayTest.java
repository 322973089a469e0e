package kr.co.lanrofen.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.Dialog.StepDialog;
import kr.co.lanrofen.Host;
import kr.co.lanrofen.MainActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.models.NiceCatKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import stubs.api.AcademyApiServer;
import stubs.vcat.VCatHost;
import stubs.vcat.VCatStandIn;

/** Student by phone, bills, items, NVCAT card payment, payment notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class BillPayTest {
    /**
     * Server stub obtained from Host; tests read its calls and lastRequest, and add endpoint names
     * to failing to make those endpoints answer with an error.
     */
    AcademyApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        VCatStandIn.kind = "NVCAT";
    }

    @After
    public void tearDown() {
        // Clears a refusal code set by a test such as terminalRefusalShowsPopup10AndCancels, so
        // the next test's terminal approves again.
        VCatStandIn.refuse = null;
        // The idle countdown lives in a static field, so it is cancelled and dropped here or it
        // would keep ticking into the next test.
        if (Constants_var.countTimer != null) Constants_var.countTimer.cancel();
        Constants_var.countTimer = null;
    }

    // ----------------------------------------------------------------

    @Test
    public void findsStudentsByPhoneOnTheKeypad() throws Exception {
        // Worked example: the eight digits typed show as 1234-5678 and are sent to
        // Student/StudentList with the 010 prefix added.
        BillActivity bill = search("12345678");
        assertEquals("1234-5678", text(bill, R.id.et_bill_phone));
        assertEquals("010-1234-5678", server.lastRequest.get("Student/StudentList").get("PhoneNumber").getAsString());
        RecyclerView list = bill.findViewById(R.id.rv_bill);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("S001", Constants_var.selectedStudent.getStudentCode()); // the first is chosen
        // Ticking the second row's checkbox switches the selected student to that row.
        row(list, 1).findViewById(R.id.cb_student).performClick();
        assertEquals("홍길순", Constants_var.selectedStudent.getStudentName());
    }

    @Test
    public void unknownPhoneShowsPopup7() throws Exception {
        // No student matches this number, so the bill screen starts popup 7 and shows its no-bill
        // label.
        BillActivity bill = search("99998888");
        assertEquals(7, shadowOf(bill).getNextStartedActivity().getIntExtra("checkNum", 0));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.tv_bill_no_bill).getVisibility());
        assertNull(Constants_var.selectedStudent);
        bill.findViewById(R.id.btn_bill_searchBill).performClick();
        assertNull(shadowOf(bill).getNextStartedActivity()); // no bill screen without a student
    }

    @Test
    public void idleScreenAsksWithPopup14AndClosesOnEnd() throws Exception {
        BillActivity bill = openBill();
        // Set below 15 so that the assertion after the touch proves the touch reset it.
        Constants_var.countTime = 3;
        long now = SystemClock.uptimeMillis();
        bill.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(15, Constants_var.countTime); // a touch restarts the countdown
        // With one second left, the countdown runs out while waitFor idles, and the bill screen
        // starts popup 14 for a result.
        Constants_var.countTime = 1;
        ShadowActivity.IntentForResult[] popup = new ShadowActivity.IntentForResult[1];
        Host.waitFor(() -> (popup[0] = shadowOf(bill).peekNextStartedActivityForResult()) != null
                && popup[0].intent.getIntExtra("checkNum", 0) == 14);
        // Popup 14 is opened from the captured intent and its result is fed back by hand, because
        // Robolectric does not deliver results between activities by itself.
        PopupDialog dialog = Host.open(PopupDialog.class, popup[0].intent);
        dialog.findViewById(R.id.layout_alertDialog_ok).performClick(); // 종료
        shadowOf(bill).receiveResult(popup[0].intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertTrue(bill.isFinishing());
    }

    @Test
    public void serverErrorsStopTheSpinnerOnLookupAndBills() throws Exception {
        BillActivity bill = openBill();
        // Only the bill list fails at first, so the student lookup succeeds and the search button
        // still leads to the bill screen.
        server.failing.add("BillStudentMonth/BillStudentMonthList");
        keys(bill.findViewById(R.id.gv_bill), "12345678");
        bill.findViewById(R.id.btn_bill_search).performClick();
        Host.waitFor(() -> bill.findViewById(R.id.iv_bill_loading).getVisibility() != View.VISIBLE);
        bill.findViewById(R.id.btn_bill_searchBill).performClick();
        BillDetailActivity detail = Host.follow(bill, BillDetailActivity.class);
        PopupDialog popup = Host.follow(detail, PopupDialog.class); // the bill list answers HTTP 500
        assertEquals(4, popup.getIntent().getIntExtra("checkNum", 0));
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.iv_billDetail_loading).getVisibility());

        // The second round fails the lookup itself; the bill screen then shows a retry toast
        // instead of a list, and its spinner must still stop.
        server.failing.add("Student/StudentList");
        bill.findViewById(R.id.btn_bill_search).performClick();
        Host.waitFor(() -> bill.findViewById(R.id.iv_bill_loading).getVisibility() != View.VISIBLE);
        assertEquals("잠시 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
    }

    // ----------------------------------------------------------------

    @Test
    public void billsOfTheStudentNewestMonthFirst() throws Exception {
        BillDetailActivity detail = openBills();
        assertEquals("홍길동 학생", text(detail, R.id.tv_billDetail_student));
        RecyclerView list = detail.findViewById(R.id.rv_billDetail);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows come newest month first: 2026.12 at position 0, and 2026.10 at position 1, where
        // 150,000 of the bill is paid and 20,000 remains.
        View newest = row(list, 0), older = row(list, 1);
        assertEquals("2026.12", text(newest, R.id.tv_billDetailList_requestMonth));
        assertEquals("170,000원", text(newest, R.id.tv_billDetailList_remain));
        assertEquals("2026.10", text(older, R.id.tv_billDetailList_requestMonth));
        assertEquals("150,000원", text(older, R.id.tv_billDetailList_payAmount));
        assertEquals("20,000원", text(older, R.id.tv_billDetailList_remain));
    }

    // ----------------------------------------------------------------

    @Test
    public void picksItemsEditsAnAmountAndInstallment() throws Exception {
        PaymentActivity payment = openPayment(1); // 2026.10: 수강료 paid in full, 교재비 20000 open
        RecyclerView list = payment.findViewById(R.id.rv_payment);
        View paid = row(list, 0), open = row(list, 1);
        // Only the open 교재비 item counts at first, so the total starts at 20,000.
        assertEquals("20,000 원", text(payment, R.id.tv_payment_result_payTotal));
        paid.findViewById(R.id.cb_paymentList).performClick(); // locked
        assertEquals("이미 결제 완료된 항목입니다", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Constants_var.selectedPayments.size());

        // Tapping the amount opens the input keypad for that item; 25000 exceeds the 20000 still
        // owed, so OK is refused and the total stays 20,000.
        open.findViewById(R.id.tv_paymentList_payment).performClick();
        assertEquals(View.VISIBLE, payment.findViewById(R.id.layout_payment_input).getVisibility());
        keys(payment.findViewById(R.id.gv_payment_input), "25000");
        assertEquals("25,000", text(payment, R.id.et_payment_input_money));
        payment.findViewById(R.id.btn_payment_input_ok).performClick();
        assertEquals("결제금액은 미납금을 초과할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("20,000 원", text(payment, R.id.tv_payment_result_payTotal));
        // C clears the earlier 25000 before 5000 is typed, so the item's amount and the total
        // become 5,000.
        keys(payment.findViewById(R.id.gv_payment_input), "C5000");
        payment.findViewById(R.id.btn_payment_input_ok).performClick();
        assertEquals("5,000 원", text(payment, R.id.tv_payment_result_payTotal));

        ((Spinner) payment.findViewById(R.id.spinner_payment)).setSelection(2);
        // Idling lets the spinner's selection listener run before the summary label is read.
        Host.idle();
        assertEquals("3개월 할부", text(payment, R.id.tv_payment_result_payType));
        // With the only open item unticked, nothing is selected to pay, so the pay button starts
        // no activity.
        row(list, 1).findViewById(R.id.cb_paymentList).performClick(); // deselect: nothing to pay
        payment.findViewById(R.id.btn_payment).performClick();
        assertNull(shadowOf(payment).getNextStartedActivity());
        SystemClock.sleep(2100); // the button takes one click per 2 s
        // Re-ticking restores the item; after the sleep the click is accepted, and the installment
        // choice travels to PayActivity as the payType extra.
        row(list, 1).findViewById(R.id.cb_paymentList).performClick();
        payment.findViewById(R.id.btn_payment).performClick();
        Intent pay = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3개월 할부", pay.getStringExtra("payType"));
    }

    // ----------------------------------------------------------------

    @Test
    public void paysWithNvcatThenSendsTheNotice() throws Exception {
        // Row 0 is the 2026.12 bill, with 170,000 open.
        PaymentActivity payment = openPayment(0); // 2026.12: 170000
        ((Spinner) payment.findViewById(R.id.spinner_payment)).setSelection(2);
        Host.idle();
        payment.findViewById(R.id.btn_payment).performClick();
        PayActivity pay = Host.follow(payment, PayActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof StepDialog);
        assertEquals("결제 진행 중", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_title)));
        // The floating view is looked for in the shadow window manager because it is a separate
        // window on top of the step dialog, not part of the activity's layout.
        ShadowWindowManagerImpl windows = Shadow.extract(pay.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().stream().anyMatch(v -> v.getId() == R.id.layout_floating)); // over the step dialog
        List<String> sent = drive(pay);
        // Once the activity has finished, the floating view must be gone from the window manager
        // again.
        assertFalse(windows.getViews().stream().anyMatch(v -> v.getId() == R.id.layout_floating));

        assertEquals("CHKVALID", sent.get(0));
        // The message is split on Host.FS with limit -1 so trailing empty fields are kept and
        // positions stay fixed; field 3 carries the 170000 amount.
        String[] approval = sent.get(1).split(Host.FS, -1);
        assertEquals(List.of("0200", "170000", "03"), List.of(approval[0], approval[3], approval[6]));
        assertEquals(2, sent.size());
        // Host.payCalls lists the BillPay endpoints in call order: the server is called before the
        // terminal approval and after it, and only then is the payment recorded.
        assertEquals(List.of("BillPay/BeforeSend", "BillPay/AfterSend", "BillPay/BillPayInsert"), Host.payCalls());
        assertEquals("success", shadowOf(pay).getResultIntent().getStringExtra("type"));

        // result hands PayActivity's result back to the payment screen, which answers by starting
        // popup 9 with the student, month and item amount.
        PopupDialog popup = result(payment, pay, PopupDialog.class);
        assertEquals(9, popup.getIntent().getIntExtra("checkNum", 0));
        assertEquals("홍길동 2026.12\n수강료 170,000원", text(popup, R.id.tv_alertDialog_content));
        // Ticking the notice box makes the popup's OK result ask the payment screen to post
        // BillPay/BillPayNotice with the POS request number, after which the payment screen
        // finishes.
        popup.findViewById(R.id.cb_alertDialog_subContent).performClick(); // notice
        popup.findViewById(R.id.layout_alertDialog_ok).performClick();
        shadowOf(payment).receiveResult(popup.getIntent(), Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        Host.waitFor(() -> server.calls.stream().anyMatch(c -> c.endsWith("BillPay/BillPayNotice")));
        assertEquals(Constants_var.AcademyPOSRequestNumber,
                server.lastRequest.get("BillPay/BillPayNotice").get("AcademyPOSRequestNumber").getAsString());
        assertTrue(payment.isFinishing());
    }

    @Test
    public void alreadyPaidBillIsRefusedAndALateApprovalIsCancelled() throws Exception {
        PaymentActivity payment = openPayment(0);
        payment.findViewById(R.id.btn_payment).performClick();
        Intent request = shadowOf(payment).getNextStartedActivity();
        // Two PayActivity instances are built from copies of the same request intent, so one bill
        // is paid twice.
        PayActivity first = Host.open(PayActivity.class, new Intent(request));
        VCatHost.answerNext(first); // CHKVALID -> BeforeSend -> the approval, held back here
        Host.waitFor(() -> shadowOf(first).peekNextStartedActivityForResult() != null
                && VCatHost.isTerminal(shadowOf(first).peekNextStartedActivityForResult().intent));
        // The first activity's approval request is taken off the queue unanswered, so the first
        // payment waits at the terminal while the second one completes.
        Intent approval = shadowOf(first).getNextStartedActivityForResult().intent;

        PayActivity second = Host.open(PayActivity.class, new Intent(request)); // the same bill paid meanwhile
        drive(second);
        assertEquals("success", shadowOf(second).getResultIntent().getStringExtra("type"));

        // VCatHost.run now answers the held approval and the terminal approves it, but AfterSend
        // refuses because the second payment was recorded, so the activity sends a 0421 and
        // finishes with alreadyPayed.
        Instrumentation.ActivityResult approved = VCatHost.run(approval);
        shadowOf(first).receiveResult(approval, approved.getResultCode(), approved.getResultData());
        List<String> sent = drive(first); // AfterSend answers 1000: network cancel of the approval
        assertEquals("0421", sent.get(0).substring(0, 4));
        Intent late = shadowOf(first).getResultIntent();
        assertEquals("alreadyPayed", late.getStringExtra("type"));
        assertEquals("31000", late.getStringExtra("errCode"));

        // A third attempt is stopped at BeforeSend, so nothing after CHKVALID reaches the
        // terminal, and the payment screen shows popup 10.
        PayActivity third = Host.open(PayActivity.class, new Intent(request)); // BeforeSend answers 1000
        assertEquals(List.of("CHKVALID"), drive(third));
        assertEquals("1000", shadowOf(third).getResultIntent().getStringExtra("errCode"));
        PopupDialog popup = result(payment, third, PopupDialog.class);
        assertEquals(10, popup.getIntent().getIntExtra("checkNum", 0));
        assertEquals("청구서의 결제 상태를 확인해 보세요.", text(popup, R.id.tv_alertDialog_subContent));
    }

    @Test
    public void terminalRefusalShowsPopup10AndCancels() throws Exception {
        PaymentActivity payment = openPayment(0);
        payment.findViewById(R.id.btn_payment).performClick();
        PayActivity pay = Host.follow(payment, PayActivity.class);
        // Set before drive answers the approval, so the terminal refuses it; the refusal leads to
        // a final 0421 and no BillPayInsert.
        VCatStandIn.refuse = "8002";
        List<String> sent = drive(pay);
        assertEquals("0421", sent.get(sent.size() - 1).substring(0, 4));
        assertFalse(server.calls.stream().anyMatch(c -> c.endsWith("BillPayInsert")));
        PopupDialog popup = result(payment, pay, PopupDialog.class);
        assertEquals(10, popup.getIntent().getIntExtra("checkNum", 0));
        assertTrue(text(popup, R.id.tv_alertDialog_content).contains("(8002)"));
    }

    @Test
    public void unauthenticatedReaderAtTheApprovalRestartsItAndPaysOnce() throws Exception {
        PaymentActivity payment = openPayment(0);
        payment.findViewById(R.id.btn_payment).performClick();
        PayActivity pay = Host.follow(payment, PayActivity.class);
        VCatHost.answerNext(pay); // CHKVALID -> BeforeSend -> the approval
        Host.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                && VCatHost.isTerminal(shadowOf(pay).peekNextStartedActivityForResult().intent));
        Intent approval = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The approval comes back cancelled with return code -7 and a card read failure text; the
        // activity must send RESTART, resend the approval and still record the payment only once.
        shadowOf(pay).receiveResult(approval, Activity.RESULT_CANCELED,
                new Intent().putExtra("NVCATRETURNCODE", -7).putExtra("NVCATRECVDATA", "IC 카드 리딩 실패 : 0xFB"));
        List<String> sent = drive(pay);
        assertEquals(List.of("RESTART", "0200"), List.of(sent.get(0), sent.get(1).substring(0, 4)));
        assertEquals(List.of("BillPay/BeforeSend", "BillPay/AfterSend", "BillPay/BillPayInsert"), Host.payCalls());
        assertEquals("success", shadowOf(pay).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void readerSettingsGoUnderTheirOwnKeys() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // setReaderEnvSet starts activities for result, each carrying a KEY extra; the loop
        // collects them without answering.
        PayFunction.setReaderEnvSet(caller);
        List<String> keys = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            keys.add(0, next.intent.getStringExtra("KEY")); // the latest start comes first
        }
        assertEquals(List.of("Msgbox", "Retry", "Nocvm", "Nosign"), keys.subList(0, 4));
    }

    // ---------------------------------------------------------------- helpers

    private BillActivity openBill() throws Exception {
        // Each flow logs in, selects NVCAT as the app's terminal kind and taps the main screen's
        // pay layout.
        MainActivity main = Host.login("admin", "admin1234");
        Host.app().setCatKind(NiceCatKind.Companion.getNVCAT());
        main.findViewById(R.id.layout_main_pay).performClick();
        return Host.follow(main, BillActivity.class);
    }

    private BillActivity search(String digits) throws Exception {
        BillActivity bill = openBill();
        keys(bill.findViewById(R.id.gv_bill), digits);
        bill.findViewById(R.id.btn_bill_search).performClick();
        // The search runs asynchronously; once the loading image is hidden, the lookup has been
        // answered or has failed.
        Host.waitFor(() -> bill.findViewById(R.id.iv_bill_loading).getVisibility() != View.VISIBLE);
        return bill;
    }

    private BillDetailActivity openBills() throws Exception {
        BillActivity bill = search("12345678");
        bill.findViewById(R.id.btn_bill_searchBill).performClick();
        BillDetailActivity detail = Host.follow(bill, BillDetailActivity.class);
        Host.waitFor(() -> detail.findViewById(R.id.iv_billDetail_loading).getVisibility() != View.VISIBLE);
        return detail;
    }

    private PaymentActivity openPayment(int billRow) throws Exception {
        BillDetailActivity detail = openBills();
        View bill = row(detail.findViewById(R.id.rv_billDetail), billRow).findViewById(R.id.layout_billDetailList_bill);
        // Checks that the bill area of the row is actually laid out before it is clicked.
        assertTrue(bill.getHeight() > 0);
        bill.performClick();
        PaymentActivity payment = Host.follow(detail, PaymentActivity.class);
        // row idles the looper and asserts that the first item row is shown, so the payment list
        // has loaded before the screen is returned.
        row(payment.findViewById(R.id.rv_payment), 0);
        SystemClock.sleep(2100); // the pay button ignores clicks within 2 s of the (device) clock's start
        return payment;
    }

    /** Presses keypad keys: digits, and C for 전체삭제. */
    private static void keys(GridView keypad, String keys) {
        for (char c : keys.toCharArray()) {
            // Maps a key to its keypad position: digits 1 to 9 sit at 0 to 8, C at 9 and 0 at 10;
            // for example, "25000" presses 1, 4, 10, 10, 10.
            int i = c == 'C' ? 9 : c == '0' ? 10 : c - '1';
            // performItemClick needs a view, so the adapter's view for that position is built
            // fresh and passed, with the position used as both position and id.
            keypad.performItemClick(keypad.getAdapter().getView(i, null, keypad), i, i);
        }
    }

    /** The view of one row, as the screen's own layout shows it. */
    static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates and layout run, because a holder exists only
        // for a row that has been laid out; the assertion fails fast when the row is not on
        // screen.
        Host.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Answers the terminal requests the activity makes until it finishes; returns what was sent. */
    static List<String> drive(Activity activity) throws Exception {
        List<String> sent = new ArrayList<>();
        // The 15 second deadline is wall-clock time and is checked only while no terminal request
        // is pending, so a test that keeps answering requests is not cut off.
        long end = System.currentTimeMillis() + 15_000;
        while (!activity.isFinishing()) {
            Host.idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            if (next != null && VCatHost.isTerminal(next.intent)) {
                // The NVCATSENDDATA extra is recorded before answering, which gives the message
                // lists that the tests compare, such as CHKVALID followed by the 0200 approval.
                sent.add(next.intent.getStringExtra("NVCATSENDDATA"));
                VCatHost.answerNext(activity);
            } else {
                if (System.currentTimeMillis() > end) throw new AssertionError("still running after " + sent);
                Thread.sleep(20);
            }
        }
        return sent;
    }

    /** Hands a finished screen's result back to its caller and opens the screen that caller starts next. */
    static <T extends Activity> T result(Activity caller, Activity finished, Class<T> next) throws Exception {
        // The result is keyed by the finished activity's own intent, which is how the caller's
        // shadow matches it to the pending request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return Host.follow(caller, next);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static String text(View view) {
        // String.valueOf turns a null text into "null" instead of throwing; the cast requires the
        // view to be a TextView.
        return String.valueOf(((TextView) view).getText());
    }
}
