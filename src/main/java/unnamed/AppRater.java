package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The start screen's rating prompt. The screen keeps its counters in the "apprater" preferences
 * (prefs, prefsEditor); the dialog's "later" and "never" choices store the flags of the same names,
 * which the start screen reads on its next resumes.
 */
public class AppRater {
    /** Times the user left the start screen through Start or My Art in this process. */
    public static int startCount;
    /** Resumes counted while "later" is set; the prompt comes back when it reaches 5. */
    public static int laterCount;
    public static String packageName;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    /** Clears the "later" and "never" flags and saves them at once. */
    public static void clearFlags() {
        if (prefsEditor == null) {
            return;
        }
        prefsEditor.putBoolean("later", false);
        prefsEditor.putBoolean("never", false);
        prefsEditor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor, Drawable icon,
            String appName) {
        new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", please take a moment to rate it. Thank you!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(context);
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("later", true);
                        editor.commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("never", true);
                        editor.commit();
                    }
                })
                .show();
    }

    /** Opens the app's store page in the store app, or on the web when no store app is there. */
    public static void openStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
