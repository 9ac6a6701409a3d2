/*
 * Walks through the app's first screens end to end. Each next screen is built from the intent the
 * previous one started, and each screen's visible texts are printed with its title and url extra.
 * It has no assertions, so it fails only when a step throws, such as a missing view or a missing
 * next screen.
 */
package cn.galmedex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The start: launches the app as its host would, against the stub server, and goes through it as a new user:
 * the permission notice, the login screen, "forgot password", and a login with the demo account.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        // Accounts are read from the named properties file, unlike AppTest's fixed map.
        val server = StubServer(0, StubServer.accounts("stubs/server/accounts.properties"))
        Constants.BASE_URL = "http://127.0.0.1:${server.port()}/"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        // Four seconds of looper time enable the agree button, as SplashTest shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        splash.requireViewById<View>(R.id.confirm).performClick()

        val login = next(splash)
        show(login)
        login.requireViewById<View>(R.id.tv_forget).performClick()
        // The forgot-password screen is only printed; the login continues on the earlier login
        // screen.
        show(next(login))

        login.requireViewById<EditText>(R.id.username).setText("demo")
        login.requireViewById<EditText>(R.id.password).setText("demo123")
        login.requireViewById<View>(R.id.btn_login).performClick()
        // Unlike AppTest.waitFor, this loop gives up silently after 10 s; the next call then finds
        // no started screen and throws.
        val end = System.currentTimeMillis() + 10_000
        while (!login.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        show(next(login))
        server.stop()
    }

    private fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        // asSubclass makes a target that is not an Activity fail with ClassCastException.
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun show(activity: Activity) {
        // Idling first lets posted work update the views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        println("== ${activity.javaClass.simpleName} \"${activity.title}\" ${activity.intent.getStringExtra("url") ?: ""}")
        texts.forEach { println("   $it") }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A view that is not VISIBLE hides its whole subtree from the listing.
        if (view.visibility != View.VISIBLE) return
        // An empty field with a hint prints as the hint in brackets, so a hint of Name gives
        // [Name].
        if (view is TextView && (view.text.isNotEmpty() || view.hint != null)) texts.add(view.text.ifEmpty { "[${view.hint}]" }.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), texts) }
    }
}
