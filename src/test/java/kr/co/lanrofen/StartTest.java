/*
 * Checks the launch path. SplashActivity sends a request to the terminal app, and VCatHost lets
 * VCatStandIn answer it as the kind that is set. After the main looper runs two seconds, the
 * splash moves to LoginActivity, and the app's cat kind matches the kind. VCatStandIn.kind is
 * shared static state, so the second test sets it back to NVCAT in finally.
 */
package kr.co.lanrofen;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;
import kr.co.lanrofen.Login.LoginActivity;
import kr.co.lanrofen.models.NiceCatKind;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.vcat.VCatHost;
import stubs.vcat.VCatStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAsksTheTerminalThenOpensLogin() throws Exception {
        VCatStandIn.kind = "NVCAT";
        SplashActivity splash = Host.open(SplashActivity.class);
        // answerAll returns how many pending terminal requests it answered, and the splash has
        // sent exactly one.
        assertEquals(1, VCatHost.answerAll(splash));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Host.follow(splash, LoginActivity.class);
        assertEquals(NiceCatKind.Companion.getNVCAT(), Host.app().getCatKind());
    }

    @Test
    public void splashDetectsPlusVCat() throws Exception {
        VCatStandIn.kind = "+VCAT";
        try {
            SplashActivity splash = Host.open(SplashActivity.class);
            VCatHost.answerAll(splash);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Host.follow(splash, LoginActivity.class);
            assertEquals(NiceCatKind.Companion.getPlusVCAT(), Host.app().getCatKind());
        } finally {
            VCatStandIn.kind = "NVCAT";
        }
    }
}
