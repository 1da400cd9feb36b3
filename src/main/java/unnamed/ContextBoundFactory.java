/*
 * Factory that builds a new ContextBoundService on every get call, using the Context, SdkInfo and
 * ClientConfig drawn from its three providers at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<SdkInfo> sdkInfoProvider;
    public final InstanceProvider<ClientConfig> clientConfigProvider;

    public ContextBoundFactory(InstanceProvider<Context> contextProvider, InstanceProvider<SdkInfo> sdkInfoProvider, InstanceProvider<ClientConfig> clientConfigProvider) {
        this.contextProvider = contextProvider;
        this.sdkInfoProvider = sdkInfoProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    @Override
    public final Object get() {
        // The providers are read on every call and nothing is cached here, so each get yields a
        // separate service built from whatever the providers return then.
        return new ContextBoundService(
                this.contextProvider.get(),
                this.sdkInfoProvider.get(),
                this.clientConfigProvider.get());
    }
}
