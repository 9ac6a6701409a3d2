/*
 * Holds the review code carried inside a push message's custom data.
 */
package cn.galmedex.app.push

data class Custom(
        val reviewCode:String
)
