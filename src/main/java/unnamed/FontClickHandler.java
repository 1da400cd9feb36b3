package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** A font was picked (its position is the view's tag): redraw the text in it. */
public class FontClickHandler implements View.OnClickListener {
    public final HomeActivity activity;

    public FontClickHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.fonts.get((Integer) v.getTag()).name;
        activity.font = Typeface.createFromAsset(activity.getAssets(), name);
        activity.renderText(activity.text, activity.currentTextColor, activity.font, activity.fontSize);
    }
}
