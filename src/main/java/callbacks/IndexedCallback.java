/*
 * Passes a SettableResult its outcome: onSuccess sets the value, onFailure sets the exception, and
 * the index is only stored alongside.
 */
package callbacks;

import futures.SettableResult;

public final class IndexedCallback {
    public final SettableResult result;
    public final int index;

    public IndexedCallback(SettableResult result, int index) {
        this.result = result;
        this.index = index;
    }

    public void onSuccess(Object value) {
        result.set(value);
    }

    public void onFailure(Throwable error) {
        result.setException(error);
    }
}
