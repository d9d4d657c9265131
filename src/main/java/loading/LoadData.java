/*
 * Holds the fixed description of one media load, which LoadEventTask and the runnables in the
 * tasks package pass unchanged to LoadEventListener callbacks.
 */
package loading;

import common.TrackFormat;

/**
 * The data of a media load; times are in microseconds.
 */
public final class LoadData {
    /**
     * The int codes are stored as given; nothing here checks their range, so any value, negative
     * included, is accepted.
     */
    public final int dataType;
    public final int trackType;
    public final TrackFormat trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeUs;
    public final long mediaEndTimeUs;

    public LoadData(int dataType, int trackType, TrackFormat trackFormat, int trackSelectionReason,
                    Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeUs = mediaStartTimeUs;
        this.mediaEndTimeUs = mediaEndTimeUs;
    }
}
