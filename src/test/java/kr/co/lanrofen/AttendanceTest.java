/*
 * Robolectric tests that drive the attendance screen through its own UI: keypad codes, QR scans on
 * two scanner activities, and the attendance log being hidden or cleared. setUp takes the API stub
 * from Host and records every sound the app creates. It also runs the splash screen, empties the
 * shared CheckList and sets nowDate to today. Each test logs in, opens the screen, and uses
 * Host.waitFor to wait for the text, toast, list size or camera state that the asynchronous calls
 * leave. It then reads server.lastRequest and server.calls to see what was sent. server.reset,
 * down and failing let a test make the stub forget the login, become unreachable, or fail single
 * endpoints.
 */
package kr.co.lanrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kr.co.lanrofen.Check.CheckActivity;
import kr.co.lanrofen.Check.QrScanActivity;
import kr.co.lanrofen.Check.QrScanKActivity;
import kr.co.lanrofen.databinding.ActivityCheckBinding;
import kr.co.lanrofen.newpay.NewPayActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import stubs.api.AcademyApiServer;

/** Attendance by keypad code, attendance by QR code, and their error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")   // a tablet-sized attendance kiosk: the whole keypad is on screen
public class AttendanceTest {
    /**
     * A fresh stub comes from Host in each setUp. Tests read its lastRequest and calls, and set
     * down, failing or reset.
     */
    private AcademyApiServer server;
    /** Sounds the app played, as MediaPlayer.create(context, R.raw.x) data sources. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // Each source is appended as the player is created. MediaInfo(100, 0) gives a 100 ms
        // duration with no preparation delay, so creating the player succeeds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        SplashActivity splash = Host.open(SplashActivity.class);   // loads the button sound the keypad plays
        while (shadowOf(splash).getNextStartedActivity() != null) ;   // (its terminal request is not needed here)
        // CheckList is static and outlives a single test, so it is emptied before each test.
        Constants_listData.CheckList.clear();
        Constants_var.nowDate = today();   // the log's date is today: the date-change timer leaves it alone
    }

    /**
     * Uses the yyyy-MM-dd form, the same form the tests store in nowDate.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Logs in, taps the check tile on the main screen, and returns the CheckActivity that tap
     * starts.
     */
    private CheckActivity openCheck() throws Exception {
        MainActivity main = Host.login("admin", "admin1234");
        main.findViewById(R.id.layout_main_check).performClick();
        return Host.follow(main, CheckActivity.class);
    }

    private static ActivityCheckBinding bind(CheckActivity check) {
        return ActivityCheckBinding.bind(check.findViewById(R.id.layout_check));
    }

    /** Taps the keys of a code on the 12-key grid. */
    private static void typeCode(CheckActivity check, String code) {
        GridView grid = bind(check).gvCheck;
        for (char c : code.toCharArray()) {
            // Keys '1' to '9' sit at positions 0 to 8 and '0' at position 10. For example, '3'
            // gives '3' − '1' = 2. getChildAt counts only visible children, so the first visible
            // position is subtracted.
            int position = c == '0' ? 10 : c - '1';
            grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.layout_keypad).performClick();
        }
    }

    private void assertSound(int raw) {
        // Compares the latest sound played with the resource URI for the raw id. The list must not
        // be empty.
        assertEquals(DataSource.toDataSource("android.resource://kr.co.lanrofen/" + raw), played.get(played.size() - 1));
    }

    private static String lastLine() {
        return Constants_listData.CheckList.get(Constants_listData.CheckList.size() - 1);
    }

    @Test
    public void keypadCodeShowsTheNameAndRegistersAttendance() throws Exception {
        CheckActivity check = openCheck();
        ActivityCheckBinding b = bind(check);
        typeCode(check, "3456");
        // The name appears once the CertCodeCheck lookup has answered.
        Host.waitFor(() -> b.tvCheckSubTitle.getText().toString().equals("박영희"));
        // Keypad lookups send CertType 1406. The QR tests below expect 1407.
        assertEquals("1406", server.lastRequest.get("Attendance/CertCodeCheck").get("CertType").getAsString());

        b.btnCheckRegister.performClick();
        Host.waitFor(() -> Constants_listData.CheckList.size() == 1);
        assertTrue(lastLine(), lastLine().matches("박영희 학생이 .+분에 등원하였습니다\\."));
        assertEquals("등원하였습니다.", ShadowToast.getTextOfLatestToast());
        assertSound(R.raw.s_4000);
        assertEquals("S003", server.lastRequest.get("Attendance/CertCodeAttendance").get("SSCode").getAsString());
        Host.idle();
        // Host.idle lets the log list apply its update before the adapter is counted.
        assertEquals(1, b.rvCheck.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.rvCheck.getVisibility());
        // After registration the first digit slot is blank again.
        assertEquals("", b.tvCheckNum1.getText().toString());   // ready for the next student
    }

    @Test
    public void unknownCodeIsRefusedAsTheServerAnswers() throws Exception {
        CheckActivity check = openCheck();
        typeCode(check, "9999");
        // An unknown code brings the server's toast and sound, clears the entry, and never reaches
        // the attendance call.
        Host.waitFor(() -> "등록되지 않은 출결번호입니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertSound(R.raw.s_1000);
        assertEquals("", bind(check).tvCheckNum4.getText().toString());
        assertFalse(server.calls.stream().anyMatch(p -> p.endsWith("CertCodeAttendance")));
    }

    @Test
    public void serverFailuresAreAnnounced() throws Exception {
        CheckActivity check = openCheck();
        ActivityCheckBinding b = bind(check);
        typeCode(check, "1234");
        Host.waitFor(() -> b.tvCheckSubTitle.getText().toString().equals("홍길동"));

        server.reset();   // the server forgot the login: it answers 6000
        b.btnCheckRegister.performClick();
        Host.waitFor(() -> Constants_listData.CheckList.size() == 1);
        // The 6000 answer is logged as a line of its own and has its own sound.
        assertEquals("기타 오류가 발생했습니다.", lastLine());
        assertSound(R.raw.s_6000);

        // Logs in again so the next lookup succeeds and only the register call meets the
        // unreachable server.
        Host.login("admin", "admin1234");
        typeCode(check, "1234");
        Host.waitFor(() -> b.tvCheckSubTitle.getText().toString().equals("홍길동"));
        server.down = true;   // unreachable: the call fails
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the register button is enabled again
        b.btnCheckRegister.performClick();
        Host.waitFor(() -> "잠시 후 다시 시도해주세요.".equals(ShadowToast.getTextOfLatestToast()));
        assertSound(R.raw.s_7000);
        // The unreachable-server failure shows only a toast. The log still holds just the line
        // from the 6000 answer.
        assertEquals(1, Constants_listData.CheckList.size());
    }

    @Test
    public void logHiddenBySettingAndClearedWhenTheDateChanges() throws Exception {
        Host.app().setHideAttendLog(true);
        Constants_listData.CheckList.add("어제 등원한 학생");
        // nowDate holds another day, so the screen must clear the log and set nowDate to today.
        Constants_var.nowDate = "2000-01-01";   // the log was kept on another day
        CheckActivity check = openCheck();
        Host.waitFor(() -> Constants_listData.CheckList.isEmpty());
        assertEquals(today(), Constants_var.nowDate);
        Host.idle();
        assertEquals(0, bind(check).rvCheck.getAdapter().getItemCount());
        // With hideAttendLog set, the list is GONE as well as empty.
        assertEquals(View.GONE, bind(check).rvCheck.getVisibility());
    }

    @Test
    public void logClearedWhenTheDateChangesWhileTheScreenWasPaused() throws Exception {
        Host.login("admin", "admin1234");
        // setup runs create, start and resume on the screen directly, without going through the
        // main screen.
        ActivityController<CheckActivity> check = Robolectric.buildActivity(CheckActivity.class).setup();
        check.pause();   // e.g. the screen went off overnight
        Constants_listData.CheckList.add("어제 등원한 학생");
        Constants_var.nowDate = "2000-01-01";
        // The date check runs again on resume, not only when the screen is created.
        check.resume();
        Host.waitFor(() -> Constants_listData.CheckList.isEmpty());
        assertEquals(today(), Constants_var.nowDate);
    }

    /** The frame the camera would deliver: a QR image of the code, decoded by the screen's own decoder. */
    private static void scan(Activity qr, String code) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) qr.findViewById(R.id.bv_qrScan)).getBarcodeView();
        // The QR is drawn at 200×200 and copied row by row (index y*200 + x), with opaque black
        // for set modules and opaque white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // The decoder comes from the view's own factory with an empty hints map. The assertion
        // proves the frame decodes to the code before it is delivered.
        Result result = view.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(200, 200, pixels));
        assertEquals(code, result.getText());
        // The private field is read by reflection because the test hands the decoded result to the
        // view itself.
        Field field = BarcodeView.class.getDeclaredField("resultCallback");   // where the decoder thread reports
        field.setAccessible(true);
        // A message with the decode-succeeded id and a BarcodeResult without source data takes the
        // path the decoder thread would post, but it runs on the test thread.
        Message message = Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(result, null));
        ((Handler.Callback) field.get(view)).handleMessage(message);
    }

    /** The kiosk's two cameras; the scanner opens the second (id 1). */
    private static void cameras() {
        // Both ids are registered so that id 1 exists for the scanner to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
    }

    /** The scanner's camera is open: the screen reads the next card. */
    private static boolean scanning(Activity qr) {
        return ((DecoratedBarcodeView) qr.findViewById(R.id.bv_qrScan)).getBarcodeView().getCameraInstance() != null;
    }

    /** Scans a card while the API stand-in answers the endpoint with HTTP 500 and no body; the scanner reads on. */
    private void scanWhileFailing(Activity qr, String endpoint) throws Exception {
        // Only the named endpoint fails, and the previous one answers normally again.
        server.failing.clear();
        server.failing.add(endpoint);
        scan(qr, "3456");
        // The scanner resuming its camera shows it is ready for the next card.
        Host.waitFor(() -> scanning(qr));
    }

    private QrScanActivity openQrScan() throws Exception {
        CheckActivity check = openCheck();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Registers an app that answers the image-capture intent, so the check screen takes its
        // camera path and starts QrScanActivity.
        shadowOf(check.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        cameras();
        bind(check).ivCheckQr.performClick();
        // On the camera path the check screen finishes itself. Without a camera, the next test
        // shows it staying open.
        assertTrue(check.isFinishing());
        return Host.follow(check, QrScanActivity.class);
    }

    @Test
    public void qrButtonOpensTheTerminalReaderWithoutCamera() throws Exception {
        CheckActivity check = openCheck();
        bind(check).ivCheckQr.performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), next.getComponent().getClassName());
        // With no camera app registered, the button opens NewPayActivity and passes
        // "QR_attendance" as the request extra.
        assertEquals("QR_attendance", next.getStringExtra("request"));
        assertFalse(check.isFinishing());
    }

    @Test
    public void qrCodeRegistersAttendance() throws Exception {
        QrScanActivity qr = openQrScan();
        scan(qr, "3456");
        Host.waitFor(() -> Constants_listData.CheckList.size() == 1);
        assertTrue(lastLine(), lastLine().matches("박영희 학생이 .+분에 등원하였습니다\\."));
        assertEquals("등원하였습니다.", ShadowToast.getTextOfLatestToast());
        assertSound(R.raw.s_4000);
        // QR attendance sends CertType 1407 to both calls and sends the scanned text as CertCode.
        assertEquals("1407", server.lastRequest.get("Attendance/CertCodeCheck").get("CertType").getAsString());
        assertEquals("1407", server.lastRequest.get("Attendance/CertCodeAttendance").get("CertType").getAsString());
        assertEquals("3456", server.lastRequest.get("Attendance/CertCodeAttendance").get("CertCode").getAsString());
    }

    @Test
    public void unknownQrCodeIsRefused() throws Exception {
        QrScanActivity qr = openQrScan();
        scan(qr, "7777");
        Host.waitFor(() -> "등록되지 않은 출결번호입니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertSound(R.raw.s_1000);
        assertTrue(Constants_listData.CheckList.isEmpty());
        // A refused QR code leaves the log empty and makes no attendance call.
        assertFalse(server.calls.stream().anyMatch(p -> p.endsWith("CertCodeAttendance")));
    }

    @Test
    public void qrScannerReadsOnAfterFailedCalls() throws Exception {
        QrScanActivity qr = openQrScan();
        // With the stub unreachable, the lookup fails, the toast asks the user to retry, and the
        // camera reopens.
        server.down = true;   // unreachable: the lookup fails
        scan(qr, "3456");
        Host.waitFor(() -> scanning(qr));
        assertEquals("잠시 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast());

        server.down = false;
        scanWhileFailing(qr, "Attendance/CertCodeCheck");
        scanWhileFailing(qr, "Attendance/CertCodeAttendance");
        // Each failing endpoint plays the same sound as the unreachable case, and none of the
        // three failures adds a log line.
        assertSound(R.raw.s_7000);
        assertTrue(Constants_listData.CheckList.isEmpty());
    }

    @Test
    public void kotlinQrScreenReadsOnAfterFailedCallsAndReleasesItsSounds() throws Exception {
        Host.login("admin", "admin1234");
        cameras();
        // Opened directly after login, so cameras must already be registered.
        QrScanKActivity qr = Host.open(QrScanKActivity.class);
        scan(qr, "3456");
        Host.waitFor(() -> Constants_listData.CheckList.size() == 1);
        // Keeps the player used for the first arrival so the test can check that the second scan
        // releases it.
        MediaPlayer arrival = qr.getMp();
        scan(qr, "3456");
        Host.waitFor(() -> Constants_listData.CheckList.size() == 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(arrival).getState());   // released by the next scan

        // The Kotlin screen must also resume scanning after each endpoint fails.
        scanWhileFailing(qr, "Attendance/CertCodeCheck");
        scanWhileFailing(qr, "Attendance/CertCodeAttendance");
    }
}
