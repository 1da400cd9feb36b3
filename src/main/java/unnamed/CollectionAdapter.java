/*
 * Shares the ArrayList of saved files with its caller and reads it at bind and tap time. Each
 * cell's click listener is set once, when the cell is created. It looks up the cell's current
 * position only when tapped, so a recycled cell always reports the file it is showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.util.ArrayList;

/** My collection's grid: one cell per saved file, showing its image; a tap goes to the listener. */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    public final ArrayList<FileItem> items;
    public final Context context;
    public final CollectionItemListener listener;

    public CollectionAdapter(ArrayList<FileItem> items, Context context, CollectionItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at tap time keeps it right after items move. NO_POSITION,
                // e.g. while the cell is being removed, drops the tap.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Decodes the file each time the cell is bound; BitmapFactory returns null for an
        // unreadable file, which leaves the cell with no image.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(items.get(position).file.getAbsolutePath()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_item);
        }
    }
}
