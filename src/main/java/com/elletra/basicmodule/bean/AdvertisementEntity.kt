/*
 * Contract for ad entities, exposing whether the ad should be shown.
 */
package com.elletra.basicmodule.bean

interface AdvertisementEntity {
    /**
     * 广告是否展示
     */
    val isShow: Boolean
}
