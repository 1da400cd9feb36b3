// Stand-in for an obfuscated Google Mobile Ads SDK piece: an exception carrying an ad error code.
package unnamed;

public final class ErrorCodeException extends Exception {
    private static final long serialVersionUID = 1L;
    public final ErrorCode errorCode;

    public ErrorCodeException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
