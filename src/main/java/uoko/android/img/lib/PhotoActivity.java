package uoko.android.img.lib;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Base of the picker and preview screens. Holds the screen width and the dp conversion that their
 * adapters use for cell sizes.
 */
public class PhotoActivity extends Activity {

    /**
     * Screen width in pixels, refreshed when a photo screen is created.
     */
    public static int SCR_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to whole pixels, rounded; e.g. 2dp at density 3.0 gives 6.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
