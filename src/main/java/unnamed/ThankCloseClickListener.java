package unnamed;

import android.view.View;

import com.ralrirex.app_advertise.AddUtils_1.ThankActivity;

/** The thank-you screen's cross: closes it and asks the start screen to finish as well. */
public class ThankCloseClickListener implements View.OnClickListener {
    public final ThankActivity activity;

    public ThankCloseClickListener(ThankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExitFlags.finishAll = true;
        activity.finish();
    }
}
