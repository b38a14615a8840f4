/*
 * Screen where the user picks one of three images to create an account. Each image shows loading
 * and sends its code to the view model: 1, 2, or 0 for skip. The screen closes only after the view
 * model reports success.
 */
package com.elletra.loginmodule.account

import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.loginmodule.R
import com.elletra.loginmodule.databinding.ActivityCreateAccountBinding

class CreateAccountActivity : BaseMvvmActivity<ActivityCreateAccountBinding, CreateAccountViewModel>() {
    override fun getLayout(): Int = R.layout.activity_create_account

    override fun initSuperData() {
        //no-op
    }


    override fun initView() {
        //no-op
    }

    override fun initData() {
        //no-op
    }

    override fun initListener() {

        binding.ivBoy.setOnClickListener {
            showLoading()
            viewModel.createAccount(1)
        }

        binding.ivGirl.setOnClickListener {
            showLoading()
            viewModel.createAccount(2)
        }

        binding.ivSkip.setOnClickListener {
            showLoading()
            viewModel.createAccount(0)
        }
    }

    override fun initResponseListener() {
        // Fires only on success and carries the chosen code, which is stored as the user's gender
        // before result code 10001 is returned to the caller.
        viewModel.createAccountResult.observe(this) {
            hideLoading()
            SpUser.userGender = it
            setResult(10001)
            finish()
        }
    }

    /**
     * Back presses are ignored, so the user cannot close the screen with back.
     */
    override fun onBackPressed() {
        return
    }
}
