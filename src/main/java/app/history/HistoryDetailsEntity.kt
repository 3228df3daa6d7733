/*
 * One game-history entry: a required result plus optional preformatted text fields; id defaults to
 * 0.
 */
package app.history

import com.selvetia.casino.domain.enums.game.GameResult

data class HistoryDetailsEntity(
    val result: GameResult,
    val id: Long = 0,
    val title: String? = null,
    val date: String? = null,
    val amount: String? = null,
    val balanceBefore: String? = null,
    val balanceAfter: String? = null,
)
