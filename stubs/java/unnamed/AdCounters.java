// Stand-in for an obfuscated Google Mobile Ads SDK piece: click, show and request counters shared by the ads of one tracker.
package unnamed;

public final class AdCounters {
    public final Object lock = new Object();
    public int clickCount;
    public int showCount;
    public int requestCount;
    public long lastRequestTime = -1L;
    public AdRequestInfo lastRequest;

    /** Counts a request and remembers it with its time. */
    public void recordRequest(AdRequestInfo request, long time) {
        synchronized (lock) {
            requestCount++;
            lastRequest = request;
            lastRequestTime = time;
        }
    }
}
