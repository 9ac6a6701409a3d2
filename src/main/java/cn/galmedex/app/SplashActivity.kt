/*
 * Launch screen that shows a consent popup on first start and stores the consent. It then routes
 * to the login page when no session id is saved, and otherwise to the main web page at the saved
 * URL.
 */
package cn.galmedex.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.galmedex.app.data.UserUtil
import cn.galmedex.app.ui.LoginActivity
import cn.galmedex.app.ui.WebViewActivity
import cn.galmedex.app.view.dialog.AdmitCenterDialog
import cn.galmedex.app.view.dialog.PopupConfirmListener
import com.lxj.xpopup.XPopup

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserUtil.isCheckAdmit()) {
            goOn()
            return
        }
        // 首次启动：先同意权限说明
        val dialog = AdmitCenterDialog(this)
        // Consent is saved before routing, so later launches skip the popup; if the popup is
        // closed without confirming, no page is opened.
        dialog.confirmListener = PopupConfirmListener {
            UserUtil.handleCheckAdmit()
            goOn()
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun goOn() {
        if (UserUtil.getJsessionid().isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", UserUtil.getMainUrl()))
        }
        // Finishing removes the splash screen from the back stack.
        finish()
    }
}
