package async;

import java.util.concurrent.Executor;

/**
 * With DIRECT, a callback runs before the call that reports it returns.
 */
public abstract class CallbackExecutors {
    /** Runs each task at once, on the calling thread. */
    public static final Executor DIRECT = Runnable::run;
}
