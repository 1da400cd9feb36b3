package unnamed;

import android.view.View;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** A hue was picked (its position is the view's tag): colour the text with it and list its shades. */
public class HueClickHandler implements View.OnClickListener {
    public final HomeActivity.HueAdapter adapter;

    public HueClickHandler(HomeActivity.HueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HomeActivity activity = (HomeActivity) v.getContext();
        int color = activity.hues.get((Integer) v.getTag()).color;
        activity.shades = HomeActivity.buildShades(activity, color);
        activity.shadeAdapter = activity.new ShadeAdapter(activity.shades);
        activity.rv_circle.setAdapter(activity.shadeAdapter);
        activity.currentTextColor = color;
        activity.renderText(activity.text, color, activity.font, activity.fontSize);
    }
}
