/*
 * Insert ad events from loading and rendering to exposure, click and close, each a no-op by
 * default, with a nullable error.
 */
package com.ralneza.callback

interface InsertAdCallBack {
    fun onNoAD(error: String?) {}
    fun onADReceive() {}
    fun onVideoCached() {}
    fun onRenderSuccess() {}
    fun onRenderFail() {}
    fun onADExposure() {}
    fun onADClicked() {}
    fun onADLeftApplication() {}
    fun onADClosed() {}
    fun onADOpened() {}
}
