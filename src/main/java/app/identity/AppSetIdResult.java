/*
 * Parcelable value with the same two fields as AppSetIdInfo. writeToParcel writes the id as field
 * 1 and the scope as field 2, and CREATOR is the factory that Parcelable requires.
 */
package app.identity;

import M2.e_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import l2.f_2;

public final class AppSetIdResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppSetIdResult> CREATOR = new f_2(8);
  public final String id;
  public final int scope;
  
  public AppSetIdResult(String id, int scope) {
    this.id = id;
    this.scope = scope;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to the closing call once both fields are written, so
    // any new field goes between them.
    int headerPosition = e_2.O(parcel, 20293);
    e_2.J(parcel, 1, this.id);
    e_2.T(parcel, 2, 4);
    parcel.writeInt(this.scope);
    e_2.R(parcel, headerPosition);
  }
}
