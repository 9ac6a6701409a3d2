// Stand-in for bymvvm's StatusBarUtil (me.jingbin.bymvvm, never published): colours the window's status bar.
package me.jingbin.bymvvm.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtil {

    /** [statusBarAlpha] darkens [color], from 0 (as it is) to 255 (black). */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val a = 1 - statusBarAlpha / 255f
        activity.window.statusBarColor = Color.rgb((Color.red(color) * a + 0.5).toInt(),
                (Color.green(color) * a + 0.5).toInt(), (Color.blue(color) * a + 0.5).toInt())
    }

    fun setStatusBarTextDark(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
