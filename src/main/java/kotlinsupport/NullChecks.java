package kotlinsupport;

import app.bridge.AdsUtils;

import java.util.Arrays;

public abstract class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        AdsUtils.checkParameterNotNull(paramName, value == null ? 0 : 1);
    }

    /**
     * Drops every frame up to and including the last one of className, so that the trace starts
     * at its caller.
     */
    public static void trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // If no frame matches, last stays -1 and the whole trace is kept.
        int last = -1;
        // The whole trace is scanned so that the last matching frame, not the first, sets the cut.
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().equals(className)) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
}
