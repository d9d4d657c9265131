package app.codec;

import R2.i_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import t3.p_2;
import t3.q_2;

public final class MessageCodec extends q_2 {
  public final HashMap instances = new HashMap<>();
  
  @Override
  public final Object f(byte type, ByteBuffer buffer) {
    switch (type) {
      default:
        return super.f(type, buffer);
      // Byte 131 is read back as signed -125. A hash missing from instances decodes to null.
      case -125:
        // instances are written by their hash code and looked up by it here
        return this.instances.get((Integer)f(buffer.get(), buffer));
      // Byte 130 is read as -126. Fields are read in the order k writes them: code, then names.
      case -126: {
        Integer code = (Integer)f(buffer.get(), buffer);
        Object rawNames = f(buffer.get(), buffer);
        ArrayList names;
        if (rawNames == null) {
          names = null;
        } else {
          // keep only the string entries of the decoded list
          names = new ArrayList<>();
          // A non-list value yields an empty list rather than null.
          if (rawNames instanceof List) {
            for (Object entry : (List)rawNames) {
              if (entry instanceof String)
                names.add((String)entry); 
            } 
          } 
        } 
        return new CodecIdList(code, names);
      }
      // Byte 129 is read as -127 and decodes flag, then payload.
      case -127:
        break;
    } 
    return new FlaggedMessage((Boolean)f(buffer.get(), buffer), (CodecIdList)f(buffer.get(), buffer));
  }
  
  @Override
  public final void k(p_2 stream, Object value) {
    if (value instanceof FlaggedMessage) {
      stream.write(129);
      FlaggedMessage flaggedMessage = (FlaggedMessage)value;
      k(stream, flaggedMessage.flag);
      k(stream, flaggedMessage.payload);
    } else if (value instanceof CodecIdList) {
      stream.write(130);
      CodecIdList codecIdList = (CodecIdList)value;
      k(stream, codecIdList.code);
      k(stream, codecIdList.names);
    } else if (value instanceof i_2) {
      stream.write(131);
      // Only the hash code is sent, so decoding works only if instances holds that key.
      Integer integer = Integer.valueOf(value.hashCode());
      k(stream, integer);
    } else {
      super.k(stream, value);
    } 
  }
}
