/*
 * Implements CuPartnerRepository by passing each call straight to the partner or client API, with
 * no caching, mapping or error handling of its own. Only fetchClientSettings uses the client API.
 */
package partner.gdpr

import app.api2.ClientApi
import app.api2.PartnerApi
import com.telbelia.universalapi.data.request.partner.PartnerGDPRPayload
import com.telbelia.universalapi.data.response.base.ResponseData

class PartnerGdprRepository(
    private val cuPartnerService: PartnerApi,
    private val cuClientService: ClientApi
) : CuPartnerRepository {

    override suspend fun getPartner() = cuPartnerService.getPartnerById()

    override suspend fun getOtpVerificationSettings() = cuPartnerService.getPartnerOtpVerificationSettings()

    override suspend fun fetchClientSettings() = cuClientService.checkPartnerRestriction()

    /**
     * The payload is passed unchanged to the V2 settings call.
     */
    override suspend fun getGdprSettings(payload: PartnerGDPRPayload) = cuPartnerService.getPartnerGdprSettingsV2(payload)

    override suspend fun getDeclarationConfig() = cuPartnerService.getPartnerAmlConfiguration()

}
