package unnamed;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

/** The background colour list's listener; the adapter's holder applies the colour to this activity. */
public class BgColorClickHandler implements HomeActivity.SelectedColorAdapter.ColorListener {
    public final HomeActivity activity;

    public BgColorClickHandler(HomeActivity activity) {
        this.activity = activity;
    }
}
