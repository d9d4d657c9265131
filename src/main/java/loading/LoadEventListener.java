/*
 * Callbacks for the stages of a media load, each tagged with a window index and period id. Because
 * every method has an empty default, an implementer overrides only the events it cares about, as
 * Example does with two.
 */
package loading;

import java.io.IOException;

/**
 * Receives the events of MediaEventDispatcher; each method does nothing unless overridden.
 */
public interface LoadEventListener {
    default void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData) {}

    default void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData) {}

    default void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData) {}

    default void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadData mediaLoadData,
                             IOException error, boolean wasCanceled) {}

    /**
     * Format changes and upstream discards carry only the load data, with no LoadEventInfo.
     */
    default void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {}

    default void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {}
}
