/*
 * Retrofit call that fetches the rules list from a full URL; a non-2xx response throws instead of
 * returning.
 */
package app.network.api

import com.telbelia.dynamicsapi.data.response.rules.CDGetRulesDataResponseItem
import retrofit2.http.GET
import retrofit2.http.Url

interface RulesService {
    @GET
    suspend fun getRules(@Url url: String): List<CDGetRulesDataResponseItem>
}
