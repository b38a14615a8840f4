/*
 * Binds MessageBean items into list rows for a BaseQuickAdapter with load-more support. For each
 * item, convert fills in the title, the content, the formatted send time and the unread dot. It
 * then attaches click listeners that pass the row's position to the onItemClick or onDeleteClick
 * callbacks set by the owner. Each listener drops repeat taps that arrive within 600 ms.
 */
package com.elletra.mymodule.core.message

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.mymodule.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageAdapter(data: MutableList<MessageBean>, layoutId: Int = R.layout.item_message_layout) : BaseQuickAdapter<MessageBean, BaseViewHolder>(
    layoutId, data
), LoadMoreModule {
    var onItemClick: ((Int) -> Unit)? = null
    var onDeleteClick: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // send_time is converted with toLong before formatting, so a value that can't become a
        // Long fails here.
        holder.setText(R.id.tv_date, TimeUtils.getStrTime(item.send_time.toLong(), "yyyy-MM-dd HH:mm:ss"))
        // The dot is hidden only when is_see is exactly 1; any other value shows it.
        holder.getView<TextView>(R.id.tv_red_point_message).visibility =
            if(item.is_see == 1) {
                View.GONE
            }else {
                View.VISIBLE
            }


        // New listeners are attached on every bind, so each debounce flag lasts for one binding.
        // layoutPosition is read at click time, not at bind time, so the index stays correct after
        // rows above are inserted or removed.
        holder.getView<LinearLayout>(R.id.cl_content).setOnClickListener(object :View.OnClickListener{
            private var isSingleClick: Boolean = false
            override fun onClick(v: View?) {
                // MainScope runs on the main thread, so the flag is read and written on one
                // thread. After the callback, the flag stays true for 600 ms, so a second tap in
                // that window returns early.
                MainScope().launch {
                    if (isSingleClick){
                       return@launch
                    }
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

        // The delete icon has its own flag, so a recent row tap does not block a delete tap, and
        // the reverse also holds.
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener(object :View.OnClickListener{
            private var isSingleClick: Boolean = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick){
                        return@launch
                    }
                    onDeleteClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })
    }
}
