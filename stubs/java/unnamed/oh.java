/*
 * Stand-in for an obfuscated ViewPager, handing on to the real androidx.viewpager.widget.ViewPager.
 * Under the names its subclasses use: R = the page change listeners (told of every page scroll,
 * selection and state change), f = the current item, T = the page transformer, U = its layer type,
 * V = the drawing order (2 = reverse), q(item) = lay the pages out again for item after the
 * transformer fields changed, v(item, smooth) = setCurrentItem. Its listener types are nested, as
 * the real pager's are: h = page change listener, i = page transformer.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class oh extends ViewPager {
    public static final int DRAW_ORDER_REVERSE = 2;

    /** Page change listener. */
    public interface h {
        /** A page is being scrolled: position, offset within it, offset in pixels. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** The scroll state changed (ViewPager.SCROLL_STATE_*). */
        void b(int state);

        /** A new page was selected. */
        void c(int position);
    }

    /** Page transformer (a no-op unless overridden). */
    public interface i {
        /** Transforms a page at position (0 = centred, -1 = one page left, 1 = one page right). */
        default void a(View page, float position) {
        }
    }

    public List<h> R;
    public int f;
    public i T;
    public int U;
    public int V;

    private final PageTransformer transformer = new PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (T != null) {
                T.a(page, position);
            }
        }
    };

    public oh(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (h listener : listeners()) {
                    listener.a(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                f = position;
                for (h listener : listeners()) {
                    listener.c(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (h listener : listeners()) {
                    listener.b(state);
                }
            }
        });
    }

    /** A copy, so a listener may add or remove listeners while being told. */
    private List<h> listeners() {
        return R == null ? new ArrayList<h>() : new ArrayList<>(R);
    }

    public void setAdapter(nh adapter) {
        super.setAdapter(adapter);
        f = getCurrentItem();
    }

    @Override
    public nh getAdapter() {
        return (nh) super.getAdapter();
    }

    public void v(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** Hands T, U and V to the pager and lays its pages out again around item. */
    public void q(int item) {
        setPageTransformer(V == DRAW_ORDER_REVERSE, T != null ? transformer : null, U);
        if (getAdapter() != null) {
            setCurrentItem(item, false);
        }
        requestLayout();
    }
}
