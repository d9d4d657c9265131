package media.source;

import common.TrackFormat;

import util.MediaUtil;

import tasks.LoadDataTask;
import tasks.LoadErrorTask;
import tasks.PeriodDataTask;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import loading.LoadData;
import loading.PeriodId;
import loading.LoadEventTask;
import loading.ListenerAndHandler;
import loading.LoadEventListener;
import loading.LoadEventInfo;

/**
 * Fans out load events to every registered listener. Each dispatch builds one new task per
 * listener and hands it to MediaUtil.postOrRun with that listener's handler. With an empty list
 * nothing is delivered, though the loadX helpers still build their LoadData.
 */
public final class MediaEventDispatcher {

    /**
     * May be null; only dispatchUpstreamDiscarded requires it.
     */
    public final PeriodId mediaPeriodId;
    /**
     * Stored as given, not copied, so listeners added to this list later are seen by this
     * dispatcher. Raw type: every element must be a ListenerAndHandler, because each loop casts to
     * it. Being a CopyOnWriteArrayList, each loop walks a snapshot, so changes made during a
     * dispatch only affect later dispatches.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Reports a format change as LoadData with dataType 1. Only the start time is converted from
     * milliseconds; the end time is the fixed value -9223372036854775807L (Long.MIN_VALUE + 1),
     * passed without conversion.
     */
    public void notifyDownstreamFormatChanged(
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaTimeMs) {
        dispatchMediaLoadData(
                new LoadData(
                        1,
                        trackType,
                        trackFormat,
                        trackSelectionReason,
                        trackSelectionData,
                        MediaUtil.msToUs(mediaTimeMs),
                        -9223372036854775807L));
    }

    /**
     * Dispatches the given media load data to all listeners.
     *
     * @param mediaLoadData The data being loaded.
     */
    public void dispatchMediaLoadData(LoadData mediaLoadData) {
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            LoadDataTask event =
                    new LoadDataTask(this, eventListener, mediaLoadData, 2);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }

    public void loadStarted(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs) {
        // Both media times go through MediaUtil.msToUs, so LoadData holds converted values, not
        // the milliseconds given here.
        dispatchLoadStarted(
                loadEventInfo,
                new LoadData(
                        dataType,
                        trackType,
                        trackFormat,
                        trackSelectionReason,
                        trackSelectionData,
                        MediaUtil.msToUs(mediaStartTimeMs),
                        MediaUtil.msToUs(mediaEndTimeMs)));

    }

    /**
     * Dispatches a load-started event to all listeners.
     *
     * @param loadEventInfo Defines the load event.
     * @param mediaLoadData The data being loaded.
     */
    public void dispatchLoadStarted(LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            // A listener that is not a LoadEventListener fails this cast with ClassCastException,
            // which ends the loop: earlier listeners were already handed their task, later ones
            // get none. The final 2 marks load-started; completed and canceled reuse LoadEventTask
            // with 1 and 0, so these codes must stay distinct.
            LoadEventTask event =
                    new LoadEventTask(this,
                            (LoadEventListener) eventListener,
                            loadEventInfo,
                            mediaLoadData,
                            2);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }

    /**
     * Dispatches a load-completed event to all listeners.
     *
     * @param loadEventInfo Defines the completed load event.
     * @param dataType The type of data that was loaded.
     * @param trackType The type of track that was loaded.
     * @param trackFormat The track format in which the data was loaded.
     * @param trackSelectionReason The reason for selecting the track.
     * @param trackSelectionData Optional data associated with the selection of the track to which
     *     this load belongs.
     * @param mediaStartTimeMs The media time of the start of the data that was loaded, in
     *     milliseconds.
     * @param mediaEndTimeMs The media time of the end of the data that was loaded, in milliseconds.
     */
    public void loadCompleted(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs) {
        dispatchLoadCompleted(
                loadEventInfo,
                new LoadData(
                        dataType,
                        trackType,
                        trackFormat,
                        trackSelectionReason,
                        trackSelectionData,
                        MediaUtil.msToUs(mediaStartTimeMs),
                        MediaUtil.msToUs(mediaEndTimeMs)));

    }

    /**
     * Dispatches a load-completed event to all listeners.
     *
     * @param loadEventInfo Defines the {@link LoadEventInfo}.
     * @param mediaLoadData The data being loaded.
     */
    public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            // 1 selects load-completed within LoadEventTask.
            LoadEventTask event =
                    new LoadEventTask(this,
                            (LoadEventListener) eventListener,
                            loadEventInfo,
                            mediaLoadData,
                            1);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }

    /**
     * Convenience method to notify an error with a given {@link IOException} and no track data.
     *
     * @param loadEventInfo Defines the {@link LoadEventInfo}.
     * @param dataType The type of data that failed to load.
     * @param error The load error.
     * @param wasCanceled Whether the load was canceled as a result of the error.
     */
    public void loadErrorWithoutData(
            LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
        // Fills the track fields with fixed values: trackType -1, no format, reason 0, no
        // selection data, and -9223372036854775807L for both media times, which loadError still
        // passes through msToUs.
        loadError(
                loadEventInfo,
                dataType,
                -1,
                /* trackFormat= */ null,
                /* trackSelectionReason= */ 0,
                /* trackSelectionData= */ null,
                -9223372036854775807L,
                -9223372036854775807L,
                error,
                wasCanceled);
    }

    /**
     * Dispatches a load-error event to all listeners.
     *
     * @param loadEventInfo Defines the load event.
     * @param dataType The type of data that was loaded.
     * @param trackType The type of track that was loaded.
     * @param trackFormat The track format in which the data was loaded.
     * @param trackSelectionReason The reason for selecting the track.
     * @param trackSelectionData Optional data associated with the selection of the track to which
     *     this load belongs.
     * @param mediaStartTimeMs The media time of the start of the data that failed to load, in
     *     milliseconds.
     * @param mediaEndTimeMs The media time of the end of the data that failed to load, in
     *     milliseconds.
     * @param error The load error.
     * @param wasCanceled Whether the load was canceled as a result of the error.
     */
    public void loadError(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs,
            IOException error,
            boolean wasCanceled) {
        dispatchLoadError(loadEventInfo,
                new LoadData(
                        dataType,
                        trackType,
                        trackFormat,
                        trackSelectionReason,
                        trackSelectionData,
                        MediaUtil.msToUs(mediaStartTimeMs),
                        MediaUtil.msToUs(mediaEndTimeMs)),
                error,
                wasCanceled);


    }

    /**
     * Dispatches a load-error event to all listeners.
     *
     * @param loadEventInfo Defines the load event.
     * @param mediaLoadData The data being loaded.
     * @param error The load error.
     * @param wasCanceled Whether the load was canceled as a result of the error.
     */
    public void dispatchLoadError(
            LoadEventInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            // The listener itself is passed uncast here; error and wasCanceled reach every
            // listener unchanged.
            LoadErrorTask event =
                    new LoadErrorTask(this,
                            eventListener,
                            loadEventInfo,
                            mediaLoadData,
                            error,
                            wasCanceled,
                            1);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }

    /**
     * Dispatches a load-canceled event to all listeners.
     *
     * @param loadEventInfo Defines the load event.
     * @param dataType The type of data that was being loaded.
     * @param trackType The type of track that was being loaded.
     * @param trackFormat The track format in which the data was loaded.
     * @param trackSelectionReason The reason for selecting the track.
     * @param trackSelectionData Optional data associated with the selection of the track to which
     *     this load belongs.
     * @param mediaStartTimeMs The media time of the start of the data that was being loaded, in
     *     milliseconds.
     * @param mediaEndTimeMs The media time of the end of the data that was being loaded, in
     *     milliseconds.
     */
    public void loadCanceled(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs) {
        dispatchLoadCanceled(
                loadEventInfo,
                new LoadData(
                        dataType,
                        trackType,
                        trackFormat,
                        trackSelectionReason,
                        trackSelectionData,
                        MediaUtil.msToUs(mediaStartTimeMs),
                        MediaUtil.msToUs(mediaEndTimeMs)));

    }

    /**
     * Dispatches a load-canceled event to all listeners.
     *
     * @param loadEventInfo Defines the load event.
     * @param mediaLoadData The data being loaded.
     */
    public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, LoadData mediaLoadData) {
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            // 0 selects load-canceled within LoadEventTask.
            LoadEventTask event =
                    new LoadEventTask(this,
                            (LoadEventListener) eventListener,
                            loadEventInfo,
                            mediaLoadData,
                            0);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }

    /**
     * Dispatches an upstream-discarded event for the current media period to all listeners.
     *
     * @param mediaLoadData The data being discarded.
     */
    public void dispatchUpstreamDiscarded(LoadData mediaLoadData) {
        // Checked before the loop, so a dispatcher built without a period id throws
        // NullPointerException before any listener gets a task.
        PeriodId mediaPeriodId = Objects.requireNonNull(this.mediaPeriodId);
        for (ListenerAndHandler mediaEventListenerAndExecutor : (CopyOnWriteArrayList<ListenerAndHandler>) this.listeners) {

            Object eventListener = mediaEventListenerAndExecutor.listener;

            // 3 marks the upstream-discarded event; every listener gets the same period id.
            PeriodDataTask event =
                    new PeriodDataTask(this, eventListener, mediaPeriodId, mediaLoadData, 3);

            MediaUtil.postOrRun(mediaEventListenerAndExecutor.handler, event);
        }
    }
}
