// Stand-in for an obfuscated Google Mobile Ads SDK piece: a named setting with its default value.
package unnamed;

public final class FlagSetting<T> {
    public final String key;
    public final T defaultValue;

    public FlagSetting(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
