/*
 * Feeds a RecyclerView from a list the activity keeps owning and may reorder. Count and binding
 * both rebuild the live subset on each call, so positions always index that subset in the list's
 * current order. Logos load through the RequestManager handed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The promo grid: one cell (logo and name) per live app of the list, read from the list each time
 * so a later shuffle shows in the grid. Tapping a cell opens the app's link.
 */
public class AdAppAdapter extends RecyclerView.Adapter<AdAppAdapter.Holder> {

    /** Handed in by the activity; it declares no calls. */
    public interface Callback {
    }

    public final RequestManager loader;
    public final Activity activity;
    public final List<AdApp> apps;
    public final Callback callback;

    public AdAppAdapter(RequestManager loader, Activity activity, List<AdApp> apps, Callback callback) {
        this.loader = loader;
        this.activity = activity;
        this.apps = apps;
        this.callback = callback;
    }

    /**
     * Builds a new list on every call, keeping the order of apps; for apps [A live, B not live, C
     * live] it gives [A, C].
     */
    List<AdApp> liveApps() {
        List<AdApp> live = new ArrayList<>();
        for (AdApp app : apps) {
            if (app.appLive.equalsIgnoreCase("true"))
                live.add(app);
        }
        return live;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position indexes the live subset, not apps: with [A live, B not live, C live], position
        // 1 binds C.
        final AdApp app = liveApps().get(position);
        holder.name.setText(app.appName);
        // The logo address is the server's logo folder plus the app's file name.
        loader.load(AdConfig.logoBaseUrl + app.appLogo).into(holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap hands app.link to whichever installed app handles an ACTION_VIEW of that
                // address.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only live apps, so a list with none shows an empty grid.
        return liveApps().size();
    }

    /**
     * Keeps the cell's logo and name views, found once when the cell is inflated.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_logo);
            name = itemView.findViewById(R.id.txt_app_name);
        }
    }
}
