/*
 * Runs both plugin APIs end to end: it registers recording proxy APIs on an EngineMessenger, sends
 * encoded messages on the named channels and decodes the replies. It checks the one-element
 * success reply, the name-and-message reply when the API throws, and no reply once the handlers
 * are removed.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import engine.EngineMessenger;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;

import sharedprefs.SharedPreferencesApi;

public class PlatformChannelsTest {
    /**
     * A full channel name is one of these prefixes followed by the api method name, for example
     * the prefix plus "getAll".
     */
    private static final String PATHS = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    private static final String PREFS = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";

    private final List<String> calls = new ArrayList<>();

    /** An api that records each call and its arguments, answers with answer, or throws it. */
    private <T> T api(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Each call is recorded as its method name followed by its argument list, e.g.
            // "setInt[count, 5]", or "getTemporaryPath[]" when there are no arguments.
            calls.add(method.getName() + (args == null ? List.of() : Arrays.asList(args)));
            if (answer instanceof RuntimeException) {
                throw (RuntimeException) answer;
            }
            return answer;
        }));
    }

    /** Sends args on channel, encoded, and returns the decoded reply, or null for none. */
    private static Object send(EngineMessenger engine, String channel, Object args) {
        // Both codecs keep StandardMessageCodec's encoding unchanged, so this one instance serves
        // the preferences channels too.
        StandardMessageCodec codec = PathProviderCodec.INSTANCE;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        codec.writeValue(stream, args);
        Object[] reply = new Object[1];
        // reply[0] is read as soon as send returns, so these checks expect the engine to deliver
        // the reply during the call.
        engine.send(channel, ByteBuffer.wrap(stream.toByteArray()), buffer ->
                reply[0] = buffer == null ? null : codec.readValueOfType(buffer.get(), buffer));
        return reply[0];
    }

    @Test
    public void pathProviderChannelsRunTheirOperation() {
        EngineMessenger engine = new EngineMessenger();
        AdsUtils.setUpPathProviderApi(engine, api(PathProviderApi.class, List.of("/storage/music")));
        // The api's list comes back wrapped in a one-element list, and the argument "music"
        // reaches the api as the directory.
        assertEquals(List.of(List.of("/storage/music")), send(engine, PATHS + "getExternalStoragePaths", List.of("music")));
        assertEquals(List.of("getExternalStoragePaths[music]"), calls);

        // Registering again replaces the handlers, and an exception thrown by the api comes back
        // as its simple class name and message.
        AdsUtils.setUpPathProviderApi(engine, api(PathProviderApi.class, new IllegalStateException("no storage")));
        assertEquals(List.of("IllegalStateException", "no storage"), send(engine, PATHS + "getTemporaryPath", null));
        assertEquals("getTemporaryPath[]", calls.get(1));

        // Passing a null api removes every handler, so the engine sends no reply and send returns
        // null.
        AdsUtils.setUpPathProviderApi(engine, null);
        assertNull(send(engine, PATHS + "getExternalStoragePaths", List.of("music")));
    }

    @Test
    public void sharedPreferencesChannelsRunTheirOperation() {
        EngineMessenger engine = new EngineMessenger();
        AdsUtils.setUpSharedPreferencesApi(engine, api(SharedPreferencesApi.class, true));
        assertEquals(List.of(true), send(engine, PREFS + "setInt", List.of("count", 5L)));
        // A null allow list passes through to clear unchanged.
        assertEquals(List.of(true), send(engine, PREFS + "clear", Arrays.asList("flutter.", null)));
        assertEquals(List.of("setInt[count, 5]", "clear[flutter., null]"), calls);

        AdsUtils.setUpSharedPreferencesApi(engine, api(SharedPreferencesApi.class, Map.of("flutter.a", "b")));
        assertEquals(List.of(Map.of("flutter.a", "b")), send(engine, PREFS + "getAll", List.of("flutter.", List.of("flutter.a"))));
        assertEquals("getAll[flutter., [flutter.a]]", calls.get(2));

        AdsUtils.setUpSharedPreferencesApi(engine, null);
        assertNull(send(engine, PREFS + "remove", List.of("count")));
    }
}
