package unnamed;

import android.content.Intent;

import com.example.mirrornameeffectcouplename.apply.FormulaRaceCollections;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceShare;

/**
 * A tap on a saved file: the file becomes ImageState.path and the share screen opens, through
 * AdManager.load when a network is available, as the other screens navigate.
 */
public class CollectionItemListener {
    public final FormulaRaceCollections activity;

    public CollectionItemListener(FormulaRaceCollections activity) {
        this.activity = activity;
    }

    public void onItemClick(FileItem item) {
        ImageState.path = item.file.getAbsolutePath();
        AdCache.interstitialCount++;
        if (activity.adHelper.isNetworkAvailable()) {
            AdManager.load(0, activity, activity, FormulaRaceShare.class, "", AdCache.interstitialCount);
            return;
        }
        activity.startActivity(new Intent(activity, FormulaRaceShare.class));
    }
}
