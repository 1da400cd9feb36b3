/*
 * Checks CircularViewPager with a five-page adapter whose edge pages act as copies for wrapping
 * around. The pager starts on page 1 and measures to the tallest page. About two seconds after it
 * settles on an edge page it jumps to the matching real page: 4 goes to 1 and 0 goes to 3.
 */
package com.ralrirex.app_advertise.Banners.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CircularViewPagerTest {

    @Test
    public void edgeCopiesJumpToRealPagesAndHeightFitsTallestPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CircularViewPager pager = new CircularViewPager(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.pageCount, "5").build());
        assertEquals(5, pager.pageCount);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // Page heights are 10, 20, 60, 30, 40 by position; with an unspecified height spec
                // the pager must measure to the largest, 60.
                page.setMinimumHeight(new int[] {10, 20, 60, 30, 40}[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        // Setting the adapter places the pager on 1, the first real page, not on the edge page at
        // 0.
        assertEquals(1, pager.getCurrentItem());
        pager.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(60, pager.getMeasuredHeight());

        pager.setCurrentItem(4);
        // Nothing happens for 1999 ms; the jump from 4 to 1 lands once the full 2000 ms have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(4, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page 0 wraps the other way, to page 3, after the same two-second delay.
        assertEquals(3, pager.getCurrentItem());
    }
}
