package cn.galmedex.app

import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Starts the stub server on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: StubServer

    @Before
    fun startServer() {
        // Each test starts with the single account alice, password secret1.
        server = StubServer(0, mapOf("alice" to "secret1"))
        Constants.BASE_URL = "http://127.0.0.1:${server.port()}/"
    }

    @After
    fun stopServer() = server.stop()

    /** Idles the main looper, through which Retrofit's answers come back, until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles once before the first check, so work already posted runs even when done() holds at
        // once.
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets network threads answer; idling then runs what they posted to the main
            // looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
