/*
 * ARouter calls inject with the target activity; the cast means any other object type throws. Each
 * extra is read with the field's current value as its default, so an absent itemId or videoType
 * keeps whatever the field already held.
 */
package com.ralneza.player.details;

import com.alibaba.android.arouter.facade.template.ISyringe;

// 从 Intent 中注入路由参数
public class VideoDetailsActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        VideoDetailsActivity substitute = (VideoDetailsActivity) target;
        substitute.itemId = substitute.getIntent().getIntExtra("itemId", substitute.itemId);
        substitute.videoType = substitute.getIntent().getIntExtra("videoType", substitute.videoType);
    }
}
