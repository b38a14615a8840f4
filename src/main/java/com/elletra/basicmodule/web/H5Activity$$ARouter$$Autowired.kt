/*
 * Copies the url, id, adId and method string extras from an H5Activity's launch intent into its
 * matching fields, using an empty string for any absent extra, and looks up ARouter's
 * SerializationService.
 */
package com.elletra.basicmodule.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as H5Activity
    substitute.mUrl = substitute.intent.getStringExtra("url") ?: ""
    substitute.id = substitute.intent.getStringExtra("id") ?: ""
    substitute.adId = substitute.intent.getStringExtra("adId") ?: ""
    substitute.method = substitute.intent.getStringExtra("method") ?: ""
    
  }
}
