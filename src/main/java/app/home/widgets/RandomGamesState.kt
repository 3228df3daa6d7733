package app.home.widgets

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import w2.h3_2

data class RandomGamesState(
    val randomGames: List<BaseGameEntity> = h3_2.f(),
    val index: Int = 1,
    val count: Int = randomGames.size * 500,
    val initialIndex: Int = 1,
    val entity: BaseGameEntity? = null
) {
    override fun toString(): String {
        return "index: $index, count: $count, initialIndex: $initialIndex," +
                " randomGames: ${randomGames.size}"
    }

}
