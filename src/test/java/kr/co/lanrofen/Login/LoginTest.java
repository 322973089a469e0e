package kr.co.lanrofen.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.Host;
import kr.co.lanrofen.MainActivity;
import kr.co.lanrofen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import stubs.api.AcademyApiServer;

/** Log in, find id, find password, the hidden test-server switch, and PopupDialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Sets a field through its view id on the given screen, whereas Host.type takes the EditText
     * itself; the id must belong to an EditText or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits for the screen to start a PopupDialog, opens it and returns only its title text, so
     * callers tell outcomes apart by title alone.
     */
    private static String popupTitle(Activity from) throws InterruptedException {
        PopupDialog popup = Host.follow(from, PopupDialog.class);
        return ((TextView) popup.findViewById(R.id.tv_alertDialog_title)).getText().toString();
    }

    @Test
    public void logInRemembersTheLoginAndLogsInByItselfOnTheNextStart() throws Exception {
        // The reset matters for the count at the end: the log must hold only this test's two Login
        // calls.
        AcademyApiServer server = Host.server();
        LoginActivity login = Host.open(LoginActivity.class);
        type(login, R.id.et_login_id, "admin");
        type(login, R.id.et_login_pw, "admin1234");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_login_auto)).setChecked(true);
        // Enter on the password field starts the login here instead of the button, so this path is
        // covered as well.
        login.findViewById(R.id.et_login_pw).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.follow(login, MainActivity.class);

        // These values are read only after follow has seen MainActivity start, by which point the
        // login answer has been handled.
        assertEquals("란로펜 수학학원", Constants_listData.LoginDataList.getLoginAAName());
        assertEquals("admin1234", Constants_var.AdminPW);
        // Both checkboxes were ticked, so the id, the password and the auto-login flag must all be
        // stored.
        SharedPreferences sp = Host.app().getLoginSP();
        assertEquals("admin", sp.getString("ID", ""));
        assertEquals("admin1234", sp.getString("PW", ""));
        assertTrue(sp.getBoolean("AutoLogin", false));

        // next start: the fields are filled and the login runs without a tap
        LoginActivity again = Host.open(LoginActivity.class);
        // The second LoginActivity gets no input at all, yet it must show the stored id.
        assertEquals("admin", ((EditText) again.findViewById(R.id.et_login_id)).getText().toString());
        // This follow waits with no click made, so MainActivity can only come from the automatic
        // login.
        Host.follow(again, MainActivity.class);
        // Two Login calls: the typed login and the automatic one.
        assertEquals(2, server.calls.stream().filter("/api/Employee/Login"::equals).count());
    }

    @Test
    public void wrongPasswordShowsPopup3AndNetworkFailurePopup4() throws Exception {
        // Neither checkbox is ticked in this test, and after a refused login the stored id must
        // still be empty.
        AcademyApiServer server = Host.server();
        LoginActivity login = Host.open(LoginActivity.class);
        type(login, R.id.et_login_id, "admin");
        type(login, R.id.et_login_pw, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password must keep the login screen open under the failure popup.
        assertEquals("로그인 실패", popupTitle(login));
        assertFalse(login.isFinishing());
        assertEquals("", Host.app().getLoginSP().getString("ID", ""));

        server.down = true;
        type(login, R.id.et_login_pw, "admin1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("네트워크 오류", popupTitle(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void findIdSendsTheIdOrRefusesAnUnknownPhone() throws Exception {
        AcademyApiServer server = Host.server();
        LoginActivity login = Host.open(LoginActivity.class);
        // The find-id link opens its own screen, which is followed before its fields are filled.
        login.findViewById(R.id.tv_searchID).performClick();
        SearchIdActivity search = Host.follow(login, SearchIdActivity.class);
        type(search, R.id.et_searchID_name, "김원장");
        type(search, R.id.et_searchID_phone, "01011112222");
        search.findViewById(R.id.btn_searchID).performClick();
        assertEquals("발송완료", popupTitle(search));

        // The name stays as before and only the phone changes to one outside the seed data, so the
        // mismatch comes from the phone.
        type(search, R.id.et_searchID_phone, "01099998888");
        search.findViewById(R.id.btn_searchID).performClick();
        assertEquals("가입정보 불일치", popupTitle(search));
        // Exactly two FindID calls and nothing else: the search screen called no other endpoint,
        // and the log was empty at the start.
        assertEquals(Arrays.asList("/api/Employee/FindID", "/api/Employee/FindID"), server.calls);
    }

    @Test
    public void findPasswordSendsItOrRefusesAnUnknownIdOrFailsOnTheNetwork() throws Exception {
        AcademyApiServer server = Host.server();
        LoginActivity login = Host.open(LoginActivity.class);
        login.findViewById(R.id.tv_searchPW).performClick();
        SearchPwActivity search = Host.follow(login, SearchPwActivity.class);
        type(search, R.id.et_searchPW_ID, "admin");
        type(search, R.id.et_searchPW_name, "김원장");
        type(search, R.id.et_searchPW_phone, "010-1111-2222");
        search.findViewById(R.id.btn_searchPW).performClick();
        // The content line is checked here, not the title, because it names where the password was
        // sent.
        PopupDialog sent = Host.follow(search, PopupDialog.class);
        assertEquals("등록된 휴대폰 번호로 비밀번호가 발송되었습니다.",
                ((TextView) sent.findViewById(R.id.tv_alertDialog_content)).getText().toString());

        // Only the id changes while name and phone stay, so the mismatch comes from the id.
        type(search, R.id.et_searchPW_ID, "teacher");
        search.findViewById(R.id.btn_searchPW).performClick();
        assertEquals("가입정보 불일치", popupTitle(search));

        server.down = true;
        search.findViewById(R.id.btn_searchPW).performClick();
        assertEquals("네트워크 오류", popupTitle(search));
    }

    @Test
    public void sevenTapsAndALongPressSwitchToTheTestServer() throws Exception {
        AcademyApiServer server = Host.server();
        LoginActivity login = Host.open(LoginActivity.class);
        View toggle = login.findViewById(R.id.testToggle);
        View indicator = login.findViewById(R.id.testIndicator);

        // Six taps and then a long press is one tap short, and the switch must stay off.
        for (int i = 0; i < 6; i++) toggle.performClick();
        toggle.performLongClick();
        assertFalse(Host.app().isTestServer());

        // Seven taps and a long press turn the test server on and show the indicator.
        for (int i = 0; i < 7; i++) toggle.performClick();
        toggle.performLongClick();
        assertTrue(Host.app().isTestServer());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Once the switch is on, a long press on its own turns it back off and hides the indicator
        // again.
        toggle.performLongClick();
        assertFalse(Host.app().isTestServer());
        assertEquals(View.INVISIBLE, indicator.getVisibility());

        // Switched on once more, the login runs against the test-server prefix.
        for (int i = 0; i < 7; i++) toggle.performClick();
        toggle.performLongClick();
        type(login, R.id.et_login_id, "admin");
        type(login, R.id.et_login_pw, "admin1234");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = Host.follow(login, MainActivity.class);
        // The main screen must also show the indicator, so the choice carries past the login
        // screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.testIndicator).getVisibility());
        // The class list is requested after MainActivity opens, so the test waits for the second
        // call before comparing the whole log.
        Host.waitFor(() -> server.calls.size() == 2);
        assertEquals(Arrays.asList("/test-api/Employee/Login", "/test-api/Class/ClassList"), server.calls);
    }

    @Test
    public void openingTheKeyboardTellsTheScreenItsHeight() throws Exception {
        LoginActivity login = Host.open(LoginActivity.class);
        List<Integer> heights = new ArrayList<>();
        // The listener is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        login.addKeyboardListener(h -> { heights.add(h); return Unit.INSTANCE; });
        // the host's visible frame is the display: a 200 px keyboard leaves 200 px less of it
        Display display = ShadowDisplay.getDefaultDisplay();
        // The display loses 200 px, which stands for a keyboard of that height: full height minus
        // visible frame = 200.
        shadowOf(display).setHeight(display.getHeight() - 200);
        // Changing the shadow display runs no layout pass, so one is dispatched by hand; the
        // looper then runs for a second so delayed callbacks can fire.
        login.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The check uses contains, not an exact list, because the listener may be called more than
        // once.
        assertTrue(heights.contains(200));
    }
}
