// Stand-in for the Umeng share SDK (not served by any registry): a share thumbnail from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * The resource is ignored here; Umeng builds the thumbnail from it.
     */
    public UMImage(Context context, int resId) {
    }
}
