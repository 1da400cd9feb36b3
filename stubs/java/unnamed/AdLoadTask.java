// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad load, whose source holds the listener (null when none is attached).
package unnamed;

public final class AdLoadTask {
    public final Source source = new Source();

    public static final class Source {
        public RemoteAdListener listener;
    }
}
