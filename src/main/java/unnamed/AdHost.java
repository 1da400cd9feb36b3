package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the ad loaders. walk() goes over one ad type's priority groups the way AdManager goes
 * over interstitial slots: the count picks the group (past the last group, the first), the start
 * index the first item, and items are tried in priority order. Network items (Facebook, AdMob,
 * StartApp) have no native or banner ad here and are passed over; a custom item whose type is
 * enabled and that does not promote this app fetches its view, which ViewDataCallback lays out
 * in the container.
 */
public abstract class AdHost implements AdContext {
    public Activity activity;
    public RelativeLayout container;
    public ImageView imageView;

    @Override
    public Activity getActivity() {
        return activity;
    }

    /** customKey is the app_info flag ("app_Cust_..._ads") that enables this type's custom ads. */
    public void walk(List<AdPriorityGroup> groups, int start, int count, String customKey) {
        if (groups.isEmpty()) {
            return;
        }
        List<PriorityItem> items = new ArrayList<>(groups.get(count < groups.size() ? count : 0).items);
        Collections.sort(items, new AdItemComparator());
        ConfigStore store = new ConfigStore(activity);
        for (int i = start; i < items.size(); i++) {
            PriorityItem item = items.get(i);
            if (item.advertiser.type.startsWith("cust_") && "true".equalsIgnoreCase(store.get(customKey))
                    && !item.appId.equals(store.get("App_id"))) {
                show(item.customTag);
                return;
            }
        }
    }

    /** Fetches view viewId from the server and lays it out in the container. */
    public void show(String viewId) {
        ApiClient.getClient().create(ViewDataService.class).fetchViewData(viewId)
                .enqueue(new ViewDataCallback(new AdSetManager(), container, this, imageView));
    }
}
