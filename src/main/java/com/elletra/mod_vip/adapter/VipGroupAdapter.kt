/*
 * Binds rows that each show a title, a watch-more view and an embedded child list. For each row,
 * convert sets the title and wires the watch-more tap to onItemClick. It then picks a child
 * adapter and layout manager by item type and fills the child list from the item's list. Taps
 * inside a child list go up through onChildItemClick as the outer row position plus the child
 * position. Only the outer list scrolls: the child layout managers refuse vertical scrolling and
 * nested scrolling is turned off.
 */
package com.elletra.mod_vip.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.IndexItemBean
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.mod_vip.R

/**
 * Starts with no data; init registers types 1 to 4, and LoadMoreModule adds the library's
 * load-more support.
 */
class VipGroupAdapter : BaseMultiItemQuickAdapter<IndexItemBean, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Called with the outer row's layout position when that row's watch-more view is tapped.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Receives the outer row position and the position reported by the child adapter's own click
     * callback.
     */
    var onChildItemClick: ((parentPosition: Int, childPosition: Int) -> Unit)? = null

    /**
     * Replaced on every bind of a type 1 row, so it refers only to the child adapter of the row
     * bound last.
     */
    private lateinit var hotRecommendAdapter: VipRecommendAdapter
    private lateinit var guessYouLikeAdapter: VipGuessYouLikeAdapter
    private lateinit var rankListAdapter: VipRankListAdapter
    private lateinit var amwayAdapter: VipAmwayAdapter

    /**
     * All four types inflate the same layout; they differ only in the child adapter, layout
     * manager and spacing chosen in convert.
     */
    init {
        addItemType(1, R.layout.layout_vip_group_content)
        addItemType(2, R.layout.layout_vip_group_content)
        addItemType(3, R.layout.layout_vip_group_content)
        addItemType(4, R.layout.layout_vip_group_content)
    }

    override fun convert(holder: BaseViewHolder, item: IndexItemBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<TextView>(R.id.tv_watch_more).setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so a row that has
            // moved since binding reports its current position.
            onItemClick?.invoke(holder.layoutPosition)
        }
        // Each item type fills the shared child list with its own adapter and layout
        when (item.itemType) {
            1 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                hotRecommendAdapter = VipRecommendAdapter()
                recyclerView.run {
                    layoutManager = HotRecommendLayoutManager(this.context)
                    adapter = hotRecommendAdapter
                    isNestedScrollingEnabled = false
                    // Recycled views keep their decorations across binds, so one is added only the
                    // first time; otherwise the spacing would grow with each rebind.
                    if (itemDecorationCount == 0){
                        addItemDecoration(ltemDecoration(DpAndPx.dp2px(3f),DpAndPx.dp2px(3f),
                            DpAndPx.dp2px(0f),DpAndPx.dp2px(20f)))
                    }
                }
                // A new child adapter is built on every bind, so the list of a row previously
                // shown in this view is replaced rather than reused.
                hotRecommendAdapter.setList(item.list)
                // The outer position is again read from the holder at tap time, and the child
                // position comes from the child adapter's callback.
                hotRecommendAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            2 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                guessYouLikeAdapter = VipGuessYouLikeAdapter()
                recyclerView.run {
                    layoutManager = GuessYouLikeLayoutManager(this.context)
                    adapter = guessYouLikeAdapter
                    isNestedScrollingEnabled = false
                    if (itemDecorationCount == 0){
                        addItemDecoration(ltemDecoration(DpAndPx.dp2px(3f),DpAndPx.dp2px(3f),
                            DpAndPx.dp2px(0f),DpAndPx.dp2px(20f)))
                    }
                }
                guessYouLikeAdapter.setList(item.list)
                guessYouLikeAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            3 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                rankListAdapter = VipRankListAdapter()
                recyclerView.run {
                    layoutManager = RankListLayoutManager(this.context)
                    adapter = rankListAdapter
                    isNestedScrollingEnabled = false
                    if (itemDecorationCount == 0){
                        // Types 3 and 4 pass 5 dp for the first two spacing values, where types 1
                        // and 2 pass 3 dp.
                        addItemDecoration(ltemDecoration(DpAndPx.dp2px(5f),DpAndPx.dp2px(5f),
                            DpAndPx.dp2px(0f),DpAndPx.dp2px(20f)))
                    }
                }
                rankListAdapter.setList(item.list)
                rankListAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            4 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                amwayAdapter = VipAmwayAdapter()
                recyclerView.run {
                    // A single-column list, unlike the grids of the other types; it too refuses
                    // vertical scrolling.
                    layoutManager = AmwayLayoutManager(this.context)
                    adapter = amwayAdapter
                    isNestedScrollingEnabled = false
                    if (itemDecorationCount == 0){
                        addItemDecoration(ltemDecoration(DpAndPx.dp2px(5f),DpAndPx.dp2px(5f),
                            DpAndPx.dp2px(0f),DpAndPx.dp2px(20f)))
                    }
                }
                amwayAdapter.setList(item.list)
                amwayAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
        }
    }
}
