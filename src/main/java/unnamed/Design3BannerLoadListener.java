package unnamed;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Load listener of a promo design image, as Design2LogoLoadListener. */
public class Design3BannerLoadListener extends Design2LogoLoadListener {

    public Design3BannerLoadListener(custom_advertise_activity context) {
        super(context);
    }
}
