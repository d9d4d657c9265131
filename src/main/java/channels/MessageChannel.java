package channels;

import async.IndexedRunner;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import messenger.Messenger;

/**
 * A named channel on a Messenger whose messages and replies go through codec.
 */
public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final StandardMessageCodec codec;
    public final IndexedRunner taskQueue;
    public final int code;
    public final boolean flag;

    public MessageChannel(Messenger messenger, String name, StandardMessageCodec codec, IndexedRunner taskQueue, int code, boolean flag) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.code = code;
        this.flag = flag;
    }

    /** Decodes each message for handler and encodes its reply; a null handler removes it. */
    public void setMessageHandler(Handler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null, taskQueue);
            return;
        }
        // The first byte of message is the type tag; readValueOfType reads the value from the rest
        // of the buffer.
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.readValueOfType(message.get(), message), value -> {
                    // Each reply is encoded into its own fresh stream.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    codec.writeValue(stream, value);
                    reply.reply(ByteBuffer.wrap(stream.toByteArray()));
                }), taskQueue);
    }

    /**
     * Replies with a one-element List holding what call returns or, when it throws, with the
     * exception class's simple name and its message.
     */
    public static void replyWith(Reply reply, Callable<Object> call) {
        // The list's size tells the outcomes apart. Success gives one element, which may be null.
        // Failure gives two: the class's simple name and its message.
        ArrayList wrapped = new ArrayList<>();
        try {
            wrapped.add(call.call());
        } catch (Exception error) {
            wrapped.add(error.getClass().getSimpleName());
            wrapped.add(error.getMessage());
        }
        reply.reply(wrapped);
    }

    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
