/*
 * Retrofit calls for login and for project and brand settings. Each takes its full URL per call
 * and returns the raw Response, so callers can check the HTTP status and error body before reading
 * the result.
 */
package app.network.api

import com.selvetia.data.response.app.BrandSettings
import com.telbelia.dynamicsapi.data.response.brand.settings.ProjectSettingsResponse
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ConfigService {
    /**
     * Sends each map entry as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @FieldMap map: Map<String, String>
    ): Response<LoginResponse>

    @GET
    suspend fun getProjectSettings(@Url url: String): Response<ProjectSettingsResponse>

    @GET
    suspend fun getProjectSettingsSecondary(@Url url: String): Response<ProjectSettingsResponse>

    @GET
    suspend fun getBrandSettings(@Url url: String): Response<BrandSettings>
}
