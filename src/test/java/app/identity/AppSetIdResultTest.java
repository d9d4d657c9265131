/*
 * Writes an AppSetIdResult into a Parcel, reads it back through CREATOR and checks that the id and
 * scope survive.
 */
package app.identity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdResultTest {
  @Test
  public void parcelKeepsIdAndScope() {
    Parcel parcel = Parcel.obtain();
    new AppSetIdResult("set-id-1", 2).writeToParcel(parcel, 0);
    // Reading starts at the current position, so without rewinding to 0 the read would begin after
    // the written data.
    parcel.setDataPosition(0);
    AppSetIdResult back = AppSetIdResult.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals("set-id-1", back.id);
    assertEquals(2, back.scope);
  }
}
