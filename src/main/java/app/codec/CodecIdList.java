package app.codec;

import j$.util.Objects;

import java.util.ArrayList;

public final class CodecIdList {
  public final Integer code;
  public final ArrayList names;
  
  public CodecIdList(Integer code, ArrayList names) {
    this.code = code;
    this.names = names;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object == this)
      return true; 
    boolean matches = object instanceof CodecIdList;
    boolean result = false;
    if (!matches)
      return false; 
    CodecIdList other = (CodecIdList)object;
    // matches is reset to false and set true only when both fields match; Objects.equals handles
    // null fields.
    matches = result;
    if (Objects.equals(this.code, other.code)) {
      matches = result;
      if (Objects.equals(this.names, other.names))
        matches = true; 
    } 
    return matches;
  }
  
  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, so the two stay consistent.
    return Objects.hash(new Object[] { this.code, this.names });
  }
}
