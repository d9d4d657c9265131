/*
 * Runnable that reports a downstream format change, casting listener to LoadEventListener only
 * when run and taking the window index and period id from the dispatcher at that moment.
 */
package tasks;

import loading.LoadData;
import loading.LoadEventListener;

import media.source.MediaEventDispatcher;

/**
 * Hands listener a downstream format change.
 */
public final class LoadDataTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final LoadData mediaLoadData;
    public final int type;

    public LoadDataTask(MediaEventDispatcher dispatcher, Object listener, LoadData mediaLoadData, int type) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaLoadData = mediaLoadData;
        this.type = type;
    }

    /**
     * A listener of any other type throws ClassCastException on the thread that runs the task.
     */
    @Override
    public void run() {
        ((LoadEventListener) listener).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
    }
}
