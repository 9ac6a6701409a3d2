/*
 * Holds a static handle to the running Application and a list of live activities. The instance is
 * set first in onCreate, before any activity exists, so UserUtil, ToastUtil and BaseTools can
 * reach it through App.instance from then on. The lifecycle callbacks add each activity when it is
 * created and remove it when it is destroyed.
 */
package cn.galmedex.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class App : Application() {

    /** 打开着的页面，BaseTools.closeApp() 关闭它们 */
    val activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        /**
         * lateinit, so reading it before onCreate has run throws.
         */
        lateinit var instance: App
    }
}
