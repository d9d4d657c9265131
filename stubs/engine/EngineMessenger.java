// Stand-in for the Flutter engine's side of the platform channels (the host that delivers channel
// messages): keeps each channel's handler by name and delivers messages to it.
package engine;

import async.IndexedRunner;

import java.nio.ByteBuffer;
import java.util.HashMap;

import messenger.Messenger;

public final class EngineMessenger implements Messenger {
  private final HashMap<String, Messenger.BinaryHandler> handlers = new HashMap<>();
  private int queues;

  @Override
  public IndexedRunner createTaskQueue() {
    return new IndexedRunner(queues++);
  }

  /**
   * taskQueue is ignored; Flutter runs such handlers on the queue's thread.
   */
  @Override
  public void setMessageHandler(String channel, Messenger.BinaryHandler handler, IndexedRunner taskQueue) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** Delivers message to the channel's handler, or replies null when the channel has none. */
  public void send(String channel, ByteBuffer message, Messenger.BinaryReply reply) {
    Messenger.BinaryHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
    } else {
      handler.onMessage(message, reply);
    }
  }
}
