/*
 * Callback that receives a tapped tab position before the pager moves there.
 */
package com.elletra.indexmodule.index

interface PageChangeListener{
    fun onChange(position : Int)
}
