package unnamed;

import android.view.View;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Close button of a promo design: dismisses the dialog and finishes the activity. */
public class Design4CloseClickListener implements View.OnClickListener {
    public final custom_advertise_activity context;

    public Design4CloseClickListener(custom_advertise_activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.dialog.dismiss();
        context.finish();
    }
}
