package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

import java.util.List;

/** Install button of promo design 4: opens the chosen app's link. */
public class Design4InstallClickListener implements View.OnClickListener {
    public final custom_advertise_activity context;
    public final List<AdApp> ads;
    public final int index;

    public Design4InstallClickListener(custom_advertise_activity context, List<AdApp> ads, int index) {
        this.context = context;
        this.ads = ads;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.get(index).link)));
    }
}
