// Stand-in for a class of the ads SDK, which no registry serves: logs what it is given.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class uj {
  public static void l(String message, String detail) {
    Log.w("Ads", message + " " + detail);
  }
}
