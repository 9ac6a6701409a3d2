/*
 * Reuses WebViewActivity's toolbar and page loading, adding a title from the "title" extra and an
 * up arrow that closes the page.
 */
package cn.galmedex.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** 带标题的网页，如隐私政策 */
class SimpleWebViewActivity : WebViewActivity() {

    companion object {
        fun loadUrl(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, SimpleWebViewActivity::class.java)
                    .putExtra("url", url).putExtra("title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        // Not null, because the parent's onCreate already installed its toolbar as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
