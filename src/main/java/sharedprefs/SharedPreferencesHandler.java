/*
 * Receives the decoded argument list for one channel, runs the SharedPreferencesApi call that
 * index selects, and lets replyWith turn the result, or an exception's name and message, into the
 * reply.
 */
package sharedprefs;

import channels.MessageChannel;

import java.util.List;

/**
 * Runs the SharedPreferencesApi operation that index names, in the order that
 * AdsUtils.setUpSharedPreferencesApi pairs channel names and indices.
 */
public final class SharedPreferencesHandler implements MessageChannel.Handler {
    public final SharedPreferencesApi api;
    public final int index;

    public SharedPreferencesHandler(SharedPreferencesApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        MessageChannel.replyWith(reply, () -> call((List) message));
    }

    private Object call(List args) {
        // Every index reads args[0], so a null or empty message throws here and goes back as an
        // exception reply; for clear and getAll this element is the prefix.
        String key = (String) args.get(0);
        switch (index) {
            case 0:
                return api.remove(key);
            case 1:
                return api.setBool(key, (Boolean) args.get(1));
            case 2:
                return api.setString(key, (String) args.get(1));
            case 3:
                // The codec reads small numbers back as Integer.
                Number value = (Number) args.get(1);
                // An Integer 5 and a Long 5 both reach setInt as 5L, and a null value passes
                // through as null.
                return api.setInt(key, value == null ? null : value.longValue());
            case 4:
                return api.setDouble(key, (Double) args.get(1));
            case 5:
                return api.setEncodedStringList(key, (String) args.get(1));
            case 6:
                return api.setDeprecatedStringList(key, (List) args.get(1));
            case 7:
                return api.clear(key, (List) args.get(1));
            // Every index above 7 runs getAll.
            default:
                return api.getAll(key, (List) args.get(1));
        }
    }
}
