package com.elletra.basicmodule.event

/**
 * 作者上传图库-收藏取消收藏
 */
class AuthorGalleryFavorStatusEvent : BaseEvent()
