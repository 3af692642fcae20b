/*
 * Shows an ID and password login form and turns its clicks into LoginAction messages sent through
 * CoreUtils.send. The toolbar back button asks for page 0, the phone login link asks for page 1,
 * and the login button sends the entered texts. The fragment itself does no page switching or
 * login work; it only emits these actions.
 */
package com.jaldavia.user.login.home

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaldavia.service.api.user.LoginAction
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.ui.mvp.MVPBaseFragment
import com.jaldavia.user.R
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_core.login.presenter.LoginPresenter
import com.pelridor.xchat_core.login.view.ILoginView
import com.pelridor.xchat_framework.util.util.BellToast
import com.pelridor.xchat_framework.util.util.ImeUtil

class IdLoginFragment : MVPBaseFragment<ILoginView?, LoginPresenter?>() {
    override fun getLayoutId(): Int {
        return R.layout.layout_id_login
    }

    companion object {
        @JvmField
        var TAG: String = IdLoginFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): Fragment {
            return IdLoginFragment()
        }
    }

    override fun initView() {

        // The back arrow sends a page switch instead of popping the fragment.
        requireView().findViewById<BaseToolBar>(R.id.toolbar).setOnLeftImgBtnClickListener {
            switchToFirstPage()
        }

        requireView().findViewById<TextView>(R.id.login).setOnClickListener { v -> onLoginClick(v) }

        requireView().findViewById<TextView>(R.id.phone_login).setOnClickListener { v -> switchToPhoneLogin(v) }
    }


    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun initListener() {
    }

    override fun initData() {}

    override fun lazyLoad() {}

    private fun clearInputFocus() {
        requireView().findViewById<TextView>(R.id.id_value).clearFocus()
        requireView().findViewById<TextView>(R.id.pass_value).clearFocus()
        ImeUtil.hideIme(mActivity)
    }

    private fun switchToFirstPage() {
        CoreUtils.send(LoginAction.OnSwitchPage(0))
    }

    private fun onLoginClick(v: View) {
        val loginName: String = requireView().findViewById<TextView>(R.id.id_value).text.toString()
        val loginToken: String = requireView().findViewById<TextView>(R.id.pass_value).text.toString()
        // TextUtils.isEmpty only rejects null or zero-length text. A name or password made of
        // spaces passes this check and is sent unchanged.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginToken)) {
            // Both fields lose focus and the keyboard is hidden before the login action goes out.
            clearInputFocus()
            CoreUtils.send(LoginAction.OnLogin(4, loginName, loginToken))
        } else BellToast.show(getString(R.string.id_or_password_not_null))
    }

    private fun switchToPhoneLogin(v: View) {
        CoreUtils.send(LoginAction.OnSwitchPage(1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
