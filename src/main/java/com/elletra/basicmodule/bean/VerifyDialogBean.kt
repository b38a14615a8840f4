/*
 * Records a dialog's display count and last shown date for one page id.
 */
package com.elletra.basicmodule.bean

data class VerifyDialogBean(
    /**
     * 页id
     */
    val id: Int,

    /**
     * 单日显示次数
     */
    var count: Int,

    /**
     * 上次显示的日期
     */
    var date: String
)
