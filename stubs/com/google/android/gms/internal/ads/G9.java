// Stand-in for a class of the ads SDK, which no registry serves: logs what it is given.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class G9 {
  public static void q(String message, Throwable error) {
    Log.e("Ads", message, error);
  }
}
