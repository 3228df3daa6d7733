/*
 * Defines the Profile menu destinations as singleton routes. Each route fixes a route string, an
 * integer menu id, a title, an analytics label, an outlined/filled icon pair, and optional
 * toolbar, banner and card-colour settings. Every constructor argument, including each
 * TranslationsPrefService title, is read once, when that object is first initialised, and kept in
 * a val. asEntity turns a route into a MenuEntity for display. The companion's values() is the
 * only set that find and findByRoute search, and both return the first match in the order the set
 * lists its routes.
 */
package com.selvetia.casino.routing

import androidx.compose.ui.graphics.Color
import app.promo.getJackpotColor
import app.promo.getJackpotOnColor
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import app.icons5.IconIds
import app.menu2.MenuEntity
import app.resources.DrawableResources
import app.resources.ViewIds

/**
 * Routes of the **Profile** menu.
 */
sealed class ProfileMenuRoute(
    override val route: String,
    override val menuIntId: Int = 0,
    override val title: String,
    override val analyticsName: String,
    override val icon: IconData = IconData(),
    val hasCustomToolbar: Boolean = false,
    val bannerImageResId: Int = 0,
    val cardColor: Color? = null,
) : MenuRoute(route, title) {

    /**
     * Route, id and icon come from three separate NavigationMenuRoute.Profile() calls, so this
     * entry matches that navigation destination. The toolbar flag is written out even though it
     * equals the default.
     */
    data object ProfileHome : ProfileMenuRoute(
        NavigationMenuRoute.Profile().route,
        NavigationMenuRoute.Profile().menuIntId,
        TranslationsPrefService.account.account,
        "profile home",
        NavigationMenuRoute.Profile().icon,
        hasCustomToolbar = false,
    )

    /**
     * Reuses the Profile icon rather than a pair of its own, so its icon is the same as
     * ProfileHome's.
     */
    data object PersonalData : ProfileMenuRoute(
        "PersonalDetails",
        ViewIds.personal_details,
        TranslationsPrefService.account.personalDetailsSection,
        "Personal details",
        NavigationMenuRoute.Profile().icon,
        hasCustomToolbar = false,
    )

    /**
     * Like most account sections below, this sets hasCustomToolbar to true; routes that omit it
     * keep the default of false.
     */
    data object Security : ProfileMenuRoute(
        "Security",
        ViewIds.security,
        TranslationsPrefService.account.securitySection,
        "Security",
        IconData(
            IconIds.ic_security_outlined,
            IconIds.ic_security_filled
        ),
        hasCustomToolbar = true,
    )

    data object Transactions : ProfileMenuRoute(
        "Transactions",
        ViewIds.transactions,
        TranslationsPrefService.account.transactions,
        "Transactions",
        IconData(
            IconIds.ic_transactions_outlined,
            IconIds.ic_transactions_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * The title is a fixed literal rather than a TranslationsPrefService value, so asEntity shows
     * exactly that text with only the font case applied. No toolbar flag is given, so it stays
     * false.
     */
    data object Payments : ProfileMenuRoute(
        "Payments",
        ViewIds.payments,
        "R.string.menu_payment_accounts",
        "Payments",
        IconData(
            IconIds.ic_user_profile_outlined,
            IconIds.ic_user_profile_filled
        ),
    )


    data object Messages : ProfileMenuRoute(
        "Messages",
        ViewIds.messaging,
        TranslationsPrefService.messages.messagesSection,
        "Messages",
        IconData(
            IconIds.ic_communications_outlined,
            IconIds.ic_communications_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * The analytics label is "Responsible gaming" and the id is ViewIds.responsible_gaming, while
     * the route string and object keep the name GarriRio.
     */
    data object GarriRio : ProfileMenuRoute(
        "GarriRio",
        ViewIds.responsible_gaming,
        TranslationsPrefService.account.garriRioSection,
        "Responsible gaming",
        IconData(
            IconIds.ic_responsible_gaming_outlined,
            IconIds.ic_responsible_gaming_filled
        ),
        hasCustomToolbar = true,
    )

    data object Documents : ProfileMenuRoute(
        "Documents",
        ViewIds.documents,
        TranslationsPrefService.account.documentsSection,
        "Documents",
        IconData(
            IconIds.ic_documents_outlined,
            IconIds.ic_documents_filled
        ),
        hasCustomToolbar = true,
    )

    data object ChangePassword : ProfileMenuRoute(
        "ChangePassword",
        ViewIds.change_password,
        TranslationsPrefService.changePassword.changePasswordForm,
        "Change password",
        IconData(
            IconIds.ic_change_password_outlined,
            IconIds.ic_change_password_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Route and id are taken from NavigationMenuRoute.Bets(), so a findByRoute call with the Bets
     * route string can resolve to this entry.
     */
    data object SportDraveNor : ProfileMenuRoute(
        NavigationMenuRoute.Bets().route,
        NavigationMenuRoute.Bets().menuIntId,
        TranslationsPrefService.general.sportDraveNor,
        "Sport bet history",
        IconData(
            IconIds.ic_sport_bet_history_outlined,
            IconIds.ic_sport_bet_history_filled
        )
    )

    data object GameHistory : ProfileMenuRoute(
        "GameHistoryCasino",
        ViewIds.game_history,
        TranslationsPrefService.gameHistory.gameHistory,
        "Game history",
        IconData(
            IconIds.ic_last_played_outlined,
            IconIds.ic_last_played_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Shares ViewIds.bonuses, the title and the banner with SportBonuses. Because values() lists
     * SportBonuses first, find returns SportBonuses for that id. findByRoute tells the two apart
     * by their route strings "Bonuses" and "SportBonuses".
     */
    data object CasinoBonuses : ProfileMenuRoute(
        "Bonuses",
        ViewIds.bonuses,
        TranslationsPrefService.offers.bonusesSection,
        "Bonuses",
        IconData(
            IconIds.ic_bonus_outlined,
            IconIds.ic_bonus_filled
        ),
        hasCustomToolbar = true,
        bannerImageResId = DrawableResources.banner_bonuses_card,
        cardColor = getJackpotOnColor(),
    )

    /**
     * Same id, title, icons, banner and card colour as CasinoBonuses; only the route string and
     * the object differ.
     */
    data object SportBonuses : ProfileMenuRoute(
        "SportBonuses",
        ViewIds.bonuses,
        TranslationsPrefService.offers.bonusesSection,
        "Bonuses",
        IconData(
            IconIds.ic_bonus_outlined,
            IconIds.ic_bonus_filled
        ),
        hasCustomToolbar = true,
        bannerImageResId = DrawableResources.banner_bonuses_card,
        cardColor = getJackpotOnColor(),
    )

    /**
     * Pairs the promo-code banner with getJackpotColor(), where both bonus routes use
     * getJackpotOnColor(). The colour is fixed once, when the object is initialised.
     */
    data object PromoCodes : ProfileMenuRoute(
        "PromoCodes",
        ViewIds.promo_codes,
        TranslationsPrefService.account.promoCodesSection,
        "Promo codes",
        IconData(
            IconIds.ic_offers_outlined,
            IconIds.ic_offers_filled
        ),
        bannerImageResId = DrawableResources.banner_promo_code_card,
        cardColor = getJackpotColor(),
    )

    /**
     * Named arguments skip menuIntId, so it stays 0. find filters out every route whose id is 0,
     * so this route can be reached through findByRoute only.
     */
    data object VerifyEmail : ProfileMenuRoute(
        "VerifyEmail",
        title = TranslationsPrefService.account.verifyEmailButton,
        analyticsName = "Verify email",
        icon = IconData(
            IconIds.ic_messages_unread_outlined,
            IconIds.ic_messages_unread_filled
        )
    )

    /**
     * Also has menuIntId 0, and it is not in values(), so neither find nor findByRoute ever
     * returns it.
     */
    data object UpdateVerifyEmailRoute : ProfileMenuRoute(
        "UpdateVerifyEmail",
        title = TranslationsPrefService.account.verifyEmailButton,
        analyticsName = "Update verify email status",
        icon = IconData(
            IconIds.ic_messages_unread_outlined,
            IconIds.ic_messages_unread_filled
        ),
    )

    /**
     * Has menuIntId 0 and is in values(), so only findByRoute can return it, by "ChooseVerifyType"
     * in any letter case.
     */
    data object ChooseVerifyType : ProfileMenuRoute(
        "ChooseVerifyType",
        title = TranslationsPrefService.account.accountUpdateTitle,
        analyticsName = "Chooser verify type",
        icon = IconData(
            IconIds.ic_messages_unread_outlined,
            IconIds.ic_messages_unread_filled
        ),
    )

    /**
     * Shares its title with UpdateVerifyMobileRoute. This one is in values(), so findByRoute can
     * return it; the Update variant cannot be returned by either lookup.
     */
    data object VerifyMobile : ProfileMenuRoute(
        "VerifyMobile",
        title = TranslationsPrefService.account.verifyMobileButton,
        analyticsName = "Verify mobile",
        icon = IconData(
            IconIds.ic_verification_mobile_outlined,
            IconIds.ic_verification_mobile_filled
        )
    )

    /**
     * Not in values() and has menuIntId 0, so neither companion lookup returns it.
     */
    data object UpdateVerifyMobileRoute : ProfileMenuRoute(
        "UpdateVerifyMobile",
        title = TranslationsPrefService.account.verifyMobileButton,
        analyticsName = "Update verify mobile",
        icon = IconData(
            IconIds.ic_verification_mobile_outlined,
            IconIds.ic_verification_mobile_filled
        ),
    )

    /**
     * Route "Withdrawal" with the withdrawals id and a custom toolbar. WithdrawalHistory is a
     * separate route with its own id.
     */
    data object Withdrawal : ProfileMenuRoute(
        "Withdrawal",
        ViewIds.withdrawals,
        TranslationsPrefService.account.withdrawal,
        "Withdrawal",
        IconData(
            IconIds.ic_withdrawal_outlined,
            IconIds.ic_withdrawal_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * ToolbarDeposit uses the same route string "Deposits". Only this object is in values(), so
     * findByRoute("deposits") returns Deposit.
     */
    data object Deposit : ProfileMenuRoute(
        "Deposits",
        ViewIds.deposit,
        TranslationsPrefService.account.deposit,
        "Deposit",
        IconData(
            IconIds.ic_deposits_outlined,
            IconIds.ic_deposits_filled,
        ),
        hasCustomToolbar = true,
    )

    /**
     * Uses the same phone icon pair as SelriTia; only the id, the title and the toolbar flag
     * differ.
     */
    data object CallUs : ProfileMenuRoute(
        "CallUs",
        ViewIds.call_us,
        TranslationsPrefService.general.callUs,
        "Call us",
        IconData(
            IconIds.ic_phone_outlined,
            IconIds.ic_phone_filled
        )
    )

    /**
     * Its id is ViewIds.book_a_call and its analytics label is "Book a call".
     */
    data object SelriTia : ProfileMenuRoute(
        "SelriTia",
        ViewIds.book_a_call,
        TranslationsPrefService.general.requestACall,
        "Book a call",
        IconData(
            IconIds.ic_phone_outlined,
            IconIds.ic_phone_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Identification and ExtendLimits reuse the Documents icon pair.
     */
    data object Identification : ProfileMenuRoute(
        "Identification",
        ViewIds.identification,
        TranslationsPrefService.account.identificationSection,
        "Identification",
        IconData(
            IconIds.ic_documents_outlined,
            IconIds.ic_documents_filled
        ),
        hasCustomToolbar = true,
    )

    data object ExtendLimits : ProfileMenuRoute(
        "ExtendLimits",
        ViewIds.extend_limits,
        TranslationsPrefService.account.extendLimits,
        "Extend limits",
        IconData(
            IconIds.ic_documents_outlined,
            IconIds.ic_documents_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * No toolbar flag is given, so it keeps the default of false.
     */
    data object BirthDate : ProfileMenuRoute(
        "BirthDate",
        ViewIds.birthdate,
        TranslationsPrefService.account.birthdate,
        "Birth date",
        IconData(
            IconIds.ic_input_calendar_outlined,
            IconIds.ic_input_calendar_filled
        ),
    )

    /**
     * Its id is ViewIds.prize_history and its title comes from the promoTool translations.
     */
    data object ZennoRio : ProfileMenuRoute(
        "ZennoRio",
        ViewIds.prize_history,
        TranslationsPrefService.promoTool.zennoRioTab,
        "Prize history",
        IconData(
            IconIds.ic_prize_history_outlined,
            IconIds.ic_prize_history_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Every argument except the analytics label is copied from the
     * NavigationMenuRoute.Gamification object, so the two entries show the same route, id, title
     * and icon.
     */
    data object Gamification : ProfileMenuRoute(
        NavigationMenuRoute.Gamification.route,
        NavigationMenuRoute.Gamification.menuIntId,
        NavigationMenuRoute.Gamification.title,
        "Gamification",
        NavigationMenuRoute.Gamification.icon
    )

    /**
     * Copies its values from NavigationMenuRoute.MyMission but logs under the analytics label
     * "Gamification". It is not listed in values(), so neither companion lookup returns it.
     */
    data object MyMission : ProfileMenuRoute(
        NavigationMenuRoute.MyMission.route,
        NavigationMenuRoute.MyMission.menuIntId,
        NavigationMenuRoute.MyMission.title,
        "Gamification",
        NavigationMenuRoute.MyMission.icon
    )

    /**
     * hasCustomToolbar is written out as false, which equals the default.
     */
    data object CashbackRequest : ProfileMenuRoute(
        "CashbackRequest",
        ViewIds.cashback_request,
        TranslationsPrefService.general.cashbackRequest,
        "Cashback request",
        IconData(
            IconIds.ic_cashback_outlined,
            IconIds.ic_cashback_filled
        ),
        hasCustomToolbar = false,
    )

    /**
     * The route string starts in lower case. findByRoute ignores case and also accepts the class
     * name, so both "referAFriend" and "ReferAFriend" resolve here.
     */
    data object ReferAFriend : ProfileMenuRoute(
        "referAFriend",
        ViewIds.refer_a_friend,
        TranslationsPrefService.mainMenu.referAFriend,
        "Refer a Friend",
        IconData(
            IconIds.ic_refer_friend_outlined,
            IconIds.ic_refer_friend_filled
        ),
    )

    data object Campaign : ProfileMenuRoute(
        "Campaign",
        ViewIds.campaign_offers,
        TranslationsPrefService.offers.campaignSection,
        "Campaign",
        IconData(
            IconIds.ic_campaign_outlined,
            IconIds.ic_campaign_filled
        ),
        hasCustomToolbar = true,
    )

    data object SettingsRoute : ProfileMenuRoute(
        "Settings",
        ViewIds.settings,
        TranslationsPrefService.account.settingsPage,
        "Settings",
        IconData(
            IconIds.ic_settings_outlined,
            IconIds.ic_settings_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Both IconData arguments are the outlined logout icon.
     */
    data object LogoutRoute : ProfileMenuRoute(
        "Logout",
        ViewIds.logout,
        TranslationsPrefService.general.logout,
        "Logout",
        IconData(
            IconIds.ic_logout_outlined,
            IconIds.ic_logout_outlined
        ),
    )

    /**
     * Title is the literal "KycToolStartFlow" and the icon is the default IconData(). It is not in
     * values(), so neither lookup returns it.
     */
    data object KycToolStartFlow : ProfileMenuRoute(
        "KycToolStartFlow",
        ViewIds.metamap_start_flow,
        "KycToolStartFlow",
        "Kyc tool start flow",
    )

    /**
     * Has menuIntId 0, the default icon and the personal-details title. It is not in values(), so
     * neither lookup returns it.
     */
    data object BaseWebView : ProfileMenuRoute(
        "BaseWebViewRoute",
        title = TranslationsPrefService.account.personalDetailsSection,
        analyticsName = "Base web view",
        hasCustomToolbar = true,
    )

    /**
     * Both IconData arguments are the outlined notification icon.
     */
    data object NotificationSettings : ProfileMenuRoute(
        "notificationSettings",
        ViewIds.notification_settings,
        TranslationsPrefService.account.pushNotifications,
        "",
        IconData(
            IconIds.ic_notification_outlined,
            IconIds.ic_notification_outlined,
        )
    )

    /**
     * The title comes from the cashier translations, like DepositHistory and WithdrawalHistory.
     */
    data object Declarations : ProfileMenuRoute(
        "declaration",
        ViewIds.declaration,
        TranslationsPrefService.cashier.declaration,
        "",
        IconData(
            IconIds.ic_declaration_outlined,
            IconIds.ic_declaration_filled
        ),
        hasCustomToolbar = true,
    )

    /**
     * Same route, id, title and icons as Deposit, but a distinct object, so it does not equal
     * Deposit. It is absent from values(), so lookups by "Deposits" or by ViewIds.deposit yield
     * Deposit.
     */
    data object ToolbarDeposit   : ProfileMenuRoute("Deposits",     ViewIds.deposit,     TranslationsPrefService.account.deposit,     "Deposit", IconData(
        IconIds.ic_deposits_outlined,
        IconIds.ic_deposits_filled,
    ), hasCustomToolbar = true)

    /**
     * DepositHistory and WithdrawalHistory use the same game-history icon pair.
     */
    data object DepositHistory   : ProfileMenuRoute("DepositHistory",     ViewIds.deposit_history,     TranslationsPrefService.cashier.depositHistory,     "Deposit History", IconData(
        IconIds.ic_game_history_outlined,
        IconIds.ic_game_history_filled,
    ), hasCustomToolbar = true)

    data object WithdrawalHistory   : ProfileMenuRoute("WithdrawalHistory",     ViewIds.withdrawal_history,     TranslationsPrefService.cashier.withdrawalHistory,     "Withdrawal History", IconData(
        IconIds.ic_game_history_outlined,
        IconIds.ic_game_history_filled,
    ), hasCustomToolbar = true)

    /**
     * Copies the route's fields into a MenuEntity and passes itself as screen, so the entity can
     * lead back to this route. The title goes through fontCase.applyLetterType, and the default
     * ORIGINAL is the case used when the caller gives none. customImageRes is 0 and cardColor is
     * null for routes that set no banner or colour.
     */
    fun asEntity(fontCase: FontCase = FontCase.ORIGINAL) = MenuEntity(
        id                 = menuIntId,
        screen             = this,
        text               = fontCase.applyLetterType(title),
        iconData           = icon,
        customImageRes     = bannerImageResId,
        cardColor          = cardColor,
    )

    /**
     * Lookups here search only the routes listed in values(), so a route left out of that set can
     * never be found through them.
     */
    companion object {

        // Builds a new set on every call. setOf keeps insertion order, so this listing order
        // decides which route wins when two match. For example, SportBonuses is listed before
        // CasinoBonuses, so it wins on the shared ViewIds.bonuses id.
        fun values(): Set<ProfileMenuRoute> = setOf(
            ProfileHome,
            PersonalData, Documents, Security,
            GameHistory, SportDraveNor, Transactions,
            SportBonuses, CasinoBonuses,
            Payments, PromoCodes, GarriRio, Messages,
            ChangePassword, SettingsRoute, LogoutRoute,
            VerifyEmail, VerifyMobile,
            Withdrawal, Deposit, CallUs, SelriTia, Identification, ExtendLimits,
            BirthDate, ZennoRio, ChooseVerifyType, Gamification,
            CashbackRequest, ReferAFriend, Campaign, NotificationSettings,
            Declarations, DepositHistory, WithdrawalHistory
        )

        /** Finds the route whose integer resource [menuIntId] resolves to [id]. */
        fun find(res: ResourceProvider, id: Int): ProfileMenuRoute? = values()
            .firstOrNull { it.menuIntId != 0 && res.getInteger(it.menuIntId) == id }

        // Matches case-insensitively against either the route string or the Java simple name of
        // the object's class. For example, "personaldetails" hits PersonalData by route and
        // "PersonalData" hits it by class name. A null route equals no non-null route or name, so
        // the result is null.
        fun findByRoute(route: String?) = values().firstOrNull { route.equals(it.route, ignoreCase = true) || route.equals(it::class.java.simpleName, ignoreCase = true) }
    }
}
