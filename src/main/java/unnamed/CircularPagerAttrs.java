package unnamed;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

/** CircularViewPager's styled attributes (res/values/attrs.xml); index 0 is its page count. */
public class CircularPagerAttrs {
    public static final int[] attrs = R.styleable.CircularViewPager;
}
