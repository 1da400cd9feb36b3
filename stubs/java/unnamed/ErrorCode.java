// Stand-in for an obfuscated Google Mobile Ads SDK piece: ad error codes.
package unnamed;

public enum ErrorCode {
    INTERNAL_ERROR,
    NO_FILL
}
