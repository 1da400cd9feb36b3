// Stand-in for an obfuscated Google Mobile Ads SDK piece: a string request against a base URL, run on an executor, its reply read by a converter.
package unnamed;

public final class StringRequestTask {
    public final String baseUrl;
    public final BackgroundExecutor executor;
    public final ResponseConverter converter;

    public StringRequestTask(String baseUrl, BackgroundExecutor executor, ResponseConverter converter) {
        this.baseUrl = baseUrl;
        this.executor = executor;
        this.converter = converter;
    }
}
