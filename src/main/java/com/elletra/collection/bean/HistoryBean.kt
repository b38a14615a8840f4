/*
 * Describes one history entry as a Serializable data class with ComicBean's fields except isAd.
 */
package com.elletra.collection.bean

import java.io.Serializable

/**
 * Only isSelect is mutable and it defaults to false, so toggling it changes equality.
 */
data class HistoryBean(val id:Int, val title:String,val thumb:String,val chapter_id:Int,val chapter_index:Int,val chapter_name:String,val add_time:Int,val cartoonid:Int,val status:Int,val is_custom:Int,var isSelect:Boolean = false,val corner_mark:Int):Serializable
