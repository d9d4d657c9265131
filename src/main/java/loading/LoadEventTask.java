/*
 * Runnable that delivers one load event to a listener, choosing onLoadCanceled, onLoadCompleted or
 * onLoadStarted by type. It takes the window index and period id from the dispatcher when run, not
 * when built.
 */
package loading;

import media.source.MediaEventDispatcher;

/**
 * Hands listener a load event: type 0 is canceled, 1 completed and 2 started.
 */
public final class LoadEventTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final LoadEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final LoadData mediaLoadData;
    public final int type;

    public LoadEventTask(MediaEventDispatcher dispatcher, LoadEventListener listener, LoadEventInfo loadEventInfo,
                         LoadData mediaLoadData, int type) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.type = type;
    }

    @Override
    public void run() {
        // Read at run time, so a task posted to another thread reports what the dispatcher holds
        // at the moment it runs.
        int windowIndex = dispatcher.windowIndex;
        PeriodId mediaPeriodId = dispatcher.mediaPeriodId;
        switch (type) {
            case 0:
                listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            // Every type other than 0 or 1, including negative values, reports a started load.
            default:
                listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
