package com.elletra.basicmodule.widgets.keyboard;

import android.app.Activity;

import com.elletra.basicmodule.utils.statusbar.StatusBarHelper;

public class SoftKeyInputHidWidget {

    /**
     * Status bar height in pixels, 0 without an activity.
     */
    public static int getStatusBarHeight(Activity activity) {
        return activity == null ? 0 : StatusBarHelper.INSTANCE.getStatusBarHeight(activity);
    }
}
