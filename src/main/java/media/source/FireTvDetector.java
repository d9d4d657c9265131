package media.source;

import util.MediaUtil;

/**
 * IS_AMAZON_FIRE_TV is evaluated once, when the class is initialized, not on each read.
 */
public abstract class FireTvDetector implements crypto.CryptoConfig {

    /** Whether the current device is an Amazon Fire TV device. */
    public static final boolean IS_AMAZON_FIRE_TV =
            "Amazon".equals(MediaUtil.MANUFACTURER)
                    && ("AFTM".equals(MediaUtil.MODEL) || "AFTB".equals(MediaUtil.MODEL));
}
