package com.elletra.mymodule.core.message

import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.mymodule.R
import com.elletra.mymodule.databinding.ActivityMessageDetailsBinding

/**
 * 消息详情: loads the message given by the "id" extra; once shown it counts as read (result 10003).
 */
class MessageDetailsActivity :
        BaseMvvmActivity<ActivityMessageDetailsBinding, MessageCenterViewModel>() {

    override fun getLayout() = R.layout.activity_message_details

    override fun initSuperData() {
    }

    override fun initView() {
        initToolBar(binding.toolbar, getText(R.string.message_center).toString())
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        viewModel.messageDetailsResult.observe(this) {
            binding.tvTitle.text = it.title
            // send_time arrives as a string and is parsed with toLong, so a value that isn't a
            // whole number throws here instead of showing a date.
            binding.tvDate.text = TimeUtils.getStrTime(it.send_time.toLong(), "yyyy-MM-dd HH:mm:ss")
            binding.tvContent.text = it.content
            // The read result is set only after the details arrive, so leaving before they load
            // returns the default result.
            setResult(10003)
        }
    }

    override fun initData() {
        // Without an "id" extra this still asks for message 0.
        viewModel.getNoticeDetails(intent.getIntExtra("id", 0))
    }
}
