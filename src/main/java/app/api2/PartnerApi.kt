/*
 * Declares the partner configuration endpoints: partner details, AML declaration configuration,
 * OTP verification settings and GDPR settings, each returning its payload in ResponseData.
 */
package app.api2

import com.selvetia.data.response.settings.PartnerResponse
import com.telbelia.universalapi.data.request.partner.PartnerGDPRPayload
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.partner.declaration.CUDeclarationConfigResponse
import com.telbelia.universalapi.data.response.partner.gdpr.PartnerGDPRSettingItem
import com.telbelia.universalapi.data.response.partner.otpconfig.OtpVerificationSettingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PartnerApi {

    @POST("Partner/GetPartnerById")
    suspend fun getPartnerById(): ResponseData<PartnerResponse>

    @POST("Partner/GetPartnerAMLConfiguration")
    suspend fun getPartnerAmlConfiguration(): ResponseData<CUDeclarationConfigResponse>

    @GET("Partner/GetPartnerOTPVerificationSettings")
    suspend fun getPartnerOtpVerificationSettings(): ResponseData<List<OtpVerificationSettingsResponse>>

    /**
     * Returns a list of PartnerGDPRSettingItem for the PartnerGDPRPayload that is serialized as
     * the request body.
     */
    @POST("Partner/GetPartnerGdprSettingsV2")
    suspend fun getPartnerGdprSettingsV2(@Body gdprType: PartnerGDPRPayload): ResponseData<List<PartnerGDPRSettingItem>>
}
