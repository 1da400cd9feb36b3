package com.ralrirex.app_advertise.Banners.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.CircularPagerAttrs;
import unnamed.nh;
import unnamed.oh;

/**
 * Pager whose first and last pages act as edge copies. With an adapter count of 5, settling on
 * page 4 jumps to page 1 and settling on page 0 jumps to page 3, so pages 1 to 3 are the real
 * ones.
 */
public class CircularViewPager extends oh {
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
                CircularPagerAttrs.attrs,
                0, 0);
        // Page count comes from the first styled attribute and defaults to 0; the array is
        // recycled right after reading it.
        this.pageCount = a.getInteger(0, 0);
        a.recycle();
        loopListener = new LoopPageChangeListener();
        final i dataSetChangeListener = new EmptyAdapterChangeListener();
        // True only when T was null before this assignment, so q(f) runs only for the first
        // listener set.
        final boolean needToRegisterListener = 1 != (T != null ? 1 : 0);
        T = dataSetChangeListener;
        this.setChildrenDrawingOrderEnabled(true);
        V = 2;
        this.U = 2;
        if (needToRegisterListener) {
            q(f);
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOffscreenPageLimit(1);
    }

    public class EmptyAdapterChangeListener implements i {

        EmptyAdapterChangeListener() {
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

    public class LoopPageChangeListener implements h {


        LoopPageChangeListener() {
        }

        @Override
        public void b(int i) {
        }

        @Override
        public void a(int i, float v, int i2) {
        }

        @Override
        public void c(final int position) {
            // Jumps from the edge copies back to the matching real page.
            Runnable r = new Runnable() {
                public void run() {
                    // No jump when the user has moved on from the edge copy meanwhile.
                    if (outerPager().getCurrentItem() != position) {
                        return;
                    }
                    int count = outerPager().getAdapter().c();
                    if (position == count - 1) {
                        outerPager().v(1, false);
                    } else if (position == 0) {
                        outerPager().v(count - 2, false);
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
    public void setAdapter(nh pagerAdapter) {
        super.setAdapter(pagerAdapter);
        if (R == null) {
            R = new ArrayList<>();
        }
        R.add(loopListener);
        // Starts on page 1, the first real page, after registering the loop listener.
        setCurrentItem(1);
    }
}
