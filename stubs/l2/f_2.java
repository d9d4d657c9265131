// Stand-in for the outside services library's parcel creator: reads back the fields that M2.e_2
// wrote into a new AppSetIdResult, passing over fields it does not know.
package l2;

import android.os.Parcel;
import android.os.Parcelable;

import app.identity.AppSetIdResult;

public final class f_2 implements Parcelable.Creator<AppSetIdResult> {
  public final int type;

  public f_2(int type) {
    this.type = type;
  }

  @Override
  public AppSetIdResult createFromParcel(Parcel parcel) {
    // The header id goes unchecked; the library's reader throws on a foreign one.
    parcel.readInt();
    int end = parcel.readInt() + parcel.dataPosition();
    String id = null;
    int scope = 0;
    while (parcel.dataPosition() < end) {
      int field = parcel.readInt();
      int next = parcel.readInt() + parcel.dataPosition();
      if (field == 1) {
        id = parcel.readString();
      } else if (field == 2) {
        scope = parcel.readInt();
      }
      parcel.setDataPosition(next);
    }
    parcel.setDataPosition(end);
    return new AppSetIdResult(id, scope);
  }

  @Override
  public AppSetIdResult[] newArray(int size) {
    return new AppSetIdResult[size];
  }
}
