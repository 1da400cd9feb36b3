/* Stand-in for AdMob's AdRequest (obfuscated) and its Builder: an empty request. */
package unnamed;

public class AdmobRequest {

    public AdmobRequest(Builder builder) {
    }

    public static class Builder {
    }
}
