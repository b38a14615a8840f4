/*
 * Binds each KeywordsBean's title into a row and reports row taps through onItemClick with the
 * row's layout position. Each bind installs a new click listener whose own flag drops taps that
 * arrive within 600 ms of a handled one.
 */
package com.elletra.searchmodule.core.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.search.R
import com.elletra.searchmodule.core.bean.KeywordsBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeywordsAdapter(data: MutableList<KeywordsBean>) :
    BaseQuickAdapter<KeywordsBean, BaseViewHolder>(R.layout.item_keywords_layout, data), LoadMoreModule {

    /**
     * When null, taps are still throttled but nothing is notified.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: KeywordsBean) {
        holder.setText(R.id.tv_title, item.title)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick: Boolean = false

            override fun onClick(v: View?) {
                MainScope().launch {
                    // MainScope runs this on the main thread, so each tap's check and set happen
                    // in turn.
                    if (isSingleClick) return@launch
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }

        })
    }
}
