// Stand-in for the outside services library's base of parcelable values.
package G2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
