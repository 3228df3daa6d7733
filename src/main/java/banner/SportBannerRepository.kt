package banner

import app.account2.SuspendRequestHandler
import app.api3.AccountApi
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs

/**
 * Fetches a placement's banners from the account service, in the app's language, for this partner.
 */
class SportBannerRepository(
    private val api: AccountApi,
    private val prefs: SharedPrefs,
) : SuspendRequestHandler<SportBannerRequest, ResponseData<List<Announce>>> {

    override suspend fun sendRequest(request: SportBannerRequest): ResponseData<List<Announce>> =
        api.getSportBanners(request.platformType, prefs.languageCode, request.type.id, BuildConfigApp.PARTNER_ID)
}
