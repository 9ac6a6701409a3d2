/*
 * Login page whose form is bound to LoginViewModel; the consent box must be ticked before login.
 * The reply decides between opening the main web page and showing its message on a field or as a
 * toast. The box starts from the saved consent and is also ticked when an RxBus message with code
 * 1001 arrives.
 */
package cn.galmedex.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.galmedex.app.R
import cn.galmedex.app.bean.LoginBean
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.databinding.ActivityLoginBinding
import cn.galmedex.app.utils.ToastUtil
import cn.galmedex.app.vm.LoginViewModel
import io.reactivex.disposables.Disposable
import me.jingbin.bymvvm.base.BaseActivity
import me.jingbin.bymvvm.rxbus.RxBus
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    private var admitDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        showContentView()
        title = "登录"
        bindingView.viewModel = viewModel
        bindingView.cbAdmit.isChecked = UserUtil.isCheckAdmit()
        // Only ticking is saved; unticking leaves the stored consent as it was.
        bindingView.cbAdmit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) UserUtil.handleCheckAdmit()
        }
        // 在修改密码页勾选了协议
        admitDisposable = RxBus.getDefault().toObservable(1001, RxBusBaseMessage::class.java)
                .subscribe { bindingView.cbAdmit.isChecked = true }
    }

    fun login(view: View) {
        hideKeyboard(view)
        // Login is refused until the box is ticked, before any progress dialog is shown.
        if (!bindingView.cbAdmit.isChecked) {
            ToastUtil.showToast("请先阅读并勾选用户隐私及服务条款概要")
            return
        }
        showProgressDialog()
        // Each tap observes a new result; loginSuccess hides the progress dialog in every branch.
        viewModel.login().observe(this, Observer {
            loginSuccess(it)
        })
    }

    private fun loginSuccess(bean: LoginBean) {
        hideProgressDialog()
        // For example, succ=false with type=2 puts msg on the password field; succ=true wins
        // whatever the type is.
        when {
            bean.succ -> {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", UserUtil.getMainUrl()))
                finish()
            }
            bean.type == 1 -> bindingView.textUserName.error = bean.msg
            bean.type == 2 -> bindingView.textPassword.error = bean.msg
            else -> ToastUtil.showToast(bean.msg)
        }
    }

    fun forgetPassword(view: View) {
        ModifyPasswordActivity.start(this)
    }

    fun admit(view: View) {
        SimpleWebViewActivity.loadUrl(this, "http://app.example/index/privacy", "隐私政策")
    }

    override fun onDestroy() {
        // Disposing the subscription stops its callback from touching this page's views after the
        // page is gone.
        admitDisposable?.dispose()
        super.onDestroy()
    }
}
