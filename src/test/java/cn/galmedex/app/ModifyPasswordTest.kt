/*
 * Robolectric tests that drive ModifyPasswordActivity against the stub server. They cover
 * requesting a verification code and its resend countdown, an unknown account, and a full reset
 * that is checked by logging in with the new password. They also cover each refusal in the order
 * the form checks it, and the agreement box and privacy link shared with the login screen. The
 * server's codes and passwords maps are both written to steer a case and read to verify it.
 */
package cn.galmedex.app

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.ui.LoginActivity
import cn.galmedex.app.ui.ModifyPasswordActivity
import cn.galmedex.app.ui.SimpleWebViewActivity
import cn.galmedex.app.vm.LoginViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ModifyPasswordTest : AppTest() {

    private val screen = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()

    /**
     * Pairs texts with the four fields in order, and zip stops at the shorter list, so
     * fill("alice", "123456") sets only the user name and code and leaves the other fields as they
     * were.
     */
    private fun fill(vararg texts: String) = listOf(R.id.userName, R.id.verifyCode, R.id.password, R.id.confirmPassword)
            .zip(texts).forEach { (id, text) -> screen.requireViewById<EditText>(id).setText(text) }

    private fun error(id: Int) = screen.requireViewById<TextInputLayout>(id).error?.toString()

    private fun click(id: Int) = screen.requireViewById<View>(id).performClick()

    @Test
    fun requestCode() {
        // With no user name the code request is refused on the field itself.
        click(R.id.tv_get_code)
        assertEquals("请输入用户名", error(R.id.textUserName))

        fill("alice")
        click(R.id.tv_get_code)
        // Waits until the server holds a code for alice and a toast has been shown.
        waitFor { server.codes.containsKey("alice") && ShadowToast.getLatestToast() != null }
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast())
        val button = screen.requireViewById<TextView>(R.id.tv_get_code)
        assertFalse(button.isEnabled)
        assertTrue(button.text.startsWith("重发("))
        // Sixty-one seconds of main-looper time end the resend countdown and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(button.isEnabled)
    }

    @Test
    fun unknownAccountGetsNoCode() {
        fill("bob")
        click(R.id.tv_get_code)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast())
        assertTrue(server.codes.isEmpty())
    }

    @Test
    fun resetPassword() {
        screen.requireViewById<CheckBox>(R.id.cb_admit).isChecked = true
        fill("alice")
        click(R.id.tv_get_code)
        waitFor { server.codes.containsKey("alice") }
        // The code the server issued is read straight from its map.
        fill("alice", server.codes["alice"]!!, "newpass", "newpass")
        click(R.id.btn_modify)
        waitFor { ShadowToast.getTextOfLatestToast() == "密码修改成功，请重新登录" }
        // The screen closes only after a delay: not right after the toast, but once one second of
        // looper time has passed.
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)

        // Logging in with the new password through LoginViewModel proves the server changed it.
        val login = LoginViewModel(App.instance)
        login.username.set("alice")
        login.password.set("newpass")
        val result = login.login()
        waitFor { result.value != null }
        assertTrue(result.value!!.succ)
    }

    @Test
    fun resetIsRefused() {
        // Each click adds one more field, so the errors trace the form's order of checks:
        // agreement, account, code, new password, confirmation, then whether the two passwords
        // match.
        click(R.id.btn_modify)
        assertEquals("请先阅读并勾选用户隐私及服务条款概要", ShadowToast.getTextOfLatestToast())

        screen.requireViewById<CheckBox>(R.id.cb_admit).isChecked = true
        click(R.id.btn_modify)
        assertEquals("请输入账号", error(R.id.textUserName))
        fill("alice")
        click(R.id.btn_modify)
        assertEquals("请输入验证码", error(R.id.textVerifyCode))
        fill("alice", "123456")
        click(R.id.btn_modify)
        assertEquals("请输入新密码", error(R.id.textPassword))
        fill("alice", "123456", "newpass")
        click(R.id.btn_modify)
        assertEquals("请输入确认密码", error(R.id.textConfirmPassword))
        fill("alice", "123456", "newpass", "other")
        click(R.id.btn_modify)
        assertEquals("二次输入密码不一致", error(R.id.textConfirmPassword))

        // The server now expects another code, so 123456 is wrong and alice keeps secret1.
        server.codes["alice"] = "654321"
        fill("alice", "123456", "newpass", "newpass")
        click(R.id.btn_modify)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("secret1", server.passwords["alice"])
    }

    @Test
    fun tickAgreement() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val loginBox = login.requireViewById<CheckBox>(R.id.cb_admit)
        assertFalse(loginBox.isChecked)
        screen.requireViewById<CheckBox>(R.id.cb_admit).isChecked = true
        assertTrue(UserUtil.isCheckAdmit())
        // The login screen was open before this box was ticked, so its box turning checked shows
        // the agreement reaches screens already open.
        assertTrue(loginBox.isChecked)
    }

    @Test
    fun openPrivacyPage() {
        click(R.id.tv_admit)
        val intent = shadowOf(screen).nextStartedActivity
        // The started intent is replayed to build the page, which must take its title and URL from
        // that intent.
        val page = Robolectric.buildActivity(SimpleWebViewActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", page.title)
        assertEquals("http://app.example/index/privacy", shadowOf(page.webView).lastLoadedUrl)
    }
}
