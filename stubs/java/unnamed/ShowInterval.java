// Stand-in for an obfuscated Google Mobile Ads SDK piece: one show of an ad, from shown to dismissed. -1L means unset.
package unnamed;

public final class ShowInterval {
    public final AdTimingState owner;
    public long startTime = -1L;
    public long endTime = -1L;

    public ShowInterval(AdTimingState owner) {
        this.owner = owner;
    }
}
