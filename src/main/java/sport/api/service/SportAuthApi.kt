/*
 * Declares form-encoded POST requests to a token URL the caller supplies. One trades a client
 * secret for a SportUserToken, and the other exchanges a refresh token for a new one. Both set
 * client_id to the partner id and scope to offline_access by default.
 */
package sport.api.service

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.SportUserToken
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface SportAuthApi {

    @FormUrlEncoded
    @POST
    suspend fun sportAuthorizationToken(
        @Url url: String?,
        @Field("client_secret") token: String?,
        @Field("grant_type") grantType: String = LoginType.UserCredentials.value,
        @Field("client_id") clientId: Int = BuildConfigApp.PARTNER_ID,
        @Field("scope") scope: String = "offline_access",
    ): Response<SportUserToken>

    @FormUrlEncoded
    @POST
    fun sportRefreshToken(
        @Url url: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("grant_type") grantType: String = LoginType.RefreshToken.value,
        @Field("client_id") partnerId: Int = BuildConfigApp.PARTNER_ID,
        @Field("scope") scope: String = "offline_access",
    ): Call<SportUserToken>

}
