/*
 * STAND-IN helper, not part of the app: does the host's part that Robolectric lacks for the
 * card-terminal stand-in (VCatStandIn). On a device the NICE app would take the app's NICEVCAT /
 * NICEVCATKIOSK intent and return its result to the activity that started it; here this hands the
 * started intent to VCatStandIn and returns the stand-in's result to that activity under the
 * request code it was started with (startActivityForResult codes and ActivityResultLauncher keys alike).
 */
package stubs.vcat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public final class VCatHost {
    private VCatHost() {
    }

    /** Whether an intent is for the card-terminal app. */
    public static boolean isTerminal(Intent intent) {
        return intent != null && ("NICEVCAT".equals(intent.getAction()) || "NICEVCATKIOSK".equals(intent.getAction()));
    }

    /**
     * Answers the latest activity start if it is for the card-terminal app: runs the stand-in on
     * it and hands the result to caller's onActivityResult / launcher callback. Returns false, and
     * leaves the start queued, when nothing was started or the latest start is something else.
     */
    public static boolean answerNext(Activity caller) {
        ShadowActivity shadow = shadowOf(caller);
        ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
        if (next == null || !isTerminal(next.intent)) return false;
        shadow.getNextStartedActivityForResult();
        if (shadow.peekNextStartedActivity() == next.intent) shadow.getNextStartedActivity();
        Instrumentation.ActivityResult result = run(next.intent);
        if (next.requestCode >= 0) { // a plain startActivity gets no result
            shadow.internalCallDispatchActivityResult(null, next.requestCode, result.getResultCode(), result.getResultData());
        }
        return true;
    }

    /**
     * Runs the main looper and answers terminal requests until the latest start is not one
     * (at most 100, against a caller that asks forever); returns how many were answered.
     */
    public static int answerAll(Activity caller) {
        for (int n = 0; ; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (n == 100 || !answerNext(caller)) return n;
        }
    }

    /** Runs the stand-in on one request intent and returns its result (code and data). */
    public static Instrumentation.ActivityResult run(Intent request) {
        Intent intent = new Intent(request).setClass(RuntimeEnvironment.getApplication(), VCatStandIn.class);
        ActivityController<VCatStandIn> controller = Robolectric.buildActivity(VCatStandIn.class, intent).setup();
        ShadowActivity standIn = shadowOf(controller.get());
        Instrumentation.ActivityResult result =
                new Instrumentation.ActivityResult(standIn.getResultCode(), standIn.getResultIntent());
        controller.pause().stop().destroy();
        return result;
    }
}
