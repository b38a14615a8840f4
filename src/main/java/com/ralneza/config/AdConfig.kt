/*
 * Holds fixed string identifiers for the ad app, the splash slot and both info-flow slots.
 */
package com.ralneza.config

class AdConfig {
    val appId: String = "YOUR_AD_APP_ID"
    val splash: String = "YOUR_SPLASH_AD_ID"
    val infoFlowBig: String = "YOUR_INFO_FLOW_BIG_AD_ID"
    val infoFlowSmall: String = "YOUR_INFO_FLOW_SMALL_AD_ID"
}
