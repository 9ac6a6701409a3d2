/*
 * Drives a password reset. getCode asks the server to send a verification code for the entered
 * account, and modify checks four bound fields and then submits the new password. Each call
 * returns a new LiveData of TypeBean. The value is set at once when a local check fails, or later
 * on the main thread when the request finishes. The type code tells the screen which field or step
 * failed.
 */
package cn.galmedex.app.vm

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import cn.galmedex.app.bean.TypeBean
import cn.galmedex.app.http.HttpClient

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.jingbin.bymvvm.base.BaseViewModel

class ModifyPasswordViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val user_name = ObservableField<String>()
    @JvmField val verify_code = ObservableField<String>()
    @JvmField val new_password = ObservableField<String>()
    @JvmField val confirm_password = ObservableField<String>()

    /**
     * The checks run in order, so only the first failing rule is reported: 6 for an empty account,
     * 2 for an empty code, 3 for an empty new password, 4 for an empty confirmation and 5 for a
     * mismatch. For example, with the account and code filled in, a new password of "a1" and a
     * confirmation of "a2" give 5.
     */
    fun modify(): MutableLiveData<TypeBean> {
        val data = MutableLiveData<TypeBean>()
        when {
            TextUtils.isEmpty(user_name.get()) -> {
                data.value = TypeBean(6)
                return data
            }
            TextUtils.isEmpty(verify_code.get()) -> {
                data.value = TypeBean(2)
                return data
            }
            TextUtils.isEmpty(new_password.get()) -> {
                data.value = TypeBean(3)
                return data
            }
            TextUtils.isEmpty(confirm_password.get()) -> {
                data.value = TypeBean(4)
                return data
            }
            // Kotlin's != compares string contents, so two equal passwords pass even as separate
            // objects.
            confirm_password.get() != new_password.get() -> {
                data.value = TypeBean(5)
                return data
            }
        }
        HttpClient.Builder.getYuqingService()
                .modifyPassword(user_name.get()!!, verify_code.get()!!, new_password.get()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TypeBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(bean: TypeBean) {
                        if (bean.succ) {
                            // The server's bean is reused, with its type overwritten to 1 to mark
                            // success for the observer.
                            bean.type = 1
                            data.value = bean
                        } else {
                            // The server's message is kept, but type is reset to -1 and succ to
                            // false.
                            data.value = TypeBean(-1, false, bean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A thrown error maps to the same -1 code as a server refusal, with a
                        // generic retry message.
                        data.value = TypeBean(-1, false, "请求失败，请稍后再试")
                    }
                })
        return data
    }

    /**
     * Only the account is needed. An empty account returns at once with type -1 and a prompt
     * message.
     */
    fun getCode(): MutableLiveData<TypeBean> {
        val data = MutableLiveData<TypeBean>()
        if (TextUtils.isEmpty(user_name.get())) {
            data.value = TypeBean(-1, false, "请输入账号")
            return data
        }
        HttpClient.Builder.getYuqingService()
                .getForgetPassword(user_name.get()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TypeBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(bean: TypeBean) {
                        if (bean.succ) {
                            bean.type = 1
                            data.value = bean
                        } else {
                            // Here a refused request carries type 1, the same as success, so
                            // observers must read succ to tell them apart.
                            data.value = TypeBean(1, false, bean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        data.value = TypeBean(1, false, "请求失败，请稍后再试")
                    }
                })
        return data
    }
}
