/*
 * Stand-in for the obfuscated HTTP request library's retry policy (timeout, retries, backoff).
 */
package unnamed;

import java.io.IOException;

/** A request's socket timeout and how often a timed-out attempt is tried again. */
public class RetryPolicy {
    public int currentTimeoutMs;
    public int currentRetryCount;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /** Counts one more attempt and grows the timeout; rethrows error once the retries are used up. */
    public void retry(IOException error) throws IOException {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
