/*
 * Declares how top sports are loaded for a request, delivered as a Flow of lists.
 */
package app.sports.api

import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.home.TopSport
import kotlinx.coroutines.flow.Flow

interface TopSportService {
    fun loadTopSports(request: GetTopSportRequest): Flow<List<TopSport>>
}
