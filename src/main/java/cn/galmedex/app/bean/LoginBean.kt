/*
 * Login reply parsed by Gson; the property names mirror the reply's keys.
 */
package cn.galmedex.app.bean

data class LoginBean(
        var type: Int = 0,
        var succ: Boolean = false,
        var msg: String? = null,
        var WYYQJSESSIONID: String? = null,
        var url_map: String? = null
)
