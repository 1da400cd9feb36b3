/*
 * A movable, scalable and rotatable image layer. The whole transform lives in one Matrix: place
 * sets it from the bitmap and view sizes, and touch moves either translate it or scale and rotate
 * it about the bitmap's centre. onDraw paints through the matrix and maps the bitmap's corners
 * with it to draw the frame and handles. Hit tests use the inverted matrix, so they follow any
 * rotation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one bitmap through a matrix. In edit it shows a frame with a delete handle (top left corner)
 * and a scale/rotate handle (bottom right corner); dragging the bitmap moves it. Touches outside the
 * bitmap and its handles are left to the views below.
 */
public class StickerView extends View {

    /**
     * Callbacks to the host; when none is set, touches still move the sticker but the delete
     * handle does nothing.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView view);

        void onTop(StickerView view);
    }

    /**
     * The current gesture, chosen on ACTION_DOWN and kept until the finger lifts or the gesture
     * ends.
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2;

    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, e.g. 36 px at density 3; this also gives a frame stroke of 6 px and a
     * handle touch radius of 1.5 times, 54 px.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean cover;
    private boolean inEdit;
    private OperationListener listener;
    private int mode = NONE;
    /**
     * The previous touch point; each move applies the difference from it.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 6);
        framePaint.setColor(Color.WHITE);
    }

    /** Shows the bitmap at its own size (shrunk to fit), centred. */
    public void setBitmap(Bitmap bitmap) {
        show(bitmap, false);
    }

    /** Shows the bitmap scaled to cover the whole view, centred. */
    public void setBitmap1(Bitmap bitmap) {
        show(bitmap, true);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    private void show(Bitmap bitmap, boolean cover) {
        this.bitmap = bitmap;
        this.cover = cover;
        place();
        invalidate();
    }

    /** Sets the starting matrix once the view has a size. */
    private void place() {
        int w = getWidth(), h = getHeight();
        // A view not laid out yet has size 0; onSizeChanged calls this again once it has a size,
        // so a bitmap set before layout is still placed.
        if (bitmap == null || w == 0 || h == 0) return;
        float sx = (float) w / bitmap.getWidth(), sy = (float) h / bitmap.getHeight();
        // Example: a 200x100 bitmap in a 400x400 view gives sx 2 and sy 4; cover takes 4 (800x400,
        // cropped at the sides), while fit takes min(1, 2) = 1, so the bitmap is never enlarged.
        float scale = cover ? Math.max(sx, sy) : Math.min(1f, Math.min(sx, sy));
        matrix.setScale(scale, scale);
        // Centres the bitmap: in the fit case above the offset is ((400-200)/2, (400-100)/2) =
        // (100, 150).
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // place resets the matrix, so a size change discards any drag, scale or rotation the user
        // has applied.
        place();
    }

    /** The bitmap's corners on the view: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        // The caller must have checked that bitmap is non-null.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float[] p = corners();
        // Steps through the four corners; the modulo wraps the last edge from bottom left back to
        // top left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
        handlePaint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
        handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete handle is tested first and only while the frame is shown, so a touch
                // there deletes even when it is also over the bitmap; mode stays NONE, so the
                // following moves do nothing.
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (listener != null) listener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = TURN;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    if (listener != null) {
                        listener.onEdit(this);
                        listener.onTop(this);
                    }
                } else {
                    // Returning false on down means this view gets no more events of this gesture,
                    // so the touch goes to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    turn(x, y);
                }
                invalidate();
                break;
            default:
                // Up, cancel and every other action, including a second finger going down, end the
                // gesture.
                mode = NONE;
        }
        // Also set on down, so the first move is measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    /** Scales and rotates about the bitmap's centre so the handle follows the finger. */
    private void turn(float x, float y) {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        double before = Math.hypot(lastX - c[0], lastY - c[1]);
        double after = Math.hypot(x - c[0], y - c[1]);
        // Skips a step with a touch exactly on the centre, where the ratio would divide by zero
        // and the angle is undefined.
        if (before == 0 || after == 0) return;
        // Example: a finger moving from 50 px to 75 px away from the centre scales by 1.5; the
        // rotation is the change in the finger's direction around the centre, so the handle stays
        // under the finger.
        float scale = (float) (after / before);
        double degrees = Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
        matrix.postScale(scale, scale, c[0], c[1]);
        matrix.postRotate((float) degrees, c[0], c[1]);
    }
}
