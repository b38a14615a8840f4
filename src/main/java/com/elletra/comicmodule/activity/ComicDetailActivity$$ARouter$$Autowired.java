package com.elletra.comicmodule.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

// 从 Intent 中注入路由参数
public class ComicDetailActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        ComicDetailActivity substitute = (ComicDetailActivity) target;
        substitute.mComicId = substitute.getIntent().getIntExtra("comic_id", substitute.mComicId);
    }
}
