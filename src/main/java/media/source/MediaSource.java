/*
 * Contract for a media source: enable it, prepare it on a Looper for a player handle, report
 * format support, create periods and DRM sessions from a dispatcher and format, and release it.
 */
package media.source;

import common.TrackFormat;

import android.os.Looper;

import async.IndexedRunner;

import player.PlayerHandle;

public interface MediaSource {

    IndexedRunner NO_DRM_SESSION_MANAGER = new IndexedRunner(15);
    void enable();

    void prepareSource(Looper looper, PlayerHandle mediaSourceCaller);

    int supportsFormat(TrackFormat format);

    SessionReference createPeriod(MediaEventDispatcher eventDispatcher, TrackFormat format);

    DrmSession createDrmSession(MediaEventDispatcher eventDispatcher,
                                               TrackFormat format);

    void release();

}
