// Stand-in for the Flutter embedding's standard message codec, which no registry here serves. Each
// value is a type byte and its data: null, Boolean, Integer, Long, Double, String (UTF-8), List and
// Map, nested; numbers and sizes are big-endian.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec {
  private static final byte NULL = 0;
  private static final byte TRUE = 1;
  private static final byte FALSE = 2;
  /**
   * The type bytes from DOUBLE on differ from Flutter's codec, which uses DOUBLE 6, STRING 7, LIST
   * 12 and MAP 13, so these bytes do not read with it.
   */
  private static final byte INT = 3;
  private static final byte LONG = 4;
  private static final byte DOUBLE = 5;
  private static final byte STRING = 6;
  private static final byte LIST = 7;
  private static final byte MAP = 8;

  /** Writes value's type byte and its data to stream. */
  public void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value == null) {
      stream.write(NULL);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer) {
      stream.write(INT);
      writeBytes(stream, ByteBuffer.allocate(4).putInt((Integer) value).array());
    } else if (value instanceof Long) {
      stream.write(LONG);
      writeBytes(stream, ByteBuffer.allocate(8).putLong((Long) value).array());
    } else if (value instanceof Double) {
      stream.write(DOUBLE);
      writeBytes(stream, ByteBuffer.allocate(8).putDouble((Double) value).array());
    } else if (value instanceof String) {
      byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
      stream.write(STRING);
      writeSize(stream, bytes.length);
      writeBytes(stream, bytes);
    } else if (value instanceof List) {
      List list = (List) value;
      stream.write(LIST);
      writeSize(stream, list.size());
      for (Object entry : list) {
        writeValue(stream, entry);
      }
    } else if (value instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) value;
      stream.write(MAP);
      writeSize(stream, map.size());
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        writeValue(stream, entry.getKey());
        writeValue(stream, entry.getValue());
      }
    } else {
      throw new IllegalArgumentException("Unsupported value: " + value);
    }
  }

  /** Reads back the value of the given type byte from buffer. */
  public Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return Boolean.TRUE;
      case FALSE:
        return Boolean.FALSE;
      case INT:
        return buffer.getInt();
      case LONG:
        return buffer.getLong();
      case DOUBLE:
        return buffer.getDouble();
      case STRING: {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
      }
      case LIST: {
        int size = buffer.getInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          list.add(readValueOfType(buffer.get(), buffer));
        }
        return list;
      }
      case MAP: {
        int size = buffer.getInt();
        HashMap map = new HashMap<>();
        for (int i = 0; i < size; i++) {
          map.put(readValueOfType(buffer.get(), buffer), readValueOfType(buffer.get(), buffer));
        }
        return map;
      }
      default:
        throw new IllegalArgumentException("Unknown type byte: " + type);
    }
  }

  /**
   * Always four big-endian bytes here; Flutter's codec writes sizes under 254 in one byte and uses
   * native byte order.
   */
  private static void writeSize(ByteArrayOutputStream stream, int size) {
    writeBytes(stream, ByteBuffer.allocate(4).putInt(size).array());
  }

  private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
    stream.write(bytes, 0, bytes.length);
  }
}
