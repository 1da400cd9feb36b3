// Stand-in for an obfuscated Google Mobile Ads SDK piece: the SDK's client-wide singleton, holding the flag reader.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSingleton {
    public static final ClientSingleton instance = new ClientSingleton();
    public final FlagReader flagReader = new FlagReader();

    /** Reads settings: a value set under the setting's key, else its default. */
    public static final class FlagReader {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(FlagSetting<T> flag) {
            Object value = values.get(flag.key);
            return value != null ? (T) value : flag.defaultValue;
        }
    }
}
