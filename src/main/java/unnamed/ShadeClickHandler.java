package unnamed;

import android.view.View;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** A shade was picked (its position is the view's tag): colour the text with it. */
public class ShadeClickHandler implements View.OnClickListener {
    public final HomeActivity.ShadeAdapter adapter;

    public ShadeClickHandler(HomeActivity.ShadeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HomeActivity activity = (HomeActivity) v.getContext();
        activity.currentTextColor = adapter.content.get((Integer) v.getTag()).color;
        activity.renderText(activity.text, activity.currentTextColor, activity.font, activity.fontSize);
    }
}
