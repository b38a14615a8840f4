/*
 * Pairs comic details with a message; the nested objects are all Serializable too.
 */
package com.elletra.comicmodule.bean

import java.io.Serializable

data class ComicDetailsGroupBean(
    val info: ComicDetailsBean,
    val msg: String
) : Serializable
