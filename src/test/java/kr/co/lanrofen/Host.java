package kr.co.lanrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kr.co.lanrofen.Login.LoginActivity;
import kr.co.lanrofen.databinding.ActivityLoginBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.api.AcademyApiServer;

/** What the tests share: the API stand-in, the main looper, and moving from screen to screen. */
public final class Host {
    private Host() {
    }

    /** The API stand-in, back at its seed data; the app's calls go to it. */
    public static AcademyApiServer server() throws Exception {
        AcademyApiServer server = AcademyApiServer.shared();
        server.reset();
        return server;
    }

    /** The field separator of the NVCAT messages. */
    public static final String FS = String.valueOf((char) 0x1c);

    /** The BillPay calls the API stand-in took, in order, without the history's list calls. */
    public static List<String> payCalls() {
        List<String> out = new ArrayList<>();
        for (String c : AcademyApiServer.shared().calls) if (c.contains("BillPay/") && !c.endsWith("BillPayList")) out.add(c.substring(c.indexOf("BillPay/")));
        return out;
    }

    public static LanroFenApplication app() {
        return (LanroFenApplication) RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen that from opened next, checked to be of the expected type, and opened. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return open(expected, next[0]);
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity login(String id, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding binding = ActivityLoginBinding.bind(((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        type(binding.etLoginId, id);
        type(binding.etLoginPw, password);
        binding.btnLogin.performClick();
        return follow(login, MainActivity.class);
    }
}
