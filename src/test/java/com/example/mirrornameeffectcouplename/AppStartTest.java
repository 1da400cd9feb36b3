/*
 * Checks that the app's launcher entry resolves to FormulaSplashRace and that the screen started
 * from that intent shows the app's title. The launch intent comes from the package manager, so the
 * assertion follows the manifest rather than a hard-coded class. The activity is then built from
 * the intent's own class name and inspected through its content view.
 */
package com.example.mirrornameeffectcouplename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mirrornameeffectcouplename.apply.FormulaSplashRace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheSplashScreen() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(FormulaSplashRace.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        // The second child of the root layout must be the title text, so reordering the splash
        // layout breaks this lookup.
        assertTrue(((TextView) layout.getChildAt(1)).getText().toString().contains("Mirror Name Art"));
    }
}
