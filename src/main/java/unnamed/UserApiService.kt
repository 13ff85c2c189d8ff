/*
 * Declares the GET requests for account work (login, verification codes, binding and unbinding a
 * phone or email, passwords, profile, addresses, gifts, orders and collections) and builds the
 * Retrofit client that serves them. Each method's @Url path is resolved against the base URL that
 * api() takes from BaseUrlHolder.host, the other arguments become query parameters, and Gson
 * decodes the reply into Code or Codes. api() builds a fresh Retrofit instance per call and posts
 * callbacks through HttpHelper.mainExecutor. sign hashes the signed text with md5 and encode
 * passes a value to HttpHelper.encryptAes. Callers supply the t and sign arguments of the signed
 * requests themselves.
 */
package unnamed

import com.gushenge.core.beans.Address
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Collection
import com.gushenge.core.beans.Gift
import com.gushenge.core.beans.PointDetail
import com.gushenge.core.beans.Safety
import com.gushenge.core.beans.Small
import com.gushenge.core.beans.UserInfo
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The account requests of UserRepositoryImpl; each path is joined to the server's host.
 */
interface UserApiService {
    /**
     * code is an Int here, as in bindEmail, but a String in resetPassword and the unbind calls.
     */
    @GET
    fun bindPhone(@Url url: String, @Query("uid") uid: String, @Query("phone") phone: String, @Query("sessionid") sessionid: String,
                  @Query("code") code: Int, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun resetPassword(@Url url: String, @Query("phone") phone: String?, @Query("email") email: String?, @Query("code") code: String,
                      @Query("sessionid") sessionid: String, @Query("passwd") password: String): Call<Code<String>>

    /**
     * Takes the verification code and sessionid as well as the signed uid.
     */
    @GET
    fun unbindMobile(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                     @Query("phone") phone: String, @Query("code") code: String, @Query("sessionid") sessionid: String): Call<Code<String>>

    @GET
    fun bindEmail(@Url url: String, @Query("uid") uid: String, @Query("email") email: String, @Query("sessionid") sessionid: String,
                  @Query("code") code: Int, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun unbindEmail(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                    @Query("email") email: String, @Query("code") code: String, @Query("sessionid") sessionid: String): Call<Code<String>>

    /**
     * The old password, the new one and its repeat are all sent as given.
     */
    @GET
    fun editPassword(@Url url: String, @Query("uid") uid: String, @Query("old_passwd") oldPassword: String, @Query("passwd") password: String,
                     @Query("re_passwd") rePassword: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun sendBindPhoneCode(@Url url: String, @Query("uid") uid: String, @Query("phone") phone: String, @Query("t") t: Long,
                          @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun sendBindEmailCode(@Url url: String, @Query("uid") uid: String, @Query("email") email: String, @Query("t") t: Long,
                          @Query("sign") sign: String): Call<Code<String>>

    /**
     * Sends no uid or signature, so it can be called before any sign-in.
     */
    @GET
    fun sendMobileCode(@Url url: String, @Query("phone") phone: String, @Query("type") type: Int): Call<Code<String>>

    @GET
    fun sendEmailCode(@Url url: String, @Query("email") email: String, @Query("type") type: Int): Call<Code<String>>

    /**
     * Sends no t or sign; push_token goes along with the openid.
     */
    @GET
    fun openIdLogin(@Url url: String, @Query("openid") openid: String, @Query("type") type: String,
                    @Query("push_token") pushToken: String): Call<Code<String>>

    /**
     * Signed with t and sign but, having no user yet, sends no uid.
     */
    @GET
    fun login(@Url url: String, @Query("user_name") name: String, @Query("passwd") password: String, @Query("t") t: Long,
              @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun getSafety(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<Safety>>

    @GET
    fun getAccountInfo(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<UserInfo>>

    /**
     * Sends a single value and replies with a UserInfo.
     */
    @GET
    fun updateInfo(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                   @Query("value") value: String): Call<Code<UserInfo>>

    /**
     * Replies with a Codes of Address rather than a plain status string.
     */
    @GET
    fun deleteAddress(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                      @Query("id") id: String): Call<Codes<Address>>

    @GET
    fun getAddresses(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<Address>>

    @GET
    fun getBindInfo(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<Safety>>

    @GET
    fun searchSmall(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<Small.Data>>

    @GET
    fun getGifts(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<Gift>>

    /**
     * The page number goes out under the name p.
     */
    @GET
    fun getOrders(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") page: Int, @Query("t") t: Long,
                  @Query("sign") sign: String): Call<Codes<PointDetail>>

    /**
     * Takes the same parameters as removeCollect; only the path tells them apart.
     */
    @GET
    fun addCollect(@Url url: String, @Query("uid") uid: String, @Query("id") id: String, @Query("type") type: Int, @Query("t") t: Long,
                   @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun removeCollect(@Url url: String, @Query("uid") uid: String, @Query("id") id: String, @Query("type") type: Int, @Query("t") t: Long,
                      @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun getCollections(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") page: Int, @Query("t") t: Long,
                       @Query("sign") sign: String): Call<Codes<Collection>>
}

/** The account service, on the server's host as BaseUrlHolder has it. */
fun api(): UserApiService = Retrofit.Builder()
    .baseUrl("${BaseUrlHolder.host}/")
    .client(HttpHelper.getClient())
    .callbackExecutor(HttpHelper.mainExecutor)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(UserApiService::class.java)

/** The request signature: the MD5 of the signed text. */
fun sign(text: String) = md5(text)

/**
 * Encrypts value through HttpHelper.encryptAes, while sign only hashes.
 */
fun encode(value: String) = HttpHelper.encryptAes(value)
