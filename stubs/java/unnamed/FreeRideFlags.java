// Stand-in for an obfuscated Google Play services measurement piece: the free-ride engagement flags.
package unnamed;

public interface FreeRideFlags extends FlagProvider {
    boolean isFreeRideFixEnabled();
}
