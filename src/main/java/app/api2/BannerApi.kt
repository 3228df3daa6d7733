/*
 * Declares two suspend Retrofit endpoints that POST a request body and fetch banner lists, one by
 * group and one for a partner. Both return the raw Retrofit Response, so callers check the HTTP
 * status before reading the ResponseData payload.
 */
package app.api2

import com.telbelia.universalapi.data.request.banner.GroupBannerRequest
import com.telbelia.universalapi.data.request.banner.PartnerBannerRequest
import com.telbelia.universalapi.data.response.banner.BannerGroupResponse
import com.telbelia.universalapi.data.response.banner.BannerItemResponse
import com.telbelia.universalapi.data.response.base.ResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BannerApi {

    @POST(value = "Cms/GetBannerGroups")
    suspend fun getBannerGroups(
        @Body groupBannerRequest: GroupBannerRequest
    ): Response<ResponseData<List<BannerGroupResponse>>>

    @POST(value = "Cms/GetPartnerBanner")
    suspend fun getPartnerBanner(
        @Body partnerBannerRequest: PartnerBannerRequest
    ): Response<ResponseData<List<BannerItemResponse>>>

}
