/*
 * Receives token and message callbacks from the Huawei push service base class. A new token is
 * stored in Constants.PUSH_TOKEN. A non-empty data payload is parsed into a PushMessageContent and
 * shown through the shared MessageNotification singleton, while a notification payload is only
 * logged.
 */
package cn.galmedex.app.push

import cn.galmedex.app.Constants
import cn.galmedex.app.utils.BaseTools
import cn.galmedex.app.utils.DebugUtil
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiPushMessageService : HmsMessageService() {

    val TAG = "HuaweiPush"


    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        DebugUtil.error(TAG, "receive token:$token")
        if (token != null) {
            refreshedTokenToServer(token)
        }
    }

    /**
     * Only assigns the shared Constants.PUSH_TOKEN; no request is made here.
     */
    private fun refreshedTokenToServer(token: String) {
        DebugUtil.error(TAG, "sending token to server. token:$token")
        Constants.PUSH_TOKEN = token
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)

        DebugUtil.error(TAG, "Message received : $msg")
        if (msg.data.isNotEmpty()) {
            DebugUtil.error(TAG, "Message data payload: " + msg.data)
            val messageNotification = MessageNotification.getInstance(this)!!
            // The non-null cast throws if the parser returns null or another type, which ends the
            // callback before any notification is shown.
            val pushMessageContent = BaseTools.getObjectFromStr(msg.data, PushMessageContent::class.java) as PushMessageContent
            messageNotification.showNotification(pushMessageContent)


        }

        // Check if message contains a notification payload.
        if (msg.notification != null) {
            DebugUtil.error(
                TAG, "Message Notification Body: " + msg
                    .notification.body
            )
        }
    }

    override fun onSendError(msgId: String?, e: Exception?) {
    }

    override fun onMessageSent(msgId: String?) {


    }
}
