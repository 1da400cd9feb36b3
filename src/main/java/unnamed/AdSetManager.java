/*
 * The four showLayout methods differ only in the layout resource they pass to show, and none of
 * them reads its adSet argument. show picks the first live app, swaps it into the container in
 * place of an earlier custom ad, fills the views the layout has and wires the install button. The
 * instance fields and viewPosts carry one reply's data from ViewDataCallback to the chosen layout.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The view posts of one view-data reply (ViewDataCallback fills them) and the four custom ad
 * layouts it shows in a loader's container. Each layout shows the first live app of its post,
 * replaces the custom ad shown before and hides the container's loading image.
 */
public class AdSetManager {
    /**
     * Values of the reply's view, kept as the strings the server sent.
     */
    public String viewId, view, shownAppId, isInterstitial, isBanner, isNativeBanner, isNativeInterstitial,
            isMediumRectangle;
    /**
     * Final, so each reply fills a fresh AdSetManager; the list is never replaced.
     */
    public final List<ViewPost> viewPosts = new ArrayList<>();

    /** A numeric shown_app_id names an app (the promo screen's isNumeric); anything else an address. */
    public static boolean hasShownApp(String shownAppId) {
        return custom_advertise_activity.isNumeric(shownAppId);
    }

    public static void showLayoutOne(AdSetManager adSet, List<AdItem> apps, RelativeLayout container, AdHost host,
                                     ImageView imageView) {
        show(R.layout.custom_ad_one, apps, container, host, imageView);
    }

    public static void showLayoutTwo(AdSetManager adSet, List<AdItem> apps, RelativeLayout container, AdHost host,
                                     ImageView imageView) {
        show(R.layout.custom_ad_two, apps, container, host, imageView);
    }

    public static void showLayoutThree(AdSetManager adSet, List<AdItem> apps, RelativeLayout container, AdHost host,
                                       ImageView imageView) {
        show(R.layout.custom_ad_three, apps, container, host, imageView);
    }

    public static void showLayoutFour(AdSetManager adSet, List<AdItem> apps, RelativeLayout container, AdHost host,
                                      ImageView imageView) {
        show(R.layout.custom_ad_four, apps, container, host, imageView);
    }

    static void show(int layout, List<AdItem> apps, RelativeLayout container, AdHost host, ImageView imageView) {
        // Moves past apps that are not live: for [off, live, live] position ends at 1; for an
        // empty list it stays 0.
        int position = 0;
        while (position < apps.size() && !apps.get(position).appLive.equalsIgnoreCase("true")) {
            position++;
        }
        Activity activity = host.getActivity();
        // With no live app, or once the screen is destroyed, the container is left untouched and
        // its loading image stays visible.
        if (position == apps.size() || activity.isDestroyed()) {
            return;
        }
        AdItem app = apps.get(position);
        // Inflated against the container for its layout params but not attached, so it is added
        // explicitly below.
        View view = LayoutInflater.from(activity).inflate(layout, container, false);
        // The container's earlier custom ad, found by id, is taken out first so repeated loads
        // replace the ad instead of stacking them.
        View shown = container.findViewById(R.id.custom_ad);
        if (shown != null) {
            container.removeView(shown);
        }
        container.addView(view);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.ad_name)).setText(app.appName);
        ImageView logo = view.findViewById(R.id.ad_logo);
        // Logo, banner and description are optional per layout; ad_name and ad_install are looked
        // up without a null check, so every layout must have them.
        if (logo != null) {
            Glide.with(activity).load(AdConfig.logoBaseUrl + app.appLogo).into(logo);
        }
        ImageView banner = view.findViewById(R.id.ad_banner);
        if (banner != null) {
            Glide.with(activity).load(AdConfig.bannerBaseUrl + app.appBanner).into(banner);
        }
        TextView description = view.findViewById(R.id.ad_description);
        if (description != null) {
            description.setText(app.appShortDesc);
        }
        // The install listener gets the whole list and the index of the shown app, not just its
        // link.
        view.findViewById(R.id.ad_install).setOnClickListener(new LinkClickListener(host, apps, position, activity));
    }
}
