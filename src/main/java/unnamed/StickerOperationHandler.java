/*
 * Connects one StickerView's callbacks to the editor: delete drops it from the activity's list and
 * from the canvas, edit selects it, and top raises it above its siblings.
 */
package unnamed;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** Handles a canvas sticker's delete handle, selection and raising. */
public class StickerOperationHandler implements StickerView.OperationListener {
    public final HomeActivity activity;
    public final StickerView sticker;

    public StickerOperationHandler(HomeActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // Both removals are needed; otherwise listOfViews would keep a view that is no longer on
        // the canvas.
        activity.listOfViews.remove(sticker);
        activity.ll_canvas.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView view) {
        activity.selectView(view);
    }

    @Override
    public void onTop(StickerView view) {
        activity.ll_canvas.bringChildToFront(view);
    }
}
