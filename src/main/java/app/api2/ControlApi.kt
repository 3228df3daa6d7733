/*
 * Declares Retrofit calls for translations, page control settings, countdown and brand
 * configuration, and an app-key login. Apart from getTranslations, every method takes a @Url
 * string. An absolute URL replaces the base URL and a relative one resolves against it, so callers
 * choose the address on each call. getTranslations and getInformationFooter return their bodies
 * unwrapped and throw HttpException on a non-2xx status. All the other calls return Response, so
 * callers can check the status and read body() or errorBody().
 */
package app.api2

import com.selvetia.data.requests.UniversalTranslationRequest
import com.selvetia.data.response.app.BrandSettings
import com.selvetia.data.response.translations.casinotranslations.CasinoTranslationsData
import com.telbelia.dynamicsapi.data.response.control.AccountControlResponse
import com.telbelia.dynamicsapi.data.response.control.CUInformationFooterResponse
import com.telbelia.dynamicsapi.data.response.control.ChangePasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetUsernameControlResponse
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.LoginControlResponse
import com.telbelia.dynamicsapi.data.response.control.RecoverPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.RegistrationControlResponse
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.universalapi.data.countdown.CountDownBaseConfigResponse
import com.telbelia.universalapi.data.response.base.ResponseData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ControlApi {

    /**
     * The only call here on a fixed relative path. Its data is nullable, so callers need a
     * fallback when translations are missing.
     */
    @POST("WebPage/GetTranslations")
    suspend fun getTranslations(
        @Body universalTranslationRequest: UniversalTranslationRequest,
    ): ResponseData<CasinoTranslationsData?>

    @GET
    suspend fun getRegistrationControl(
        @Url url: String,
    ): Response<RegistrationControlResponse>

    /**
     * Sent as application/x-www-form-urlencoded. clientId is written using toString, and Retrofit
     * leaves out any Field whose value is null, so a null token or appLoginKey drops that key from
     * the form.
     */
    @FormUrlEncoded
    @POST
    suspend fun loginWithAppKey(
        @Url url: String,
        @Field("ClientId") clientId: Long,
        @Field("Token") token: String?,
        @Field("AppLoginKey") appLoginKey: String?,
    ): Response<LoginResponse>

    @GET
    suspend fun getRecoverPasswordControl(
        @Url url: String,
    ): Response<RecoverPasswordControlResponse>

    @GET
    suspend fun getInformationControl(
        @Url url: String,
    ): Response<InformationControlResponse>

    @GET
    suspend fun getAccountControl(
        @Url url: String,
    ): Response<AccountControlResponse>

    /**
     * Unwrapped, so a failure throws HttpException instead of returning a Response the caller
     * could inspect.
     */
    @GET
    suspend fun getInformationFooter(
        @Url url: String,
    ): CUInformationFooterResponse

    @GET
    suspend fun getLoginControl(
        @Url url: String,
    ): Response<LoginControlResponse>

    @GET
    suspend fun getChangePasswordControl(
        @Url url: String,
    ): Response<ChangePasswordControlResponse>

    @GET
    suspend fun getForgetPasswordControl(
        @Url url: String,
    ): Response<ForgetPasswordControlResponse>

    @GET
    suspend fun getCountDownConfig(
        @Url url: String,
    ): Response<CountDownBaseConfigResponse>

    @GET
    suspend fun getBrandSettings(
        @Url url: String,
    ): Response<BrandSettings>

    @GET
    suspend fun getForgetUsernameControl(
        @Url url: String,
    ): Response<ForgetUsernameControlResponse>
}
