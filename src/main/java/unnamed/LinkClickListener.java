/*
 * Opens the link of one list item through an ACTION_VIEW intent when the view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

public class LinkClickListener implements View.OnClickListener {
    public final List items;
    public final int position;
    public final Activity activity;

    /**
     * The adContext argument is not kept; the list and position are kept as given.
     */
    public LinkClickListener(AdContext adContext, List items, int position, Activity activity) {
        this.items = items;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, and the item at that position must be an AdItem
        // or the cast throws.
        String link = ((AdItem) items.get(position)).link;
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        activity.startActivity(intent);
    }
}
