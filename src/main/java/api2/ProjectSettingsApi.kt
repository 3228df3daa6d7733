/*
 * Fetches brand and project configuration: registration, profile and brand settings, predefined
 * limit values, region and city lists, maintenance status, transaction types and a fresh captcha.
 * The settings and location calls share the l, d and a query keys for lang, device and isLoggedIn.
 * d defaults to 2 unless the caller passes another value. Calls with bare return types throw on
 * error, while the Response ones hand errors back.
 */
package api2

import com.selvetia.data.response.app.BrandSettings
import com.telbelia.dynamicsapi.data.response.brand.settings.CityItem
import com.telbelia.dynamicsapi.data.response.brand.settings.GenerateCaptchaResponse
import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.CDDefaultPromptLimitsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ProjectSettingsApi {

    /**
     * Cache-Control: no-cache makes any HTTP cache revalidate with the server before reusing a
     * stored response, and the same header is on both settings calls below.
     */
    @GET("ProjectSettings/GetRegistrationSettings")
    @Headers("Cache-Control: no-cache")
    suspend fun getRegistrationSettings(
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
    ): Response<ProjectSettingsResponse>

    @GET("ProjectSettings/GetProfileSettings")
    @Headers("Cache-Control: no-cache")
    suspend fun getProfileSettings(
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
    ): Response<ProjectSettingsResponse>

    @GET("ProjectSettings/GetSettings")
    @Headers("Cache-Control: no-cache")
    suspend fun getBrandSettings(
        @Query("l") language: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
    ): Response<BrandSettings>

    /**
     * This call and getBrandLimitPredefinedValues return the same type from different paths; both
     * return bare lists and throw on error.
     */
    @GET("ProjectSettings/GetLimitPredifinedValues")
    suspend fun getLimitPredefinedValues(): List<CDDefaultPromptLimitsResponse>

    @GET("BrandSettingsService/Brand/GetLimitPredifinedValues")
    suspend fun getBrandLimitPredefinedValues(): List<CDDefaultPromptLimitsResponse>

    /**
     * With countryId 5, lang "en" and isLoggedIn false, the defaults give
     * ?countryId=5&page=1&l=en&d=2&a=false, in parameter order.
     */
    @GET("ProjectSettings/GetRegions")
    suspend fun getRegionsCoroutine(
        @Query("countryId") countryId: Int,
        @Query("page") page: Int = 1,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
    ): Response<List<CityItem>>

    /**
     * cityId and regionId default to null and are then left out, so only the country, page and
     * shared keys go out unless a caller narrows the query.
     */
    @GET("ProjectSettings/GetCities")
    suspend fun getCitiesCoroutine(
        @Query("countryId") countryId: Int,
        @Query("cityId") cityId: Int? = null,
        @Query("regionId") regionId: Int? = null,
        @Query("page") page: Int = 1,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
    ): Response<List<CityItem>>

    /**
     * Returns the Boolean straight from the body, so a failed request throws instead of reading as
     * false.
     */
    @GET("ProjectSettings/CheckMaintenance")
    suspend fun checkMaintenance(): Boolean

    @GET("ProjectSettings/Nsep")
    suspend fun getNsep(): Response<String>

    @GET("BrandSettingsService/Brand/GetTransactionTypes")
    suspend fun getTransactionTypes(): List<Int>

    @GET("Captcha/Generate")
    suspend fun generateCaptcha(): Response<GenerateCaptchaResponse>

}
