/*
 * One shared codec for the path provider channels, using StandardMessageCodec's encoding
 * unchanged.
 */
package pathprovider;

import io.flutter.plugin.common.StandardMessageCodec;

public final class PathProviderCodec extends StandardMessageCodec {
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
