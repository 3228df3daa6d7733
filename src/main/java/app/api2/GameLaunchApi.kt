/*
 * Declares suspend Retrofit calls that ask the server to launch a game in real or demo mode, and
 * calls that fetch the client's favorite and liked product lists. The launch calls POST a request
 * body and receive a parsed ResponseData. Only the two list calls wrap it in Response, which keeps
 * their HTTP status visible to the caller.
 */
package app.api2

import com.telbelia.universalapi.data.request.login.LaunchGamePayload
import com.telbelia.universalapi.data.request.login.LaunchPlayGameRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.lobby.ClientLikedProductItem
import com.telbelia.universalapi.data.response.login.LaunchGamePlatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface GameLaunchApi {

    @POST(value = "Product/LaunchGameRealV1")
    suspend fun launchGameRealV1(
        @Body userDataPayload: LaunchPlayGameRequest
    ): ResponseData<LaunchGamePlatResponse>

    @POST(value = "Product/LaunchByKeyGameDemo")
    suspend fun launchByKeyGameDemo(
        @Body userDataPayload: LaunchPlayGameRequest
    ): ResponseData<LaunchGamePlatResponse>

    @POST(value = "Product/LaunchGameDemoV1")
    suspend fun launchGameDemoV1(
        @Body userDataPayload: LaunchPlayGameRequest
    ): ResponseData<LaunchGamePlatResponse>

    /**
     * This launch call takes a LaunchGamePayload, while the other launch calls take a
     * LaunchPlayGameRequest.
     */
    @POST(value = "Product/LaunchGameReal")
    suspend fun launchGameReal(
        @Body userDataPayload: LaunchGamePayload
    ): ResponseData<LaunchGamePlatResponse>

    /**
     * The no-cache header makes any HTTP cache revalidate with the server rather than serve a
     * stored copy. DeviceTypeId is 2 when a Kotlin caller omits it.
     */
    @GET(value = "Product/GetClientFavoriteProducts")
    @Headers("Cache-Control: no-cache")
    suspend fun getClientFavoriteProducts(
        @Query(value = "DeviceTypeId") deviceTypeId: Int = 2
    ): Response<ResponseData<List<Long>>>

    @GET("Product/GetClientLikedProducts")
    @Headers("Cache-Control: no-cache")
    suspend fun getClientLikedProducts(
        @Query("DeviceTypeId") deviceTypeId: Int = 2
    ): Response<ResponseData<List<ClientLikedProductItem>>>

    @POST(value = "Product/LaunchByKeyGameReal")
    suspend fun launchByKeyGameReal(
        @Body userDataPayload: LaunchPlayGameRequest
    ): ResponseData<LaunchGamePlatResponse>

}
