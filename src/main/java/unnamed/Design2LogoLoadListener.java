/*
 * A Glide request listener that only observes: both callbacks return false, which tells Glide the
 * event was not consumed, so Glide itself still puts the loaded drawable or the error placeholder
 * into the target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Load listener of a promo design image: logs a failed load and lets the loader set a loaded one. */
public class Design2LogoLoadListener implements RequestListener<Drawable> {
    public final custom_advertise_activity context;

    public Design2LogoLoadListener(custom_advertise_activity context) {
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Logs the requested model with the exception, so every failed image address shows in
        // logcat under one tag.
        Log.w("custom_advertise", "image not loaded: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
