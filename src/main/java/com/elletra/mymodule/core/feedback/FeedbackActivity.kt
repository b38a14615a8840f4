/*
 * Shows a feedback form where the user picks a type, writes content under a live character count,
 * optionally gives a phone number, and submits through FeedbackViewModel. The radio listener keeps
 * the type in a field that the submit click reads, and the screen finishes once the view model's
 * result LiveData reports true.
 */
package com.elletra.mymodule.core.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.ComponentClickableSpan
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.mymodule.R
import com.elletra.mymodule.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackActivity: BaseMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * Feedback type sent to the server: 1, 2 or 3 from the radio buttons, and 1 until the user
     * picks another.
     */
    private var feedbackType = 1

    override fun getLayout(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        initToolBar(binding.toolbar, getText(R.string.customer).toString())
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(
            this, R.color.black_3d3d3d))
        binding.toolbar.setNavigationIcon(R.mipmap.ic_black_blue_back)

        //设置点击部分文字跳转
        val spannable= SpannableString(getString(R.string.feedback_tip))
        val clickableSpan=object :ComponentClickableSpan(this@FeedbackActivity) {
            override fun onClick(widget: View) {
                RouterHelper.build("/my/MessageCenterActivity").navigation()
            }
        }

        // The link covers the four characters that end two before the tip's end; for a
        // 20-character tip that is indices 14 up to 18, so the tip must be at least six characters
        // long or setSpan throws.
        spannable.setSpan(clickableSpan, spannable.length - 6, spannable.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvBotTip.text = spannable
        // Without LinkMovementMethod the span would not receive taps.
        binding.tvBotTip.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button is styled and made clickable only while there is text;
                // setOnClickListener below makes it clickable at first, so an empty submit still
                // reaches the view model's empty check.
                if (s.toString().isNotEmpty()) {
                    binding.tvSave.setBackgroundResource(R.drawable.shape_gradient_blue)
                    binding.tvSave.isClickable = true
                } else {
                    binding.tvSave.setBackgroundResource(R.drawable.ic_gradient_blue)
                    binding.tvSave.isClickable = false
                }
                // Counts characters, e.g. 42 typed gives "42/500"; the limit is only shown here,
                // not enforced.
                binding.tvCount.text = "${s.toString().length}/500"
            }
        })

        // Any other checked id leaves the previous type in place.
        binding.rgGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_1) {
                feedbackType = 1
            } else if (i == R.id.rb_2) {
                feedbackType = 2
            } else if (i == R.id.rb_3) {
                feedbackType = 3
            }
        }

        //防止重复点击，600毫秒内只响应一次
        var isSingleClick = false
        binding.tvSave.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                viewModel.feedback(feedbackType, binding.etContent.text.toString(), binding.etPhone.text.toString())
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun initSuperData() {
    }

    override fun initResponseListener() {
        viewModel.feedbackResult.observe(this@FeedbackActivity) {
            // Only a true result closes the screen; false from the empty-content check leaves the
            // form open.
            if (it) {
                ToastUtil.showToast("反馈成功,感谢您的支持~")
                finish()
            }
        }
    }

    /**
     * Empty override, so orientation requests through this method have no effect.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {}
}
