// Stand-in for the BeiZi ad SDK (not served by any registry): SDK setup, nothing to set up.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static void init(Context context, String appId) {
    }
}
