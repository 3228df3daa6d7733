/*
 * Declares the partner calls of the universal back end as suspend functions, each wrapping its
 * payload in ResponseData. Callers read success and data from that wrapper, and nothing in the
 * interface ties the calls to an order.
 */
package partner.gdpr

import com.selvetia.data.response.settings.PartnerResponse
import com.telbelia.universalapi.data.request.partner.PartnerGDPRPayload
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.partner.declaration.CUDeclarationConfigResponse
import com.telbelia.universalapi.data.response.partner.gdpr.PartnerGDPRSettingItem
import com.telbelia.universalapi.data.response.partner.otpconfig.OtpVerificationSettingsResponse
import com.telbelia.universalapi.data.response.partner.restriction.CUPartnerRestrictionResponse

/**
 * The universal back end's partner calls, as the settings, registration and verification jobs use them.
 */
interface CuPartnerRepository {
    suspend fun getPartner(): ResponseData<PartnerResponse>

    suspend fun getOtpVerificationSettings(): ResponseData<List<OtpVerificationSettingsResponse>>

    suspend fun fetchClientSettings(): ResponseData<CUPartnerRestrictionResponse>

    /**
     * This is the only call here that takes input: the payload chooses which GDPR settings come
     * back as the list.
     */
    suspend fun getGdprSettings(payload: PartnerGDPRPayload): ResponseData<List<PartnerGDPRSettingItem>>

    suspend fun getDeclarationConfig(): ResponseData<CUDeclarationConfigResponse>
}
