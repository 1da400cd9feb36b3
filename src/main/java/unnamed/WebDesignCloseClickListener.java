package unnamed;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Close button of a promo design: dismisses the dialog and finishes the activity. */
public class WebDesignCloseClickListener extends Design2CloseClickListener {

    public WebDesignCloseClickListener(custom_advertise_activity context) {
        super(context);
    }
}
