/*
 * Holds the reviewCode parsed from a pass-through message's content string.
 */
package cn.galmedex.app.push

data class  XiaomiContent(
        val reviewCode:String
)
