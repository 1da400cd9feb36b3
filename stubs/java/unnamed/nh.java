/*
 * Stand-in for an obfuscated PagerAdapter: c() is the page count and makePage the page view for a
 * position. The real androidx.viewpager.widget.PagerAdapter does the rest; pages are plain views
 * added to and removed from the pager.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class nh extends PagerAdapter {

    /** The number of pages. */
    public abstract int c();

    /** Makes the page shown at position. */
    public abstract View makePage(ViewGroup container, int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = makePage(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
