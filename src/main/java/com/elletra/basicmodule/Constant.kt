/*
 * Shared app-wide constant giving the number of items requested per page.
 */
package com.elletra.basicmodule

object Constant {
    const val PAGE_SIZE = 20// 分页数
}
