/*
 * Declares one suspending fetch of top sports for a request; the wrapped list may be null.
 */
package lorvebex

import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.TopSport

/** The sportsbook feed's top sports. */
interface LorveBexSource {
    suspend fun getTopSportsList(request: GetTopSportRequest): ResponseData<MutableList<TopSport>?>
}
