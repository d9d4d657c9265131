package app.codec;

import j$.util.Objects;

/**
 * Value pair; payload equality delegates to CodecIdList.equals.
 */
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
    boolean matches = object instanceof FlaggedMessage;
    boolean result = false;
    if (!matches)
      return false; 
    FlaggedMessage other = (FlaggedMessage)object;
    // matches is reset to false and becomes true only when flag and payload both match, null-safe.
    matches = result;
    if (Objects.equals(this.flag, other.flag)) {
      matches = result;
      if (Objects.equals(this.payload, other.payload))
        matches = true; 
    } 
    return matches;
  }
  
  @Override
  public final int hashCode() {
    // Uses the same fields as equals, so equal messages hash alike.
    return Objects.hash(new Object[] { this.flag, this.payload });
  }
}
