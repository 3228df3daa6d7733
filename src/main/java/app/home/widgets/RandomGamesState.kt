/*
 * Holds a list of random games with its current index, initial index, count and an optional
 * entity.
 */
package app.home.widgets

import com.selvetia.casino.domain.entity.game.BaseGameEntity

data class RandomGamesState(
    val randomGames: List<BaseGameEntity> = emptyList(),
    val index: Int = 1,
    val count: Int = randomGames.size * 500,
    val initialIndex: Int = 1,
    val entity: BaseGameEntity? = null
) {
    /**
     * Prints only the list size, and leaves out entity.
     */
    override fun toString(): String {
        return "index: $index, count: $count, initialIndex: $initialIndex," +
                " randomGames: ${randomGames.size}"
    }

}
