// Stand-in for an obfuscated Google Mobile Ads SDK piece: one fetch request and its payload.
package unnamed;

public final class FetchRequest {
    public final String payload;

    public FetchRequest(String payload) {
        this.payload = payload;
    }
}
