package unnamed;

import java.util.List;

/** One "adver_p" group: an ad type (I, B, N, NB, MR, RV) and its items. */
public class AdPriorityGroup {
    public final String id;
    public final String adverPriority;
    public final String priority;
    public final String type;
    public final String typePriority;
    public final List<PriorityItem> items;

    public AdPriorityGroup(String id, String adverPriority, String priority, String type, String typePriority,
                           List<PriorityItem> items) {
        this.id = id;
        this.adverPriority = adverPriority;
        this.priority = priority;
        this.type = type;
        this.typePriority = typePriority;
        this.items = items;
    }

    public String getType() {
        return type;
    }
}
