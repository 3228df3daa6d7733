/*
 * Declares the Retrofit endpoints for player account work: token login and refresh, registration
 * and its verification codes, profile and KYC data, complaints, account closure, self-assessment,
 * two-factor setup, passkeys and password changes. Retrofit builds the implementation from these
 * annotations, so each method is one HTTP request against a relative path resolved on the client's
 * base URL. Suspend methods returning Response<T> hand HTTP error statuses back for the caller to
 * inspect. Those returning a bare body type, or nothing at all, throw on any non-2xx status
 * instead.
 */
package api2

import com.selvetia.data.requests.RegistrationConfirmVerificationPayload
import com.selvetia.data.requests.RegistrationVerificationPayload
import com.fasterxml.jackson.databind.JsonNode
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload
import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest
import com.telbelia.dynamicsapi.data.request.player.account.PasskeyPasswordRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest
import com.telbelia.dynamicsapi.data.request.player.account.ResetPasswordRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerificationCodeRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyEmailRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest
import com.telbelia.dynamicsapi.data.request.player.selfassessment.CDSubmitSelfAssessmentRequest
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorDisableRequest
import com.telbelia.dynamicsapi.data.request.player.twofactor.TwoFactorEnableRequest
import com.telbelia.dynamicsapi.data.response.account.closure.AccountClosureResponse
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse
import com.telbelia.dynamicsapi.data.response.complaints.ComplaintsHistoryDetailsResponse
import com.telbelia.dynamicsapi.data.response.complaints.ComplaintsHistoryResponse
import com.telbelia.dynamicsapi.data.response.player.account.CDPlayerDataResponse
import com.telbelia.dynamicsapi.data.response.player.account.GetKycResponseItem
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.data.response.player.account.RefreshResponse
import com.telbelia.dynamicsapi.data.response.player.logininfo.NorleLinInfoResponse
import com.telbelia.dynamicsapi.data.response.player.passkey.PasskeyItemResponse
import com.telbelia.dynamicsapi.data.response.player.register.OneRegisterResponse
import com.telbelia.dynamicsapi.data.response.player.register.SavePdfRequest
import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentQuizResponse
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentResultResponse
import com.telbelia.dynamicsapi.data.response.player.twofactor.TwoFactorSetupCodeResponse
import com.telbelia.dynamicsapi.data.response.termsandconditions.AcceptTermsAndConditionsResponse
import sport.api.service.LoginType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin would otherwise compile generic parameter types such as Map<String, Any> with wildcards,
 * which Retrofit refuses as parameter types when it creates the service; putting the annotation on
 * the interface keeps those types exact for every method below.
 */
@JvmSuppressWildcards
interface AccountApi {
    /**
     * Sends the map as an application/x-www-form-urlencoded body, one field per entry. The map
     * must already hold every field the grant needs, since nothing is added here, unlike
     * refreshToken, whose defaults fill grant_type and client_id.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun loginWithCredentials(@FieldMap fieldsData: Map<String, String>): Response<LoginResponse>

    /**
     * Not suspend: it returns a Call that sends nothing until the caller runs execute() or
     * enqueue(), so it can be driven from blocking code. grant_type defaults to
     * LoginType.RefreshToken.value and client_id to a fixed string, so a typical call passes only
     * the unique id, device name and refresh token.
     */
    @FormUrlEncoded
    @POST("token")
    fun refreshToken(
        @Field("UniqueId") uniqueId: String,
        @Field("deviceName") deviceName: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = LoginType.RefreshToken.value,
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
    ): Call<LoginResponse>

    /**
     * Returns the body directly, so a non-2xx reply surfaces as an exception rather than a
     * Response; the Long user id is sent under the query key playerId.
     */
    @GET("PlayerService/Account/LoginPlayerInfo")
    suspend fun getLoginPlayerInfo(
        @Query("playerId") userId: Long
    ): NorleLinInfoResponse

    @POST("Account/VerificationCode")
    suspend fun getVerificationCode(@Body data: VerificationCodeRequest): Response<RefreshResponse>

    /**
     * Declares no return type, so only success or an exception comes back, and any response body
     * is discarded.
     */
    @POST("Account/AppsflyerData")
    suspend fun sendAppsflyerData(@Body fieldsData: Map<String, String>)

    /**
     * The body is any serialisable map, so field names and value types are not checked at compile
     * time; the raw body is returned for the caller to parse.
     */
    @POST("Account/Register")
    suspend fun register(@Body fieldsData: Map<String, Any>): Response<ResponseBody>

    /**
     * Shares its path and body type with checkAccountFields, so both send the same request shape;
     * which one a caller uses changes nothing on the wire.
     */
    @POST("Account/CheckData")
    suspend fun checkAccountData(@Body fieldsData: Map<String, Any>): Response<BaseNewPlatResponse>

    @POST("Account/CheckData")
    suspend fun checkAccountFields(@Body fieldsData: Map<String, Any>): Response<BaseNewPlatResponse>
    
    @POST("Account/ForgotUserName")
    suspend fun forgotUserName(@Body fieldsData: Map<String, Any>): Response<BaseNewPlatResponse>

    @POST("Account/ForgotPassword")
    suspend fun forgotPassword(@Body fieldsData: Map<String, Any>): Response<BaseNewPlatResponse>

    /**
     * Posts with no body, for which Retrofit supplies an empty one. The raw body is returned
     * unparsed, and a failing status throws.
     */
    @POST("Account/EndSession")
    suspend fun endSession(): ResponseBody

    /**
     * Each map entry becomes one query parameter. Although values are typed Int?, Retrofit rejects
     * a null value in a query map when the call is made, so absent filters must be left out of the
     * map rather than set to null.
     */
    @GET("PlayerService/Kyc")
    suspend fun getKycVerifications(@QueryMap data: Map<String, Int?>): Response<List<GetKycResponseItem?>>

    @POST("Account/RecoverPassword")
    suspend fun recoverPassword(@Body fieldsData: ResetPasswordRequest): Response<BaseNewPlatResponse>

    @POST("Account/OneClickRegister")
    suspend fun oneClickRegister(@Body fieldsData: Map<String, Any>): Response<OneRegisterResponse>

    /**
     * Both the Response and its body are typed nullable, so callers have to handle a null at
     * either level.
     */
    @POST("Account/EditProfile")
    suspend fun editProfile(@Body fieldsData: Map<String?, Any?>): Response<BaseNewPlatResponse?>?

    @Multipart @POST("PlayerService/Kyc") suspend fun uploadKyc(
        @Part parts: List<MultipartBody.Part>,
        @Part("Type") type: RequestBody,
        @Part("Option") number: RequestBody,
    ): Response<ResponseBody>

    /**
     * Unlike getKycVerifications, the items are non-null but the list itself may be null, for
     * example when the reply has no content such as a 204.
     */
    @GET("PlayerService/Kyc/ActiveVerifications") suspend fun getActiveKycVerifications(): Response<List<GetKycResponseItem>?>

    @POST("PlayerService/Account/ResendEmailVerification")
    suspend fun resendEmailVerification(@Body fieldsData: ResendVerifyEmailRequest): Response<BaseNewPlatResponse>

    @POST("PlayerService/Account/ResendMobileVerification")
    suspend fun resendMobileVerification(@Body fieldsData: ResendVerifyMobileRequest): Response<BaseNewPlatResponse>

    @POST("Account/SendRegistrationVerificationCode")
    suspend fun sendRegistrationVerificationCode(@Body fieldsData: RegistrationVerificationPayload): Response<ResponseBody>

    /**
     * Decodes the verdict as a bare Boolean from the body; a non-2xx status throws instead of
     * yielding false.
     */
    @POST("Account/ConfirmRegistrationVerificationCode")
    suspend fun confirmRegistrationVerificationCode(@Body fieldsData: RegistrationConfirmVerificationPayload): Boolean

    /**
     * The body is a JSON object mapping flag names to Boolean values.
     */
    @POST("PlayerService/LegalAgreement") suspend fun acceptLegalAgreement(
        @Body fieldsData: Map<String, Boolean>
    ): Response<AcceptTermsAndConditionsResponse>

    @POST("PlayerService/Account/AccountVerificationCode")
    suspend fun verifyAccountCode(@Body accountVerificationRequest: AccountVerificationCodeRequest): Response<BaseNewPlatResponse>

    @POST("Account/VerifyEmail")
    suspend fun verifyEmail(@Body request: VerifyEmailRequest): Response<BaseNewPlatResponse>

    @POST("Account/VerifyMobile")
    suspend fun verifyMobile(@Body request: VerifyMobileRequest): Response<BaseNewPlatResponse>

    /**
     * Every part is nullable, and Retrofit skips any null argument, so only the supplied fields
     * and file are sent. The file is a prebuilt MultipartBody.Part carrying its own name, while
     * each text field takes its part name from its annotation, such as Category or Captcha.
     * Response<Unit> keeps the status and drops the body.
     */
    @Multipart @POST("PlayerComplaints") suspend fun submitComplaint(
        @Part file: MultipartBody.Part?,
        @Part("Category") category: RequestBody?,
        @Part("ReplyChannel") replyChannel: RequestBody?,
        @Part("FullName") fullName: RequestBody?,
        @Part("Email") email: RequestBody?,
        @Part("Address") address: RequestBody?,
        @Part("Description") description: RequestBody?,
        @Part("BirthDate") birthDate: RequestBody?,
        @Part("DocumentNumber") documentNumber: RequestBody?,
        @Part("UserName") userName: RequestBody?,
        @Part("Captcha") captcha: RequestBody?,
        @Part("CaptchaKey") captchaKey: RequestBody?,
    ): Response<Unit>

    /**
     * Pages by pageId with takeCount items per page; both integers are sent as given.
     */
    @GET("reportingsite/PlayerComplaints/History")
    suspend fun getComplaintsHistory(
        @Query("pageId") page: Int,
        @Query("takeCount") takeCount: Int,
    ): Response<ComplaintsHistoryResponse>

    /**
     * The complaint id is substituted into {Id} in the path.
     */
    @GET("reportingsite/PlayerComplaints/{Id}")
    suspend fun getComplaintDetails(@Path("Id") complaintId: Int): Response<ComplaintsHistoryDetailsResponse>

    @HTTP(
        hasBody = true, method = "DELETE", path = "Account/"
    ) suspend fun deleteAccount(@Body fieldsData: DeleteAccountPayload): Response<Any>

    @GET("Account/Reasons")
    suspend fun getClosureReasons(@Query("reasonAction") type: Int): Response<List<AccountClosureResponse>>

    @GET("reportingsite/PlayerSelfAssessments/Quiz")
    suspend fun getSelfAssessmentQuiz(): CDSelfAssessmentQuizResponse

    /**
     * Returns the result straight from the body; a non-2xx status throws.
     */
    @POST("reportingsite/PlayerSelfAssessments")
    suspend fun submitSelfAssessment(@Body fieldsData: CDSubmitSelfAssessmentRequest): CDSelfAssessmentResultResponse

    // 2FA
    @GET("PlayerService/Account/GenerateSetupCode") suspend fun generateSetupCode(): TwoFactorSetupCodeResponse

    /**
     * Enable and disable both return nothing, so success is simply the absence of an exception.
     */
    @POST("PlayerService/Account/EnableAuthenticator") suspend fun enableAuthenticator(@Body fieldsData: TwoFactorEnableRequest)

    @POST("PlayerService/Account/DisableAuthenticator") suspend fun disableAuthenticator(@Body fieldsData: TwoFactorDisableRequest)


    /**
     * The options come back as a raw Jackson JsonNode rather than a typed model, so the caller
     * reads what it needs from the tree. The request is a PasskeyPasswordRequest, the same type
     * deletePasskey sends.
     */
    @POST("PlayerService/Account/PasskeyRegisterOptions") suspend fun getPasskeyRegisterOptions(@Body fieldsData: PasskeyPasswordRequest): JsonNode

    @GET("Account/PasskeyLoginOptions")
    suspend fun getPasskeyLoginOptions(): JsonNode

    /**
     * Returns a bare list, so an error status throws rather than giving an empty list.
     */
    @GET("PlayerService/Account/Passkeys")
    suspend fun getPasskeys(): List<PasskeyItemResponse>

    @HTTP(method = "DELETE", path = "PlayerService/Account/Passkey/{id}", hasBody = true) suspend fun deletePasskey(
        @Path("id") id: Int,
        @Body fieldsData: PasskeyPasswordRequest,
    )

    /**
     * Returns the same LoginResponse type as loginWithCredentials, so passkey sign-in yields the
     * same token shape.
     */
    @POST("PlayerService/Account/PasskeyLogin") suspend fun loginWithPasskey(@Body fieldsData: PasskeyLoginRequest): Response<LoginResponse>

    @POST("Account/PasskeyRegister") suspend fun registerPasskey(@Body fieldsData: PasskeyRegistrationResponse)

    @POST("Account/ItsMeRegistration") suspend fun itsMeRegister(@Body registerRequest: Map<String, String>): Response<ResponseBody>

    @POST("Account/VerifyRegistrationData") suspend fun verifyRegistrationData(@Body fieldsData: Map<String, Any>): Response<ResponseBody>

    @POST("PlayerService/Account/ExportOneClickCredentialsPDF") suspend fun exportOneClickCredentialsPdf(@Body fieldsData: SavePdfRequest): Response<ResponseBody>

    @POST("PlayerService/Account/SendOneClickCredentialsViaEmail") suspend fun sendOneClickCredentialsViaEmail(@Body fieldsData: SendEmailResponse): Response<ResponseBody>

    @GET("PlayerService/Account/GetPlayerData")
    suspend fun getPlayerData(): Response<CDPlayerDataResponse>

    /**
     * Returns nothing, so a non-2xx status throws.
     */
    @POST("PlayerService/Account/ResetPassword") suspend fun resetMigratedPassword(@Body fieldsData: MigratedUserResetPasswordRequest)

    /**
     * Uses a different path from resetMigratedPassword and returns a Response, so its errors are
     * inspected rather than thrown.
     */
    @POST("Account/ChangePassword") suspend fun changePassword(@Body fieldsData: ChangePasswordNewPlatRequest): Response<BaseNewPlatResponse>
}
