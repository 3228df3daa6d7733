package conditions

import androidx.compose.runtime.Composable
import bonus.footer.CUDetailFooterForGames
import bonus.footer.CasinoFooterSection
import bonus.footer.SportFooterSection
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity

/**
 * Bonus details: the games or sports the bonus plays on, for its type. The details screen has no
 * handler for a single sport, so a sport row opens nothing.
 */
@Composable
fun HowBonusWorks(
    bonus: BonusEntity,
    details: BonusDetailsEntity?,
    allSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGames: (BonusDetailsEntity) -> Unit,
) {
    CUDetailFooterForGames(
        bonus = bonus,
        bonusItem = details,
        onSportBonusItemClick = {},
        allSportsClick = allSportsClick,
        allCasinoGamesClick = allCasinoGamesClick,
        openGameClick = openGameClick,
        seeAllGames = seeAllGames,
    )
}

/** The casino tab of a mixed bonus: its games, or the "see all" block when it has none. */
@Composable
fun CasinoGamesSection(
    details: BonusDetailsEntity?,
    allCasinoGamesClick: () -> Unit,
    openGameClick: (BonusGameEntity) -> Unit,
    seeAllGames: (BonusDetailsEntity) -> Unit,
) {
    CasinoFooterSection(details, allCasinoGamesClick, openGameClick, seeAllGames)
}

/** The sport tab of a mixed bonus: its special sports, or the "all sports" block. */
@Composable
fun SportsSection(bonus: BonusEntity, allSportsClick: () -> Unit) {
    SportFooterSection(allSportsClick = allSportsClick, onSportBonusItemClick = {}, sportGames = bonus.sportGames)
}
