package kr.co.lanrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import kr.co.lanrofen.Check.CheckActivity;
import kr.co.lanrofen.Dialog.PopupDialog;
import kr.co.lanrofen.Login.LoginActivity;
import kr.co.lanrofen.Pay.BillActivity;
import kr.co.lanrofen.Pay.PayHistoryActivity;
import kr.co.lanrofen.models.NiceCatKind;
import kr.co.lanrofen.terminal.TerminalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import stubs.api.AcademyApiServer;

/** The main screen, its drawer and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The class of the next screen the activity started (not opened). */
    private static String next(Activity from) throws InterruptedException {
        // Unlike Host.follow, this only reads the started intent and opens nothing, so the next
        // screen's setup never runs; the one-slot array lets the polling lambda keep the intent it
        // found.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Opens the PopupDialog the activity started for a result, checking its kind. */
    private static PopupDialog popup(Activity from, int checkNum) throws InterruptedException {
        PopupDialog popup = Host.follow(from, PopupDialog.class);
        // -1 is the default for a missing extra, so a popup started without checkNum fails this
        // check.
        assertEquals(checkNum, popup.getIntent().getIntExtra("checkNum", -1));
        return popup;
    }

    /** Hands the finished popup's result back to the activity that launched it. */
    private static void answer(Activity from, PopupDialog popup) {
        // The popup must already have finished, with its result set, before its code and data are
        // read from its shadow.
        assertTrue(popup.isFinishing());
        // The original popup intent goes back as the request, and receiveResult delivers the
        // popup's code and data to onActivityResult.
        shadowOf(from).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        // Idling lets the launcher's reaction to the result, such as starting another screen,
        // happen before the caller asserts.
        Host.idle();
    }

    private static void enterPassword(PopupDialog popup, String password) {
        ((EditText) popup.findViewById(R.id.et_alertDialog_subContent)).setText(password);
        // Whether the popup then finishes depends on the password, and callers check that.
        popup.findViewById(R.id.layout_alertDialog_ok).performClick();
    }

    private static AlertDialog dialog() {
        Host.idle();
        // Returns null when no AlertDialog has been shown in this test; the ten-taps test relies
        // on that.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        // which is one of the AlertDialog.BUTTON_* constants; the idle lets any follow-up dialog
        // or toast appear.
        dialog.getButton(which).performClick();
        Host.idle();
    }

    @Test
    public void mainShowsTheAcademyLoadsClassesAndItsTilesOpenTheirScreens() throws Exception {
        AcademyApiServer server = Host.server();
        // Cleared so that the wait below can only be met by classes loaded during this login.
        Constants_var.classListItems.clear();
        MainActivity main = Host.login("admin", "admin1234");
        assertEquals("란로펜 수학학원", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
        // ClassList is requested after the main screen opens, so the test polls the shared list
        // until it holds the two seed classes.
        Host.waitFor(() -> Constants_var.classListItems.size() == 2);
        assertEquals("초등 수학", Constants_var.classListItems.get(0).getClassName());
        assertTrue(server.calls.contains("/api/Class/ClassList"));

        // next consumes each started intent, so each tile check sees only the screen that its own
        // click started.
        main.findViewById(R.id.layout_main_check).performClick();
        assertEquals(CheckActivity.class.getName(), next(main));
        main.findViewById(R.id.layout_main_pay).performClick();
        assertEquals(BillActivity.class.getName(), next(main));
        main.findViewById(R.id.mangoTerminal).performClick();
        assertEquals(TerminalActivity.class.getName(), next(main));
    }

    @Test
    public void settingsKeepTheTerminalKindAndTheOperatorPasswordBehindPopup11() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        main.findViewById(R.id.tv_drawer_setting).performClick();
        SettingsActivity settings = Host.follow(main, SettingsActivity.class);
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The operator-only group stays hidden until the operator password is granted.
        assertFalse(fragment.findPreference("operatorOnly").isVisible());

        // card-terminal kind: stored, then read back by the app
        ListPreference kind = fragment.findPreference("NiceCatKind");
        // callChangeListener returning true means the change is accepted; setValue then stores it,
        // and both the summary and the app's getters must reflect it.
        assertTrue(kind.callChangeListener("+VCAT"));
        kind.setValue("+VCAT");
        assertEquals("플러스 VCAT", kind.getSummary().toString());
        assertEquals(NiceCatKind.Companion.getPlusVCAT(), Host.app().getCatKind());
        assertTrue(Host.app().isPlusVCat());

        // the operator menu asks for the operator password; a wrong one is refused
        PopupMenu menuHolder = new PopupMenu(settings, settings.findViewById(R.id.settings));
        // The menu is inflated into a PopupMenu's menu only to show that the admin item exists;
        // the click itself goes through the activity shadow.
        settings.onCreateOptionsMenu(menuHolder.getMenu());
        assertNotNull(menuHolder.getMenu().findItem(R.id.action_admin_settings));
        shadowOf(settings).clickMenuItem(R.id.action_admin_settings);
        PopupDialog grant = popup(settings, 11);
        // A refused password keeps the popup open and replaces its content with the check-password
        // message; the second try is accepted and finishes it.
        enterPassword(grant, "1111");
        assertFalse(grant.isFinishing());
        assertEquals("비밀번호를 확인해주세요.", ((TextView) grant.findViewById(R.id.tv_alertDialog_content)).getText().toString());
        enterPassword(grant, "00000");
        answer(settings, grant);
        // The accepted grant, once handed back, must reveal the operator-only group on the same
        // fragment.
        assertTrue(fragment.findPreference("operatorOnly").isVisible());

        EditTextPreference password = fragment.findPreference("OpPassword");
        // Setting the preference text is enough for getOpPassword to return the new value.
        password.setText("4321");
        assertEquals("4321", Host.app().getOpPassword());
    }

    @Test
    public void operatorMenuWorksAfterTheSettingsScreenIsRecreated() throws Exception {
        Host.server();
        // recreate() replaces the activity with a new instance, and the grant must reach the
        // fragment found again in that new instance.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        shadowOf(settings).clickMenuItem(R.id.action_admin_settings);
        PopupDialog grant = popup(settings, 11);
        enterPassword(grant, "00000");
        answer(settings, grant);
        assertTrue(((SettingsActivity.SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings))
                .findPreference("operatorOnly").isVisible());
    }

    @Test
    public void longPressOnSettingsChoosesTheTerminalKindAndOffersARestart() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        View setting = main.findViewById(R.id.tv_drawer_setting);

        setting.performLongClick();
        // With no kind chosen yet, the current setting prints as null and the detected one as
        // unknown.
        assertEquals("현재 설정: null\n자동 확인된 VCAT: 알 수 없음", shadowOf(dialog()).getMessage().toString());
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);                       // NVCAT
        assertEquals(NiceCatKind.Companion.getNVCAT(), Host.app().getCatKind());
        // The choice is followed by a restart question; the test only reads its positive label and
        // leaves through the neutral button, which shows a toast.
        AlertDialog restart = dialog();
        assertEquals("예", restart.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());   // app.restart(): Runtime.exit
        press(restart, AlertDialog.BUTTON_NEUTRAL);                         // later
        assertNotNull(ShadowToast.getTextOfLatestToast());

        setting.performLongClick();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);                       // auto
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);                        // every time
        // Choosing auto with the every-time answer turns on detection at each start.
        assertTrue(Host.app().isAutoDetectVCat());

        setting.performLongClick();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);                       // auto
        press(dialog(), AlertDialog.BUTTON_POSITIVE);                       // once: decided at the next start
        // Auto with the once answer clears the selection: the getter returns null, and the stored
        // key holds an empty string rather than being absent, since the default passed here is
        // null.
        assertNull(Host.app().getCatSelection());
        assertEquals("", Host.app().getSp().getString(LanroFenApplication.NICE_CAT_KIND, null));
    }

    @Test
    public void tenTapsOnTheVersionTurnOnDebugMode() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        TextView version = main.findViewById(R.id.versionName);
        // The version line shows the name and the build number.
        assertEquals("v1.0.7  #8", version.getText().toString());
        // Nine taps show no dialog; the tenth opens the debug-mode question.
        for (int i = 0; i < 9; i++) version.performClick();
        assertNull(dialog());
        version.performClick();
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);                        // use
        assertTrue(Host.app().getDebugMode());
    }

    @Test
    public void screenOrientationChoiceIsStoredShownAndApplied() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        Button rotation = main.findViewById(R.id.screenRotation);
        // The button text shows the stored orientation, sensor-driven by default.
        assertEquals("현재 설정: 자동(센서)", rotation.getText().toString());
        rotation.performClick();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);                       // landscape
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, Host.app().getScreenOrientation());
        // The choice is stored in the app and applied to the open screen in the same step.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        assertEquals("현재 설정: 가로 고정", rotation.getText().toString());
        // the next screen takes the stored orientation
        main.findViewById(R.id.tv_drawer_setting).performClick();
        SettingsActivity settings = Host.follow(main, SettingsActivity.class);
        // A screen opened afterwards requests the stored orientation on its own.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, settings.getRequestedOrientation());
    }

    @Test
    public void logoutAfterPopup5ReturnsToLoginWithoutAutoLogin() throws Exception {
        Host.server();
        // The login is done by hand instead of Host.login so both remember boxes can be ticked,
        // which lets the logout be seen turning auto-login off.
        LoginActivity login = Host.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_id)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pw)).setText("admin1234");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_login_auto)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = Host.follow(login, MainActivity.class);

        main.findViewById(R.id.tv_drawer_logout).performClick();
        PopupDialog confirm = popup(main, 5);
        confirm.findViewById(R.id.layout_alertDialog_ok).performClick();
        answer(main, confirm);
        // After the confirmation comes back, main finishes, auto-login is off and the remembered
        // id is kept.
        assertTrue(main.isFinishing());
        assertFalse(Host.app().getLoginAuto());
        assertEquals("admin", Host.app().getLoginId());

        // The new login screen starts nothing on its own once idle, so no automatic login runs,
        // and its auto checkbox shows the cleared flag.
        LoginActivity again = Host.follow(main, LoginActivity.class);
        Host.idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_login_auto)).isChecked());
    }

    @Test
    public void exitAsksWithPopup6AndBackTwiceEndsTheApp() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        main.findViewById(R.id.tv_drawer_exit).performClick();
        PopupDialog confirm = popup(main, 6);
        assertEquals("종료", ((TextView) confirm.findViewById(R.id.tv_alertDialog_title)).getText().toString());
        confirm.findViewById(R.id.layout_alertDialog_ok).performClick();
        assertTrue(confirm.isFinishing());
        // The popup's RESULT_OK is only read from its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // handing RESULT_OK back would run System.exit, which would end the test JVM

        Constants_var.mBackWait = 0L;
        // With the back-press time reset just above, the first press only shows the toast;
        // clearing the killed-process record makes wasKilled reflect only this test.
        ShadowProcess.clearKilledProcesses();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("뒤로가기 버튼을 한번 더 누르면 종료됩니다", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // A second press right after the first kills the app's own process, which ShadowProcess
        // records instead of carrying out.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void updateOpensTheUpdateScreenAndPayHistoryNeedsTheOperatorPassword() throws Exception {
        Host.server();
        MainActivity main = Host.login("admin", "admin1234");
        main.findViewById(R.id.tv_drawer_update).performClick();
        // The update entry opens its screen directly, with no password popup.
        Host.follow(main, AppUpdateActivity.class);

        main.findViewById(R.id.tv_drawer_payHistory).performClick();
        // Pay history sits behind popup 11, the same grant the settings screen uses; once the
        // grant is answered, main starts PayHistoryActivity.
        PopupDialog grant = popup(main, 11);
        enterPassword(grant, "admin1234");                                   // the login password is accepted too
        answer(main, grant);
        Host.follow(main, PayHistoryActivity.class);
    }
}
