package com.elletra.mymodule

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.comic.AppTest
import com.elletra.stub.backend.State
import java.util.UUID

/** A new stand-in account saved as the app's user, as after creating an account. */
fun newUser(type: Int = 0, coins: Int = 0): State.User {
    // The random name makes each call create a new account.
    val st = AppTest.backend.state()
    val u = st.createUser("my-" + UUID.randomUUID(), 0)
    st.setUserType(u.id, type)
    st.setCoins(u.id, coins)
    SpUser.saveUserInfo(UserInfoBean(u.id, u.token, true, 0, type, 0))
    return u
}

/** The newest shown dialog of type T. */
inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }
