package app.zalravel

import app.bet.model.BetStakeEntity

/**
 * The rows of a placed bet's details list: a header, one row per stake, and a footer.
 */
sealed class MineTiaInfo {
    data object MineTiaHeader : MineTiaInfo()

    data class MineTiaItem(val stake: BetStakeEntity) : MineTiaInfo() {
        /** The same stake, under the name the auto-bet rows read. */
        val stakesDetail: BetStakeEntity
            get() = stake
    }

    data object MineTiaFooter : MineTiaInfo()
}
