/*
 * Builds and posts a tappable notification for each PushMessageContent. One instance is created
 * through the synchronized getInstance and keeps the first Context it is given. The
 * NotificationManager and a rising notification ID live in the companion and are shared by all
 * callers. showNotification picks the target activity, wraps it in a PendingIntent keyed by the
 * current ID, builds and posts the notification, and then advances the ID.
 */
package cn.galmedex.app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import cn.galmedex.app.R
import cn.galmedex.app.SplashActivity
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.ui.WebViewActivity
import cn.galmedex.app.utils.BaseTools

class MessageNotification private constructor(private val context: Context) {

    init {
        // The manager is stored in the companion, so cancelAllNotification does nothing until the
        // first getInstance call has run this block.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showNotification(messageContent: PushMessageContent) {
        val title = messageContent.title
        val content = messageContent.content
        val bundle = Bundle()

        bundle.putString("reviewCode", messageContent.custom.reviewCode)
        val intent: Intent
        // When the app process is reported running, a tap opens WebViewActivity with the main URL;
        // otherwise it opens SplashActivity carrying only reviewCode.
        if (BaseTools.isProcessRunning(context, "cn.galmedex.app")) {
            bundle.putString("url", UserUtil.getMainUrl())
            intent = Intent(context, WebViewActivity::class.java)
        } else {
            intent = Intent(context, SplashActivity::class.java)
        }

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Using the rising ID as the request code gives each notification its own PendingIntent,
        // so FLAG_UPDATE_CURRENT does not overwrite the extras of earlier ones.
        val pendingIntent = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every notification; creating a channel with an ID that already exists
            // keeps that channel rather than adding another.
            val channel = NotificationChannel("Msg", "消息", NotificationManager.IMPORTANCE_HIGH)
            notificationManager!!.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(context.applicationContext, "Msg")
        } else {
            builder = NotificationCompat.Builder(context.applicationContext)
        }
        // 创建通知build
        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setVibrate(longArrayOf(0, 300, 300, 500))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOngoing(true)


        val style = NotificationCompat.BigTextStyle(builder)
        style.bigText(content)
        builder.setStyle(style)

        // 通过build得到一个Notification对象
        val notification = style.build()!!
        //  点击之后，自动消失
        notification.flags = Notification.FLAG_AUTO_CANCEL
        // 通过manager发起一个通知
        notificationManager!!.notify(notificationID, notification)
        //每次发起一个通知后，ID加一
        notificationID++

    }

    fun cancelAllNotification(context: Context) {
        if (notificationManager != null) {
            notificationManager!!.cancelAll()
        }
    }

    companion object {
        private var mInstance: MessageNotification? = null
        private var notificationManager: NotificationManager? = null
        private var notificationID = 1000

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessageNotification? {
            if (mInstance == null) {
                mInstance = MessageNotification(context)
            }

            return mInstance
        }
    }
}
