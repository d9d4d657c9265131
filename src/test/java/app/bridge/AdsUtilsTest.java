/*
 * Runs the AdsUtils helpers under Robolectric: sending bytes through ByteWriter into a
 * PendingResult future, code-to-name lookups, string formatters, error logging captured by
 * ShadowLog, null-parameter checks with stack trimming, non-negative argument checks and sample
 * dispatch to a SampleOutput.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import async.ByteWriter;
import async.PendingResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlinsupport.NullChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util.ByteArrayData;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {
    @Test
    public void sendBytesMessageWritesAndYieldsTheLength() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Of the 4 bytes, only the first 3 are written, and the future yields that length as the
        // Integer 3.
        PendingResult result = AdsUtils.sendBytesMessage(new ByteWriter(stream), new byte[] {1, 2, 3, 4}, 3);
        assertArrayEquals(new byte[] {1, 2, 3}, stream.toByteArray());
        assertEquals(3, result.future.get());
    }

    @Test
    public void sendBytesMessageFailsWithTheStreamsError() {
        IOException error = new IOException("closed");
        // Only write(int) is overridden, so OutputStream's array write fails on the first byte and
        // ByteWriter reports that IOException instead of a length.
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw error;
            }
        };
        PendingResult result = AdsUtils.sendBytesMessage(new ByteWriter(broken), new byte[] {1}, 1);
        // Future.get wraps the failure in ExecutionException, whose cause must be the very same
        // IOException object.
        assertSame(error, assertThrows(ExecutionException.class, result.future::get).getCause());
    }

    @Test
    public void nameLookups() {
        assertEquals("SUCCEEDED", AdsUtils.workStateName(3));
        // Some lookups return the text "null" for unknown codes, while displayTypeName and
        // renderStateName throw NullPointerException instead.
        assertEquals("null", AdsUtils.workStateName(9));
        assertTrue(AdsUtils.isEndState(6));
        assertFalse(AdsUtils.isEndState(5));
        assertEquals("CONNECTED", AdsUtils.workConstraintName(2));
        assertEquals("null", AdsUtils.workConstraintName(0));
        assertEquals("VIDEO", AdsUtils.displayTypeConstantName(3));
        assertEquals("null", AdsUtils.displayTypeConstantName(0));
        assertEquals("nativeDisplay", AdsUtils.displayTypeName(2));
        assertThrows(NullPointerException.class, () -> AdsUtils.displayTypeName(0));
        assertEquals("onePixel", AdsUtils.renderStateName(3));
        assertThrows(NullPointerException.class, () -> AdsUtils.renderStateName(5));
    }

    @Test
    public void formattersAndValueHelpers() {
        // With 640, 480, "w=" and " h=", the first string goes before the first number and the
        // second before the second, giving "w=640 h=480".
        assertEquals("w=640 h=480", AdsUtils.formatTwoIntMessage(640, 480, "w=", " h="));
        assertEquals("got 5 items", AdsUtils.formatIntMessage(5, "got ", " items"));
        assertEquals("abcde", AdsUtils.concatStrings("a", "b", "c", "d", "e").toString());
        HashMap map = new HashMap();
        // Both keys are "k", so the map keeps a single entry, and 2 is the value expected under
        // it.
        AdsUtils.putIntPair(1, map, "k", 2, "k");
        assertEquals(2, map.get("k"));
        AdsUtils.ensureNullObject(null);
        assertThrows(ClassCastException.class, () -> AdsUtils.ensureNullObject("x"));
    }

    @Test
    public void logErrorLogsUnderTheSuffixedTag() {
        // The number is appended to the tag, so "Net" and 7 give a single error-level entry under
        // "Net7".
        AdsUtils.logError(7, "Net", "down");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Net7");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("down", logs.get(0).msg);
    }

    @Test
    public void nullParameterNamesTheCaller() {
        NullChecks.checkNotNullParameter("value", "input");
        try {
            // A null value must raise NullPointerException whose message names this method and the
            // parameter, and whose trimmed trace starts here rather than in NullChecks.
            NullChecks.checkNotNullParameter(null, "input");
            fail();
        } catch (NullPointerException error) {
            assertEquals("Parameter specified as non-null is null: method app.bridge.AdsUtilsTest.nullParameterNamesTheCaller,"
                    + " parameter input", error.getMessage());
            assertEquals("nullParameterNamesTheCaller", error.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void requireAllIntsRejectsANegativeValue() {
        AdsUtils.requireAllInts(0, 1, 2, 3, 4);
        // Zero passes, but a single negative value, here the last, throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AdsUtils.requireAllInts(0, 1, 2, 3, -1));
    }

    @Test
    public void dispatchRequestReachesTheSampleOutput() {
        ByteArrayData data = new ByteArrayData(new byte[] {9});
        List<Object> got = new ArrayList<>();
        AdsUtils.dispatchRequest((sample, length, part) -> {
            got.add(sample);
            got.add(length);
            got.add(part);
        }, data, 1);
        // The 1 passed reaches the output as the length, alongside the same data object and 0 as
        // the part.
        assertEquals(List.of(data, 1, 0), got);
    }
}
