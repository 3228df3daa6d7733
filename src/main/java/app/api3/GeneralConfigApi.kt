/*
 * Fetches GeneralConfig from an address chosen at call time, keeping Retrofit's raw Response.
 */
package app.api3

import com.selvetia.data.store.entity.GeneralConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface GeneralConfigApi
{
    @GET
    suspend fun getGeneralConfig(
        @Url url: String
    ): Response<GeneralConfig>
}
