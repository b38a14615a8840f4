// Stand-in for SwipeBackLayout's SwipeBackActivity (not served by any registry): an AppCompatActivity keeping the swipe-back flag.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;

    /**
     * Only stores the flag, unlike the library, which turns swipe gestures on or off.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
