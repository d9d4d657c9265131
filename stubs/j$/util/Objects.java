// Stand-in for the desugared Java library's Objects: hands on to java.util.Objects.
package j$.util;

public final class Objects {
  public static boolean equals(Object a, Object b) {
    return java.util.Objects.equals(a, b);
  }

  public static int hash(Object... values) {
    return java.util.Objects.hash(values);
  }
}
