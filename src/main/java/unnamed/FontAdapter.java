/*
 * Binds a list of font asset names to rows. Each row's text is drawn in its own font and carries
 * its position as a tag. All rows share one click handler, which reads the tag back to learn which
 * font was picked.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.HomeActivity;

import java.util.ArrayList;

/** The font list: each item shows a sample in its font from assets. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final HomeActivity activity;
    public final ArrayList<ItemModel> fonts;
    public final FontClickHandler listener;

    public FontAdapter(HomeActivity activity, ArrayList<ItemModel> fonts, FontClickHandler listener) {
        this.activity = activity;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // The font file is reloaded from assets on every bind, including each scroll; a name
        // missing from assets makes createFromAsset throw a RuntimeException here.
        holder.tv_font.setTypeface(Typeface.createFromAsset(activity.getAssets(), fonts.get(position).name));
        // The tag is reset on every bind because holders are recycled; without this, a reused row
        // would report the position it was first bound to.
        holder.tv_font.setTag(position);
        holder.tv_font.setOnClickListener(listener);
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public final TextView tv_font;

        public FontHolder(View itemView) {
            super(itemView);
            tv_font = itemView.findViewById(R.id.tv_font);
        }
    }
}
