// Stand-in for an obfuscated Google Mobile Ads SDK piece: the SDK's settings.
package unnamed;

public final class Flags {
    /** Seconds a fetch may take before it fails with a TimeoutException. */
    public static final FlagSetting<Integer> timeoutSeconds = new FlagSetting<>("fetch_timeout_seconds", 60);

    private Flags() {
    }
}
