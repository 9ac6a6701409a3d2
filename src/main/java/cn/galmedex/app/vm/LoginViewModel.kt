/*
 * Checks that the bound account and password fields are filled in, then sends a login request on
 * the IO scheduler and reports the outcome on the main thread through a LiveData of LoginBean.
 * Each call to login creates a new LiveData, so callers must observe the instance it returns. On
 * success, the session id and a main URL built from the response are passed to UserUtil before the
 * result is posted.
 */
package cn.galmedex.app.vm

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import cn.galmedex.app.App
import cn.galmedex.app.Constants
import cn.galmedex.app.bean.LoginBean
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.http.HttpClient
import cn.galmedex.app.utils.BaseTools

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.jingbin.bymvvm.base.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel(application) {

    val username = ObservableField<String>()
    val password = ObservableField<String>()

    /**
     * When a check fails, the returned LiveData already holds a value. Otherwise it stays empty
     * until the request answers. The type code is 1 for a missing account, 2 for a missing
     * password and -1 for a server refusal or a network failure.
     */
    fun login(): MutableLiveData<LoginBean> {
        val data = MutableLiveData<LoginBean>()
        val value = LoginBean()
        when {
            TextUtils.isEmpty(username.get()) -> {
                value.type = 1
                value.msg = "请输入账号"
                data.value = value
                return data
            }
            TextUtils.isEmpty(password.get()) -> {
                value.type = 2
                value.msg = "请输入密码"
                data.value = value
                return data
            }
        }
        // The non-null assertions hold because both fields were checked as non-empty above.
        HttpClient.Builder.getYuqingService()
                .login(username.get()!!, password.get()!!, BaseTools.getDeviceType(),
                        Constants.PUSH_TOKEN, BaseTools.getAndroidId(App.instance))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LoginBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription with the base view model ties its disposal
                        // to the view model.
                        addDisposable(d)
                    }

                    override fun onNext(bean: LoginBean) {
                        if (bean.succ) {
                            UserUtil.handleLoginSuccess(username.get()!!, bean.WYYQJSESSIONID)
                            UserUtil.handleMainUrl("http://portal.example" + bean.url_map)
                            // The local bean is posted, not the server's, so observers get succ
                            // and no server fields.
                            value.succ = true
                            data.value = value
                        } else {
                            value.type = -1
                            value.msg = bean.msg
                            data.value = value
                        }
                    }

                    override fun onError(e: Throwable) {
                        value.type = -1
                        value.msg = "请求失败，请稍后再试"
                        data.value = value
                    }
                })
        return data
    }
}
