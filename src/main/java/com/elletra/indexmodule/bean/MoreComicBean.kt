/*
 * Holds comic covers in a mutable list that can be replaced or changed in place.
 */
package com.elletra.indexmodule.bean

import com.elletra.basicmodule.bean.ComicCoverBean

data class MoreComicBean(
    var items: MutableList<ComicCoverBean>,
)
