package unnamed;

/**
 * Abstract codec hooks for encoding into and decoding from byte arrays; subclasses supply the
 * implementations.
 */
public abstract class Utf8Encoder {
    public abstract int encodeLatin1(int state, byte[] bytes, int index, int limit);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidDataException;

    public abstract int encodeChars(CharSequence sequence, byte[] bytes, int offset, int length);
}
