/*
 * Pairs a tournament response with its leaderboard; both fields are non-null.
 */
package com.selvetia.app.model.rest.data.response.mivolia

data class MivoLiaTournamentWithLeaderboard(
    val tournament: MivoLiaTournamentResponse,
    val leaderboard: MivoLiaLeaderboardResponse
)
