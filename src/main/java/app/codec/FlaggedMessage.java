/*
 * Value type pairing a Boolean flag with a CodecIdList payload; equals and hashCode compare both
 * fields null-safely, and the payload's equality in turn compares its code and names.
 */
package app.codec;

import java.util.Objects;

public final class FlaggedMessage {
  public final Boolean flag;
  public final CodecIdList payload;
  
  public FlaggedMessage(Boolean flag, CodecIdList payload) {
    this.flag = flag;
    this.payload = payload;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object == this)
      return true; 
    if (!(object instanceof FlaggedMessage))
      return false; 
    FlaggedMessage other = (FlaggedMessage)object;
    return Objects.equals(this.flag, other.flag) && Objects.equals(this.payload, other.payload);
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(this.flag, this.payload);
  }
}
