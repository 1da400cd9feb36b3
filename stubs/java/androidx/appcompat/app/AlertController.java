// Stand-in for appcompat's AlertController (appcompat is not on the class path): only the AlertParams
// fields HomeActivity fills.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        /** Message. */
        public CharSequence mMessage;
        /** Positive button text and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
