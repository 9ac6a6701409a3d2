/*
 * Robolectric tests for the app's entry points of each vendor push SDK: Huawei, Xiaomi, Vivo and
 * Oppo. Token callbacks must store the token in Constants.PUSH_TOKEN, and pushed messages must
 * post a notification through MessageNotification. A Vivo click must start SplashActivity with the
 * pushed extra. Notifications are read from the shadow NotificationManager, and
 * notificationTargets shows that the target activity depends on the processes ActivityManager
 * reports.
 */
package cn.galmedex.app

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.push.HuaweiPushMessageService
import cn.galmedex.app.push.MessageNotification
import cn.galmedex.app.push.OppoAppPushMessageService
import cn.galmedex.app.push.OppoPushMessageService
import cn.galmedex.app.push.PushMessageContent
import cn.galmedex.app.push.Custom
import cn.galmedex.app.push.VivoPushMessageService
import cn.galmedex.app.push.XiaomiPushMessageService
import cn.galmedex.app.ui.WebViewActivity
import cn.galmedex.app.utils.BaseTools
import com.heytap.msp.push.mode.DataMessage
import com.huawei.hms.push.RemoteMessage
import com.vivo.push.model.UPSNotificationMessage
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    private val app = App.instance

    @Before
    fun newNotifier() {
        // MessageNotification keeps one instance per process; each test has a new application
        MessageNotification::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun notifications(): List<Notification> =
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * A missing extra gives the text "null" rather than an exception, since toString is called on
     * a nullable value.
     */
    private fun Notification.text(name: String) = extras.getCharSequence(name).toString()

    @Test
    fun huawei() {
        val service = Robolectric.buildService(HuaweiPushMessageService::class.java).create().get()
        service.onNewToken("hw-token")
        assertEquals("hw-token", Constants.PUSH_TOKEN)
        // Title and text come from the JSON data, not from the notification body "body".
        service.onMessageReceived(RemoteMessage("""{"custom":{"reviewCode":"r7"},"title":"新舆情","content":"有 3 条"}""",
                RemoteMessage.Notification("body")))
        val notification = notifications().single()
        assertEquals("新舆情", notification.text(Notification.EXTRA_TITLE))
        assertEquals("有 3 条", notification.text(Notification.EXTRA_TEXT))
    }

    @Test
    fun xiaomi() {
        val receiver = XiaomiPushMessageService()
        // The JSON content carries the reviewCode, while the title and description become the
        // notification's title and text.
        receiver.onReceivePassThroughMessage(app, MiPushMessage("""{"reviewCode":"r8"}""", "小米标题", "小米内容", null, null))
        val notification = notifications().single()
        assertEquals("小米标题", notification.text(Notification.EXTRA_TITLE))
        assertEquals("小米内容", notification.text(Notification.EXTRA_TEXT))

        // The session is registered on the server and stored locally, so the token upload started
        // by the register result has a logged-in user.
        server.sessions["alice"] = "s8"
        UserUtil.handleLoginSuccess("alice", "s8")
        receiver.onReceiveRegisterResult(app, MiPushCommandMessage("register", listOf("mi-token"), 0L))
        assertEquals("mi-token", Constants.PUSH_TOKEN)
        waitFor { server.tokens.containsKey("alice") }
        // The uploaded value joins vendor, token and Android id, for example MI:mi-token:<id>.
        assertEquals("MI:mi-token:" + BaseTools.getAndroidId(app), server.tokens["alice"])
    }

    @Test
    fun vivo() {
        val receiver = VivoPushMessageService()
        receiver.onReceiveRegId(app, "vivo-reg")
        assertEquals("vivo-reg", Constants.PUSH_TOKEN)
        receiver.onNotificationMessageClicked(app, UPSNotificationMessage(mapOf("ext" to "r9")))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("r9", intent.getStringExtra("ext"))
    }

    @Test
    fun oppo() {
        // Oppo messages only need to be handled without throwing.
        Robolectric.buildService(OppoPushMessageService::class.java).create().get().processMessage(app, DataMessage("{}"))
        Robolectric.buildService(OppoAppPushMessageService::class.java).create().get().processMessage(app, DataMessage("{}"))
        for (service in listOf(OppoPushMessageService::class.java, OppoAppPushMessageService::class.java)) {
            // getServiceInfo throws NameNotFoundException when a service is not declared, so this
            // checks that both services are in the manifest.
            app.packageManager.getServiceInfo(ComponentName(app, service), 0)
        }
    }

    @Test
    fun notificationTargets() {
        UserUtil.handleMainUrl("http://portal.example/portal/alice")
        val content = PushMessageContent(Custom("r11"), "标题", "内容")
        MessageNotification.getInstance(app)!!.showNotification(content)
        // The shadow's default process list sends the first notification to WebViewActivity, and
        // the emptied list sends the second to SplashActivity.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        MessageNotification.getInstance(app)!!.showNotification(content)

        // Sorting puts the WebViewActivity intent first, whatever order the manager keeps.
        val (running, stopped) = notifications().map { shadowOf(it.contentIntent).savedIntent }
                .sortedBy { it.component!!.className != WebViewActivity::class.java.name }
        assertEquals(WebViewActivity::class.java.name, running.component!!.className)
        assertEquals("http://portal.example/portal/alice", running.getStringExtra("url"))
        assertEquals(SplashActivity::class.java.name, stopped.component!!.className)
        for (intent in listOf(running, stopped)) {
            assertEquals("r11", intent.getStringExtra("reviewCode"))
            // Only the NEW_TASK bit is checked; other flags may also be set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
