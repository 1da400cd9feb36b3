// Stand-in for an obfuscated Google Mobile Ads SDK piece: request checks.
package unnamed;

public final class RequestUtils {
    /** A request with no payload is not sent. */
    public static boolean shouldReject(String payload) {
        return payload == null || payload.isEmpty();
    }
}
