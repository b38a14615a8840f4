/*
 * Renders a feed of grouped sections, each row showing a title, a watch-more link and a nested
 * list whose adapter and layout depend on the item type. Types 1 to 4 all inflate the same layout,
 * and convert gives each one its own child adapter and grid or list shape, fills it from
 * item.list, and wires up clicks. Taps on a child are sent to onChildItemClick together with the
 * outer row position. Taps on the header link go to onItemClick after a short debounce.
 */
package com.elletra.indexmodule.recommend

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.IndexItemBean
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.indexmodule.R
import com.elletra.indexmodule.adapter.AmwayAdapter
import com.elletra.indexmodule.adapter.GuessYouLikeAdapter
import com.elletra.indexmodule.adapter.HotRecommendAdapter
import com.elletra.indexmodule.adapter.RankListAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implementing LoadMoreModule turns on the base adapter's load-more support for this outer list.
 */
class GroupAdapter:BaseMultiItemQuickAdapter<IndexItemBean, BaseViewHolder>(),LoadMoreModule{
    init {
        // Every type maps to the same layout, so rows differ only in how convert sets up their
        // nested RecyclerView.
        addItemType(1, R.layout.layout_hot_recommend_content)
        addItemType(2, R.layout.layout_hot_recommend_content)
        addItemType(3, R.layout.layout_hot_recommend_content)
        addItemType(4, R.layout.layout_hot_recommend_content)
    }

    /**
     * The callback reads holder.layoutPosition at click time, so the position is current even
     * after rows are inserted or removed.
     */
    var onItemClick:((groupPosition:Int)->Unit)?=null
    var onChildItemClick:((groupPosition:Int,childPosition:Int)->Unit)?=null

    /**
     * Each of these is replaced on every bind of its type, so it points only at the most recently
     * bound child adapter. Earlier rows keep their own adapter through recyclerView.adapter.
     */
    private lateinit var hotRecommendAdapter:HotRecommendAdapter
    private lateinit var guessYouLikeAdapter:GuessYouLikeAdapter
    private lateinit var rankListAdapter:RankListAdapter
    private lateinit var amwayAdapter:AmwayAdapter

    override fun convert(holder: BaseViewHolder, item: IndexItemBean) {
        holder.setText(R.id.tv_title,item.title)
        val watchMore = holder.getView<TextView>(R.id.tv_watch_more)
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        watchMore.setOnClickListener {
            // MainScope runs on the main thread, so the flag's check and set cannot race. For
            // example, taps at 0, 300 and 700 ms invoke the callback at 0 and 700 only.
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        when(item.itemType){
            1->{
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                hotRecommendAdapter = HotRecommendAdapter()
                // Refusing vertical scroll makes the inner grid lay out all of its children and
                // leaves scrolling to the outer list. With 2 columns, five items take three rows.
                recyclerView.layoutManager = object :GridLayoutManager(recyclerView.context,2){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                recyclerView.adapter = hotRecommendAdapter
                recyclerView.isNestedScrollingEnabled = false
                // Recycled holders keep their decorations, so this check stops a second spacing
                // decoration from being stacked on each rebind.
                if (recyclerView.itemDecorationCount == 0){
                    recyclerView.addItemDecoration(ltemDecoration(DpAndPx.dp2px(3.0f),DpAndPx.dp2px(3.0f),DpAndPx.dp2px(0.0f),DpAndPx.dp2px(20.0f)) )
                }
                // setList replaces the child data on every bind, so a recycled row never shows
                // items left over from another group.
                hotRecommendAdapter.setList(item.list)
                // The child adapter reports only the child index, and this lambda adds the outer
                // row position to it.
                hotRecommendAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            2->{
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                guessYouLikeAdapter = GuessYouLikeAdapter()
                // Guess-you-like rows use three columns but the same 3 dp spacing as type 1.
                recyclerView.layoutManager = object :GridLayoutManager(recyclerView.context,3){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                recyclerView.adapter = guessYouLikeAdapter
                recyclerView.isNestedScrollingEnabled = false
                if (recyclerView.itemDecorationCount == 0){
                    recyclerView.addItemDecoration(ltemDecoration(DpAndPx.dp2px(3.0f),
                        DpAndPx.dp2px(3.0f),
                        DpAndPx.dp2px(0.0f),
                        DpAndPx.dp2px(20.0f)) )
                }
                guessYouLikeAdapter.setList(item.list)
                guessYouLikeAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            3->{
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                rankListAdapter = RankListAdapter()
                recyclerView.layoutManager = object :GridLayoutManager(recyclerView.context,2){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                recyclerView.adapter = rankListAdapter
                recyclerView.isNestedScrollingEnabled = false
                if (recyclerView.itemDecorationCount == 0){
                    // Types 3 and 4 use 5 dp spacing where types 1 and 2 use 3 dp.
                    recyclerView.addItemDecoration(ltemDecoration(DpAndPx.dp2px(5.0f),
                        DpAndPx.dp2px(5.0f),
                        DpAndPx.dp2px(0.0f),
                        DpAndPx.dp2px(20.0f)) )
                }
                rankListAdapter.setList(item.list)
                rankListAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
            4->{
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                amwayAdapter = AmwayAdapter()
                // Type 4 stacks its children in a single vertical column instead of a grid.
                recyclerView.layoutManager = object :LinearLayoutManager(recyclerView.context){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                recyclerView.adapter = amwayAdapter
                recyclerView.isNestedScrollingEnabled = false
                if (recyclerView.itemDecorationCount == 0){
                    recyclerView.addItemDecoration(ltemDecoration(DpAndPx.dp2px(5.0f),
                        DpAndPx.dp2px(5.0f),
                        DpAndPx.dp2px(0.0f),
                        DpAndPx.dp2px(20.0f)) )
                }
                amwayAdapter.setList(item.list)
                amwayAdapter.onItemClick = {
                    onChildItemClick?.invoke(holder.layoutPosition,it)
                }
            }
        }
    }

}
