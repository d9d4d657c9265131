// Stand-in for the platform channel's result callback (outside code).
package s3;

public interface h_2 {
  /** Reports an error: details, code and message. */
  void a(Object details, String code, String message);

  /** Reports a success. */
  void c(Object result);
}
