package com.elletra.basicmodule.bean

/**
 * @Describe 漫画详情信息
 */
class ComicDetailBean {
}
