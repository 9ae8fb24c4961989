package com.dralalix.twittadownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dralalix.library.utils.ClickThrottle;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's static state made new for each test, clicks, waiting. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Robolectric gives each test a new Application; the app's singletons are made anew with it. */
    public static void resetAppState() {
        ReflectionHelpers.setStaticField(SettingsManager.class, "instance", null);
        SettingsManager.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
    }

    /** A user's tap: the click throttle's half second has passed. */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    /** ToastUtils shows one toast per two seconds of wall-clock time. */
    public static void allowNextToast() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
