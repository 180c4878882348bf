package stub.host;

import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, shared by the start command and the tests:
 * lets the app's main thread run while its network answers (from other threads) come in.
 */
public final class Host {

    private Host() {
    }

    /** Runs the main looper for about the given time, advancing the clock with it (posted and delayed work). */
    public static void settle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds or about maxMillis have passed; tells whether it holds. */
    public static boolean until(BooleanSupplier condition, long maxMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + maxMillis;
        looper.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            settle(50);
        }
        return true;
    }

    /**
     * Taps a view as a user would and runs what the tap posted to the main looper (ButterKnife turns its
     * clicks back on by a posted task; a click left unfinished would ignore every later one in the JVM).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
