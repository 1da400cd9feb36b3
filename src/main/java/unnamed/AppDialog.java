/*
 * The Builder only collects AlertController.AlertParams. create copies the message and the
 * positive and negative buttons into a new dialog, and the caller still has to show it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** A message dialog with a positive and a negative button, built from the Builder's params. */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        /**
         * Callers fill params directly before create. Any value set here other than the message
         * and the two buttons is not copied to the dialog.
         */
        public final AlertController.AlertParams params = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new dialog from the params as they stand at that moment.
         */
        public AppDialog create() {
            AppDialog dialog = new AppDialog(context);
            dialog.setMessage(params.mMessage);
            dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            return dialog;
        }
    }
}
