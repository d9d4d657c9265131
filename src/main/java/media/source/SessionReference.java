package media.source;

/**
 * What MediaSource.createPeriod returns; the code only passes it along.
 */
public interface SessionReference {}
