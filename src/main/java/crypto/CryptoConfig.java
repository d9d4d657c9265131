package crypto;

/**
 * A crypto configuration type; FireTvDetector implements it.
 */
public interface CryptoConfig {}
