// Stand-in for the Umeng share SDK (not served by any registry): the WeChat callback screen, which just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes without reading the WeChat response, which Umeng handles before finishing.
        finish();
    }
}
