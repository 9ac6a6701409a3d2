/*
 * Plain reply with a result type, a success flag and a message, parsed by Gson.
 */
package cn.galmedex.app.bean

data class TypeBean(
        var type: Int,
        var succ: Boolean = false,
        var msg: String? = null
)
