/*
 * Suspending calls for favourite teams: add a team, remove a team, list all favourites, and fetch
 * one team's matches. Each result comes wrapped in ResponseData, and adds and removes carry an
 * untyped payload.
 */
package app.feed2

import com.selvetia.app.application.favorites.models.GetFavoriteTeamAllMatches
import com.selvetia.app.application.favorites.models.GetFavoriteTeamsResponse
import com.selvetia.app.model.rest.data.response.ResponseData

/**
 * The signed-in user's favourite teams (competitors), as FavoriteTeamsStore reads and changes them.
 */
interface FavoriteTeamsRepository {

    suspend fun addFavoriteTeam(competitorId: Int): ResponseData<Any>

    suspend fun getFavoriteTeams(): ResponseData<List<GetFavoriteTeamsResponse>>

    suspend fun removeFavoriteTeam(competitorId: Int): ResponseData<Any>

    suspend fun getFavoriteTeamAllMatches(competitorId: Int): ResponseData<GetFavoriteTeamAllMatches>
}
