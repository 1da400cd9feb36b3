/*
 * IOException subtype for failed HTTP requests, built from a status code, a message, or both.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1L;

    public HttpStatusException(int statusCode) {
        // The code is appended to the message; for example, 404 yields text ending in "status
        // code: 404". No cause is attached.
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpStatusException(String message) {
        super(message, null);
    }

    public HttpStatusException(String message, int statusCode) {
        super(message, null);
    }
}
