// Stand-in for the Umeng share SDK (not served by any registry): platform keys, accepted and unused.
package com.umeng.socialize;

/**
 * Keys are dropped here; Umeng keeps them for the platform SDKs.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
