/*
 * Fetches the story list for an alias in a given language and login state, returning a Response so
 * the caller checks the status itself.
 */
package api2

import com.telbelia.dynamicsapi.data.response.story.StoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoryApi {
    /**
     * The platform code is sent under p from the parameter deviceP, and both p and d default to 2.
     */
    @GET("UiBuilderService/StoryManagement")
    suspend fun getStories(
        @Query("alias") alias: String,
        @Query("l") lang: String,
        @Query("a") isLoggedIn: Boolean,
        @Query("d") device: Int = 2,
        @Query("p") deviceP: Int = 2,
    ): Response<List<StoryResponse>>
}
