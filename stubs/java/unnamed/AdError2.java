// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad error with its code.
package unnamed;

public final class AdError2 {
    public final ErrorCode code;

    public AdError2(ErrorCode code) {
        this.code = code;
    }
}
