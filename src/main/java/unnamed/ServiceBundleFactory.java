/*
 * Builds a ServiceBundle from seven component providers, asking each provider for its instance
 * every time get is called. The factory keeps only the providers and never the built bundle, so it
 * adds no caching of its own. Whether the same components are reused across bundles depends on
 * what each provider returns. The static create method only wraps the constructor, so both ways of
 * obtaining the factory behave the same.
 */
package unnamed;

public final class ServiceBundleFactory implements InstanceFactory {
    public final InstanceProvider<ConfigComponent> configProvider;
    public final InstanceProvider<AdComponent> adProvider;
    public final InstanceProvider<StorageComponent> storageProvider;
    public final InstanceProvider<NetworkComponent> networkProvider;
    public final InstanceProvider<PrefsComponent> prefsProvider;
    public final InstanceProvider<LogComponent> logProvider;
    public final InstanceProvider<ClockComponent> clockProvider;

    public ServiceBundleFactory(InstanceProvider<ConfigComponent> configProvider, InstanceProvider<AdComponent> adProvider, InstanceProvider<StorageComponent> storageProvider, InstanceProvider<NetworkComponent> networkProvider, InstanceProvider<PrefsComponent> prefsProvider, InstanceProvider<LogComponent> logProvider, InstanceProvider<ClockComponent> clockProvider) {
        this.configProvider = configProvider;
        this.adProvider = adProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.prefsProvider = prefsProvider;
        this.logProvider = logProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The ServiceBundle constructor receives config, ad, storage, network, prefs, log and
        // clock in that position. Because the seven types differ, a swapped argument fails to
        // compile rather than silently mixing components.
        return new ServiceBundle(
                this.configProvider.get(),
                this.adProvider.get(),
                this.storageProvider.get(),
                this.networkProvider.get(),
                this.prefsProvider.get(),
                this.logProvider.get(),
                this.clockProvider.get());
    }

    /**
     * Static alternative to the constructor with the same parameter order. It performs no checks,
     * so a null provider only fails later, when get calls it.
     */
    public static ServiceBundleFactory create(InstanceProvider<ConfigComponent> configProvider,
                                              InstanceProvider<AdComponent> adProvider,
                                              InstanceProvider<StorageComponent> storageProvider,
                                              InstanceProvider<NetworkComponent> networkProvider,
                                              InstanceProvider<PrefsComponent> prefsProvider,
                                              InstanceProvider<LogComponent> logProvider,
                                              InstanceProvider<ClockComponent> clockProvider) {
        return new ServiceBundleFactory(configProvider, adProvider, storageProvider, networkProvider, prefsProvider, logProvider, clockProvider);
    }
}
