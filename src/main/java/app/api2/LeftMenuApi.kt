/*
 * Declares the three POST endpoints under Lobby that supply the menu: product menu items, partner
 * nav bars and nav bar display settings, each returning its payload in ResponseData.
 */
package app.api2

import com.telbelia.universalapi.data.request.lobby.CULeftMenuRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.menu.CUMenuFixItemsConfigResponse
import com.telbelia.universalapi.data.response.menu.CUMenuItemResponse
import com.telbelia.universalapi.data.response.menu.navbar.CUNavBarItemResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LeftMenuApi {

    /**
     * Callers may omit the request; Kotlin then passes a freshly constructed CULeftMenuRequest,
     * which Retrofit serializes as the body.
     */
    @POST("Lobby/GetProductMenuItems")
    suspend fun getLeftMenuItems(
        @Body request: CULeftMenuRequest = CULeftMenuRequest()
    ): ResponseData<List<CUMenuItemResponse>>

    @POST("Lobby/GetPartnerNavBars")
    suspend fun getPartnerNavBars(): ResponseData<List<CUNavBarItemResponse>>

    @POST("Lobby/GetNavBarMainDisplaySettings")
    suspend fun getNavBarDisplaySettings(): ResponseData<CUMenuFixItemsConfigResponse>
}
