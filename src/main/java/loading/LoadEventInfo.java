package loading;

/**
 * Describes a load; the code only passes it along.
 */
public class LoadEventInfo {}
