/*
 * Shows tag groups as rows, each holding a wrapping flexbox list of its tags through a new
 * ChildTagAdapter built on every bind. Tapping a tag moves the selection within that group and
 * reports the group position, tag index and title to onItemClick.
 */
package com.elletra.indexmodule.classification

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.ClassTagBean

/**
 * Description: 分组标签的适配器
 */

class GroupTagAdapter : BaseQuickAdapter<ClassTagBean, BaseViewHolder>(R.layout.item_group_tag) {

    /**
     * Receives the group's layout position, the tag's index in that group and its name; nothing is
     * reported while unset.
     */
    open var onItemClick: ((parentPosition:Int, position: Int, name: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ClassTagBean) {
        val rvTagChild = holder.getView<RecyclerView>(R.id.rv_group_tag)
        val childAdapter = ChildTagAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        //主轴方向 横向
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //主轴换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //主轴对齐方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        rvTagChild.adapter = childAdapter
        rvTagChild.layoutManager = flexboxLayoutManager
        childAdapter.setList(item.tagArray)
        childAdapter.onItemClick = { position, title ->
            //遍历找到第一个选中的设置为false
            val oldSize = childAdapter.data.size - 1
            if (oldSize >= 0) {
                // Only the first selected tag is cleared, so with selection at index 2 a tap on 4
                // leaves just 4 selected; oldSize is the last index, so an empty group skips the
                // loop.
                for (pos in 0..oldSize) {
                    val oldItem = childAdapter.data[pos]
                    if (oldItem.isSelect) {
                        oldItem.isSelect = false
                        childAdapter.notifyItemChanged(pos)
                        break
                    }
                }
            }
            //更改这个
            val itemA = childAdapter.data[position]
            itemA.isSelect = true
            childAdapter.data[position] = itemA
            //刷新
            childAdapter.notifyItemChanged(position)
            onItemClick?.invoke(holder.layoutPosition, position, title)
        }
    }
}
