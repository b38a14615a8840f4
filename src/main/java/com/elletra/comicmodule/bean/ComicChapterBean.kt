/*
 * Holds one chapter of a comic (cartoonid) as a mutable data class, with its order, thumbnail,
 * update time and access flags.
 */
package com.elletra.comicmodule.bean

/**
 * Since recently defaults to 0 but sits before free, a caller leaving it out must name the later
 * arguments.
 */
data class ComicChapterBean(
    var cartoonid: Int,
    var name: String,
    var parentid: Int,
    var listorder: Int,
    var thumb: String,
    var updatetime: Long,
    var count: Int,
    var vip: Int,
    var is_read: Int,
    var recently: Int = 0,
    var free: Int,
    var amount: Int,
    var is_buy: Int,
) {
    /**
     * The custom text omits is_buy while listing every other field.
     */
    override fun toString(): String {
        return "ComicChapterBean(cartoonid=$cartoonid, name='$name', parentid=$parentid, listorder=$listorder, thumb='$thumb', updatetime=$updatetime, count=$count, vip=$vip, is_read=$is_read, recently=$recently, free=$free, amount=$amount)"
    }
}
