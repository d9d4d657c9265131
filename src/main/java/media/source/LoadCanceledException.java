/*
 * A checked exception that adds no state or behaviour to Exception.
 */
package media.source;

public final class LoadCanceledException extends Exception {}
