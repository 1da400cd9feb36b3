/* Stand-in for the obfuscated REST library's response body: the bytes read, given back as UTF-8 text. */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ResponseContent {
    public final byte[] bytes;

    public ResponseContent(byte[] bytes) {
        this.bytes = bytes;
    }

    public String readText() throws IOException {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
