package util;

import android.os.Build;
import android.os.Handler;

public abstract class MediaUtil {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;

    /** Converts milliseconds to microseconds; the unset time -9223372036854775807L stays as it is. */
    public static long msToUs(long timeMs) {
        // Example: 4 ms gives 4000 us, while the unset marker comes back unchanged.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }

    /** Runs runnable at once when called on handler's looper thread, else posts it to handler. */
    public static void postOrRun(Handler handler, Runnable runnable) {
        // On the looper thread itself, the runnable finishes before this method returns.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void checkValue(int value) {
        // Zero passes; only negative values throw.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }
}
