// Stand-in for a named feature of the outside services library.
package C2;

public class d_2 {
  public final String name;

  public d_2(String name) {
    this.name = name;
  }
}
