/*
 * Stand-in for the obfuscated HTTP request library's response cache interface and cache entry.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** A response cache keyed by request URL. */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        /** Time (ms) after which the entry is expired. */
        public long ttl;
        /** Time (ms) after which the entry should be fetched again. */
        public long softTtl;
        public Map<String, String> responseHeaders;
        public Map<String, List<String>> allResponseHeaders;

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
