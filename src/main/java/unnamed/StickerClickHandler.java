/*
 * Turns a tapped sticker entry into a new StickerView covering the canvas. The view is registered
 * in the activity's view list, where selection and deletion find it, and is selected.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** A sticker was picked (its position is the view's tag): add it to the canvas, selected. */
public class StickerClickHandler implements View.OnClickListener {
    public final HomeActivity activity;

    public StickerClickHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StickerView sticker = new StickerView(activity);
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(),
                activity.ivStickerList.get((Integer) v.getTag())));
        sticker.setOperationListener(new StickerOperationHandler(activity, sticker));
        // -1 is MATCH_PARENT, so the view spans the whole canvas; StickerView passes on touches
        // that miss its bitmap, so stacked stickers still reach the ones below.
        activity.ll_canvas.addView(sticker, new RelativeLayout.LayoutParams(-1, -1));
        activity.listOfViews.add(sticker);
        activity.selectView(sticker);
    }
}
