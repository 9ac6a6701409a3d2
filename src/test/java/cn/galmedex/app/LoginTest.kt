/*
 * Robolectric tests that drive LoginActivity through its views against the stub server that
 * AppTest starts. They cover a good login, each way a login is refused, and the forgot-password
 * link. Outcomes are read from UserUtil, the server's session map, toasts, field errors and the
 * next started activity. Every step that waits on the server goes through waitFor.
 */
package cn.galmedex.app

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.ui.LoginActivity
import cn.galmedex.app.ui.ModifyPasswordActivity
import cn.galmedex.app.ui.WebViewActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    private val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun login(user: String, password: String) {
        screen.requireViewById<EditText>(R.id.username).setText(user)
        screen.requireViewById<EditText>(R.id.password).setText(password)
        screen.requireViewById<View>(R.id.btn_login).performClick()
    }

    /**
     * Null when the layout shows no error.
     */
    private fun error(id: Int) = screen.requireViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun logIn() {
        screen.requireViewById<CheckBox>(R.id.cb_admit).isChecked = true
        login("alice", "secret1")
        // The screen finishing is the sign that the server's answer was handled.
        waitFor { screen.isFinishing }
        assertEquals("alice", UserUtil.getUserName())
        // The stored session id must be the one the stub server issued for alice.
        assertEquals(server.sessions["alice"], UserUtil.getJsessionid())
        assertEquals("http://portal.example/portal/alice", UserUtil.getMainUrl())
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, main.component!!.className)
        assertEquals("http://portal.example/portal/alice", main.getStringExtra("url"))
    }

    @Test
    fun loginIsRefused() {
        // With the agreement unticked, valid credentials are turned away by a toast before any
        // field is checked.
        login("alice", "secret1")
        assertEquals("请先阅读并勾选用户隐私及服务条款概要", ShadowToast.getTextOfLatestToast())

        screen.requireViewById<CheckBox>(R.id.cb_admit).isChecked = true
        assertTrue(UserUtil.isCheckAdmit())
        login("", "")
        assertEquals("请输入账号", error(R.id.textUserName))
        login("alice", "")
        assertEquals("请输入密码", error(R.id.textPassword))
        // Only this case reaches the server, and the refusal leaves the stored session id empty.
        login("alice", "wrong")
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertEquals("", UserUtil.getJsessionid())

        // With the server gone the request fails, which gives the generic failure toast instead.
        server.stop()
        login("alice", "secret1")
        waitFor { ShadowToast.getTextOfLatestToast() == "请求失败，请稍后再试" }
    }

    @Test
    fun forgotPassword() {
        screen.requireViewById<View>(R.id.tv_forget).performClick()
        assertEquals(ModifyPasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
