/*
 * Value type pairing a nullable Integer code with a raw list of names; equals and hashCode both
 * compare the two fields through null-safe Objects helpers, so instances with equal fields match.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Objects;

public final class CodecIdList {
  public final Integer code;
  /**
   * When built by MessageCodec's reader this holds only String entries, or is null.
   */
  public final ArrayList names;
  
  public CodecIdList(Integer code, ArrayList names) {
    this.code = code;
    this.names = names;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object == this)
      return true; 
    if (!(object instanceof CodecIdList))
      return false; 
    CodecIdList other = (CodecIdList)object;
    return Objects.equals(this.code, other.code) && Objects.equals(this.names, other.names);
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(this.code, this.names);
  }
}
