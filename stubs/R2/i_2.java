// Stand-in for an outside type that MessageCodec writes by its hash code.
package R2;

public class i_2 {}
