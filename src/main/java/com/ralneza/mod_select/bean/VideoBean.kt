/*
 * Holds one video record's fields as a mutable data class that Java serialization can write.
 */
package com.ralneza.mod_select.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument call yields an empty, unselected record with
 * zero counts.
 */
data class VideoBean(var id:Int = 0,
					 var catid: Int = 0,
					 var title: String = "",
					 var author: String = "",
					 var thumb: String = "",
					 var description: String = "",
					 var finish: Int = 0,
					 var new_episodes: String = "",
					 var views:Long = 0,
					 var likes:Long = 0,
					 var catname: String = "",
					 var score:String = "",
					 var episodes: Int = 0,
					 var is_like: Int = 0,
					 var isSelected: Boolean = false,
					 var vip: Int = 0,
					 var url: String = "",
					 var statename: String = ""): Serializable

{

}
