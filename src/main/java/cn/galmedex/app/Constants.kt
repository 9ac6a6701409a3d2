/*
 * Process-wide mutable settings; HttpClient.Builder reads BASE_URL each time it builds a service.
 */
package cn.galmedex.app

object Constants {

    /** 推送服务拿到的 token，登录时上传 */
    var PUSH_TOKEN = ""

    /** 服务器地址；运行或测试时可指向本机 */
    var BASE_URL = "http://app.example/"
}
