// Stand-in for an obfuscated Google Mobile Ads SDK piece: a service bound to a context, its SDK info and client config.
package unnamed;

import android.content.Context;

public final class ContextBoundService {
    public final Context context;
    public final SdkInfo sdkInfo;
    public final ClientConfig clientConfig;

    public ContextBoundService(Context context, SdkInfo sdkInfo, ClientConfig clientConfig) {
        this.context = context;
        this.sdkInfo = sdkInfo;
        this.clientConfig = clientConfig;
    }
}
