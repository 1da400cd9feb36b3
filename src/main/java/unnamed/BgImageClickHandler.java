package unnamed;

import com.example.mirrornameeffectcouplename.apply.HomeActivity;

import java.util.ArrayList;

/** The background image list's listener: the activity and the image names under assets/image. */
public class BgImageClickHandler implements HomeActivity.BgImageAdapter.BgImageListener {
    public final HomeActivity activity;
    public final ArrayList<String> images;

    public BgImageClickHandler(HomeActivity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }
}
