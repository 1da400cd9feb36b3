/*
 * Stand-in for an obfuscated NotificationCompat.BigPictureStyle: b = summary text, c = whether the
 * summary text is set, d = the picture. The real android.app.Notification.BigPictureStyle does the work.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

public class BigPictureStyle {
    public CharSequence b;
    public boolean c;
    public Bitmap d;

    /** The framework style with these values, for Notification.Builder.setStyle. */
    public Notification.Style toFramework() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(d);
        if (c) {
            style.setSummaryText(b);
        }
        return style;
    }
}
