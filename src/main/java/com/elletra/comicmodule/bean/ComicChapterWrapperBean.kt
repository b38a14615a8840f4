/*
 * Groups a mutable list of chapters with a separately supplied total and a title.
 */
package com.elletra.comicmodule.bean

data class ComicChapterWrapperBean(
    var items: MutableList<ComicChapterBean>,
    var total: Int,
    var title: String
)
