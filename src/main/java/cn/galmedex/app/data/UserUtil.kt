/*
 * Stores consent, login and main-URL state in the private preferences file "user", looked up
 * through App.instance on every access. Writes use apply, which updates memory at once and writes
 * to disk in the background.
 */
package cn.galmedex.app.data

import android.content.Context
import android.content.SharedPreferences
import cn.galmedex.app.App

object UserUtil {

    private val sp: SharedPreferences
        get() = App.instance.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun handleCheckAdmit() = sp.edit().putBoolean("admit", true).apply()

    fun isCheckAdmit() = sp.getBoolean("admit", false)

    fun handleLoginSuccess(userName: String, jsessionid: String?) =
            sp.edit().putString("userName", userName).putString("jsessionid", jsessionid).apply()

    fun getUserName() = sp.getString("userName", "")!!

    fun getJsessionid() = sp.getString("jsessionid", "")!!

    fun handleMainUrl(url: String) = sp.edit().putString("mainUrl", url).apply()

    fun getMainUrl() = sp.getString("mainUrl", "")!!
}
