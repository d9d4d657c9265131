package loading;

/**
 * Names a media period; the code only passes it along.
 */
public class PeriodId {}
