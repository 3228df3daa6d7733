/*
 * Fetches a caller-supplied URL with orderNumber as a query key, returning the body as a String.
 */
package app.api3

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RawResponseApi {
    @GET
    suspend fun getRawResponse(
        @Url url: String,
        @Query("orderNumber") orderNumber: Long,
    ): String

}
