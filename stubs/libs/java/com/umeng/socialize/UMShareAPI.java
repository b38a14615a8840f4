// Stand-in for the Umeng share SDK (not served by any registry): entry point taking activity results.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; Umeng passes these results on to the pending share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
