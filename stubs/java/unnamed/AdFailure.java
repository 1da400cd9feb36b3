// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad error with its code.
package unnamed;

public final class AdFailure {
    public final ErrorCode code;

    public AdFailure(ErrorCode code) {
        this.code = code;
    }
}
