package common;

/**
 * A track's format; the code only passes it along.
 */
public class TrackFormat {}
