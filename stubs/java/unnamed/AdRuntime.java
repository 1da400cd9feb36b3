// Stand-in for an obfuscated Google Mobile Ads SDK piece: the SDK's process-wide runtime.
package unnamed;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final RequestUtils utils = new RequestUtils();
}
