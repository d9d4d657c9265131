/*
 * Extends Flutter's standard message codec with three extra tags: FlaggedMessage, CodecIdList, and
 * i_2 values sent by hash code. writeValue emits a tag byte and then each field recursively, and
 * readValueOfType reads the fields back in the same order, so the two methods must change
 * together. The instances map is the shared state behind the i_2 lookup.
 */
package app.codec;

import R2.i_2;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageCodec extends StandardMessageCodec {
  /**
   * Keyed by the decoded hash code; a code with no entry reads back as null.
   */
  public final HashMap instances = new HashMap<>();
  
  @Override
  public final Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      default:
        return super.readValueOfType(type, buffer);
      case -125:
        // instances are written by their hash code and looked up by it here
        return this.instances.get(readValueOfType(buffer.get(), buffer));
      // Byte 130 is read as -126. Fields are read in writeValue's order: code, then names.
      case -126: {
        Integer code = (Integer)readValueOfType(buffer.get(), buffer);
        Object rawNames = readValueOfType(buffer.get(), buffer);
        ArrayList names;
        if (rawNames == null) {
          names = null;
        } else {
          // keep only the string entries of the decoded list
          names = new ArrayList<>();
          // A non-null value that is not a List yields an empty list; for example, ["a", 5]
          // becomes ["a"].
          if (rawNames instanceof List) {
            for (Object entry : (List)rawNames) {
              if (entry instanceof String)
                names.add(entry); 
            } 
          } 
        } 
        return new CodecIdList(code, names);
      }
      // Tag 129 arrives as the signed byte -127, and breaking out here is the only path to the
      // FlaggedMessage read below.
      case -127:
        break;
    } 
    // Reads the flag, then the payload, in write order; a null payload decodes to null through the
    // parent codec.
    return new FlaggedMessage((Boolean)readValueOfType(buffer.get(), buffer), (CodecIdList)readValueOfType(buffer.get(), buffer));
  }
  
  @Override
  public final void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof FlaggedMessage) {
      stream.write(129);
      FlaggedMessage flaggedMessage = (FlaggedMessage)value;
      writeValue(stream, flaggedMessage.flag);
      writeValue(stream, flaggedMessage.payload);
    } else if (value instanceof CodecIdList) {
      stream.write(130);
      CodecIdList codecIdList = (CodecIdList)value;
      writeValue(stream, codecIdList.code);
      writeValue(stream, codecIdList.names);
    } else if (value instanceof i_2) {
      stream.write(131);
      // The parent codec writes this as a boxed int, so it decodes as an Integer key.
      writeValue(stream, value.hashCode());
    } else {
      super.writeValue(stream, value);
    } 
  }
}
