package async;

import callbacks.IndexedCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ByteWriter {
    public final OutputStream stream;

    public ByteWriter(OutputStream stream) {
        this.stream = stream;
    }

    /**
     * Writes data[offset, offset + length) to the stream, then has the executor report the length
     * written, or the IOException, to callback.
     */
    public void write(byte[] data, int offset, int length, Executor executor, IndexedCallback callback) {
        try {
            stream.write(data, offset, length);
        } catch (IOException error) {
            executor.execute(() -> callback.onFailure(error));
            // Returning here means the callback gets exactly one report: the failure or the
            // success, never both.
            return;
        }
        // Runs only after stream.write has returned without throwing, so the reported length is
        // the full requested length.
        executor.execute(() -> callback.onSuccess(length));
    }
}
