// Stand-in for a status of the outside services library: a code and its message.
package E2;

public class B_2 {
  public final int o;
  public final Object p;

  public B_2(int code, Object message) {
    this.o = code;
    this.p = message;
  }
}
