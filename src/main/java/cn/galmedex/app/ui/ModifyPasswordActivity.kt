/*
 * Runs a password-change screen where the user enters an account, a verification code, a new
 * password and its confirmation, and must accept the agreement checkbox before submitting. The
 * getCode and modify methods ask the view model for a TypeBean result and observe it tied to this
 * activity's lifecycle. Failed results are turned into field errors or a toast. A 60-second
 * countdown locks the get-code button after a request. A successful change closes the screen one
 * second later, and onDestroy stops the countdown.
 */
package cn.galmedex.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import cn.galmedex.app.R
import cn.galmedex.app.bean.TypeBean
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.databinding.ActivityModifyPasswordBinding
import cn.galmedex.app.utils.ToastUtil
import cn.galmedex.app.vm.ModifyPasswordViewModel
import me.jingbin.bymvvm.base.BaseActivity
import me.jingbin.bymvvm.rxbus.RxBus
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage
import me.jingbin.bymvvm.utils.StatusBarUtil

class ModifyPasswordActivity : BaseActivity<ModifyPasswordViewModel, ActivityModifyPasswordBinding>() {

    companion object {
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, ModifyPasswordActivity::class.java))
        }
    }

    private var handler: Handler? = null

    /**
     * Counts down 60 000 ms in 1 000 ms steps. The label shows whole seconds, so a tick at 59 400
     * ms shows 59. When the countdown ends, onFinish enables the button again and puts back its
     * original label.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val secondsLeft = (millisUntilFinished / 1000).toInt()
            // Integer division turns the last tick, below 1 000 ms, into 0, so that tick leaves
            // the previous label in place instead of showing 0.
            if (secondsLeft >= 1) {
                bindingView.tvGetCode.text =
                    Html.fromHtml("<font color=\"#999999\">重发(" + secondsLeft + ")</font>")
            }
        }

        override fun onFinish() {
            bindingView.tvGetCode.isEnabled = true
            bindingView.tvGetCode.text = "获取验证码"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_password)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        StatusBarUtil.setStatusBarTextDark(this)
        showContentView()
        title = ""
        setTitleBackground(resources.getColor(R.color.white))
        bindingView.viewModel = viewModel
        initView()
    }

    private fun initView() {
        // Each of these four listeners clears its field's error when the field gains focus, so an
        // error set by modifySuccess or getCodeSuccess goes away once the user returns to that
        // field.
        bindingView.userName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !TextUtils.isEmpty(bindingView.textUserName.error)) {
                    bindingView.textUserName.error = ""
                }
            }
        bindingView.verifyCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !TextUtils.isEmpty(bindingView.textVerifyCode.error)) {
                    bindingView.textVerifyCode.error = ""
                }
            }
        bindingView.password.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !TextUtils.isEmpty(bindingView.textPassword.error)) {
                    bindingView.textPassword.error = ""
                }
            }
        bindingView.confirmPassword.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !TextUtils.isEmpty(bindingView.textConfirmPassword.error)) {
                    bindingView.textConfirmPassword.error = ""
                }
            }
        bindingView.cbAdmit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UserUtil.handleCheckAdmit()
                // Broadcast that the agreement has been accepted
                RxBus.getDefault().post(1001, RxBusBaseMessage())
            }
        }
        // The listener is attached before this line runs. If restoring the saved state checks the
        // box, the listener fires again, calling handleCheckAdmit and posting event 1001 once
        // more.
        bindingView.cbAdmit.isChecked = UserUtil.isCheckAdmit()
    }

    fun getCode(view: View) {
        hideKeyboard(view)
        // The observer is bound to this activity's lifecycle, so results are only delivered to it
        // while the screen is active.
        viewModel.getCode().observe(this, Observer {
            getCodeSuccess(it)
        })
    }

    fun modify(view: View) {
        hideKeyboard(view)
        // The agreement check comes before the progress dialog and the request, so an unchecked
        // box never starts a request.
        if (!bindingView.cbAdmit.isChecked) {
            ToastUtil.showToast("请先阅读并勾选用户隐私及服务条款概要")
            return
        }

        showProgressDialog()
        viewModel.modify().observe(this, Observer {
            modifySuccess(it)
        })
    }

    fun modifySuccess(bean: TypeBean) {
        // The dialog opened in modify is hidden on both success and failure.
        hideProgressDialog()
        if (bean.succ) {
            ToastUtil.showToast("密码修改成功，请重新登录")
            handler = Handler()
            // The one-second delay leaves the success toast visible before the activity finishes.
            handler!!.postDelayed({ finish() }, 1000)
        } else {
            // Types 2 to 6 each set an error on one input field. Any other failing type shows the
            // message from the server as a toast.
            when (bean.type) {
                2 -> bindingView.textVerifyCode.error = "请输入验证码"
                3 -> bindingView.textPassword.error = "请输入新密码"
                4 -> bindingView.textConfirmPassword.error = "请输入确认密码"
                5 -> bindingView.textConfirmPassword.error = "二次输入密码不一致"
                6 -> bindingView.textUserName.error = "请输入账号"
                else -> ToastUtil.showToast(bean.msg)
            }
        }
    }

    fun getCodeSuccess(bean: TypeBean) {
        // Any type other than -1 shows the message, disables the button and starts the countdown.
        // Type -1 only marks the user name field with an error.
        if (bean.type != -1) {
            ToastUtil.showToast(bean.msg)
            bindingView.tvGetCode.isEnabled = false
            countDownTimer!!.start()
        } else {
            bindingView.textUserName.error = "请输入用户名"
        }
    }

    override fun onDestroy() {
        handler = null
        // Cancelling keeps pending ticks from writing to the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    /**
     * Opens the privacy policy page in the in-app web view, using the given text as its title.
     */
    fun admit(view: View) {
        SimpleWebViewActivity.loadUrl(
            this,
            "http://app.example/index/privacy",
            "隐私政策"
        )
    }
}
