package kr.co.lanrofen.Pay;

import static kr.co.lanrofen.Pay.BillPayTest.drive;
import static kr.co.lanrofen.Pay.BillPayTest.result;
import static kr.co.lanrofen.Pay.BillPayTest.row;
import static kr.co.lanrofen.Pay.BillPayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kr.co.lanrofen.Dialog.PayCancelDialog;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.Host;
import kr.co.lanrofen.MainActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.models.NiceCatKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.api.AcademyApiServer;
import stubs.vcat.VCatHost;
import stubs.vcat.VCatStandIn;

/** Payment history behind popup 11, its filters, and cancelling a payment through NVCAT. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class PayHistoryTest {
    /**
     * Server stub from Host; tests check its calls and set its down flag to stop it answering.
     */
    AcademyApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        VCatStandIn.kind = "NVCAT";
        restoreApprovals();
    }

    @After
    public void tearDown() {
        restoreApprovals();
    }

    /** The terminal knows the seed's approvals again (a cancel in an earlier test removed one). */
    private static void restoreApprovals() {
        // put overwrites, so repeated calls leave exactly these two entries with the seed amounts,
        // 150000 and 50000.
        VCatStandIn.APPROVALS.put("30011001", 150000L);
        VCatStandIn.APPROVALS.put("30011002", 50000L);
    }

    // ----------------------------------------------------------------

    @Test
    public void opensFromTheDrawerAndPagesByMonth() throws Exception {
        PayHistoryActivity history = openHistory();
        // The screen opens on the latest month, so moving to the next month is refused with a
        // toast.
        history.findViewById(R.id.iv_payHistory_month_next).performClick();
        assertEquals("마지막 달입니다.", ShadowToast.getTextOfLatestToast());
        toMonth(history, "2026.12");
        assertEquals(List.of("박영희"), names(history));
        // In 2026.12 only 박영희's 50,000 payment is listed, which gives one approval and a 50,000
        // total.
        assertEquals("승인건수: 1", text(history, R.id.tv_payHistory_success_amount));
        assertEquals("승인합계: 50,000", text(history, R.id.tv_payHistory_success_price));

        // Going back a month sets the date range to the whole of November, from 2026-11-01 to
        // 2026-11-30.
        history.findViewById(R.id.iv_payHistory_month_before).performClick();
        settle(history);
        assertEquals("2026-11-01", text(history, R.id.tv_payHistory_date_str));
        assertEquals("2026-11-30", text(history, R.id.tv_payHistory_date_end));
        assertEquals(List.of("홍길동"), names(history));
    }

    @Test
    public void filtersByDateRangeClassAndName() throws Exception {
        PayHistoryActivity history = openHistory();
        toMonth(history, "2026.12");
        CalendarView calendar = history.findViewById(R.id.cv_payHistory);
        history.findViewById(R.id.tv_payHistory_date_end).performClick();
        // pick takes a 1-based month, so 11 here is November; an end date before the 2026.12 start
        // date is refused.
        pick(calendar, 2026, 11, 30); // before the start: refused
        assertEquals("시작일자보다 이전 날짜를 선택할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        history.findViewById(R.id.tv_payHistory_date_str).performClick();
        // The range becomes 2026-11-01 to 2026-12-10; picking the end date hides the calendar
        // again, and tv_payHistory_date applies the range.
        pick(calendar, 2026, 11, 1);
        history.findViewById(R.id.tv_payHistory_date_end).performClick();
        pick(calendar, 2026, 12, 10);
        assertEquals(View.INVISIBLE, history.findViewById(R.id.layout_payHistory_calendar).getVisibility());
        history.findViewById(R.id.tv_payHistory_date).performClick();
        settle(history);
        assertEquals(List.of("박영희", "홍길동"), names(history));
        // The range spans both months, so 박영희's 50,000 and 홍길동's 150,000 add up to 200,000.
        assertEquals("승인합계: 200,000", text(history, R.id.tv_payHistory_success_price));

        Spinner classes = history.findViewById(R.id.spinner_payHistory);
        assertEquals(3, classes.getAdapter().getCount()); // 전체보기 + the two classes
        classes.setSelection(1); // 초등 수학
        settle(history);
        assertEquals(List.of("홍길동"), names(history));

        // The class filter is reset to all before the name search, so only the name narrows the
        // list.
        classes.setSelection(0);
        settle(history);
        ((EditText) history.findViewById(R.id.et_payHistory_inputName)).setText("박영");
        // A partial name, 박영, is enough to match 박영희.
        history.findViewById(R.id.iv_payHistory_search).performClick();
        settle(history);
        assertEquals(List.of("박영희"), names(history));

        ((EditText) history.findViewById(R.id.et_payHistory_inputName)).setText("없는이름");
        history.findViewById(R.id.iv_payHistory_search).performClick();
        settle(history);
        // A name with no match gives a toast and hides the list rather than showing it empty.
        assertEquals("결제내역이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, history.findViewById(R.id.rv_payHistory).getVisibility());
    }

    // ----------------------------------------------------------------

    @Test
    public void cancelsAPaymentThroughNvcatAndReloads() throws Exception {
        PayHistoryActivity history = openHistory();
        toMonth(history, "2026.12");
        PayCancelDialog cancel = openCancel(history);
        List<String> sent = drive(cancel);
        assertEquals("CHKVALID", sent.get(0));
        String[] request = sent.get(1).split(Host.FS, -1);
        // After the leading 0420, positions 3, 7 and 8 carry the 50,000 amount, the stored
        // approval number 30011002 and the value 261202.
        assertEquals(List.of("0420", "50000", "30011002", "261202"), List.of(request[0], request[3], request[7], request[8]));
        assertEquals(2, sent.size());
        // As with a payment, the server is called before and after the terminal, and BillPayCancel
        // records the cancel only after the terminal has accepted it.
        assertEquals(List.of("BillPay/BeforeSend", "BillPay/AfterSend", "BillPay/BillPayCancel"), Host.payCalls());
        assertEquals("success", shadowOf(cancel).getResultIntent().getStringExtra("type"));

        // Popup 12 reports the cancelled payment; ticking the notice box and pressing OK posts
        // BillPayNotice, and the reloaded history marks the row 결제취소 with its cancel button
        // hidden.
        PopupDialog popup = result(history, cancel, PopupDialog.class);
        assertEquals(12, popup.getIntent().getIntExtra("checkNum", 0));
        assertEquals("박영희 2026.12\n수강료 50,000원", text(popup, R.id.tv_alertDialog_content));
        popup.findViewById(R.id.cb_alertDialog_subContent).performClick(); // notice
        popup.findViewById(R.id.layout_alertDialog_ok).performClick();
        shadowOf(history).receiveResult(popup.getIntent(), Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        settle(history);
        assertTrue(server.calls.stream().anyMatch(c -> c.endsWith("BillPay/BillPayNotice")));
        View row = row(history.findViewById(R.id.rv_payHistory), 0);
        assertEquals("결제취소", text(row, R.id.tv_payHistoryList_payState));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_payHistoryList_cancel).getVisibility());
        assertEquals("취소건수: 1", text(history, R.id.tv_payHistory_cancel_amount));
    }

    @Test
    public void alreadyCancelledPaymentAnswers1000() throws Exception {
        PayHistoryActivity history = openHistory();
        toMonth(history, "2026.12");
        PayCancelDialog first = openCancel(history);
        // The first cancel removes the approval and records the cancel on the server, but the rows
        // on screen still offer it.
        drive(first);
        PayCancelDialog again = openCancel(history); // the list on screen is not reloaded yet
        // The second attempt stops after CHKVALID because the server refuses it, and the history
        // screen shows popup 13.
        assertEquals(List.of("CHKVALID"), drive(again));
        assertEquals("alreadyCanceled", shadowOf(again).getResultIntent().getStringExtra("type"));
        PopupDialog popup = result(history, again, PopupDialog.class);
        assertEquals(13, popup.getIntent().getIntExtra("checkNum", 0));
        assertEquals("청구서의 결제 상태를 확인해 보세요.", text(popup, R.id.tv_alertDialog_subContent));
    }

    @Test
    public void terminalRefusalOfTheCancelShowsPopup13() throws Exception {
        VCatStandIn.APPROVALS.remove("30011002"); // the terminal has no such approval
        PayHistoryActivity history = openHistory();
        toMonth(history, "2026.12");
        PayCancelDialog cancel = openCancel(history);
        List<String> sent = drive(cancel);
        assertEquals("0421", sent.get(sent.size() - 1).substring(0, 4)); // network cancel of the refused cancel
        assertFalse(server.calls.stream().anyMatch(c -> c.endsWith("BillPayCancel")));
        // The terminal's refusal code comes back in errCode and appears in brackets in popup 13's
        // content.
        assertEquals("8001", shadowOf(cancel).getResultIntent().getStringExtra("errCode"));
        PopupDialog popup = result(history, cancel, PopupDialog.class);
        assertEquals(13, popup.getIntent().getIntExtra("checkNum", 0));
        assertTrue(text(popup, R.id.tv_alertDialog_content).contains("(8001)"));
    }

    @Test
    public void unreachableServerAfterTheTerminalCancelNetworkCancelsIt() throws Exception {
        PayHistoryActivity history = openHistory();
        toMonth(history, "2026.12");
        PayCancelDialog cancel = openCancel(history);
        VCatHost.answerNext(cancel); // CHKVALID -> BeforeSend -> the 0420 to the terminal
        Host.waitFor(() -> shadowOf(cancel).peekNextStartedActivityForResult() != null
                && VCatHost.isTerminal(shadowOf(cancel).peekNextStartedActivityForResult().intent));
        // Set only after the terminal has been asked, so BeforeSend has already succeeded and it
        // is AfterSend that goes unanswered.
        server.down = true; // AfterSend gets no answer
        List<String> sent = drive(cancel);
        // The terminal accepts the 0420, then the activity sends a 0421 to undo it because the
        // server gave no answer; the result is failure with 30100, and no BillPayCancel is made.
        assertEquals(List.of("0420", "0421"), List.of(sent.get(0).substring(0, 4), sent.get(1).substring(0, 4)));
        assertEquals(2, sent.size());
        assertFalse(server.calls.stream().anyMatch(c -> c.endsWith("BillPayCancel")));
        Intent result = shadowOf(cancel).getResultIntent();
        assertEquals(List.of("failure", "30100"), List.of(result.getStringExtra("type"), result.getStringExtra("errCode")));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, opens the drawer's history item, answers popup 11 with the login password. */
    private PayHistoryActivity openHistory() throws Exception {
        MainActivity main = Host.login("admin", "admin1234");
        Host.app().setCatKind(NiceCatKind.Companion.getNVCAT());
        main.findViewById(R.id.tv_drawer_payHistory).performClick();
        PopupDialog popup = Host.follow(main, PopupDialog.class);
        assertEquals(11, popup.getIntent().getIntExtra("checkNum", 0));
        ((EditText) popup.findViewById(R.id.et_alertDialog_subContent)).setText("admin1234");
        popup.findViewById(R.id.layout_alertDialog_ok).performClick();
        // The popup's password result is delivered to the main screen by hand, which then starts
        // PayHistoryActivity.
        shadowOf(main).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        PayHistoryActivity history = Host.follow(main, PayHistoryActivity.class);
        settle(history);
        return history;
    }

    /** Goes back month by month to the seed's payments. */
    private void toMonth(PayHistoryActivity history, String month) throws Exception {
        // Each click steps back one month and the label is read again at once; settle runs only
        // after the target month is reached.
        while (!text(history, R.id.tv_payHistory_month).equals(month)) {
            history.findViewById(R.id.iv_payHistory_month_before).performClick();
        }
        settle(history);
    }

    private PayCancelDialog openCancel(PayHistoryActivity history) throws Exception {
        SystemClock.sleep(2100); // the cancel button takes one click per 2 s
        // Row 0 is the first payment listed for the month, 박영희's in 2026.12.
        row(history.findViewById(R.id.rv_payHistory), 0).findViewById(R.id.tv_payHistoryList_cancel).performClick();
        return Host.follow(history, PayCancelDialog.class);
    }

    /** Runs the looper until the list calls made so far are answered and shown. */
    private void settle(PayHistoryActivity history) throws Exception {
        // seen starts at -1 so the first poll always records a time; the one-element arrays let
        // the lambda update these values between polls.
        int[] seen = {-1};
        long[] quiet = {0};
        Host.waitFor(() -> {
            int n = server.calls.size();
            if (n != seen[0]) {
                seen[0] = n;
                quiet[0] = System.currentTimeMillis();
            }
            // Passes once no new server call has appeared for more than 300 ms and the loading
            // image is hidden, so chained calls, such as a reload after a cancel, are waited for
            // too.
            return System.currentTimeMillis() - quiet[0] > 300
                    && history.findViewById(R.id.iv_payHistory_loading).getVisibility() != View.VISIBLE;
        });
    }

    private static List<String> names(PayHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_payHistory);
        List<String> out = new ArrayList<>();
        // row is called for each position, so every row must be laid out on screen for the names
        // to be read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), R.id.tv_payHistoryList_name));
        return out;
    }

    /** Picks a day on the calendar as a tap would (CalendarView hands it to the app's listener). */
    private static void pick(CalendarView calendar, int year, int month, int day) throws Exception {
        // CalendarView keeps its implementation in the private mDelegate field, and the date
        // listener is a private field of that delegate's class or one of its superclasses.
        Field field = CalendarView.class.getDeclaredField("mDelegate");
        field.setAccessible(true);
        Object delegate = field.get(calendar);
        Field listener = null;
        // Walks up the delegate's class chain until some class declares mOnDateChangeListener.
        for (Class<?> c = delegate.getClass(); listener == null; c = c.getSuperclass()) {
            try {
                listener = c.getDeclaredField("mOnDateChangeListener");
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // The listener takes a zero-based month, so month - 1 turns the 1-based month given here
        // into it; for example, 12 becomes 11.
        listener.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listener.get(delegate)).onSelectedDayChange(calendar, year, month - 1, day);
    }
}
