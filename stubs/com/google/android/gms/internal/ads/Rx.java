// Stand-in for a class of the ads SDK, which no registry serves: a hash step over its argument.
package com.google.android.gms.internal.ads;

public final class Rx {
  public static int C0(int value) {
    return value * 31;
  }
}
