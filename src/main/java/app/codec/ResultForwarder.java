/*
 * Reports a failure through the callback, with its int o as a decimal string and p as the message.
 */
package app.codec;

import E2.B_2;

import Z2.c_2;

import s3.h_2;

public final class ResultForwarder implements c_2 {
  public final h_2 callback;
  
  public ResultForwarder(h_2 callback) {
    this.callback = callback;
  }
  
  @Override
  public void a(B_2 failure) {
    String code = Integer.toString(failure.o);
    String message = (String)failure.p;
    callback.a(null, code, message);
  }
}
