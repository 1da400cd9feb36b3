/*
 * Checks how AdConfigRequest turns HTTP response headers into a Volley cache entry. entry builds a
 * response with an empty JSON body and the given headers, parses it through the request and
 * returns the resulting cache entry. Lifetimes are compared with now, allowing a tolerance of one
 * second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdConfigRequestCacheTest {

    /**
     * Arguments alternate header name and value; an odd count would read past the end of the
     * array.
     */
    static Cache.Entry entry(String... headerPairs) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.put(headerPairs[i], headerPairs[i + 1]);
        }
        NetworkResponse response = new NetworkResponse("{}".getBytes(), headers);
        return new AdConfigRequest(0, "http://localhost:8765/adconfig.php", null, null)
                .parseNetworkResponse(response).cacheEntry;
    }

    @Test
    public void cacheLifetimesFollowTheHeaders() {
        long now = System.currentTimeMillis();
        // max-age=60 sets softTtl to now plus 60 s, and stale-while-revalidate=30 lets ttl run 30
        // s longer, 90 s in all.
        Cache.Entry stale = entry("Cache-Control", "max-age=60, stale-while-revalidate=30");
        assertEquals(now + 60000, stale.softTtl, 1000);
        assertEquals(now + 90000, stale.ttl, 1000);

        // must-revalidate removes the stale window, so both lifetimes end at 60 s.
        Cache.Entry revalidate = entry("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(now + 60000, revalidate.ttl, 1000);
        assertEquals(revalidate.softTtl, revalidate.ttl);

        // no-cache yields no cache entry at all.
        assertNull(entry("Cache-Control", "max-age=60, no-cache"));

        // Without Cache-Control, the gap between Expires and Date (2 minutes, 120 s) is added to
        // now for both lifetimes, and the ETag is kept as sent.
        Cache.Entry expires = entry("Date", "Thu, 01 Jan 2015 00:00:00 GMT",
                "Expires", "Thu, 01 Jan 2015 00:02:00 GMT", "ETag", "\"v1\"");
        assertEquals(now + 120000, expires.softTtl, 1000);
        assertEquals(expires.softTtl, expires.ttl);
        assertEquals("\"v1\"", expires.etag);

        // A response with no caching headers gets zero for both lifetimes.
        Cache.Entry none = entry();
        assertEquals(0, none.ttl);
        assertEquals(0, none.softTtl);
    }
}
