// Stand-in for the outside services library's parcel field writer. Each field is a header of two
// ints, its id and the size of its data in bytes, then the data; a section is a field whose data
// is other fields.
package M2;

import android.os.Parcel;

public final class e_2 {
  /** Opens a section and returns the position that R completes. */
  public static int O(Parcel parcel, int id) {
    T(parcel, id, 0);
    return parcel.dataPosition();
  }

  /** Completes the section or field opened at position with its size. */
  public static void R(Parcel parcel, int position) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(position - 4);
    parcel.writeInt(end - position);
    parcel.setDataPosition(end);
  }

  public static void J(Parcel parcel, int id, String value) {
    int position = O(parcel, id);
    parcel.writeString(value);
    R(parcel, position);
  }

  /**
   * Always two ints; the library packs small sizes with ids.
   */
  public static void T(Parcel parcel, int id, int size) {
    parcel.writeInt(id);
    parcel.writeInt(size);
  }
}
