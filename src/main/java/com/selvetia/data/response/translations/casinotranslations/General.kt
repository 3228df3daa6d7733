/*
 * Holds one block of display strings that Jackson fills from a JSON translations object, with one
 * String property per key. Deserialization builds the object with every initializer applied and
 * then overwrites only the properties whose keys appear in the JSON, so each default is what a
 * missing key leaves on screen. The defaults are of three kinds: an empty string, a bracketed
 * placeholder that makes the absent text visible, and finished English text that reads well
 * without a server value. Every property is a read-only val, so callers cannot change the text
 * after it has been read.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the JSON are skipped rather than failing the whole read, so the JSON can carry
 * entries this class has no property for. NON_NULL only matters when this object is written back
 * to JSON, where it leaves out a property whose value is null at that moment. The class is plain
 * rather than a data class, so equals and hashCode work by identity: two instances holding
 * identical text are not equal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class General {
    @JsonProperty("faqKey")
    val faqKey: String = ""

    @JsonProperty("vipPromoPage")
    val vipPromoPage: String = ""

    @JsonProperty("account")
    val account: String = ""

    @JsonProperty("activateButton")
    val activateButton: String = ""

    @JsonProperty("address")
    val address: String = ""

    @JsonProperty("all")
    val all: String = ""

    @JsonProperty("allGames")
    val allGames: String = ""

    /** A format pattern with one %s, the name of what is included. */
    @JsonProperty("include")
    val include: String = ""

    @JsonProperty("emailKey")
    val emailKey: String = ""

    @JsonProperty("webKey")
    val webKey: String = ""

    @JsonProperty("warningHint")
    val warningHint: String = ""

    @JsonProperty("managerKey")
    val managerKey: String = ""

    @JsonProperty("phoneKey")
    val phoneKey: String = ""

    @JsonProperty("amount")
    val amount: String = ""

    @JsonProperty("approved")
    val approved: String = ""

    @JsonProperty("attachFileButton")
    val attachFileButton: String = ""

    @JsonProperty("languageChangeHint")
    val languageChangeHint: String = ""

    @JsonProperty("backButton")
    val backButton: String = ""

    @JsonProperty("backgammon")
    val backgammon: String = ""

    @JsonProperty("badgeBonus")
    val badgeBonus: String = ""

    @JsonProperty("badgeCashback")
    val badgeCashback: String = ""

    @JsonProperty("badgeExclusive")
    val badgeExclusive: String = ""

    @JsonProperty("badgeHot")
    val badgeHot: String = ""

    @JsonProperty("loginMessage")
    val loginMessage: String = ""

    @JsonProperty("badgeJackpot")
    val badgeJackpot: String = ""

    @JsonProperty("badgeNew")
    val badgeNew: String = ""

    @JsonProperty("badgePopular")
    val badgePopular: String = ""

    @JsonProperty("badgePremium")
    val badgePremium: String = ""

    @JsonProperty("badgeSoon")
    val badgeSoon: String = ""

    @JsonProperty("badgeTop")
    val badgeTop: String = ""

    @JsonProperty("badgeTournament")
    val badgeTournament: String = ""

    @JsonProperty("badgeTrending")
    val badgeTrending: String = ""

    /**
     * Unlike most keys above, a missing "badgeFree" entry shows the literal "[badgeFree]" instead
     * of an empty badge. An empty default renders nothing, so only a bracketed default makes the
     * gap visible on screen.
     */
    @JsonProperty("badgeFree")
    val badgeFree: String = "[badgeFree]"

    @JsonProperty("balance")
    val balance: String = ""

    @JsonProperty("balanceAfter")
    val balanceAfter: String = ""

    @JsonProperty("biggestWin")
    val biggestWin: String = "[biggestWin]"

    @JsonProperty("birthdate")
    val birthdate: String = ""

    /**
     * closeButton defaults to finished English, so a dialog still shows a readable "Close" label
     * when the translations omit this key.
     */
    @JsonProperty("closeButton")
    val closeButton: String = "Close"

    @JsonProperty("sportMain")
    val sportMain: String = ""

    /**
     * Each onBrd and toolTip key below that ends in Info has a partner without the suffix. All of
     * them default to empty, so a missing entry shows no text at all rather than a placeholder.
     */
    @JsonProperty("onBrdContinue")
    val onBrdContinue: String = ""

    @JsonProperty("onBrdNext")
    val onBrdNext: String = ""

    @JsonProperty("onBrdTryIt")
    val onBrdTryIt: String = ""

    @JsonProperty("onBrdChat")
    val onBrdChat: String = ""

    @JsonProperty("onBrdFavorites")
    val onBrdFavorites: String = ""

    @JsonProperty("onBrdFavEvent")
    val onBrdFavEvent: String = ""

    @JsonProperty("onBrdChatInfo")
    val onBrdChatInfo: String = ""

    @JsonProperty("onBrdFavoritesInfo")
    val onBrdFavoritesInfo: String = ""

    @JsonProperty("onBrdFavEventInfo")
    val onBrdFavEventInfo: String = ""

    @JsonProperty("onBrdFavAndNotificationsInfo")
    val onBrdFavAndNotificationsInfo: String = ""

    @JsonProperty("onBrdFavAndNotifications")
    val onBrdFavAndNotifications: String = ""

    @JsonProperty("toolTipScoreBoard")
    val toolTipScoreBoard: String = ""

    @JsonProperty("toolTipScoreBoardInfo")
    val toolTipScoreBoardInfo: String = ""

    @JsonProperty("toolTipAISwitcher")
    val toolTipAISwitcher: String = ""

    @JsonProperty("toolTipAISwitcherInfo")
    val toolTipAISwitcherInfo: String = ""

    @JsonProperty("toolTipMenuSwitcher")
    val toolTipMenuSwitcher: String = ""

    @JsonProperty("toolTipMenuSwitcherInfo")
    val toolTipMenuSwitcherInfo: String = ""

    @JsonProperty("update")
    val update: String = ""

    @JsonProperty("casino")
    val casino: String = ""

    @JsonProperty("casinoJackpot")
    val casinoJackpot: String = ""

    @JsonProperty("changeButtonTitle")
    val changeButtonTitle: String = ""

    @JsonProperty("eSportPrematch")
    val eSportPrematch: String = ""

    @JsonProperty("sportPrematch")
    val sportPrematch: String = ""

    @JsonProperty("city")
    val city: String = ""

    @JsonProperty("region")
    val region: String = ""

    @JsonProperty("eSportLive")
    val eSportLive: String = ""

    @JsonProperty("confirmButton")
    val confirmButton: String = ""

    @JsonProperty("confirmPassword")
    val confirmPassword: String = ""

    @JsonProperty("country")
    val country: String = ""

    @JsonProperty("crash")
    val crash: String = ""

    @JsonProperty("currency")
    val currency: String = ""

    /**
     * The daily key here has a bracketed default, while its weekly and monthly counterparts
     * further down default to empty. Of the three, only a missing daily entry is visible on
     * screen.
     */
    @JsonProperty("dailySelvaBex")
    val dailySelvaBex: String = "[dailySelvaBex]"

    @JsonProperty("date")
    val date: String = ""

    @JsonProperty("dateRange")
    val dateRange: String = "[dateRange]"

    @JsonProperty("day")
    val day: String = ""

    @JsonProperty("days")
    val days: String = ""

    @JsonProperty("demo")
    val demo: String = ""

    @JsonProperty("deposit")
    val deposit: String = ""

    @JsonProperty("details")
    val details: String = ""

    @JsonProperty("email")
    val email: String = ""

    @JsonProperty("emailOrMobile")
    val emailOrMobile: String = ""

    @JsonProperty("error")
    val error: String = ""

    /**
     * A Kotlin identifier cannot begin with a digit, so the JSON key "404ErrorMessage" is bound to
     * errorMessage through the annotation. Code must read errorMessage to get this text.
     */
    @JsonProperty("404ErrorMessage")
    val errorMessage: String = ""

    @JsonProperty("esport")
    val esport: String = ""

    @JsonProperty("expired")
    val expired: String = ""

    /**
     * The three favAmount keys are separate properties, not a list. A fourth value would need its
     * own key and its own property.
     */
    @JsonProperty("favAmount1")
    val favAmount1: String = ""

    @JsonProperty("favAmount2")
    val favAmount2: String = ""

    @JsonProperty("favAmount3")
    val favAmount3: String = ""

    @JsonProperty("favKey")
    val favKey: String = ""

    @JsonProperty("filter")
    val filter: String = ""

    @JsonProperty("filter2")
    val filter2: String = ""

    @JsonProperty("firstName")
    val firstName: String = ""

    @JsonProperty("from")
    val from: String = ""

    @JsonProperty("game")
    val game: String = ""

    /**
     * A missing "restrictedcountry" entry shows "[restrictedcountry]". The key is all lower case
     * and Jackson matches it exactly, so a "restrictedCountry" entry in the JSON would leave the
     * placeholder in place.
     */
    @JsonProperty("restrictedcountry")
    val restrictedcountry: String = "[restrictedcountry]"

    @JsonProperty("gameHistory")
    val gameHistory: String = ""

    @JsonProperty("gameLaunchBettingDisabled")
    val gameLaunchBettingDisabled: String = ""

    @JsonProperty("gameLaunchFailedAccountBlocked")
    val gameLaunchFailedAccountBlocked: String = ""

    @JsonProperty("gameLaunchFailedMissingVerification")
    val gameLaunchFailedMissingVerification: String = ""

    @JsonProperty("gameLaunchFailedText1")
    val gameLaunchFailedText1: String = ""

    @JsonProperty("gameLaunchFailedText2")
    val gameLaunchFailedText2: String = ""

    @JsonProperty("gameLaunchFailedText3")
    val gameLaunchFailedText3: String = ""

    @JsonProperty("gameLaunchVersionsDisabled")
    val gameLaunchVersionsDisabled: String = ""

    @JsonProperty("gender")
    val gender: String = ""

    @JsonProperty("history")
    val history: String = ""

    @JsonProperty("home")
    val home: String = ""

    @JsonProperty("hours")
    val hours: String = ""

    /**
     * Like every other property here, id is display text read from the key "id", and it defaults
     * to empty.
     */
    @JsonProperty("id")
    val id: String = ""

    @JsonProperty("join")
    val join: String = ""

    @JsonProperty("kycHistory")
    val kycHistory: String = ""

    @JsonProperty("language")
    val language: String = ""

    @JsonProperty("last14Days")
    val last14Days: String = ""

    @JsonProperty("last24Hours")
    val last24Hours: String = ""

    @JsonProperty("last30Days")
    val last30Days: String = ""

    @JsonProperty("last7Days")
    val last7Days: String = ""

    @JsonProperty("lastName")
    val lastName: String = ""

    @JsonProperty("lastWin")
    val lastWin: String = "[lastWin]"

    @JsonProperty("likeKey")
    val likeKey: String = ""

    @JsonProperty("live")
    val live: String = ""

    @JsonProperty("lobby")
    val lobby: String = ""

    @JsonProperty("loginButton")
    val loginButton: String = ""

    @JsonProperty("logout")
    val logout: String = ""

    @JsonProperty("me")
    val me: String = ""

    @JsonProperty("middleName")
    val middleName: String = ""

    @JsonProperty("min")
    val min: String = ""

    @JsonProperty("minutes")
    val minutes: String = ""

    @JsonProperty("mobileNumber")
    val mobileNumber: String = ""

    @JsonProperty("weeklySelvaBex")
    val weeklySelvaBex: String = ""

    @JsonProperty("monthlySelvaBex")
    val monthlySelvaBex: String = ""

    @JsonProperty("more")
    val more: String = ""

    @JsonProperty("mostLiked")
    val mostLiked: String = ""

    @JsonProperty("myBetsKey")
    val myBetsKey: String = ""

    @JsonProperty("mySelvaBex")
    val mySelvaBex: String = ""

    @JsonProperty("newPassword")
    val newPassword: String = ""

    @JsonProperty("nextButton")
    val nextButton: String = ""

    @JsonProperty("mhcKey")
    val mhcKey: String = ""

    @JsonProperty("typesOfGames")
    val typesOfGames: String = ""

    @JsonProperty("ageRestriction")
    val ageRestriction: String = ""

    @JsonProperty("appVersion")
    val appVersion: String = ""

    @JsonProperty("noPromotions")
    val noPromotions: String = ""

    @JsonProperty("noResultText")
    val noResultText: String = ""

    @JsonProperty("noResult")
    val noResult: String = ""

    /**
     * This bracketed default holds words with spaces rather than the key name. A missing
     * "noSelvaBex" entry therefore displays "[No Top Winners]".
     */
    @JsonProperty("noSelvaBex")
    val noSelvaBex: String = "[No Top Winners]"

    @JsonProperty("none")
    val none: String = ""

    @JsonProperty("okButton")
    val okButton: String = ""

    @JsonProperty("openLiveChat")
    val openLiveChat: String = ""

    @JsonProperty("or")
    val or: String = ""

    @JsonProperty("other")
    val other: String = ""

    @JsonProperty("password")
    val password: String = ""

    @JsonProperty("penalty")
    val penalty: String = ""

    @JsonProperty("pending")
    val pending: String = ""

    @JsonProperty("pep")
    val pep: String = ""

    @JsonProperty("promoCode")
    val promoCode: String = ""

    @JsonProperty("noNotifications")
    val noNotifications: String = ""

    @JsonProperty("promotions")
    val promotions: String = ""

    /**
     * The JSON key "newsLatestTitle" fills the property latestNews, so searching the code for the
     * key name will not find where this text is read.
     */
    @JsonProperty("newsLatestTitle")
    val latestNews: String = ""

    @JsonProperty("newsMinRead")
    val newsMinRead: String = ""

    @JsonProperty("providers")
    val providers: String = ""

    @JsonProperty("range")
    val range: String = ""

    @JsonProperty("recommendedBanner")
    val recommendedBanner: String = ""

    @JsonProperty("registrationButton")
    val registrationButton: String = ""

    @JsonProperty("resetButton")
    val resetButton: String = ""

    @JsonProperty("rollover")
    val rollover: String = ""

    @JsonProperty("search")
    val search: String = ""

    @JsonProperty("searchProvider")
    val searchProvider: String = ""

    @JsonProperty("sec")
    val sec: String = ""

    @JsonProperty("seconds")
    val seconds: String = ""

    @JsonProperty("sendButton")
    val sendButton: String = ""

    @JsonProperty("sessionExpired")
    val sessionExpired: String = ""

    @JsonProperty("showButton")
    val showButton: String = ""

    @JsonProperty("sicbo")
    val sicbo: String = ""

    @JsonProperty("sportDraveNor")
    val sportDraveNor: String = ""

    @JsonProperty("sports")
    val sports: String = ""

    @JsonProperty("statistics")
    val statistics: String = ""

    @JsonProperty("status")
    val status: String = ""

    @JsonProperty("supportKey")
    val supportKey: String = ""

    @JsonProperty("tag")
    val tag: String = ""

    @JsonProperty("to")
    val to: String = ""

    @JsonProperty("topCasinoGames")
    val topCasinoGames: String = ""

    @JsonProperty("topLiveCasinoGames")
    val topLiveCasinoGames: String = ""

    @JsonProperty("selvaBex")
    val selvaBex: String = ""

    @JsonProperty("tournament")
    val tournament: String = ""

    @JsonProperty("tournaments")
    val tournaments: String = ""

    @JsonProperty("transactions")
    val transactions: String = ""

    @JsonProperty("tvGames")
    val tvGames: String = ""

    @JsonProperty("type")
    val type: String = ""

    @JsonProperty("typeGameName")
    val typeGameName: String = ""

    @JsonProperty("unused")
    val unused: String = ""

    @JsonProperty("updateButton")
    val updateButton: String = ""

    @JsonProperty("used")
    val used: String = ""

    @JsonProperty("userName")
    val userName: String = ""

    @JsonProperty("verificationCode")
    val verificationCode: String = ""

    @JsonProperty("verifyButton")
    val verifyButton: String = ""

    @JsonProperty("virtualSport")
    val virtualSport: String = ""

    @JsonProperty("withdrawal")
    val withdrawal: String = ""

    @JsonProperty("withdrawals")
    val withdrawals: String = ""

    @JsonProperty("wrongMobileNumberFormat")
    val wrongMobileNumberFormat: String = ""

    @JsonProperty("yesButton")
    val yesButton: String = ""

    @JsonProperty("zipCode")
    val zipCode: String = ""

    @JsonProperty("introduction")
    val introduction: String = ""

    @JsonProperty("introductionDescription1")
    val introductionDescription1: String = ""

    /**
     * This property name differs from its key "introductionDescription1Details". The key decides
     * what is read, while callers must use the property name exactly as written.
     */
    @JsonProperty("introductionDescription1Details")
    val iIntroductionDescription1Details: String = ""

    @JsonProperty("introductionDescription2")
    val introductionDescription2: String = ""

    @JsonProperty("introductionDescription2Details")
    val introductionDescription2Details: String = ""

    @JsonProperty("introductionDescription3")
    val introductionDescription3: String = ""

    @JsonProperty("introductionDescription3Details")
    val introductionDescription3Details: String = ""

    @JsonProperty("introductionButton")
    val introductionButton: String = ""

    @JsonProperty("mivoLia")
    val mivoLia: String = ""

    @JsonProperty("clientNotFound")
    val clientNotFound: String = ""

    /**
     * This default is the bare key with no brackets, so a missing entry shows "goToJackpotGames"
     * as plain text.
     */
    @JsonProperty("goToJackpotGames")
    val goToJackpotGames: String = "goToJackpotGames"

    @JsonProperty("termsAndConditionsText")
    val termsAndConditionsText: String = "[termsAndConditionsText]"

    @JsonProperty("termsAndConditionsText1")
    val termsAndConditionsText1: String = ""

    @JsonProperty("termsAndConditionsText2")
    val termsAndConditionsText2: String = ""

    @JsonProperty("acceptButton")
    val acceptButton: String = ""

    @JsonProperty("declineButton")
    val declineButton: String = ""

    @JsonProperty("termsPopupText1")
    val termsPopupText1: String = ""

    @JsonProperty("termsPopupText2")
    val termsPopupText2: String = ""

    @JsonProperty("totoCasino")
    val totoCasino: String = ""

    @JsonProperty("totoExpert")
    val totoExpert: String = ""

    /**
     * The JSON key "cnp" fills groupStage. The two names share nothing, so tracing where this text
     * comes from means looking the key up here.
     */
    @JsonProperty("cnp")
    val groupStage: String = ""

    /**
     * The default is a fixed display name rather than a placeholder, so the label reads as
     * intended even when the key is absent. casinoTournaments below follows the same pattern.
     */
    @JsonProperty("thunderBite")
    val thunderBite: String = "ThunderBite"

    @JsonProperty("casinoTournaments")
    val casinoTournaments: String = "Casino Tournaments"

    @JsonProperty("pwapp")
    val pwapp: String = ""

    @JsonProperty("needHelp")
    val needHelp: String = "[needHelp]"

    @JsonProperty("sportJackpot")
    val sportJackpot: String = ""

    @JsonProperty("noButton")
    val noButton: String = ""

    @JsonProperty("jackpotTotalWinners")
    val jackpotTotalWinners: String = "[jackpotTotalWinners]"

    /**
     * These two messages default to complete English sentences, so they read properly even when no
     * translation for them has been loaded.
     */
    @JsonProperty("internetOffText")
    val internetOffText: String = "There is no internet connection"

    @JsonProperty("internetOffInfo")
    val internetOffInfo: String = "You may have a VPN connected. If there are problems with the application, we recommend disabling it"

    /**
     * turnOffButton and turnOnButton are separate keys with separate placeholders. One toggle
     * label can arrive while the other still shows its brackets.
     */
    @JsonProperty("turnOffButton")
    val turnOffButton: String = "[turnOffButton]"

    @JsonProperty("turnOnButton")
    val turnOnButton: String = "[turnOnButton]"

    /**
     * The title, text and continue-button defaults together form one readable English dialog, so
     * none of the three depends on the JSON supplying its key.
     */
    @JsonProperty("anotherDevicePopUpTitle")
    val anotherDevicePopUpTitle: String = "Another device was logged in "

    @JsonProperty("anotherDevicePopUpText")
    val anotherDevicePopUpText: String = "It appears that you have logged in from another device. Would you like to continue using this app on this device, or close the application?"

    @JsonProperty("continueOnThisDeviceButton")
    val continueOnThisDeviceButton: String = "Continue On This Device"

    @JsonProperty("lastSessionTitle")
    val lastSessionTitle: String = "[lastSessionTitle]"

    @JsonProperty("viewAllPromotionsButton")
    val viewAllPromotionsButton: String = "[viewAllPromotionsButton]"

    @JsonProperty("cashbackRequest")
    val cashbackRequest: String = "[cashbackRequest]"

    @JsonProperty("requestIn")
    val requestIn: String = "[requestIn]"

    @JsonProperty("accepted")
    val accepted: String = "[accepted]"

    @JsonProperty("rejected")
    val rejected: String = "[rejected]"

    @JsonProperty("topMatchesLive")
    val topMatchesLive: String = "[topMatchesLive]"

    /**
     * gfOnboardingMainTitle and gfOnboardingAccountTitle share the default "[New Missions]", but
     * each has its own key, so the JSON can give them different texts. These gf defaults hold
     * bracketed words rather than key names, so a missing entry shows readable text inside
     * brackets.
     */
    @JsonProperty("gfOnboardingMainTitle")
    val gfOnboardingMainTitle: String = "[New Missions]"

    @JsonProperty("gfOnboardingMain")
    val gfOnboardingMain: String = "[Here, you can view new missions and activities, as well as win bonuses!]"

    @JsonProperty("gfOnboardingAccountTitle")
    val gfOnboardingAccountTitle: String = "[New Missions]"

    @JsonProperty("gfOnboardingAccount")
    val gfOnboardingAccount: String = "[Let's get started with some new activities!]"

    @JsonProperty("gfOnboardingLeftMenuTitle")
    val gfOnboardingLeftMenuTitle: String = "[New Activities!]"

    @JsonProperty("gfOnboardingLeftMenu")
    val gfOnboardingLeftMenu: String = "[Join to explore new benefits and activities!]"

    @JsonProperty("playerLimitNoticeTitle")
    val playerLimitNoticeTitle: String = "[playerLimitNoticeTitle]"

    /**
     * For emptyPromotionText and calendarSubtitleText, the placeholder starts with a capital
     * letter, so a missing entry shows "[EmptyPromotionText]" or "[CalendarSubtitleText]". The
     * JSON key itself is still matched in its lower-camel-case spelling.
     */
    @JsonProperty("emptyPromotionText")
    val emptyPromotionText: String = "[EmptyPromotionText]"

    @JsonProperty("calendarSubtitleText")
    val calendarSubtitleText: String = "[CalendarSubtitleText]"

    @JsonProperty("notShowText")
    val notShowText: String = "[notShowText]"

    /**
     * calendar1 to calendar5 are five fixed keys, and each missing one shows its own numbered
     * placeholder. For example, an absent "calendar3" yields "[calendar3]".
     */
    @JsonProperty("calendar1")
    val calendar1: String = "[calendar1]"

    @JsonProperty("calendar2")
    val calendar2: String = "[calendar2]"

    @JsonProperty("calendar3")
    val calendar3: String = "[calendar3]"

    @JsonProperty("calendar4")
    val calendar4: String = "[calendar4]"

    @JsonProperty("calendar5")
    val calendar5: String = "[calendar5]"

    /**
     * The JSON key is "lastloginSessionHint", with a lower-case l in "login", while the property
     * uses a capital L. Only the exact key spelling fills it, so a "lastLoginSessionHint" entry in
     * the JSON would leave "[lastloginSessionHint]" showing.
     */
    @JsonProperty("lastloginSessionHint")
    val lastLoginSessionHint: String = "[lastloginSessionHint]"
    @JsonProperty("secondaryBanner")
    val secondaryBanner: String = "[secondaryBanner]"

    @JsonProperty("featuredBanner")
    val featuredBanner: String = "[featuredBanner]"

    @JsonProperty("topTvGames")
    val topTvGames: String = "[topTvGames]"

    @JsonProperty("topVirtualSports")
    val topVirtualSports: String = "[topVirtualSports]"

    @JsonProperty("wrongPasswordFormat")
    val wrongPasswordFormat: String = "[wrongPasswordFormat]"

    @JsonProperty("passwordsMustMatch")
    val passwordsMustMatch: String = "[passwordsMustMatch]"

    @JsonProperty("enterYourNewPassword")
    val enterYourNewPassword: String = "[enterYourNewPassword]"

    @JsonProperty("confirmYourPassword")
    val confirmYourPassword: String = "[confirmYourPassword]"

    @JsonProperty("countryRestriction")
    val countryRestriction: String = "[countryRestriction]"

    /**
     * Like errorMessage, this property maps a key that begins with a digit, "403ErrorMessage". Its
     * placeholder shows that key in brackets.
     */
    @JsonProperty("403ErrorMessage")
    val restrictionErrorMessage: String = "[403ErrorMessage]"

    @JsonProperty("menuAviator")
    val menuAviator: String = "Aviator"

    @JsonProperty("custom")
    val custom: String = "[custom]"

    @JsonProperty("kyc")
    val kyc: String = "[kyc]"

    @JsonProperty("goToProfile")
    val goToProfile: String = "[goToProfile]"

    /**
     * The update prompt's title, text and button default to full English, so the prompt reads
     * properly even when its keys are missing from the JSON.
     */
    @JsonProperty("appNewVersion")
    val appNewVersion: String = "New version available"

    @JsonProperty("forceUpdateText")
    val forceUpdateText: String = "Please, update app to new version to continue using."

    @JsonProperty("forceUpdateButtonAndroid")
    val forceUpdateButtonAndroid: String = "Update"

    /**
     * cancelButton and applyButton default to plain English labels instead of placeholders.
     */
    @JsonProperty("cancelButton")
    val cancelButton: String = "Cancel"

    @JsonProperty("applyButton")
    val applyButton: String = "Apply"

    /**
     * Unlike its neighbours, requestACall defaults to empty. A missing entry therefore shows
     * nothing, where the surrounding keys would show English or a placeholder.
     */
    @JsonProperty("requestACall")
    val requestACall: String = ""

    /**
     * The key and the property are both callUs, but a missing entry shows the bracketed text
     * "[callUsForm]".
     */
    @JsonProperty("callUs")
    val callUs: String = "[callUsForm]"

    /**
     * The login and registration button properties here read keys whose names differ from the
     * property names. The key strings in the annotations are what the JSON must contain.
     */
    @JsonProperty("itsMeLoginButton")
    val loginWithItsMe: String = "[Login with ItsMe]"

    @JsonProperty("itsMeRegistrationButton")
    val registerWithItsMe: String = "[Register with ItsMe]"

}
