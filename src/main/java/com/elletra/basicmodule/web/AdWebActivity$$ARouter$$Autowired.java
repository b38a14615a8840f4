/*
 * When ARouter injection runs, copies the four string extras url, id, adId and method from
 * AdWebActivity's launch Intent into the fields of the same names. It also looks up ARouter's
 * SerializationService and stores it.
 */
package com.elletra.basicmodule.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// 从 Intent 中注入路由参数
public class AdWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any target that is not an AdWebActivity throws ClassCastException here.
        AdWebActivity substitute = (AdWebActivity) target;
        substitute.mUrl = substitute.getIntent().getStringExtra("url");
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.adId = substitute.getIntent().getStringExtra("adId");
        substitute.method = substitute.getIntent().getStringExtra("method");
    }
}
