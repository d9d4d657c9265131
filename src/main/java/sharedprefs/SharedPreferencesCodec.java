/*
 * One shared codec for the shared preferences channels, using StandardMessageCodec's encoding
 * unchanged.
 */
package sharedprefs;

import io.flutter.plugin.common.StandardMessageCodec;

public final class SharedPreferencesCodec extends StandardMessageCodec {
    public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
