/*
 * Checks MessageCodec round trips: a FlaggedMessage comes back equal, a CodecIdList keeps only its
 * String names, and an object comes back only after it is registered in codec.instances. It also
 * checks how ResultDispatcher and ResultForwarder report to a callback.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import E2.B_2;
import R2.i_2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import s3.h_2;

public class MessageCodecTest {
  /**
   * Decoding first reads the type byte with buffer.get(), then reads the rest of the value from
   * the buffer's current position.
   */
  private static Object roundTrip(MessageCodec codec, Object value) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    codec.writeValue(stream, value);
    ByteBuffer buffer = ByteBuffer.wrap(stream.toByteArray());
    return codec.readValueOfType(buffer.get(), buffer);
  }

  @Test
  public void flaggedMessageComesBackEqual() {
    FlaggedMessage message =
        new FlaggedMessage(true, new CodecIdList(7, new ArrayList<>(Arrays.asList("a", "b"))));
    assertEquals(message, roundTrip(new MessageCodec(), message));
  }

  @Test
  public void decodingKeepsOnlyTheStringNames() {
    // Of "a", 2, "b" and null, only "a" and "b" come back, and the code 3 returns as an Integer.
    CodecIdList list = new CodecIdList(3, new ArrayList<>(Arrays.asList("a", 2, "b", null)));
    CodecIdList back = (CodecIdList) roundTrip(new MessageCodec(), list);
    assertEquals(Integer.valueOf(3), back.code);
    assertEquals(Arrays.asList("a", "b"), back.names);
  }

  @Test
  public void instanceComesBackByItsHashOrAsNull() {
    MessageCodec codec = new MessageCodec();
    i_2 instance = new i_2();
    // Before registration the object decodes as null; once stored under its hash code, decoding
    // returns that same instance.
    assertNull(roundTrip(codec, instance));
    codec.instances.put(instance.hashCode(), instance);
    assertSame(instance, roundTrip(codec, instance));
  }

  @Test
  public void resultsReachTheCallback() {
    List<String> calls = new ArrayList<>();
    h_2 callback = new h_2() {
      @Override
      public void a(Object details, String code, String message) {
        calls.add("error " + details + " " + code + " " + message);
      }

      @Override
      public void c(Object result) {
        calls.add("success " + result);
      }
    };
    // A null result should produce a success call with null, and each other object an error call
    // with null details, e.g. "error null 8 busy".
    new ResultDispatcher(callback).dispatchResult(null);
    new ResultDispatcher(callback).dispatchResult(new B_2(8, "busy"));
    new ResultForwarder(callback).a(new B_2(17, "gone"));
    assertEquals(Arrays.asList("success null", "error null 8 busy", "error null 17 gone"), calls);
  }
}
