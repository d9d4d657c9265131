package media.source;

/**
 * What MediaSource.createDrmSession returns; the code only passes it along.
 */
public interface DrmSession {}
