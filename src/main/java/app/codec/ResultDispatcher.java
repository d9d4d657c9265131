/*
 * Turns an optional result into a callback call: non-null sends its int o as a decimal string with
 * message p; null calls c.
 */
package app.codec;

import E2.B_2;

import s3.h_2;

public final class ResultDispatcher {
  public final h_2 callback;
  
  public ResultDispatcher(h_2 callback) {
    this.callback = callback;
  }
  
  public final void dispatchResult(B_2 result) {
    if (result != null) {
      String code = Integer.toString(result.o);
      String message = (String)result.p;
      callback.a(null, code, message);
    } else {
      callback.c(null);
    } 
  }
}
