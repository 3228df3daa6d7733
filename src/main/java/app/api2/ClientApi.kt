package app.api2

import com.selvetia.data.response.PartnerDataMobileConfig
import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.data.response.bonus.PromoCodeResponse
import com.telbelia.dynamicsapi.data.response.bonus.v2.CUActiveBonusCountResponse
import com.telbelia.dynamicsapi.data.response.player.verification.VerifyClientEmailLinkResponse
import com.telbelia.dynamicsapi.data.response.security.SecurityResponsePlatItem
import com.telbelia.universalapi.data.CUCommonSuccessResponse
import com.telbelia.universalapi.data.ClientBalance
import com.telbelia.universalapi.data.request.bonus.BonusCampaignGamesProductsResponse
import com.telbelia.universalapi.data.request.bonus.GalveTraRequest
import com.telbelia.universalapi.data.request.bonus.CUBonusDetailGamesRequest
import com.telbelia.universalapi.data.request.bonus.CUBonusDetailsRequest
import com.telbelia.universalapi.data.request.bonus.ChangeClientZenleRelStateRequest
import com.telbelia.universalapi.data.request.bonus.PaginationPayload
import com.telbelia.universalapi.data.request.selritia.CreateCallPayload
import com.telbelia.universalapi.data.request.captcha.CaptchaRequest
import com.telbelia.universalapi.data.request.forgotpass.ForgotPassPayload
import com.telbelia.universalapi.data.request.kyc.ZalneTraRequest
import com.telbelia.universalapi.data.request.kyc.UpdateKycDocumentStatusRequest
import com.telbelia.universalapi.data.request.login.UserDataPayloadPartner
import com.telbelia.universalapi.data.request.login.UserDataPayloadWithRefresh
import com.telbelia.universalapi.data.request.notifications.NotificationHistoryPayload
import com.telbelia.universalapi.data.request.notifications.NotificationReadPayload
import com.telbelia.universalapi.data.request.notifications.NotificationUnreadCountPayload
import com.telbelia.universalapi.data.request.player.account.CUCheckUniquenessRequest
import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordEmailLinkRequest
import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordViaLinkRequest
import com.telbelia.universalapi.data.request.player.account.SendClientMessageCodeRequest
import com.telbelia.universalapi.data.request.player.account.SendClientMobileVerifyCodeRequest
import com.telbelia.universalapi.data.request.player.account.VerifyClientMessageCodeRequest
import com.telbelia.universalapi.data.request.player.account.VerifyClientMobileCodeRequest
import com.telbelia.universalapi.data.request.player.account.VerifyCodeRequest
import com.telbelia.universalapi.data.request.player.declaration.CUGetDeclarationTotalsRequest
import com.telbelia.universalapi.data.request.player.declaration.CUSaveDeclarationRequest
import com.telbelia.universalapi.data.request.player.verification.ResendVerificationLinkToEmailRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorEnableRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorGenerateCodeRequest
import com.telbelia.universalapi.data.request.twofactor.TwoFactorVerifyCodeRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.bonus.CUBonusActivateResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusItemDetailResponse
import com.telbelia.universalapi.data.response.bonus.CUZenleRelStateResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusesHistoryResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusesResponse
import com.telbelia.universalapi.data.response.captcha.CaptchaResponse
import com.telbelia.universalapi.data.response.configuration.DocumentSettingsResponse
import com.telbelia.universalapi.data.response.forgotpass.ForgotPasswordResponse
import com.telbelia.universalapi.data.response.kyc.DocumentStatusResponse
import com.telbelia.universalapi.data.response.kyc.ZalneTraFormData
import com.telbelia.universalapi.data.response.kyc.StatusUpdateResponse
import com.telbelia.universalapi.data.response.kyc.UploadResponse
import com.telbelia.universalapi.data.response.notifications.NotificationHistoryResponse
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationDataResponse
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationTotalsResponse
import com.telbelia.universalapi.data.response.partner.restriction.CUPartnerRestrictionResponse
import com.telbelia.universalapi.data.response.player.account.CUCheckPlayerDataByUniqueResponse
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse
import com.telbelia.universalapi.data.response.player.account.SendCodeVerification
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.session.SessionResponse
import com.telbelia.universalapi.data.response.twofactor.TwoFactorGeneratedKeyResponse
import com.telbelia.universalapi.data.response.twofactor.TwoFactorStateResponse
import com.telbelia.universalapi.data.response.twofactor.TwoFactorValidCodeResponse

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Methods returning a bare ResponseData throw HttpException on a non-2xx status. Those wrapped in
 * Response return normally with body() null in that case, so callers check isSuccessful before
 * reading the body.
 */
interface ClientApi {

    @POST("Client/ResendVerificationLinkToEmail")
    suspend fun resendVerificationLinkToEmail(
        @Body request: ResendVerificationLinkToEmailRequest,
    ): ResponseData<VerifyClientEmailLinkResponse>

    /**
     * The raw ResponseBody skips the converter, so the caller reads and parses the payload itself.
     */
    @POST("Client/SendClientMobileVerifyCode")
    suspend fun sendClientMobileVerifyCode(
        @Body request: SendClientMobileVerifyCodeRequest,
    ): Response<ResponseBody>

    @POST("Client/SendVerificationCodeToMobileNumber")
    suspend fun sendVerificationCodeToMobileNumber(): ResponseData<Any>

    @POST("Client/CheckPromoCode")
    suspend fun checkPromoCode(
        @Body promoCodeRequest: ActivatePromoCodeRequest,
    ): ResponseData<PromoCodeResponse>

    @POST("Client/Verify2FACode")
    suspend fun verifyTwoFactorCode(
        @Body request: TwoFactorVerifyCodeRequest,
    ): ResponseData<TwoFactorValidCodeResponse>

    @POST("Client/Generate2FASetupCode")
    suspend fun generate2FASetupCode(
        @Body request: TwoFactorGenerateCodeRequest,
    ): ResponseData<TwoFactorGeneratedKeyResponse>

    @POST("Client/GetPartnerDocumentSettings")
    suspend fun getPartnerDocumentSettings(): ResponseData<DocumentSettingsResponse>

    @POST("Client/ChangeClientZenleRelState")
    suspend fun changeClientZenleRelState(
        @Body changeClientZenleRelStateRequest: ChangeClientZenleRelStateRequest,
    ): Response<ResponseData<CUZenleRelStateResponse>>

    @POST("Client/VerifyClientEmail")
    suspend fun verifyClientEmail(
        @Body request: VerifyCodeRequest,
    ): ResponseData<Any>

    /**
     * A free-form map lets callers send only the fields they set. Keys go out as given, so they
     * must match the server's field names exactly.
     */
    @POST("Client/ChangeClientProfile")
    suspend fun changeClientProfile(
        @Body body: Map<String, Any?>,
    ): ResponseData<CUPlayerDataResponse>

    /**
     * This takes the same free-form map shape as changeClientProfile and register.
     */
    @POST("Client/ValidateUserParams")
    suspend fun validateUserParams(
        @Body body: Map<String, Any?>,
    ): ResponseData<Any>

    @POST("Client/CreateCallRequest")
    suspend fun createCallRequest(
        @Body createCallPayload: CreateCallPayload,
    ): ResponseData<Any>

    @GET("Client/GetCaptcha")
    suspend fun getCaptcha(
        @Body request: CaptchaRequest,
    ): Response<CaptchaResponse>

    /**
     * The default argument lets Kotlin callers omit the body. The request then carries
     * ZalneTraRequest(null).
     */
    @POST("Client/LaunchOcrVerfication")
    suspend fun launchOcrVerification(
        @Body zalneTraRequest : ZalneTraRequest = ZalneTraRequest(null)
    ) : ResponseData<ZalneTraFormData>

    @POST("Client/ActivateClientBonusCampaign")
    suspend fun activateClientBonusCampaign(
        @Body bonusDetailsRequest: CUBonusDetailsRequest,
    ): Response<ResponseData<CUBonusActivateResponse>>

    @POST("Client/CheckClientDataByUnique")
    suspend fun checkClientDataByUnique(
        @Body request: CUCheckUniquenessRequest,
    ): ResponseData<CUCheckPlayerDataByUniqueResponse>

    @POST("Client/VerifyClientMobileCode")
    suspend fun verifyClientMobileCode(
        @Body request: VerifyClientMobileCodeRequest,
    ): ResponseData<Boolean>

    @POST("Client/LogoutClient")
    suspend fun logoutClient(): ResponseData<Any?>

    @POST("Client/RecoveryClientPassword")
    suspend fun recoveryClientPassword(
        @Body request: CURecoverPasswordViaLinkRequest,
    ): ResponseData<Boolean>

    @POST("Client/UpdateClientKYCStatus")
    suspend fun updateClientKycStatus(
        @Body kycDocumentStatusRequest: UpdateKycDocumentStatusRequest,
    ): Response<ResponseData<StatusUpdateResponse>>

    @POST("Client/SendResetPasswordLinkToEmail")
    suspend fun sendResetPasswordLinkToEmail(
        @Body request: CURecoverPasswordEmailLinkRequest,
    ): ResponseData<CUCommonSuccessResponse>

    @POST("Client/VerifyClientMobileNumber")
    suspend fun verifyClientMobileNumber(
        @Body request: VerifyCodeRequest,
    ): ResponseData<Any>

    @POST("Client/GetClientAMLDataTotals")
    suspend fun getClientAmlDataTotals(): ResponseData<CUClientDeclarationTotalsResponse>

    @POST("Client/ForgetPassword")
    suspend fun forgetPassword(
        @Body request: ForgotPassPayload,
    ): ResponseData<ForgotPasswordResponse>

    /**
     * The body type is nullable because body() can be null even on success. Retrofit skips
     * conversion for 204 and 205 replies and also returns null on an error status.
     */
    @POST("Client/UpdatePushNotificationsToRead")
    suspend fun updatePushNotificationsToRead(
        @Body markAsReadRequest: NotificationReadPayload,
    ): Response<ResponseData<Boolean>?>


    @POST("Client/GetClientActiveBonusSettingsCount")
    suspend fun getClientActiveBonusSettingsCount(): ResponseData<CUActiveBonusCountResponse>

    @POST("Client/VerifyClientLinkEmail")
    suspend fun verifyClientLinkEmail(
        @Body request: VerifyCodeRequest,
    ): ResponseData<VerifyClientEmailLinkResponse>

    @POST("Client/GetClientLastTenLoginIp")
    suspend fun getClientLastTenLoginIp(): ResponseData<List<SecurityResponsePlatItem>>

    @POST("Client/SendRecoveryToken")
    suspend fun sendRecoveryToken(
        @Body request: ForgotPassPayload,
    ): ResponseData<Any?>

    @POST("Client/ResetPassword")
    suspend fun resetPassword(
        @Body request: ChangePasswordNewPlatRequest,
    ): ResponseData<Any?>

    @POST("Client/SendClientMessageCode")
    suspend fun sendClientMessageCode(
        @Body request: SendClientMessageCodeRequest,
    ): ResponseData<SendCodeVerification>

    @GET("Client/GetClientWhiteListedDevices")
    suspend fun getClientWhiteListedDevices(): ResponseData<List<SessionResponse>?>

    @POST("Client/GetProfile")
    suspend fun getProfile(): ResponseData<CUPlayerDataResponse>

    /**
     * Both the Response body and the wrapped ResponseData are nullable, so each level is checked
     * before use.
     */
    @POST("Client/GetClientZenleRelState")
    suspend fun getClientZenleRelState(): Response<ResponseData<CUZenleRelStateResponse?>?>

    @POST("Client/GetClientUnreadPushNotificationCount")
    suspend fun getClientUnreadPushNotificationCount(
        @Body request: NotificationUnreadCountPayload,
    ): ResponseData<Int?>

    @POST("Client/Disable2FAuthenticator")
    suspend fun disable2FAuthenticator(
    ): ResponseData<TwoFactorStateResponse?>

    /**
     * The array itself is the request body, not wrapped in an object. The reply skips the
     * converter and comes back as a raw ResponseBody.
     */
    @POST("Client/EndClientWhiteListedDeviceSession")
    suspend fun endClientWhiteListedDeviceSession(
        @Body body: Array<String>,
    ): ResponseBody

    @POST("Client/GetClientReasons")
    suspend fun getClientReasons(): ResponseData<List<CUGarriRioReasonResponse?>?>

    @POST("Client/GetClientBonusesHistoryNew")
    suspend fun getClientBonusesHistoryNew(
        @Body galveTraRequest: GalveTraRequest,
    ): Response<ResponseData<CUBonusesHistoryResponse?>?>

    @POST("Client/SendVerificationCodeToEmail")
    suspend fun sendVerificationCodeToEmail(): ResponseData<Any>

    /**
     * With a Unit return, Retrofit discards the response body. A non-2xx status still throws
     * HttpException.
     */
    @POST("Client/SaveClientAMLDeclaration")
    suspend fun saveClientAmlDeclaration(
        @Body request: CUSaveDeclarationRequest,
    ) : Unit

    @POST("Client/GetClientAMLData")
    suspend fun getClientAmlData(
        @Body request: CUGetDeclarationTotalsRequest,
    ): ResponseData<CUClientDeclarationDataResponse?>?

    @POST("Client/GetClientBonusCampaigns")
    suspend fun getClientBonusCampaigns(
        @Body paginationPayload: PaginationPayload,
    ): Response<ResponseData<CUBonusesResponse?>?>

    @POST("Client/GetClientBonusCampaignDetails")
    suspend fun getClientBonusCampaignDetails(
        @Body request: CUBonusDetailsRequest,
    ): Response<ResponseData<CUBonusItemDetailResponse>>

    @GET("Client/GetClientKYCStatus")
    suspend fun getClientKycStatus(): Response<ResponseData<List<DocumentStatusResponse>?>?>

    /**
     * The registration fields come from a map, so optional fields can be left out by not adding
     * their keys.
     */
    @POST("Client/Register")
    suspend fun register(
        @Body registerRequest: Map<String, Any?>,
    ): ResponseData<CUPlayerDataResponse>

    @POST("Client/GetPushNotificationsByClient")
    suspend fun getPushNotificationsByClient(
        @Body notificationRequest: NotificationHistoryPayload,
    ): Response<ResponseData<NotificationHistoryResponse?>?>

    @POST("Client/Enable2FAuthenticator")
    suspend fun enable2FAuthenticator(
        @Body request: TwoFactorEnableRequest,
    ): ResponseData<TwoFactorStateResponse>

    @POST("Client/CancelClientBonusCampaign")
    suspend fun cancelClientBonusCampaign(
        @Body bonusDetailsRequest: CUBonusDetailsRequest,
    ): Response<ResponseData<CUBonusActivateResponse?>?>

    @GET("Client/GetClientBalance")
    suspend fun getClientBalance(): ResponseData<ClientBalance?>

    @POST("Client/CheckPartnerRestriction")
    suspend fun checkPartnerRestriction(
    ): ResponseData<CUPartnerRestrictionResponse>

    @POST("Client/Login")
    suspend fun login(
        @Body userDataPayload: UserDataPayloadPartner,
    ): ResponseData<CUPlayerDataResponse>

    @POST("Client/ForgetUserName")
    suspend fun forgetUserName(
        @Body request: ForgotPassPayload,
    ): ResponseData<Any>

    @POST("Client/VerifyClientMessageCode")
    suspend fun verifyClientMessageCode(
        @Body request: VerifyClientMessageCodeRequest,
    ): ResponseData<CUPlayerDataResponse>

    @POST("Client/TokenLogin")
    suspend fun tokenLogin(
        @Body userDataPayload: UserDataPayloadWithRefresh,
    ): ResponseData<CUPlayerDataResponse>

    @Multipart
    @POST("Client/UploadImageFromClient")
    suspend fun uploadImageFromClient(
        @Part file: MultipartBody.Part,
        @Part("DocumentTypeId") documentTypeId: RequestBody,
        @Part("Name") name: RequestBody
    ): Response<ResponseData<UploadResponse?>?>

    @POST("Client/GetClientBonusCampaignProducts")
    suspend fun getClientBonusCampaignProducts(
        @Body bonusDetailsRequest: CUBonusDetailGamesRequest,
    ): Response<ResponseData<BonusCampaignGamesProductsResponse>?>

    @POST("Client/GetPartnerDataMobile")
    suspend fun getPartnerDataMobile(
    ): Response<ResponseData<PartnerDataMobileConfig?>?>

}
