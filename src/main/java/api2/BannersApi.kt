/*
 * Fetches banner image data for an alias as a map keyed by string. Because the result is not
 * wrapped in a Response, a non-2xx reply is thrown as an exception.
 */
package api2

import com.telbelia.dynamicsapi.data.response.casino.banners.CDBannerDataResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BannersApi {

    /**
     * The no-cache header makes caches revalidate. l defaults to the value given for lang, and a
     * null targetGroup, ss or ps is left out of the query.
     */
    @Headers("Cache-Control: no-cache")
    @GET("Image/GetImages")
    suspend fun getImages(
        @Query("alias") alias: String,
        @Query("ln") lang: String,
        @Query("l") l: String = lang,
        @Query("a") isLoggedIn: Boolean,
        @Query("deviceType") deviceType: String = "Mobile",
        @Query("d") device: Int = 2,
        @Query("p") nativeDevices: Int = 2,
        @java.lang.Deprecated(since = "to be removed") @Query("targetGroup") targetGroup: Int? = null,
        @Query("ss") ssGroup: List<Int>? = null,
        @Query("ps") psGroup: List<Int>? = null
    ): Map<String, CDBannerDataResponse>
}
