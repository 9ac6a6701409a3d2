/*
 * Handles callbacks from the Xiaomi push SDK receiver. A pass-through message's content is parsed
 * for a reviewCode, which is combined with the message title and description into a
 * PushMessageContent and shown through the shared MessageNotification. Command results record the
 * registration ID or alias on success. The register result also copies the ID into
 * Constants.PUSH_TOKEN and uploads it to the server.
 */
package cn.galmedex.app.push

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.galmedex.app.App
import cn.galmedex.app.Constants
import cn.galmedex.app.bean.LoginBean
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.http.HttpClient
import cn.galmedex.app.utils.BaseTools
import cn.galmedex.app.utils.DebugUtil
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class XiaomiPushMessageService : PushMessageReceiver() {

    /**
     * Registration ID from the last successful register command; it stays null until one arrives.
     */
    private var mRegId: String? = null

    private var mTopic: String? = null
    private var mAlias: String? = null

    private var TAG = "xiaomi"

    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString())
        // The non-null cast throws if the content cannot be parsed into a XiaomiContent, so no
        // notification is shown.
        val reviewCode = (BaseTools.getObjectFromStr(message.content, XiaomiContent::class.java) as XiaomiContent).reviewCode
        val custom = Custom(reviewCode)
        val pushMessageContent = PushMessageContent(custom, message.title, message.description)
        val instance = MessageNotification.getInstance(context)!!
        instance.showNotification(pushMessageContent)


    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + message.toString())
    }

    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + message.toString())
        // The topic takes precedence; the alias is recorded only when the message has no topic.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        }

    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Log.v(TAG, "onCommandResult is called. " + message.toString())
        val command = message.command
        var cmdArg1: String? = null
        // Only the first argument is used, and it stays null when the SDK sends no arguments.
        if (message.commandArguments != null && message.commandArguments.size > 0) {
            cmdArg1 = message.commandArguments[0]
        }
        if ("register" == command) {
            // A result code of 0 is treated as success; any other code leaves the previous value
            // in place.
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        }
        DebugUtil.error("XiaoMiPush", "小米推送 " + mRegId);

    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString())
        val command = message.command
        var cmdArg1: String? = null
        if (message.commandArguments != null && message.commandArguments.size > 0) {
            cmdArg1 = message.commandArguments[0]
        }
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }
        DebugUtil.error("xiaomi", "小米推送B " + mRegId);
        // Falls back to an empty string when no registration has succeeded, and that empty token
        // is still sent.
        Constants.PUSH_TOKEN = mRegId ?: ""
        sendPushToken()
    }

    private fun sendPushToken() {
       // Sends the user name, the platform label "MI", the token, the Android ID and the session
       // ID on an IO thread. The observer's callbacks are empty, so the response and any error are
       // ignored.
       HttpClient.Builder.getYuqingService().sendPushToken(UserUtil.getUserName(), "MI", Constants.PUSH_TOKEN, BaseTools.getAndroidId(App.instance), UserUtil.getJsessionid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LoginBean> {

                    override fun onNext(loginBean: LoginBean) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }
}
