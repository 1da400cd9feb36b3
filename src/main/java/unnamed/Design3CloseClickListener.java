package unnamed;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Close button of a promo design: dismisses the dialog and finishes the activity. */
public class Design3CloseClickListener extends Design2CloseClickListener {

    public Design3CloseClickListener(custom_advertise_activity context) {
        super(context);
    }
}
