package loading;

import android.os.Handler;

/**
 * A listener and the Handler on whose looper it gets its events.
 */
public final class ListenerAndHandler {
    public final Handler handler;
    /**
     * listener is typed Object; each task casts it to LoadEventListener when it runs.
     */
    public final Object listener;

    public ListenerAndHandler(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
