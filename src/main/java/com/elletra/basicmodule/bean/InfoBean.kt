/*
 * Mutable id and title pair; defaults allow no-argument construction.
 */
package com.elletra.basicmodule.bean

data class InfoBean(var id : Int = 0,var title : String = ""  )
