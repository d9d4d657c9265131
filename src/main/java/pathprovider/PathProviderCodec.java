package pathprovider;

import t3.q_2;

public final class PathProviderCodec extends q_2 {
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
