/*
 * Defines the fixed set of campaign kinds an offer can have, each a singleton giving a drawable
 * for its title, a translated button label and a navigation action. Callers read these three
 * values from whichever kind they hold, and Parcelable lets a kind be passed in bundles between
 * screens.
 */
package com.selvetia.casino.feature.campaign

import android.os.Parcelable
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.parcelize.Parcelize
import app.resources.DrawableResources

sealed class CampaignType : Parcelable {
    /**
     * Holds a DrawableResources value, not a string resource.
     */
    abstract val titleResId: Int

    abstract val buttonText: String

    abstract val navigateAction: NavigateAction

    @Parcelize
    data object Deposit : CampaignType() {
        override val titleResId: Int = DrawableResources.offer_deposit

        /**
         * Object properties initialize once, on first access to Deposit, so later translation
         * changes in prefs are not picked up; the other kinds behave the same.
         */
        override val buttonText: String = TranslationsPrefService.offers.depositButton

        override val navigateAction: NavigateAction = toNavigateAction()
    }

    @Parcelize
    data object Bet : CampaignType() {
        override val titleResId: Int = DrawableResources.offer_bet

        override val buttonText: String = TranslationsPrefService.offers.betButton

        private val navigateEnabled: Boolean = true

        override val navigateAction: NavigateAction = toNavigateAction()
    }

    @Parcelize
    data object BetCumulative : CampaignType() {
        override val titleResId: Int = DrawableResources.offer_bet_cumulative

        override val buttonText: String = TranslationsPrefService.offers.claimButton

        override val navigateAction: NavigateAction = toNavigateAction()
    }

    @Parcelize
    data object AllGames : CampaignType() {
        override val titleResId: Int = DrawableResources.offer_see_games

        /**
         * Unlike the other kinds, this label comes from the account translations, not offers.
         */
        override val buttonText: String = TranslationsPrefService.account.seeGamesButton

        override val navigateAction: NavigateAction = toNavigateAction()
    }

    @Parcelize
    data object Verify : CampaignType() {
        override val titleResId: Int = DrawableResources.offer_verify

        override val buttonText: String = TranslationsPrefService.offers.verifyButton

        override val navigateAction: NavigateAction = toNavigateAction()
    }
}
