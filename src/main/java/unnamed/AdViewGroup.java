package unnamed;

import java.util.List;

/** One view post of the view-data reply: its design ("view"), the shown app id or address, and its apps. */
public class AdViewGroup {
    public String viewId, name, view, shownAppId;
    public List<AdApp> apps;

    public AdViewGroup(String viewId, String name, String view, String shownAppId, List<AdApp> apps) {
        this.viewId = viewId;
        this.name = name;
        this.view = view;
        this.shownAppId = shownAppId;
        this.apps = apps;
    }
}
