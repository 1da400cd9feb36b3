package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's activity base: every screen extends it, so each has the FragmentActivity API
 * (back dispatcher, permission request codes).
 */
public class BaseActivity extends FragmentActivity {
}
