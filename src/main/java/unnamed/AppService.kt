package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Text
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The requests that SearchRepository sends through ApiClient.service(). */
interface AppService {
    @GET
    fun getUnPayList(@Url url: String, @Query("keyword") keyword: String): Call<Codes<Game>>

    @GET
    fun getUserCenter(@Url url: String): Call<Codes<Text>>
}
