package unnamed;

/**
 * One "type_p" item of a priority group. customTag is the item's view id (sent to the custom ad
 * screen) and appId the app its view promotes ("apps").
 */
public class PriorityItem {
    public final String id;
    public final String typePriority;
    public final String adverId;
    public final String customTag;
    public final String appId;
    public final String priority;
    public final Advertiser advertiser;
    public final ViewDetail viewDetail;

    public PriorityItem(String id, String typePriority, String adverId, String viewId, String apps, String priority,
                   Advertiser advertiser, ViewDetail viewDetail) {
        this.id = id;
        this.typePriority = typePriority;
        this.adverId = adverId;
        this.customTag = viewId;
        this.appId = apps;
        this.priority = priority;
        this.advertiser = advertiser;
        this.viewDetail = viewDetail;
    }
}
