/*
 * Retrofit description of the server's form-encoded POST endpoints, each returning an RxJava
 * Observable of a reply bean parsed by Gson. Builder creates a fresh service from
 * Constants.BASE_URL on each call.
 */
package cn.galmedex.app.http

import cn.galmedex.app.Constants
import cn.galmedex.app.bean.LoginBean
import cn.galmedex.app.bean.TypeBean
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HttpClient {

    object Builder {
        /**
         * Nothing is cached, so a change to BASE_URL applies to services built afterwards;
         * Retrofit requires the base URL to end with '/'.
         */
        fun getYuqingService(): HttpClient = Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpClient::class.java)
    }

    @FormUrlEncoded
    @POST("app/login")
    fun login(@Field("userName") username: String, @Field("password") password: String,
              @Field("deviceType") deviceType: String, @Field("pushToken") pushToken: String,
              @Field("androidId") androidId: String?): Observable<LoginBean>

    @FormUrlEncoded
    @POST("app/modifyPassword")
    fun modifyPassword(@Field("userName") userName: String, @Field("verifyCode") verifyCode: String,
                       @Field("newPassword") newPassword: String): Observable<TypeBean>

    @FormUrlEncoded
    @POST("app/getForgetPassword")
    fun getForgetPassword(@Field("userName") userName: String): Observable<TypeBean>

    @FormUrlEncoded
    @POST("app/sendPushToken")
    fun sendPushToken(@Field("userName") userName: String, @Field("type") type: String,
                      @Field("token") token: String, @Field("androidId") androidId: String?,
                      @Field("WYYQJSESSIONID") jsessionid: String): Observable<LoginBean>
}
