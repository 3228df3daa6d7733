/*
 * Fetches casino translation data for a language and login state, returning a Response so the
 * status stays visible to the caller.
 */
package api2

import com.selvetia.data.response.translations.casinotranslations.CasinoTranslationsData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationApi {

    /**
     * The language goes out twice, under lang and under l, from two separate arguments that the
     * caller fills in.
     */
    @GET("Translation/GetTranslations")
    suspend fun getTranslations(
        @Query("lang") lang: String,
        @Query("l") language: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CasinoTranslationsData>

}
