package unnamed;

import android.view.MotionEvent;

public final class TouchEventPair {
    /**
     * Action 1 is ACTION_UP and 0 is ACTION_DOWN. Both events use zero times and coordinates.
     */
    public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0f, 0.0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0f, 0.0f, 0);

    public TouchEventPair() {
    }
}
