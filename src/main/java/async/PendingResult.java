package async;

import java.util.concurrent.Future;

/**
 * get() on future rethrows a failure wrapped in ExecutionException.
 */
public final class PendingResult {
    /** Completes when the work behind this result does; callers wait on it. */
    public final Future future;

    public PendingResult(Future future) {
        this.future = future;
    }
}
