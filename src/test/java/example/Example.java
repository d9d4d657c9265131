/*
 * Registers a listener with a main-looper Handler in the dispatcher's listener list, fires a
 * started and then a completed load, and prints from the two callbacks. It then encodes a
 * FlaggedMessage with MessageCodec, decodes it back and prints the byte count, the fields and
 * whether the decoded message equals the original.
 */
package example;

import android.os.Handler;
import android.os.Looper;

import app.codec.CodecIdList;
import app.codec.FlaggedMessage;
import app.codec.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import loading.ListenerAndHandler;
import loading.LoadData;
import loading.LoadEventInfo;
import loading.LoadEventListener;
import loading.PeriodId;

import media.source.MediaEventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sends two load events to a listener and round-trips a message through the codec. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Only these two callbacks are overridden; the others keep their empty defaults.
        LoadEventListener listener = new LoadEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, PeriodId id, LoadEventInfo info, LoadData data) {
                System.out.println("load started in window " + windowIndex + " at " + data.mediaStartTimeUs + " us");
            }

            @Override
            public void onLoadCompleted(int windowIndex, PeriodId id, LoadEventInfo info, LoadData data) {
                System.out.println("load completed in window " + windowIndex + ", ends at " + data.mediaEndTimeUs + " us");
            }
        };
        CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
        listeners.add(new ListenerAndHandler(new Handler(Looper.getMainLooper()), listener));
        // The dispatcher holds this list, window index 0 and a fresh period id, which every
        // delivered event carries.
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(listeners, 0, new PeriodId());
        LoadEventInfo load = new LoadEventInfo();
        dispatcher.loadStarted(load, 1, 2, null, 0, null, 0, 4000);
        dispatcher.loadCompleted(load, 1, 2, null, 0, null, 0, 4000);

        MessageCodec codec = new MessageCodec();
        FlaggedMessage message = new FlaggedMessage(true, new CodecIdList(42, new ArrayList<>(List.of("alpha", "beta"))));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        codec.writeValue(stream, message);
        ByteBuffer buffer = ByteBuffer.wrap(stream.toByteArray());
        // The type byte must be taken with buffer.get() before readValueOfType decodes the rest.
        FlaggedMessage back = (FlaggedMessage) codec.readValueOfType(buffer.get(), buffer);
        // MessageCodecTest asserts that such a round trip returns an equal message, so equal
        // should print as true.
        System.out.println("codec sent " + stream.size() + " bytes; back: flag " + back.flag + ", code "
                + back.payload.code + ", names " + back.payload.names + ", equal " + back.equals(message));
    }
}
