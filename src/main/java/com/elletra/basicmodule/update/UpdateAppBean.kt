package com.elletra.basicmodule.update

/**
 * @param url download url
 */
class UpdateAppBean(
    val type: Int,
    val name: String,
    val size: String,
    val url: String,
    val remark: String
)
