package unnamed;

import android.view.MotionEvent;

public final class TouchEventPair {
    /** Both events use zero times and coordinates. */
    public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0.0f, 0.0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0);

    public TouchEventPair() {
    }
}
