/*
 * Holds one titled, serializable section of items for a multi-type list.
 */
package com.elletra.basicmodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class IndexItemBean(
    val id: Int,
    val title: String,
    val class_type: Int,  //也作为列表的 itemType
    val list: List<ItemBean>
) : Serializable, MultiItemEntity {
    /**
     * Reads class_type directly, so no separate item type is stored.
     */
    override val itemType: Int
        get() = class_type
}
