/*
 * MessageChannel hands this handler the already decoded argument list; it runs the single api call
 * that index selects, and replyWith wraps the result, or the thrown exception's name and message,
 * as the reply.
 */
package pathprovider;

import channels.MessageChannel;

import java.util.List;

/**
 * Runs the PathProviderApi operation that index names, in the order that
 * AdsUtils.setUpPathProviderApi pairs channel names and indices.
 */
public final class PathProviderHandler implements MessageChannel.Handler {
    public final PathProviderApi api;
    public final int index;

    public PathProviderHandler(PathProviderApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        MessageChannel.replyWith(reply, () -> call((List) message));
    }

    /**
     * Only the default branch reads args, so indices 0 to 5 accept a null message; index 6 and
     * above take the directory from args[0], and a missing element ends in an exception reply.
     */
    private Object call(List args) {
        switch (index) {
            case 0:
                return api.getTemporaryPath();
            case 1:
                return api.getApplicationSupportPath();
            case 2:
                return api.getApplicationDocumentsPath();
            case 3:
                return api.getApplicationCachePath();
            case 4:
                return api.getExternalStoragePath();
            case 5:
                return api.getExternalCachePaths();
            default:
                return api.getExternalStoragePaths((String) args.get(0));
        }
    }
}
