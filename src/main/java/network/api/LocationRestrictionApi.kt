/*
 * Declares one suspending Retrofit POST whose address is supplied per call, with loginKey sent as
 * a query parameter.
 */
package network.api

import com.telbelia.general.response.restriction.LocationRestrictionResponse
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LocationRestrictionApi {

    @POST
    suspend fun getLocationRestriction(
        @Url
        url: String,
        @Query("loginKey")
        loginKey: String
    ): LocationRestrictionResponse
}
