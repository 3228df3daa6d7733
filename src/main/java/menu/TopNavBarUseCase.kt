/*
 * Builds the top navigation entries and publishes a fresh list each time the sport balance
 * changes. createItems walks MenuSection.entries in declaration order, so the enum's order sets
 * the display order. Each entry is added only when its flavor flag, build config or runtime state
 * allows it. The bonuses and tournament entries show badges taken from the balance, and they also
 * require sharedLiveData to hold a non-null value. invoke returns a cold flow that rebuilds the
 * list for every balance value the LiveData delivers.
 */
package menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.flags4.FlavorHelper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.melbetgh.R

class TopNavBarUseCase(
    private val context: Context,
    private val balance: LiveData<SportBalance?>,
    private val sharedLiveData: StateFlow<*>,
    private val flavorHelper: FlavorHelper,
) : ItemProvider<TopNavBarItem> {

    /**
     * An amount of exactly 0.0 gives no badge. Any other amount, negative ones included, becomes a
     * formatted currency badge.
     */
    private fun bonusesItem(bonusAmount: Double) = TopNavBarItem(
        type = MenuSection.Bonuses,
        imageId = R.drawable.bonuese_home_tab,
        title = TranslationsPrefService.sportTranslations.topNavBarBonuses,
        subTitle = if (bonusAmount == 0.0) null else CurrencyFormatter.formatCurrency(bonusAmount)
    )

    /**
     * Returns null when tournaments are off for the user, and createItems then adds nothing. Only
     * a positive amount shows a badge: for 3.0 the badge is " |  " followed by 3.0 formatted with
     * two decimals.
     */
    private fun tournamentItem(bonusAmount: Double): TopNavBarItem? =
        if (Config.isTournamentEnabledForUser)
            TopNavBarItem(
                type = MenuSection.Tournament,
                imageId = R.drawable.sport_tournament_home_tab,
                title = TranslationsPrefService.sportTranslations.topNavBarTournament,
                subTitle = if (bonusAmount > 0.0) " |  ${CurrencyFormatter.formatCurrencyWithDecimals(bonusAmount, 2)}" else null
            )
        else null


    private fun sportCalendarItem() = TopNavBarItem(
        type = MenuSection.SportCalendar,
        imageId = R.drawable.ic_calendar_colored,
        title = TranslationsPrefService.general.calendar5,
    )

    private fun favoritesItem() = TopNavBarItem(
        type = MenuSection.Favorites,
        imageId = R.drawable.favorites_hom_tab,
        title = TranslationsPrefService.sportTranslations.topNavBarFavorites,
    )

    private fun promotionsItem() = TopNavBarItem(
        type = MenuSection.Promotions,
        imageId = R.drawable.ic_promotion_colored,
        title = TranslationsPrefService.general.promotions,
    )

    /**
     * Outside isProjectX builds, the entry appears only when the pre-match sport map holds this
     * key. The value found is used only as a presence check.
     */
    private fun virtualSportItem(): TopNavBarItem? {
        if (!BuildConfigApp.isProjectX) {
            SocketDataManager.getInstance().preMatchSportMap["4facad6b-9e38-4768-9209-54808b179b1e"]
                ?: return null
        }
        return TopNavBarItem(
            type = MenuSection.VirtualSport,
            imageId = R.drawable.ic_virtual_games_colored,
            title = TranslationsPrefService.sportTranslations.virtualSport,
        )
    }

    private fun eSportItem() = TopNavBarItem(
        type = MenuSection.ESport,
        imageId = R.drawable.e_sport_home_tab,
        title = TranslationsPrefService.sportTranslations.esport,
    )

    private fun casinoItem() = TopNavBarItem(
        type = MenuSection.Casino,
        imageId = R.drawable.ic_casino_bonus_4,
        title = TranslationsPrefService.general.casino,
    )

    private fun isEsportAvailable(): Boolean {
        return flavorHelper.hasEsportOnSportTopTabs()
    }

    /**
     * Each section adds at most one entry, and a section whose condition fails is simply skipped.
     */
    private fun createItems(balance: SportBalance?): MutableList<TopNavBarItem> {
        val navBars = mutableListOf<TopNavBarItem>()
        MenuSection.entries.map { menuItem ->
            when (menuItem) {
                MenuSection.Favorites -> {
                    navBars.add(favoritesItem())
                }

                MenuSection.ESport -> {

                    if (isEsportAvailable()) {
                        navBars.add(eSportItem())
                    }

                }

                MenuSection.Casino -> {
                    if (BuildConfigApp.HAS_CASINO_PAGE) {
                        navBars.add(casinoItem())
                    }
                }

                MenuSection.Promotions -> {
                    if (flavorHelper.hasPromotionItems()) {
                        navBars.add(promotionsItem())
                    }
                }

                MenuSection.SportCalendar -> {

                    if (flavorHelper.hasSportCalendar()) {
                        navBars.add(sportCalendarItem())
                    }

                }

                MenuSection.Bonuses -> {

                    if (flavorHelper.hasBonuses()) {
                        // If the balance is missing or not yet loaded, the amount falls back to
                        // 0.0, so the entry still shows but without a badge.
                        if (isBalanceLoaded() && balance != null)
                            navBars.add(bonusesItem(balance.bonusBalance))
                        else
                            navBars.add(bonusesItem(0.0))
                    }

                }

                MenuSection.Tournament -> {
                    // Unlike bonuses, the tournament entry is left out entirely until the balance
                    // is loaded.
                    if (flavorHelper.hasTournament() && isBalanceLoaded() && balance != null)
                        tournamentItem(balance.tournamentBalance)?.let { navBars.add(it) }
                }


                MenuSection.VirtualSport -> if (flavorHelper.hasVirtualSport()) virtualSportItem()?.let {
                    navBars.add(
                        it
                    )
                }

                // GroupStage never adds an entry.
                MenuSection.GroupStage -> {}
            }
        }
        return navBars
    }

    /**
     * Counts as loaded whenever sharedLiveData holds any non-null value. The value itself is never
     * inspected.
     */
    private fun isBalanceLoaded(): Boolean {
        return sharedLiveData.value != null
    }

    override fun invoke(): Flow<List<TopNavBarItem>> = flow {
        createItems(balance.value)
        // Flags, config and translations are read only inside createItems, so changes to them show
        // up only when the next balance value arrives.
        balance.asFlow().collect {
            val list = createItems(it)
            emit(list)
        }
    }
}
