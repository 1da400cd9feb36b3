package com.ralrirex.app_advertise.Banners.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

/**
 * Pager whose first and last pages act as edge copies. With an adapter count of 5, settling on
 * page 4 jumps to page 1 and settling on page 0 jumps to page 3, so pages 1 to 3 are the real
 * ones.
 */
public class CircularViewPager extends ViewPager {
    public int pageCount;

    public void setPageCount(int i) {
        this.pageCount = i;
    }

    public interface PageFragmentFactory {
        Fragment getFragment(int i);
    }

    public CircularViewPager(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.CircularViewPager,
                0, 0);
        // Page count defaults to 0; the array is recycled right after reading it.
        this.pageCount = a.getInteger(R.styleable.CircularViewPager_pageCount, 0);
        a.recycle();
        loopListener = new LoopPageChangeListener();
        setPageTransformer(true, new EmptyPageTransformer(), LAYER_TYPE_HARDWARE);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOffscreenPageLimit(1);
    }

    public class EmptyPageTransformer implements PageTransformer {

        EmptyPageTransformer() {
        }

        @Override
        public void transformPage(View page, float position) {
        }
    }

    public final LoopPageChangeListener loopListener;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // An unspecified or at-most height is replaced by the height of the tallest child.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // Super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec
                        .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height)
                    height = h;
            }
            // Height becomes the tallest child's natural height; with no children it is 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        }
        // super has to be called again so the new specs are treated as
        // exact measurements.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class LoopPageChangeListener implements OnPageChangeListener {


        LoopPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(final int position) {
            // Jumps from the edge copies back to the matching real page.
            Runnable r = new Runnable() {
                public void run() {
                    // No jump when the user has moved on from the edge copy meanwhile.
                    if (outerPager().getCurrentItem() != position) {
                        return;
                    }
                    int count = outerPager().getAdapter().getCount();
                    if (position == count - 1) {
                        outerPager().setCurrentItem(1, false);
                    } else if (position == 0) {
                        outerPager().setCurrentItem(count - 2, false);
                    }
                }
            };

            // The jump waits 2000 ms, so an edge copy stays visible that long; the count is read
            // when the jump runs, not when the page was selected.
            CircularViewPager.this.postDelayed(r, 2000);
        }

        final CircularViewPager outerPager() {
            return CircularViewPager.this;
        }
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
        addOnPageChangeListener(loopListener);
        // Starts on page 1, the first real page, after registering the loop listener.
        setCurrentItem(1);
    }
}
