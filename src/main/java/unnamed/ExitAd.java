package unnamed;

/** One "exit_ads" entry: the view shown on the exit screen and the app it belongs to. */
public class ExitAd {
    public final String exitId;
    public final String viewId;
    public final String enabled;
    public final String appId;

    public ExitAd(String exitId, String viewId, String enabled) {
        this(exitId, viewId, enabled, null);
    }

    public ExitAd(String exitId, String viewId, String enabled, String appId) {
        this.exitId = exitId;
        this.viewId = viewId;
        this.enabled = enabled;
        this.appId = appId;
    }
}
