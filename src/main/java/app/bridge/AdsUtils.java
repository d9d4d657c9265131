/*
 * Static helpers with no shared state. They turn small int codes into names, build short strings,
 * log, reject non-null values, and register handlers on named message channels. The two setUp
 * methods create one channel for each remote method name. When api is non-null, each channel gets
 * a handler holding the api and its position in the sequence; when api is null, each gets a null
 * handler. The name lookups differ on unknown codes: some throw NullPointerException, while others
 * return the text "null". sendBytesMessage passes a write to a ByteWriter and returns a
 * PendingResult built over the future given to the write's callback.
 */
package app.bridge;

import extractor.SampleOutput;

import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;
import pathprovider.PathProviderHandler;

import callbacks.IndexedCallback;

import kotlinsupport.NullChecks;

import async.ByteWriter;
import async.CallbackExecutors;
import async.IndexedRunner;
import async.PendingResult;

import android.os.RemoteException;

import futures.FutureFactory;
import futures.SettableResult;

import util.ByteArrayData;
import util.LogUtil;
import util.MediaUtil;

import channels.MessageChannel;

import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.Ky;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.uj;

import java.util.HashMap;

import messenger.Messenger;

import sharedprefs.SharedPreferencesApi;
import sharedprefs.SharedPreferencesCodec;
import sharedprefs.SharedPreferencesHandler;

public abstract class AdsUtils {
    /**
     * The returned PendingResult wraps the same future that is handed to the callback, so it
     * reflects whatever that callback sets. The write always starts at offset 0 and covers length
     * bytes of message.
     */
    public static PendingResult sendBytesMessage(ByteWriter writer, byte[] message, int length) {
        SettableResult future = FutureFactory.create();
        writer.write(message, 0, length, CallbackExecutors.DIRECT, new IndexedCallback(future, 27));
        return new PendingResult(future.toFuture());
    }

    /**
     * Returns true only for 3, 4 and 6; every other value, including 0 and negatives, gives false.
     * In workStateName's numbering these codes are SUCCEEDED, FAILED and CANCELLED.
     */
    public static final boolean isEndState(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    /**
     * Maps 1 to 3 to camel-case names. Any other value, such as 0, falls out of the switch and
     * throws NullPointerException, whereas displayTypeConstantName returns the text "null" for the
     * same input.
     */
    public static String displayTypeName(int displayType) {
        switch (displayType) {
            case 1:
                return "htmlDisplay";
            case 2:
                return "nativeDisplay";
            case 3:
                return "video";
        }
        throw new NullPointerException();
    }

    /**
     * Codes 1 to 6 give constant-style names. Any other code returns the four-letter string
     * "null", not a null reference, so this method never returns null.
     */
    public static String workConstraintName(int constraint) {
        switch (constraint) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * Values outside 1 to 4, such as 0 or 5, skip every case and reach the throw below instead of
     * a default name.
     */
    public static String renderStateName(int renderState) {
        switch (renderState) {
            case 1:
                return "beginToRender";
            case 2:
                return "definedByJavascript";
            case 3:
                return "onePixel";
            case 4:
                return "unspecified";
        }
        throw new NullPointerException();
    }

    /**
     * Uses plain int addition, so an overflowing sum wraps silently. For example, if Rx.C0(value)
     * yields Integer.MAX_VALUE, then first = 1 and second = 0 give Integer.MIN_VALUE.
     */
    public static int combineHash(int value, int first, int second) {
        return Rx.C0(value) + first + second;
    }

    /**
     * The returned exception carries neither message nor error; those reach only G9.q.
     */
    public static RemoteException createRemoteException(String message, Throwable error) {
        // This runs before the exception is built, so the message and error reach G9.q even if the
        // caller never throws the returned exception.
        G9.q(message, error);
        return new RemoteException();
    }

    /**
     * For example, (640, 480, "w=", " h=") gives "w=640 h=480". A null firstPrefix throws
     * NullPointerException in the StringBuilder constructor, while a null secondPrefix is appended
     * as the text "null".
     */
    public static String formatTwoIntMessage(int width, int height, String firstPrefix, String secondPrefix) {
        return new StringBuilder(firstPrefix).append(width).append(secondPrefix).append(height).toString();
    }

    /**
     * Codes 1 to 6 map to state names. Any other code returns the string "null" rather than
     * throwing.
     */
    public static String workStateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    /**
     * Logs under tag with errorSuffix appended, e.g. (7, "Net", "down") passes "down" and "Net7"
     * to LogUtil.log.
     */
    public static void logError(int errorSuffix, String tag, String message) {
        // A null tag throws NullPointerException from the StringBuilder constructor before
        // anything is logged.
        LogUtil.log(message, new StringBuilder(tag).append(errorSuffix).toString());
    }

    /**
     * For example, (5, "n=", "!") gives "n=5!". A null firstPrefix throws, while a null
     * secondPrefix becomes the text "null".
     */
    public static String formatIntMessage(int value, String firstPrefix, String secondPrefix) {
        return new StringBuilder(firstPrefix).append(value).append(secondPrefix).toString();
    }

    // Fails with a ClassCastException for any non-null value.
    public static void ensureNullKy(ky ky) {
        if (ky != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Builds seven channels in a fixed order and passes handler indexes 0 to 6 in that same order,
     * so each index matches its channel's position. A null api leaves all seven channels with a
     * null handler.
     */
    public static void setUpPathProviderApi(Messenger binaryMessenger, PathProviderApi api) {
        String path;
        MessageChannel channel;
        PathProviderCodec codec = PathProviderCodec.INSTANCE;
        // Each channel below gets its own new task queue. In contrast, setUpSharedPreferencesApi
        // passes a single queue to all of its channels.
        IndexedRunner runner = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath";
        // The local channel variable is reassigned for each method name, so this method keeps no
        // reference to any of the channels it creates.
        channel = new MessageChannel(binaryMessenger, path, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner2 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath";
        channel = new MessageChannel(binaryMessenger, path, codec, runner2, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 1));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner3 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath";
        channel = new MessageChannel(binaryMessenger, path, codec, runner3, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 2));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner4 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath";
        channel = new MessageChannel(binaryMessenger, path, codec, runner4, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 3));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner5 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath";
        channel = new MessageChannel(binaryMessenger, path, codec, runner5, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 4));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner6 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths";
        channel = new MessageChannel(binaryMessenger, path, codec, runner6, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 5));
        } else {
            channel.setMessageHandler(null);
        }
        IndexedRunner runner7 = binaryMessenger.createTaskQueue();
        path = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths";
        channel = new MessageChannel(binaryMessenger, path, codec, runner7, 22, false);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 6));
        } else {
            channel.setMessageHandler(null);
        }
    }

    /**
     * Registers nine channels, from remove through getAll, with handler indexes 0 to 8 in that
     * order. The codec and task queue are the same for every channel. A null api installs a null
     * handler on each one.
     */
    public static void setUpSharedPreferencesApi(Messenger binaryMessenger, SharedPreferencesApi api) {
        String path3;
        MessageChannel channel;
        SharedPreferencesCodec codec = SharedPreferencesCodec.INSTANCE;
        // This one queue is passed to all nine channels below, so they all share the same runner.
        IndexedRunner runner = binaryMessenger.createTaskQueue();
        String path = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove";
        channel = new MessageChannel(binaryMessenger, path, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        String path2 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool";
        channel = new MessageChannel(binaryMessenger, path2, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 1));
        } else {
            channel.setMessageHandler(null);
        }
        path3 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString";
        channel = new MessageChannel(binaryMessenger, path3, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 2));
        } else {
            channel.setMessageHandler(null);
        }
        String path4 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt";
        channel = new MessageChannel(binaryMessenger, path4, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 3));
        } else {
            channel.setMessageHandler(null);
        }
        String path5 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble";
        channel = new MessageChannel(binaryMessenger, path5, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 4));
        } else {
            channel.setMessageHandler(null);
        }
        String path6 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList";
        channel = new MessageChannel(binaryMessenger, path6, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 5));
        } else {
            channel.setMessageHandler(null);
        }
        String path7 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList";
        channel = new MessageChannel(binaryMessenger, path7, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 6));
        } else {
            channel.setMessageHandler(null);
        }
        String path8 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear";
        channel = new MessageChannel(binaryMessenger, path8, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 7));
        } else {
            channel.setMessageHandler(null);
        }
        String path9 = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll";
        channel = new MessageChannel(binaryMessenger, path9, codec, runner, 22, false);
        if (api != null) {
            channel.setMessageHandler(new SharedPreferencesHandler(api, 8));
        } else {
            channel.setMessageHandler(null);
        }
    }

    /**
     * Values are boxed to Integer; if both keys are equal, secondValue overwrites firstValue.
     */
    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // A null map throws NullPointerException on this first put, so neither value is stored.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    // Fails with a ClassCastException for any non-null value.
    public static void ensureNullObject(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    // Fails with a ClassCastException for any non-null value.
    public static void ensureNullKyAds(Ky ky) {
        if (ky != null) {
            throw new ClassCastException();
        }
    }

    public static void dispatchRequest(SampleOutput output, ByteArrayData data, int length) {
        // Passes data and length through unchanged and always supplies 0 as the third argument.
        output.sampleData(data, length, 0);
    }

    public static void requireAllInts(int first, int second, int third, int fourth, int fifth) {
        // Checks the values in argument order. If a check throws, the values after it are never
        // checked.
        MediaUtil.checkValue(first);
        MediaUtil.checkValue(second);
        MediaUtil.checkValue(third);
        MediaUtil.checkValue(fourth);
        MediaUtil.checkValue(fifth);
    }

    /**
     * The second argument to uj.l is prefix with code appended, e.g. (3, "code ", t) passes t and
     * "code 3".
     */
    public static void logWithCode(int code, String prefix, String message) {
        uj.l(message, new StringBuilder(prefix).append(code).toString());
    }

    // A value of 0 marks a null parameter; the thrown exception names the calling method.
    public static void checkParameterNotNull(String parameterName, int value) {
        if (value == 0) {
            // Walks the stack instead of using a fixed depth, so the reported caller is correct no
            // matter how many NullChecks frames sit above it.
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            String checksClass = NullChecks.class.getName();
            int i = 0;
            // First skips frames until it reaches one whose class is NullChecks.
            while (!stackTraceElements[i].getClassName().equals(checksClass)) {
                i++;
            }
            // Then skips the whole run of NullChecks frames. For example, the stack
            // [Thread.getStackTrace, AdsUtils.checkParameterNotNull, NullChecks.a, NullChecks.b,
            // Foo.bar] leaves i at 4, which is Foo.bar.
            while (stackTraceElements[i].getClassName().equals(checksClass)) {
                i++;
            }
            StackTraceElement caller = stackTraceElements[i];
            String className = caller.getClassName();
            String methodName = caller.getMethodName();
            // For a caller Foo.bar and parameter "name", this gives "Parameter specified as
            // non-null is null: method Foo.bar, parameter name".
            String message = new StringBuilder("Parameter specified as non-null is null: method ").append(className).append(".").append(methodName).append(", parameter ").append(parameterName).toString();
            NullPointerException nullPointerException = new NullPointerException(message);
            NullChecks.trimStackTrace(nullPointerException, NullChecks.class.getName());
            throw nullPointerException;
        }
    }

    public static StringBuilder concatStrings(String first, String second, String third, String fourth, String fifth) {
        // Returns the builder rather than a String so the caller can keep appending. A null first
        // argument throws, while null later arguments are appended as "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String displayTypeConstantName(int displayType) {
        // Upper-case form of the codes 1 to 3 used by displayTypeName. Here an unknown code
        // returns "null" instead of throwing.
        switch (displayType) {
            case 1:
                return "HTML_DISPLAY";
            case 2:
                return "NATIVE_DISPLAY";
            case 3:
                return "VIDEO";
            default:
                return "null";
        }
    }
}
