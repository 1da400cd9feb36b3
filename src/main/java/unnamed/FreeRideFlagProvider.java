/*
 * Exposes one boolean measurement flag, defaulting to true, and reports itself as always enabled.
 */
package unnamed;

public final class FreeRideFlagProvider implements FreeRideFlags {
    /**
     * Created once when the class loads, with a flag source tied to the measurement package.
     */
    public static final ConfigFlag<Boolean> engagementFixFlag = new ConfigFlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createBoolean("measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean isFreeRideFixEnabled() {
        return engagementFixFlag.get();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
