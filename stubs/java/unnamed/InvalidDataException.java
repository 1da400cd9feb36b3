// Stand-in for an obfuscated protobuf piece: thrown when bytes are not valid encoded data.
package unnamed;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    private static final long serialVersionUID = 1L;
}
