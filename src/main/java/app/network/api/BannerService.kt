/*
 * Retrofit endpoint that fetches banner data from a full URL given on each call, returned as a map
 * keyed by string.
 */
package app.network.api

import com.telbelia.dynamicsapi.data.response.casino.banners.CDBannerDataResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface BannerService {
    /**
     * no-cache makes any cache revalidate with the server, so banner changes are seen. The three
     * device parameters default to 2.
     */
    @Headers("Cache-Control: no-cache")
    @GET
    suspend fun getImages(
        @Url url: String,
        @Query("alias") alias: String,
        @Query("ln") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("deviceType") deviceType: Int = 2,
        @Query("p") nativeDevices: Int = 2,
        @Query("d") devices: Int = 2,
    ): Map<String, CDBannerDataResponse>
}
