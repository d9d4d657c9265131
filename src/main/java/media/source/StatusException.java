/*
 * An IOException that wraps a cause and stores an int status code alongside it.
 */
package media.source;

import java.io.IOException;

public final class StatusException extends IOException {
    public final int code;

    public StatusException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
