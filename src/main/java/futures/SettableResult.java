/*
 * Wraps one CompletableFuture that set completes with a value or setException with an error, and
 * toFuture hands it out for waiting.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SettableResult {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public void set(Object value) {
        // Only the first completion counts; a later set or setException leaves the future as it
        // was.
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }

    /** The future that set and setException complete. */
    public Future toFuture() {
        return future;
    }
}
