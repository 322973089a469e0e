package kr.co.lanrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonth;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.models.PaymentCommonResponse;
import kr.co.lanrofen.newpay.NewPayActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubs.api.AcademyApiServer;
import stubs.vcat.VCatHost;
import stubs.vcat.VCatStandIn;

/** NewPayActivity with the terminal stand-in acting as +VCAT. */
@RunWith(RobolectricTestRunner.class)
public class NewPayTest {
    private AcademyApiServer server;
    private RetrofitInterface api;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        VCatStandIn.kind = "+VCAT";
        RetrofitClient.getInstance();
        api = RetrofitClient.getRetrofitInterface(Host.app());
        // the session the login screen leaves
        JsonObject login = new JsonObject();
        login.addProperty("LoginID", "admin");
        login.addProperty("LoginPW", "admin1234");
        // execute() runs the call synchronously on the test thread; the parsed answer becomes the
        // session, and token() later takes its LoginToken from it.
        Constants_listData.LoginDataList = api.callLogin(login).execute().body();
    }

    @After
    public void tearDown() {
        // Puts back the default kind and clears the scanned and printed values, so no later test
        // starts with them.
        VCatStandIn.kind = "NVCAT";
        VCatStandIn.scanned = null;
        VCatStandIn.printed = null;
    }

    private JsonObject token() {
        JsonObject data = new JsonObject();
        data.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        return data;
    }

    /**
     * Fetches the student's bill list and returns the bill with this code, or null once it is
     * gone, which the settled-bill check relies on.
     */
    private BillStudentMonth bill(String studentCode, String bsmCode) throws Exception {
        JsonObject data = token();
        data.addProperty("StudentCode", studentCode);
        for (BillStudentMonth bill : api.callBillStudentMonthList(data).execute().body().getBillStudentMonthList()) {
            if (bill.getBSMCode().equals(bsmCode)) return bill;
        }
        return null;
    }

    /** A student's open bill, chosen as BillDetailActivity leaves it and PaymentActivity preselects it. */
    private void chooseBill(String studentCode, String bsmCode, String phone) throws Exception {
        BillStudentMonth bill = bill(studentCode, bsmCode);
        // Each item is set to pay its whole remaining amount, so the bill is paid in full.
        for (BillStudentMonthItem item : bill.getBillStudentMonthItems()) item.setBSMIPayment(item.getBSMIRemain());
        Constants_var.selectedStudentBill = bill;
        Constants_var.selectedPayments.clear();
        Constants_var.selectedPayments.addAll(bill.getBillStudentMonthItems());
        Constants_var.selectedPhone = phone;
        // The installment value is also passed as payType by the first payment test.
        Constants_var.installment = "일시불";
    }

    /** A row of the payment history, as PayHistoryAdapter leaves it. */
    private BillPayListItem history(String bpCode) throws Exception {
        // The filters are blank strings; the row must be in the answer, or the helper fails with
        // its code.
        JsonObject data = token();
        data.addProperty("SearchDateStart", "");
        data.addProperty("SearchDateEnd", "");
        data.addProperty("ClassCode", "");
        data.addProperty("SearchWord", "");
        for (BillPayListItem row : api.callBillPayList(data).execute().body().getBillPayListItems()) {
            // The found row becomes the selected history entry in the same step, and the activity
            // reads it from there.
            if (row.getBPCode().equals(bpCode)) return Constants_var.selectedPayHistoryData = row;
        }
        throw new AssertionError(bpCode);
    }

    private static Intent request(String request) {
        // request picks which flow NewPayActivity runs: payment, cancellation, printReceiptPaid or
        // QR_attendance in these tests.
        return new Intent(Host.app(), NewPayActivity.class).putExtra("request", request);
    }

    /** Opens NewPayActivity and lets the terminal stand-in and the API answer until it finishes. */
    private static NewPayActivity run(Intent intent) throws InterruptedException {
        NewPayActivity activity = Host.open(NewPayActivity.class, intent);
        answer(activity);
        return activity;
    }

    /** Lets the terminal stand-in and the API answer until the activity finishes; how many terminal requests it made. */
    private static int answer(NewPayActivity activity) throws InterruptedException {
        // A one-slot array so the lambda can add to the count.
        int[] requests = {0};
        // The first 600 ms let delayed steps before the first terminal request fall due; each poll
        // then lets VCatHost answer every pending request and adds how many it answered, until the
        // activity finishes.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Host.waitFor(() -> {
            requests[0] += VCatHost.answerAll(activity);
            return activity.isFinishing();
        });
        return requests[0];
    }

    private static Intent result(Activity activity) {
        // Fails unless the activity set RESULT_OK, even for errors, and returns its result intent
        // carrying type, step and errCode.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void paymentIsApprovedPrintedAndStored() throws Exception {
        chooseBill("S001", "B001", "010-1234-5678");
        NewPayActivity pay = run(request("payment").putExtra("payType", Constants_var.installment));

        Intent result = result(pay);
        assertEquals("success", result.getStringExtra("type"));
        // The step values differ by outcome in these tests: 5 on success, 1 for the already-paid
        // refusal and 2 for the terminal refusal.
        assertEquals(5, result.getIntExtra("step", 0));
        assertTrue(server.calls.toString(), server.calls.toString().contains("BillPay/BillPayInsert"));
        // both copies print (the stand-in keeps the last one answered), with the bill line and the approved amount
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("[B001]"));
        // 170,000 is the amount the printout shows for the seed bill B001 paid in full.
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("170,000"));
        // the bill is settled on the server
        assertEquals(null, bill("S001", "B001"));
    }

    @Test
    public void paymentOfAPaidBillIsRefusedBeforeTheTerminal() throws Exception {
        chooseBill("S001", "B001", "010-1234-5678");
        // The first run pays the bill, but the static selection stays as it was, so the second run
        // sends the same bill.
        run(request("payment"));
        // the same bill again, as a screen not yet refreshed would send it
        NewPayActivity again = run(request("payment"));

        Intent result = result(again);
        assertEquals("alreadyPayed", result.getStringExtra("type"));
        assertEquals("1000", result.getStringExtra("errCode"));
        // Step 1 together with code 1000 marks the refusal, which comes before any terminal
        // request.
        assertEquals(1, result.getIntExtra("step", 0));
    }

    @Test
    public void cancellationOfAHistoryRow() throws Exception {
        history("P0001");
        NewPayActivity cancel = run(request("cancellation"));
        // BeforeSend accepts it; the terminal refuses it: the cancel request's keys for the original approval
        // number / date are blank (NewPaymentViewModel.cancelCreditPayment), so no original is found (8001).
        // The app reports the refusal and the payment stays paid.

        Intent result = result(cancel);
        assertEquals("error", result.getStringExtra("type"));
        assertEquals("8001", result.getStringExtra("errCode"));
        // Step 2 with code 8001 marks the refusal taken from the terminal's answer.
        assertEquals(2, result.getIntExtra("step", 0));
        assertFalse(server.calls.toString().contains("BillPay/BillPayCancel"));
    }

    @Test
    public void receiptReprintForStoreAndCustomer() throws Exception {
        history("P0001");
        // the older response family reads the row's approval date as well
        assertEquals("261110153000", PaymentCommonResponse.Companion.parseFromSelectedHistory().getApprovalDT());
        run(request("printReceiptPaid").putExtra("target", "forStore"));
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("사업장 보관용"));
        assertTrue(VCatStandIn.printed, VCatStandIn.printed.contains("30011001"));

        // Printed now holds only this run's output, which has no store-copy heading; the
        // completion toast follows the print.
        run(request("printReceiptPaid").putExtra("target", "forCustomer"));
        assertFalse(VCatStandIn.printed, VCatStandIn.printed.contains("사업장 보관용"));
        assertEquals("영수증 출력이 완료되었습니다", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenBackFromTheBackgroundAsksTheTerminalAsOften() throws Exception {
        history("P0001");
        Intent print = request("printReceiptPaid").putExtra("target", "forStore");
        // Built without Host.open, and the number of terminal requests from a run that stays in
        // the foreground is kept.
        int once = answer(Robolectric.buildActivity(NewPayActivity.class, print).setup().get());
        ActivityController<NewPayActivity> again = Robolectric.buildActivity(NewPayActivity.class, print).setup();
        // The second instance goes to the background and comes back before answering, and it must
        // make the same number of terminal requests.
        again.pause().stop().restart().start().resume();
        assertEquals(once, answer(again.get()));
    }

    @Test
    public void qrAttendanceThroughTheBarcodeReaderUntilNothingIsScanned() throws Exception {
        Constants_listData.CheckList.clear();
        // Every media source gets empty media info, so ShadowMediaPlayer can prepare the result
        // sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the result sounds
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Each player's shadow is collected as it is created, so the test can check afterwards
        // that all of them ended.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // The first scan returns this code; the read after it returns nothing.
        VCatStandIn.scanned = "1234";
        run(request("QR_attendance"));
        // An extra second lets the sounds finish playing before their state is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(sounds.isEmpty());
        for (ShadowMediaPlayer sound : sounds) assertEquals(ShadowMediaPlayer.State.END, sound.getState()); // released once played

        // A single code yields exactly one check-list line, naming the seed student it matches.
        assertEquals(1, Constants_listData.CheckList.size());
        assertTrue(Constants_listData.CheckList.get(0), Constants_listData.CheckList.get(0).startsWith("홍길동 학생이"));
        assertTrue(server.calls.toString().contains("Attendance/CertCodeAttendance"));
        // the second read finds nothing: PV01, the user stopped
        assertEquals("QR 출결이 종료되었습니다", ShadowToast.getTextOfLatestToast());
    }
}
