package util;

import android.util.Log;

public abstract class LogUtil {
    /** Writes message under tag at error level. */
    public static void log(String message, String tag) {
        // The argument order is the reverse of Log.e: message comes first, then tag.
        Log.e(tag, message);
    }
}
