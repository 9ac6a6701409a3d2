/*
 * Builds its layout in code, with a toolbar above a WebView that fills the rest, and loads the
 * "url" extra; a missing extra throws at the !!.
 */
package cn.galmedex.app.ui

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** 主页面：加载 "url" */
open class WebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A WebViewClient keeps followed links inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(toolbar)
        layout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(layout)
        // Subclasses rely on this call to reach supportActionBar.
        setSupportActionBar(toolbar)
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
