/*
 * Shows drawable resource ids as images in a recycled list. Each image is tagged with its
 * position, and every row shares one StickerClickHandler, which maps the tag back to an id in the
 * activity's own sticker list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.HomeActivity;

import java.util.ArrayList;

/** The sticker list: drawable ids shown as images. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public final HomeActivity activity;
    public final ArrayList<Integer> stickers;
    public final StickerClickHandler listener;

    public StickerAdapter(HomeActivity activity, ArrayList<Integer> stickers, StickerClickHandler listener) {
        this.activity = activity;
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        // Each Integer is a drawable resource id, which setImageResource decodes on the UI thread.
        holder.iv_sticker.setImageResource(stickers.get(position));
        // The tag holds the position, not the resource id; StickerClickHandler looks that position
        // up in activity.ivStickerList, so that list must hold the same ids as stickers, in the
        // same order.
        holder.iv_sticker.setTag(position);
        holder.iv_sticker.setOnClickListener(listener);
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public final ImageView iv_sticker;

        public StickerHolder(View itemView) {
            super(itemView);
            iv_sticker = itemView.findViewById(R.id.iv_sticker);
        }
    }
}
