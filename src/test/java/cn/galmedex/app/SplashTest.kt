/*
 * Robolectric tests of SplashActivity's first-launch agreement dialog and of where later launches
 * go, driven by what UserUtil has stored.
 */
package cn.galmedex.app

import android.os.Looper
import android.widget.TextView
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.ui.LoginActivity
import cn.galmedex.app.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstLaunchAgreed() {
        val splash = launch()
        val agree = splash.requireViewById<TextView>(R.id.confirm)
        assertFalse(agree.isEnabled)
        // The agree button stays disabled until four seconds of main-looper time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(agree.isEnabled)
        assertEquals("同意", agree.text.toString())
        agree.performClick()
        assertTrue(UserUtil.isCheckAdmit())
        // Agreeing stores the agreement, removes the dialog and moves on to LoginActivity.
        assertNull(splash.findViewById(R.id.confirm))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstLaunchCancelled() {
        val splash = launch()
        splash.requireViewById<TextView>(R.id.cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(UserUtil.isCheckAdmit())
        // Cancelling closes the splash without storing the agreement or starting any screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunches() {
        // An agreement stored beforehand skips the dialog.
        UserUtil.handleCheckAdmit()
        val first = launch()
        assertNull(first.findViewById(R.id.confirm))
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // A stored login and main URL send the launch straight to WebViewActivity with that URL.
        UserUtil.handleLoginSuccess("alice", "s1")
        UserUtil.handleMainUrl("http://portal.example/portal/alice")
        val main = shadowOf(launch()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, main.component!!.className)
        assertEquals("http://portal.example/portal/alice", main.getStringExtra("url"))
    }
}
