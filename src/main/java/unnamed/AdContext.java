package unnamed;

import android.app.Activity;

/** What a custom ad is shown for: the screen whose container holds it. */
public interface AdContext {
    Activity getActivity();
}
