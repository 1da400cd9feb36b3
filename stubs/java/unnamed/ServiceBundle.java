// Stand-in for an obfuscated Google Mobile Ads SDK piece: the seven components one service works with.
package unnamed;

public final class ServiceBundle {
    public final ConfigComponent config;
    public final AdComponent ad;
    public final StorageComponent storage;
    public final NetworkComponent network;
    public final PrefsComponent prefs;
    public final LogComponent log;
    public final ClockComponent clock;

    public ServiceBundle(ConfigComponent config, AdComponent ad, StorageComponent storage, NetworkComponent network,
                         PrefsComponent prefs, LogComponent log, ClockComponent clock) {
        this.config = config;
        this.ad = ad;
        this.storage = storage;
        this.network = network;
        this.prefs = prefs;
        this.log = log;
        this.clock = clock;
    }
}
