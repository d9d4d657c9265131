package messenger;

import async.IndexedRunner;

import java.nio.ByteBuffer;

/**
 * The host's side of the platform channels; the Flutter engine implements it.
 */
public interface Messenger {
    /**
     * The tokens returned here are what setMessageHandler takes as its taskQueue.
     */
    IndexedRunner createTaskQueue();

    /** Registers handler for channel; a null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryHandler handler, IndexedRunner taskQueue);

    interface BinaryHandler {
        /**
         * The handler answers through reply instead of a return value.
         */
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
