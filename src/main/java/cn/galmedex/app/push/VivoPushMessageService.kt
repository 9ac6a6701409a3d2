/*
 * Handles vivo push callbacks. Tapping a notification opens SplashActivity with the message's ext
 * parameter as an extra, and each registration id received is stored in Constants.PUSH_TOKEN.
 */
package cn.galmedex.app.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.galmedex.app.Constants
import cn.galmedex.app.SplashActivity
import cn.galmedex.app.utils.DebugUtil
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageService : OpenClientPushMessageReceiver() {


    /**
     * 通知被点击回调
     */
    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        DebugUtil.error("push", "点击了vivo推送 " + msg.toString())
        val params = msg.params
        // A missing ext key gives null, and toString turns it into the text "null", so the extra
        // is always set.
        val ext = params["ext"].toString()
        //这里填写跳转的页面
        val intent = Intent(context, SplashActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ext", ext)
        // A new task is required because the activity is started from a receiver context rather
        // than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }


    /**
     * 获取的 regId
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        DebugUtil.error("vivo", "vivo推送 $regId")
        // Overwrites any earlier token.
        Constants.PUSH_TOKEN = regId
    }

}
