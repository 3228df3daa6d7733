/*
 * Groups the translation sections of one JSON payload into a single root object, with one property
 * per top-level key, each typed by its section class. Jackson fills it the same way as the section
 * classes: unknown top-level keys are skipped, and a missing key leaves that section at its
 * default instance.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CasinoTranslationsData {
    /**
     * Each default is built with the section's no-arg constructor, so readers never see a missing
     * section object.
     */
    @field:JsonProperty("account")
    val account: Account = Account()

    @field:JsonProperty("accountMenu")
    val accountMenu: AccountMenu = AccountMenu()

    /**
     * A present object is read into a new section instance, not merged into this default, so its
     * own absent keys fall back to that class's initializers; for {"cashier":{"amount":"X"}},
     * cashier.amount is X, cashier.date is [date] and account stays the Account() default.
     */
    @field:JsonProperty("cashier")
    val cashier: Cashier = Cashier()

    @field:JsonProperty("changePassword")
    val changePassword: ChangePassword = ChangePassword()

    @field:JsonProperty("featuredProducts")
    val featuredProducts: FeaturedProducts = FeaturedProducts()

    @field:JsonProperty("forms")
    val forms: Forms = Forms()

    @field:JsonProperty("forgotPassword")
    val forgotPassword: ForgotPassword = ForgotPassword()

    @field:JsonProperty("forgotUsername")
    val forgotUsername: ForgotUsername = ForgotUsername()

    @field:JsonProperty("gameHistory")
    val gameHistory: GameHistory = GameHistory()

    @field:JsonProperty("general")
    val general: General = General()

    @field:JsonProperty("footerMenu")
    val footerMenu: FooterMenu = FooterMenu()

    @field:JsonProperty("mobileNavBar")
    val mobileNavBar: MobileNavBar = MobileNavBar()

    @field:JsonProperty("lobby")
    val lobby: Lobby = Lobby()

    @field:JsonProperty("lobbyHomeWidgets")
    val lobbyHomeWidgets: LobbyHomeWidgets = LobbyHomeWidgets()

    @field:JsonProperty("login")
    val login: Login = Login()

    @field:JsonProperty("mainMenu")
    val mainMenu: MainMenu = MainMenu()

    @field:JsonProperty("messages")
    val messages: Messages = Messages()

    @field:JsonProperty("offers")
    val offers: Offers = Offers()

    @field:JsonProperty("operationType")
    val operationType: OperationType = OperationType()

    @field:JsonProperty("registration")
    val registration: Registration = Registration()

    @field:JsonProperty("secondaryMenu")
    val secondaryMenu: SecondaryMenu = SecondaryMenu()

    @field:JsonProperty("promoTool")
    val promoTool: PromoTool = PromoTool()

}
