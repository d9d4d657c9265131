/*
 * Checks that the media event dispatcher turns each load call into a callback on every registered
 * listener, through the handler of that listener's looper. A proxy listener records each callback
 * as one string and the thread it ran on, so the tests compare whole event sequences. They also
 * cover a listener of the wrong type, a missing period id, and a device flag read under
 * Robolectric.
 */
package media.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import common.TrackFormat;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import loading.ListenerAndHandler;
import loading.LoadData;
import loading.LoadEventInfo;
import loading.LoadEventListener;
import loading.PeriodId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaEventDispatcherTest {
    /**
     * Equals Long.MIN_VALUE + 1; the expectations show it as the time for a bound the call gave no
     * value for, such as the end time of a format change.
     */
    private static final long UNSET = -9223372036854775807L;

    private final PeriodId period = new PeriodId();
    private final LoadEventInfo info = new LoadEventInfo();
    private final TrackFormat format = new TrackFormat();
    /**
     * Filled by the recorder, one entry per callback, on whichever thread delivers it.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Opened by the first callback, so a test can wait for a delivery made on another thread.
     */
    private final CountDownLatch delivered = new CountDownLatch(1);

    /** A listener that records each event: its name, window index, data type and times, and error. */
    private LoadEventListener recorder() {
        return (LoadEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {LoadEventListener.class},
                (proxy, method, args) -> {
                    // Every listener method takes the window index and then the period id first; a
                    // mismatch throws an AssertionError from the callback.
                    assertSame(period, args[1]);
                    StringBuilder event = new StringBuilder(method.getName()).append(' ').append(args[0]);
                    // Only LoadData, IOException and Boolean arguments add to the string; any
                    // other argument adds nothing.
                    for (Object arg : args) {
                        if (arg instanceof LoadData) {
                            LoadData data = (LoadData) arg;
                            event.append(' ').append(data.dataType).append(' ').append(data.mediaStartTimeUs).append(' ')
                                    .append(data.mediaEndTimeUs);
                        } else if (arg instanceof IOException || arg instanceof Boolean) {
                            // An error adds its message and a Boolean its value, as in "eof true"
                            // for loadError.
                            event.append(' ').append(arg instanceof IOException ? ((IOException) arg).getMessage() : arg);
                        }
                    }
                    events.add(event.toString());
                    threads.add(Thread.currentThread());
                    delivered.countDown();
                    return null;
                });
    }

    /**
     * The handler's looper decides which thread gets this listener's callbacks, as the second test
     * checks.
     */
    private void listen(Looper looper, Object listener) {
        listeners.add(new ListenerAndHandler(new Handler(looper), listener));
    }

    @Test
    public void mainLooperListenersGetEachEvent() {
        listen(Looper.getMainLooper(), recorder());
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(listeners, 4, period);
        // Millisecond times 2 and 3 arrive as 2000 and 3000 microseconds, and the window index 4
        // comes from the dispatcher, not from the call.
        dispatcher.loadStarted(info, 2, 1, format, 0, null, 2, 3);
        dispatcher.loadCompleted(info, 2, 1, format, 0, null, 2, 3);
        dispatcher.loadCanceled(info, 2, 1, format, 0, null, 2, 3);
        dispatcher.loadError(info, 2, 1, format, 0, null, 2, 3, new IOException("eof"), true);
        dispatcher.notifyDownstreamFormatChanged(1, format, 0, null, 5);
        dispatcher.loadErrorWithoutData(info, 2, new IOException("gone"), false);
        dispatcher.dispatchUpstreamDiscarded(new LoadData(3, 1, format, 0, null, 7, 8));
        // Checked right after the calls with no looper run in between, so main-looper callbacks
        // are expected in call order. A LoadData passed in directly keeps its times as given (7
        // 8), while calls without an end time, or without any times, report UNSET.
        assertEquals(List.of("onLoadStarted 4 2 2000 3000", "onLoadCompleted 4 2 2000 3000", "onLoadCanceled 4 2 2000 3000",
                "onLoadError 4 2 2000 3000 eof true", "onDownstreamFormatChanged 4 1 5000 " + UNSET,
                "onLoadError 4 2 " + UNSET + " " + UNSET + " gone false", "onUpstreamDiscarded 4 3 7 8"), events);
    }

    @Test
    public void listenerOnAnotherLooperGetsItsEventThere() throws InterruptedException {
        HandlerThread thread = new HandlerThread("loader");
        thread.start();
        listen(thread.getLooper(), recorder());
        new MediaEventDispatcher(listeners, 0, period).loadStarted(info, 2, 1, format, 0, null, 2, 3);
        // Waits up to five seconds for the one callback posted to the loader thread.
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(thread), threads);
        thread.quit();
    }

    @Test
    public void aListenerOfAnotherTypeEndsLoadStarted() {
        listen(Looper.getMainLooper(), recorder());
        listen(Looper.getMainLooper(), new Object());
        listen(Looper.getMainLooper(), recorder());
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(listeners, 1, period);
        // The Object in the middle fails the cast, so only the first listener in list order
        // records the event and the third gets nothing.
        assertThrows(ClassCastException.class, () -> dispatcher.loadStarted(info, 2, 1, format, 0, null, 2, 3));
        assertEquals(List.of("onLoadStarted 1 2 2000 3000"), events);
    }

    @Test
    public void upstreamDiscardedNeedsAPeriodId() {
        listen(Looper.getMainLooper(), recorder());
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(listeners, 1, null);
        // With no period id the call throws before any listener is called.
        assertThrows(NullPointerException.class, () -> dispatcher.dispatchUpstreamDiscarded(new LoadData(3, 1, format, 0, null, 7, 8)));
        assertTrue(events.isEmpty());
    }

    @Test
    public void robolectricsDeviceIsNoFireTv() {
        // The detector's flag is false on Robolectric's simulated device.
        assertFalse(FireTvDetector.IS_AMAZON_FIRE_TV);
    }
}
