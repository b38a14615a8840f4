/*
 * Describes one comic entry as a Serializable data class whose fields are fixed apart from two
 * flags.
 */
package com.elletra.collection.bean

import java.io.Serializable

/**
 * isSelect and isAd default to false and stay mutable, so toggling either changes equals and
 * hashCode.
 */
data class ComicBean(val id:Int, val title:String,val thumb:String,val chapter_id:Int,val chapter_index:Int,val chapter_name:String,val add_time:Int,val cartoonid:Int,val status:Int,var isSelect:Boolean = false,val is_custom:Int,var isAd:Boolean = false,val corner_mark:Int):Serializable
