/*
 * Models a push payload with title, body text and nested Custom data.
 */
package cn.galmedex.app.push

data class PushMessageContent(
        val custom: Custom,
        val title: String,
        val content: String
)
