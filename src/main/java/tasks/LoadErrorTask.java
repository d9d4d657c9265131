/*
 * Runnable that reports a load error. It casts listener to LoadEventListener when run, reads the
 * dispatcher's window index and period id at that moment, and passes on the stored info, data,
 * IOException and wasCanceled flag.
 */
package tasks;

import java.io.IOException;

import loading.LoadData;
import loading.LoadEventInfo;
import loading.LoadEventListener;

import media.source.MediaEventDispatcher;

/**
 * Hands listener a load error.
 */
public final class LoadErrorTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final Object listener;
    public final LoadEventInfo loadEventInfo;
    public final LoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int type;

    public LoadErrorTask(MediaEventDispatcher dispatcher, Object listener, LoadEventInfo loadEventInfo, LoadData mediaLoadData,
                         IOException error, boolean wasCanceled, int type) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.type = type;
    }

    /**
     * Fields are final and set once in the constructor; a listener that is not a LoadEventListener
     * throws ClassCastException here.
     */
    @Override
    public void run() {
        ((LoadEventListener) listener).onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData,
                error, wasCanceled);
    }
}
