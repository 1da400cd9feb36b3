package unnamed;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

import java.util.List;

/** Install button of promo design 3: opens the chosen app's link. */
public class Design3InstallClickListener extends Design2InstallClickListener {

    public Design3InstallClickListener(custom_advertise_activity context, List<AdApp> ads, int index) {
        super(context, ads, index);
    }
}
