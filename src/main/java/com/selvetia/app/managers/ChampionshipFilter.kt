/*
 * Prunes lists of championships and tournaments in place. Each filter changes the list it is
 * given, or the tournament objects inside it, and returns that same data, so null input gives null
 * output.
 */
package com.selvetia.app.managers

import app.util4.orZero
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament

object ChampionshipFilter {

    /**
     * First removes championships with an empty childList, then those whose tournaments hold zero
     * matches in total. For example, tournaments with 0 and null matches sum to 0 and are removed.
     * Championships with null tournaments are kept.
     */
    fun filterEmptyChampionships(childChampionships: MutableList<Championship>?): MutableList<Championship>? {
        childChampionships?.removeIf { championship: Championship ->
            championship
                .hasNoChildren()
        }
        childChampionships?.removeIf { championship: Championship ->
            championship
                .hasNoMatches()
        }
        return childChampionships
    }

    /**
     * Removes championships with an empty childList or an empty, non-null tournaments list.
     */
    fun filterChampionshipsWithoutChildren(childChampionships: MutableList<Championship>?): MutableList<Championship>? {
        childChampionships?.removeIf { championship: Championship ->
            championship
                .isChildListEmpty()
        }
        childChampionships?.removeIf { championship: Championship ->
            championship
                .hasNoTournaments()
        }
        return childChampionships
    }

    /**
     * The list itself is copied, but the tournaments are shared, so removing matches also changes
     * the caller's objects. Only matches with matchType 0 are kept.
     */
    fun filterMatchesByType(tournaments: List<Tournament>?): List<Tournament> {
        if (tournaments.isNullOrEmpty()) return emptyList()
        return tournaments
            .toMutableList()
            .apply {
                forEach { tournament ->
                    tournament.matches?.removeIf { match ->
                        match.hasNonZeroMatchType()
                    }
                }
            }
    }

    private fun Championship.isChildListEmpty() = childList.isEmpty()

    private fun Championship.hasNoTournaments() = tournaments?.isEmpty() == true

    /**
     * A null tournaments list returns false, which keeps the championship. A null matches list
     * counts as 0.
     */
    private fun Championship.hasNoMatches(): Boolean {
        val sum = tournaments?.sumOf { tournament ->
            tournament.matches?.size.orZero()
        } ?: return false

        return sum == 0
    }

    private fun Championship.hasNoChildren() = childList.isEmpty()

    private fun Match.hasNonZeroMatchType() = matchType != 0

}
