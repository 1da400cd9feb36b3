// Stand-in for an obfuscated Google Mobile Ads SDK piece (a dependency-injection module): holds the string it provides.
package unnamed;

public final class StringHolderModule {
    public String stringValue;
}
