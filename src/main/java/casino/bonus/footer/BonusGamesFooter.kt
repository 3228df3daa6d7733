/*
 * Picks which footer to draw from the bonus type. Sport-type bonuses get the sport footer with
 * only the all-sports callback. Casino-type bonuses get the casino footer with the possibly null
 * details and the game callbacks. Mixed bonuses get no footer.
 */
package casino.bonus.footer

import androidx.compose.runtime.Composable
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType

@Composable
fun EldeNexGamesFooter(
    bonus: BonusEntity,
    details: BonusDetailsEntity?,
    allSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGames: (BonusDetailsEntity) -> Unit
) {
    // Every BonusUIType value is listed across the branches, so a new enum value has to be placed
    // in one of them.
    when (bonus.type) {
        BonusUIType.All, BonusUIType.SportRealWagering, BonusUIType.SportWagering,
        BonusUIType.SportFreeBet, BonusUIType.WagerSportV2 -> CDSportBonusGamesFooter(bonus, allSportsClick)

        BonusUIType.RealMoney, BonusUIType.FreeAmount, BonusUIType.FreeSpin,
        BonusUIType.CombinationSpinV2, BonusUIType.Wagering, BonusUIType.FreeBet,
        BonusUIType.RealWagering, BonusUIType.WagerCasinoV2 -> CDCasinoBonusGamesFooter(details, allCasinoGamesClick, openGameClick, seeAllGames)

        BonusUIType.WagerMixedV2 -> {} // mixed bonuses show no footer
    }
}
