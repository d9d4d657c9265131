/*
 * Runnable that reports an upstream discard, casting listener to LoadEventListener when it runs.
 */
package tasks;

import loading.LoadData;
import loading.LoadEventListener;
import loading.PeriodId;

import media.source.MediaEventDispatcher;

/**
 * Hands listener an upstream discard of the given period.
 */
public final class PeriodDataTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final PeriodId mediaPeriodId;
    public final LoadData mediaLoadData;
    public final int type;

    public PeriodDataTask(MediaEventDispatcher dispatcher, Object listener, PeriodId mediaPeriodId, LoadData mediaLoadData, int type) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
        this.type = type;
    }

    /**
     * Unlike the other tasks, this passes its own stored period id; only the window index comes
     * from the dispatcher.
     */
    @Override
    public void run() {
        ((LoadEventListener) listener).onUpstreamDiscarded(dispatcher.windowIndex, mediaPeriodId, mediaLoadData);
    }
}
