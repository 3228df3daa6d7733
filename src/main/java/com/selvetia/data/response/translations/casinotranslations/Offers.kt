/*
 * Holds the localized text for the offers and bonus screens as one immutable object that Jackson
 * builds from a JSON translation map and can write back out. Every entry is a String read from and
 * written to the same JSON key, because each property carries the key on both its constructor
 * parameter and its getter. Parameter defaults fill in an entry when its key is absent. Those
 * defaults are an empty string, the key wrapped in brackets such as "[bonusAmount]", or a fixed
 * English phrase such as "Free Spin". The class has no methods and no shared state beyond these
 * values.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the JSON are skipped rather than failing the read, and null properties are left
 * out when writing. The JSON key is the annotation value, not the Kotlin name, and several differ:
 * sportWagering uses "sportStandardWagering", wagering uses "standardWager", offersPaused uses
 * "offers_paused", special uses "specialBonus", valviTroText1 uses "bonusRequestText1", and
 * instantCashbackSuccessful uses "InstantCashbackSuccessfull". Renaming a property therefore
 * leaves its key unchanged, while editing an annotation changes what is read and written.
 * cardBonusId defaults to "ID {0}", which keeps a {0} slot for a value to be inserted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Offers(
    @get:JsonProperty(value = "activateBonusSuccess")
    @param:JsonProperty(value = "activateBonusSuccess")
    val activateBonusSuccess: String = "",

    @get:JsonProperty(value = "activeBonusText")
    @param:JsonProperty(value = "activeBonusText")
    val activeBonusText: String = "",

    @get:JsonProperty(value = "maxWinAmount")
    @param:JsonProperty(value = "maxWinAmount")
    val maxWinAmount: String = "",

    @get:JsonProperty(value = "winning")
    @param:JsonProperty(value = "winning")
    val winning: String = "",

    @get:JsonProperty(value = "redeemedBonusAmount")
    @param:JsonProperty(value = "redeemedBonusAmount")
    val redeemedBonusAmount: String = "",

    @get:JsonProperty(value = "bonusAmount")
    @param:JsonProperty(value = "bonusAmount")
    val bonusAmount: String = "[bonusAmount]",

    @get:JsonProperty(value = "activateButton")
    @param:JsonProperty(value = "activateButton")
    val activateButton: String = "",

    @get:JsonProperty(value = "currentBonusBalance")
    @param:JsonProperty(value = "currentBonusBalance")
    val currentBonusBalance: String = "",

    @get:JsonProperty(value = "bonusDeviceType")
    @param:JsonProperty(value = "bonusDeviceType")
    val bonusDeviceType: String = "",

    @get:JsonProperty(value = "bonusSpinCount")
    @param:JsonProperty(value = "bonusSpinCount")
    val bonusSpinCount: String = "",

    @get:JsonProperty(value = "activationDate")
    @param:JsonProperty(value = "activationDate")
    val activationDate: String = "",

    @get:JsonProperty(value = "usedFreeSpinCount")
    @param:JsonProperty(value = "usedFreeSpinCount")
    val usedFreeSpinCount: String = "[usedFreeSpinCount]",

    @get:JsonProperty(value = "usedFreeSpins")
    @param:JsonProperty(value = "usedFreeSpins")
    val usedFreeSpins: String = "[usedFreeSpins]",

    @get:JsonProperty(value = "remainingCount")
    @param:JsonProperty(value = "remainingCount")
    val remainingCount: String = "",

    @get:JsonProperty(value = "contributionText2")
    @param:JsonProperty(value = "contributionText2")
    val contributionText2: String = "",

    @get:JsonProperty(value = "turnoverRequirement")
    @param:JsonProperty(value = "turnoverRequirement")
    val turnoverRequirement: String = "",

    @get:JsonProperty(value = "allCasinoText")
    @param:JsonProperty(value = "allCasinoText")
    val allCasinoText: String = "",

    @get:JsonProperty(value = "casinoButton")
    @param:JsonProperty(value = "casinoButton")
    val casinoButton: String = "",

    @get:JsonProperty(value = "allCasino")
    @param:JsonProperty(value = "allCasino")
    val allCasino: String = "[allCasino]",

    @get:JsonProperty(value = "games")
    @param:JsonProperty(value = "games")
    val games: String = "",

    @get:JsonProperty(value = "seeAllGames")
    @param:JsonProperty(value = "seeAllGames")
    val seeAllGames: String = "",

    @get:JsonProperty(value = "sportButton")
    @param:JsonProperty(value = "sportButton")
    val sportButton: String = "",

    @get:JsonProperty(value = "allSportsText")
    @param:JsonProperty(value = "allSportsText")
    val allSportsText: String = "",

    @get:JsonProperty(value = "allSports")
    @param:JsonProperty(value = "allSports")
    val allSports: String = "[allSports]",

    @get:JsonProperty(value = "sports")
    @param:JsonProperty(value = "sports")
    val sports: String = "",

    @get:JsonProperty(value = "active")
    @param:JsonProperty(value = "active")
    val active: String = "",

    @get:JsonProperty(value = "all")
    @param:JsonProperty(value = "all")
    val all: String = "",

    @get:JsonProperty(value = "promoCodeInputHint")
    @param:JsonProperty(value = "promoCodeInputHint")
    val promoCodeInputHint: String = "",

    @get:JsonProperty(value = "amount")
    @param:JsonProperty(value = "amount")
    val amount: String = "[amount]",

    @get:JsonProperty(value = "wagerTurnover")
    @param:JsonProperty(value = "wagerTurnover")
    val wagerTurnover: String = "",

    @get:JsonProperty(value = "backButton")
    @param:JsonProperty(value = "backButton")
    val backButton: String = "",

    @get:JsonProperty(value = "balance")
    @param:JsonProperty(value = "balance")
    val balance: String = "",

    @get:JsonProperty(value = "betType")
    @param:JsonProperty(value = "betType")
    val betType: String = "[betType]",

    @get:JsonProperty(value = "minBetAmount")
    @param:JsonProperty(value = "minBetAmount")
    val minBetAmount: String = "[minBetAmount]",

    @get:JsonProperty(value = "bonusCategory")
    @param:JsonProperty(value = "bonusCategory")
    val bonusCategory: String = "",

    @get:JsonProperty(value = "emptyBonusHint")
    @param:JsonProperty(value = "emptyBonusHint")
    val emptyBonusHint: String = "",

    @get:JsonProperty(value = "bonusDetails")
    @param:JsonProperty(value = "bonusDetails")
    val bonusDetails: String = "",

    @get:JsonProperty(value = "galveTraSection")
    @param:JsonProperty(value = "galveTraSection")
    val galveTraSection: String = "",

    @get:JsonProperty(value = "bonusMoreConditions")
    @param:JsonProperty(value = "bonusMoreConditions")
    val bonusMoreConditions: String = "[bonusMoreConditions]",

    @get:JsonProperty(value = "bonusName")
    @param:JsonProperty(value = "bonusName")
    val bonusName: String = "",

    @get:JsonProperty(value = "bonusType")
    @param:JsonProperty(value = "bonusType")
    val bonusType: String = "",

    @get:JsonProperty(value = "bonusesSection")
    @param:JsonProperty(value = "bonusesSection")
    val bonusesSection: String = "",

    @get:JsonProperty(value = "cancelBonusSuccess")
    @param:JsonProperty(value = "cancelBonusSuccess")
    val cancelBonusSuccess: String = "",

    @get:JsonProperty(value = "cancelButton")
    @param:JsonProperty(value = "cancelButton")
    val cancelButton: String = "",

    @get:JsonProperty(value = "cancelled")
    @param:JsonProperty(value = "cancelled")
    val cancelled: String = "",

    @get:JsonProperty(value = "cashout")
    @param:JsonProperty(value = "cashout")
    val cashout: String = "",

    @get:JsonProperty(value = "casinoSection")
    @param:JsonProperty(value = "casinoSection")
    val casinoSection: String = "[casinoSection]",

    @get:JsonProperty(value = "confirmOfferActivation")
    @param:JsonProperty(value = "confirmOfferActivation")
    val confirmOfferActivation: String = "",

    @get:JsonProperty(value = "confirmOfferCancellation")
    @param:JsonProperty(value = "confirmOfferCancellation")
    val confirmOfferCancellation: String = "",

    @get:JsonProperty(value = "date")
    @param:JsonProperty(value = "date")
    val date: String = "",

    @get:JsonProperty(value = "dateTriggered")
    @param:JsonProperty(value = "dateTriggered")
    val dateTriggered: String = "[dateTriggered]",

    @get:JsonProperty(value = "deposit")
    @param:JsonProperty(value = "deposit")
    val deposit: String = "[deposit]",

    @get:JsonProperty(value = "bet")
    @param:JsonProperty(value = "bet")
    val bet: String = "[bet]",

    @get:JsonProperty(value = "betButton")
    @param:JsonProperty(value = "betButton")
    val betButton: String = "[betButton]",

    @get:JsonProperty(value = "depositButton")
    @param:JsonProperty(value = "depositButton")
    val depositButton: String = "[depositButton]",

    @get:JsonProperty(value = "campaignButton")
    @param:JsonProperty(value = "campaignButton")
    val campaignButton: String = "[campaignButton]",

    @get:JsonProperty(value = "endDate")
    @param:JsonProperty(value = "endDate")
    val endDate: String = "[endDate]",

    @get:JsonProperty(value = "redeemedAmount")
    @param:JsonProperty(value = "redeemedAmount")
    val redeemedAmount: String = "",

    @get:JsonProperty(value = "remaining")
    @param:JsonProperty(value = "remaining")
    val remaining: String = "",

    @get:JsonProperty(value = "expired")
    @param:JsonProperty(value = "expired")
    val expired: String = "",

    @get:JsonProperty(value = "express")
    @param:JsonProperty(value = "express")
    val express: String = "",

    @get:JsonProperty(value = "finished")
    @param:JsonProperty(value = "finished")
    val finished: String = "",

    @get:JsonProperty(value = "sportWager")
    @param:JsonProperty(value = "sportWager")
    val sportWager: String = "",

    @get:JsonProperty(value = "freeSpins")
    @param:JsonProperty(value = "freeSpins")
    val freeSpins: String = "",

    @get:JsonProperty(value = "casinoFreeBet")
    @param:JsonProperty(value = "casinoFreeBet")
    val casinoFreeBet: String = "[casinoFreeBet]",

    @get:JsonProperty(value = "gameName")
    @param:JsonProperty(value = "gameName")
    val gameName: String = "",

    @get:JsonProperty(value = "gamePercent")
    @param:JsonProperty(value = "gamePercent")
    val gamePercent: String = "",

    @get:JsonProperty(value = "hours")
    @param:JsonProperty(value = "hours")
    val hours: String = "",

    @get:JsonProperty(value = "id")
    @param:JsonProperty(value = "id")
    val id: String = "",

    @get:JsonProperty(value = "cardBonusId")
    @param:JsonProperty(value = "cardBonusId")
    val cardBonusId: String = "ID {0}",

    @get:JsonProperty(value = "keepBonus")
    @param:JsonProperty(value = "keepBonus")
    val keepBonus: String = "",

    @get:JsonProperty(value = "maxAmount")
    @param:JsonProperty(value = "maxAmount")
    val maxAmount: String = "",

    @get:JsonProperty(value = "maxOdd")
    @param:JsonProperty(value = "maxOdd")
    val maxOdd: String = "",

    @get:JsonProperty(value = "wageringAmount")
    @param:JsonProperty(value = "wageringAmount")
    val wageringAmount: String = "",

    @get:JsonProperty(value = "maxTransferAmount")
    @param:JsonProperty(value = "maxTransferAmount")
    val maxTransferAmount: String = "",

    @get:JsonProperty(value = "min")
    @param:JsonProperty(value = "min")
    val min: String = "[min]",

    @get:JsonProperty(value = "max")
    @param:JsonProperty(value = "max")
    val max: String = "[max]",

    @get:JsonProperty(value = "minAmount")
    @param:JsonProperty(value = "minAmount")
    val minAmount: String = "",

    @get:JsonProperty(value = "minNumSelections")
    @param:JsonProperty(value = "minNumSelections")
    val minNumSelections: String = "",

    @get:JsonProperty(value = "minOdd")
    @param:JsonProperty(value = "minOdd")
    val minOdd: String = "",

    @get:JsonProperty(value = "minOddMinimum")
    @param:JsonProperty(value = "minOddMinimum")
    val minOddMinimum: String = "",

    @get:JsonProperty(value = "minOddTotal")
    @param:JsonProperty(value = "minOddTotal")
    val minOddTotal: String = "",

    @get:JsonProperty(value = "maxOddMaximum")
    @param:JsonProperty(value = "maxOddMaximum")
    val maxOddMaximum: String = "",

    @get:JsonProperty(value = "new")
    @param:JsonProperty(value = "new")
    val new: String = "",

    @get:JsonProperty(value = "noTrigger")
    @param:JsonProperty(value = "noTrigger")
    val noTrigger: String = "",

    @get:JsonProperty(value = "offersSection")
    @param:JsonProperty(value = "offersSection")
    val offersSection: String = "",

    @get:JsonProperty(value = "campaignSection")
    @param:JsonProperty(value = "campaignSection")
    val campaignSection: String = "campaignSection",

    @get:JsonProperty(value = "offeredGames")
    @param:JsonProperty(value = "offeredGames")
    val offeredGames: String = "",

    @get:JsonProperty(value = "pending")
    @param:JsonProperty(value = "pending")
    val pending: String = "",

    @get:JsonProperty(value = "period")
    @param:JsonProperty(value = "period")
    val period: String = "",

    @get:JsonProperty(value = "playButton")
    @param:JsonProperty(value = "playButton")
    val playButton: String = "",

    @get:JsonProperty(value = "provider")
    @param:JsonProperty(value = "provider")
    val provider: String = "",

    @get:JsonProperty(value = "cashoutAllowed")
    @param:JsonProperty(value = "cashoutAllowed")
    val cashoutAllowed: String = "[cashoutAllowed]",

    @get:JsonProperty(value = "minNumberOfSelections")
    @param:JsonProperty(value = "minNumberOfSelections")
    val minNumberOfSelections: String = "",

    @get:JsonProperty(value = "casinoRealWagering")
    @param:JsonProperty(value = "casinoRealWagering")
    val casinoRealWagering: String = "",

    @get:JsonProperty(value = "readMore")
    @param:JsonProperty(value = "readMore")
    val readMore: String = "",

    @get:JsonProperty(value = "search")
    @param:JsonProperty(value = "search")
    val search: String = "",

    @get:JsonProperty(value = "sec")
    @param:JsonProperty(value = "sec")
    val sec: String = "",

    @get:JsonProperty(value = "signUp")
    @param:JsonProperty(value = "signUp")
    val signUp: String = "",

    @get:JsonProperty(value = "signIn")
    @param:JsonProperty(value = "signIn")
    val signIn: String = "",

    @get:JsonProperty(value = "single")
    @param:JsonProperty(value = "single")
    val single: String = "",

    @get:JsonProperty(value = "singleAndExpress")
    @param:JsonProperty(value = "singleAndExpress")
    val singleAndExpress: String = "",

    @get:JsonProperty(value = "singleAndMulti")
    @param:JsonProperty(value = "singleAndMulti")
    val singleAndMulti: String = "",

    @get:JsonProperty(value = "sportFreeBet")
    @param:JsonProperty(value = "sportFreeBet")
    val sportFreeBet: String = "[sportFreeBet]",

    @get:JsonProperty(value = "sportFreeBets")
    @param:JsonProperty(value = "sportFreeBets")
    val sportFreeBets: String = "",

    @get:JsonProperty(value = "sportRealWagering")
    @param:JsonProperty(value = "sportRealWagering")
    val sportRealWagering: String = "",

    @get:JsonProperty(value = "sportRealWager")
    @param:JsonProperty(value = "sportRealWager")
    val sportRealWager: String = "",

    @get:JsonProperty(value = "sportSection")
    @param:JsonProperty(value = "sportSection")
    val sportSection: String = "[sportSection]",

    @get:JsonProperty(value = "sportStandardWagering")
    @param:JsonProperty(value = "sportStandardWagering")
    val sportWagering: String = "",

    @get:JsonProperty(value = "startDate")
    @param:JsonProperty(value = "startDate")
    val startDate: String = "",

    @get:JsonProperty(value = "status")
    @param:JsonProperty(value = "status")
    val status: String = "",

    @get:JsonProperty(value = "balanceSwitcher")
    @param:JsonProperty(value = "balanceSwitcher")
    val balanceSwitcher: String = "balanceSwitcher",

    @get:JsonProperty(value = "balanceSwitcherInfo")
    @param:JsonProperty(value = "balanceSwitcherInfo")
    val balanceSwitcherInfo: String = "balanceSwitcherInfo",

    @get:JsonProperty(value = "total")
    @param:JsonProperty(value = "total")
    val total: String = "",

    @get:JsonProperty(value = "trigger")
    @param:JsonProperty(value = "trigger")
    val trigger: String = "",

    @get:JsonProperty(value = "type")
    @param:JsonProperty(value = "type")
    val type: String = "",

    @get:JsonProperty(value = "unused")
    @param:JsonProperty(value = "unused")
    val unused: String = "",

    @get:JsonProperty(value = "used")
    @param:JsonProperty(value = "used")
    val used: String = "",

    @get:JsonProperty(value = "verified")
    @param:JsonProperty(value = "verified")
    val verified: String = "",

    @get:JsonProperty(value = "verify")
    @param:JsonProperty(value = "verify")
    val verify: String = "",

    @get:JsonProperty(value = "verifyButton")
    @param:JsonProperty(value = "verifyButton")
    val verifyButton: String = "[verifyButton]",

    @get:JsonProperty(value = "wagerRemaining")
    @param:JsonProperty(value = "wagerRemaining")
    val wagerRemaining: String = "",

    @get:JsonProperty(value = "standardWager")
    @param:JsonProperty(value = "standardWager")
    val wagering: String = "",

    @get:JsonProperty(value = "pauseButton")
    @param:JsonProperty(value = "pauseButton")
    val pauseButton: String = "",

    @get:JsonProperty(value = "offers_paused")
    @param:JsonProperty(value = "offers_paused")
    val offersPaused: String = "",

    @get:JsonProperty(value = "resumeButton")
    @param:JsonProperty(value = "resumeButton")
    val resumeButton: String = "",

    @get:JsonProperty(value = "resumeBonusText")
    @param:JsonProperty(value = "resumeBonusText")
    val resumeBonusText: String = "",

    @get:JsonProperty(value = "restrictedBonusAbuseText")
    @param:JsonProperty(value = "restrictedBonusAbuseText")
    val restrictedBonusAbuseText: String = "",

    @get:JsonProperty(value = "restrictedOneTimeBetText")
    @param:JsonProperty(value = "restrictedOneTimeBetText")
    val restrictedOneTimeBetText: String = "",

    @get:JsonProperty(value = "resumeBonusText1")
    @param:JsonProperty(value = "resumeBonusText1")
    val resumeBonusText1: String = "",

    @get:JsonProperty(value = "pauseBonusText")
    @param:JsonProperty(value = "pauseBonusText")
    val pauseBonusText: String = "",

    @get:JsonProperty(value = "pauseBonusText1")
    @param:JsonProperty(value = "pauseBonusText1")
    val pauseBonusText1: String = "",

    @get:JsonProperty(value = "bonusReward")
    @param:JsonProperty(value = "bonusReward")
    val bonusReward: String = "",

    @get:JsonProperty(value = "bonusRewardText")
    @param:JsonProperty(value = "bonusRewardText")
    val bonusRewardText: String = "",

    @get:JsonProperty(value = "bonusAbuse")
    @param:JsonProperty(value = "bonusAbuse")
    val bonusAbuse: String = "[bonusAbuse]",

    @get:JsonProperty(value = "restrictedOneTimeBet")
    @param:JsonProperty(value = "restrictedOneTimeBet")
    val restrictedOneTimeBet: String = "[restrictedOneTimeBet]",

    @get:JsonProperty(value = "oneTimeBet")
    @param:JsonProperty(value = "oneTimeBet")
    val oneTimeBet: String = "[oneTimeBet]",

    @get:JsonProperty(value = "bonusAutocancellation")
    @param:JsonProperty(value = "bonusAutocancellation")
    val bonusAutoCancellation: String = "[bonusAutocancellation]",

    @get:JsonProperty(value = "oneTimeBetAllowed")
    @param:JsonProperty(value = "oneTimeBetAllowed")
    val oneTimeBetAllowed: String = "[oneTimeBetAllowed]",

    @get:JsonProperty(value = "playthroughAmount")
    @param:JsonProperty(value = "playthroughAmount")
    val playthroughAmount: String = "[playthroughAmount]",

    @get:JsonProperty(value = "playthroughCount")
    @param:JsonProperty(value = "playthroughCount")
    val playthroughCount: String = "[playthroughCount]",

    @get:JsonProperty(value = "specialBonus")
    @param:JsonProperty(value = "specialBonus")
    val special: String = "[specialBonus]",

    @get:JsonProperty(value = "autocancellationAvailable")
    @param:JsonProperty(value = "autocancellationAvailable")
    val autoCancellationAvailable: String = "[autocancellationAvailable]",

    @get:JsonProperty(value = "available")
    @param:JsonProperty(value = "available")
    val available: String = "[available]",

    @get:JsonProperty(value = "freeAmount")
    @param:JsonProperty(value = "freeAmount")
    val freeAmount: String = "[freeAmount]",

    @get:JsonProperty(value = "usedFreeAmount")
    @param:JsonProperty(value = "usedFreeAmount")
    val usedFreeAmount: String = "[usedFreeAmount]",

    @get:JsonProperty(value = "minBetAmountText")
    @param:JsonProperty(value = "minBetAmountText")
    val minBetAmountText: String = "[minBetAmountText]",

    @get:JsonProperty(value = "bonusDeviceTypeText")
    @param:JsonProperty(value = "bonusDeviceTypeText")
    val bonusDeviceTypeText: String = "[bonusDeviceTypeText]",

    @get:JsonProperty(value = "bonusAutocancellationHint")
    @param:JsonProperty(value = "bonusAutocancellationHint")
    val bonusAutocancellationHint: String = "[bonusAutocancellationHint]",

    @get:JsonProperty(value = "materialType")
    @param:JsonProperty(value = "materialType")
    val materialType: String = "Material",

    @get:JsonProperty(value = "machineSpin")
    @param:JsonProperty(value = "machineSpin")
    val machineSpin: String = "Machine Spins",

    @get:JsonProperty(value = "casinoStandardWagering")
    @param:JsonProperty(value = "casinoStandardWagering")
    val casinoStandardWagering: String = "Casino Standard Wager",

    @get:JsonProperty(value = "freeSpinType")
    @param:JsonProperty(value = "freeSpinType")
    val freeSpinType: String = "Free Spin",

    @get:JsonProperty(value = "emptyPrizeHint")
    @param:JsonProperty(value = "emptyPrizeHint")
    val emptyPrizeHint: String = "No prizes to show",

    @get:JsonProperty(value = "balanceType")
    @param:JsonProperty(value = "balanceType")
    val balanceType: String = "",

    @get:JsonProperty(value = "general")
    @param:JsonProperty(value = "general")
    val general: String = "",

    @get:JsonProperty(value = "InstantCashbackText1")
    @param:JsonProperty(value = "InstantCashbackText1")
    val instantCashbackText1: String = "[InstantCashbackText1]",

    @get:JsonProperty(value = "InstantCashbackEmptyState")
    @param:JsonProperty(value = "InstantCashbackEmptyState")
    val instantCashbackEmptyState: String = "[InstantCashbackEmptyState]",

    @get:JsonProperty(value = "InstantCashbackAttention")
    @param:JsonProperty(value = "InstantCashbackAttention")
    val instantCashbackAttention: String = "[InstantCashbackAttention]",

    @get:JsonProperty(value = "InstantCashbackButton")
    @param:JsonProperty(value = "InstantCashbackButton")
    val instantCashbackButton: String = "[InstantCashbackButton]",

    @get:JsonProperty(value = "InstantCashbackSuccessfull")
    @param:JsonProperty(value = "InstantCashbackSuccessfull")
    val instantCashbackSuccessful: String = "[InstantCashbackSuccessfull]",

    @get:JsonProperty(value = "InstantCashbackRejected")
    @param:JsonProperty(value = "InstantCashbackRejected")
    val instantCashbackRejected: String = "[InstantCashbackRejected]",

    @get:JsonProperty(value = "InstantCashbackLastRequest")
    @param:JsonProperty(value = "InstantCashbackLastRequest")
    val instantCashbackLastRequest: String = "[InstantCashbackLastRequest]",

    @get:JsonProperty(value = "seeBonuses")
    @param:JsonProperty(value = "seeBonuses")
    val seeBonuses: String = "[seeBonuses]",

    @get:JsonProperty(value = "valviTroText")
    @param:JsonProperty(value = "valviTroText")
    val valviTroText: String = "[valviTroText]",

    @get:JsonProperty(value = "bonusRequestText1")
    @param:JsonProperty(value = "bonusRequestText1")
    val valviTroText1: String = "[valviTroText1]",

    @get:JsonProperty(value = "selectBonusButton")
    @param:JsonProperty(value = "selectBonusButton")
    val selectBonusButton: String = "[selectBonusButton]",

    @get:JsonProperty(value = "readMoreButton")
    @param:JsonProperty(value = "readMoreButton")
    val readMoreButton: String = "[readMoreButton]",

    @get:JsonProperty(value = "bonusCondition")
    @param:JsonProperty(value = "bonusCondition")
    val bonusCondition: String = "[bonusCondition]",

    @get:JsonProperty(value = "activeBonuses")
    @param:JsonProperty(value = "activeBonuses")
    val activeBonuses: String = "[activeBonuses]",

    @get:JsonProperty(value = "newBonuses")
    @param:JsonProperty(value = "newBonuses")
    val newBonuses: String = "[newBonuses]",

    @get:JsonProperty(value = "wagerBonus")
    @param:JsonProperty(value = "wagerBonus")
    val wagerBonus: String = "[wagerBonus]",

    @get:JsonProperty(value = "eventOdds")
    @param:JsonProperty(value = "eventOdds")
    val eventOdds: String = "[eventOdds]",

    @get:JsonProperty(value = "maxOddTotal")
    @param:JsonProperty(value = "maxOddTotal")
    val maxOddTotal: String = "[maxOddTotal]",

    @get:JsonProperty(value = "turnover")
    @param:JsonProperty(value = "turnover")
    val turnover: String = "[turnover]",

    @get:JsonProperty(value = "cashoutAvailable")
    @param:JsonProperty(value = "cashoutAvailable")
    val cashoutAvailable: String = "[cashoutAvailable]",

    @get:JsonProperty(value = "cashoutNotAvailable")
    @param:JsonProperty(value = "cashoutNotAvailable")
    val cashoutNotAvailable: String = "[cashoutNotAvailable]",

    @get:JsonProperty(value = "casinoBonus")
    @param:JsonProperty(value = "casinoBonus")
    val casinoBonus: String = "[casinoBonus]",

    @get:JsonProperty(value = "sportBonus")
    @param:JsonProperty(value = "sportBonus")
    val sportBonus: String = "[sportBonus]",

    @get:JsonProperty(value = "realMoney")
    @param:JsonProperty(value = "realMoney")
    val realMoney: String = "[realMoney]",

    @get:JsonProperty(value = "freeSpin")
    @param:JsonProperty(value = "freeSpin")
    val freeSpin: String = "[freeSpin]",

    @get:JsonProperty(value = "bonusesUnlocked")
    @param:JsonProperty(value = "bonusesUnlocked")
    val bonusesUnlocked: String = "[bonusesUnlocked]",

    @get:JsonProperty(value = "freeSpinBonus")
    @param:JsonProperty(value = "freeSpinBonus")
    val freeSpinBonus: String = "[freeSpinBonus]",

    @get:JsonProperty(value = "freeBet")
    @param:JsonProperty(value = "freeBet")
    val freeBet: String = "[freeBet]",

    @get:JsonProperty(value = "bonusPopupAchievementText")
    @param:JsonProperty(value = "bonusPopupAchievementText")
    val bonusPopupAchievementText: String = "[bonusPopupAchievementText]",

    @get:JsonProperty(value = "bonusPopupSingleAchievementText")
    @param:JsonProperty(value = "bonusPopupSingleAchievementText")
    val bonusPopupSingleAchievementText: String = "[bonusPopupSingleAchievementText]",

    @get:JsonProperty(value = "winningAmount")
    @param:JsonProperty(value = "winningAmount")
    val winningAmount: String = "[winningAmount]",

    @get:JsonProperty(value = "gameLaunch")
    @param:JsonProperty(value = "gameLaunch")
    val gameLaunch: String = "[gameLaunch]",

    @get:JsonProperty(value = "notAvailable")
    @param:JsonProperty(value = "notAvailable")
    val notAvailable: String = "[notAvailable]",

    @get:JsonProperty(value = "seeMoreButton")
    @param:JsonProperty(value = "seeMoreButton")
    val seeMoreButton: String = "[seeMoreButton]",

    @get:JsonProperty(value = "totalOdds")
    @param:JsonProperty(value = "totalOdds")
    val totalOdds: String = "[totalOdds]",

    @get:JsonProperty(value = "multi")
    @param:JsonProperty(value = "multi")
    val multi: String = "[multi]",

    @get:JsonProperty(value = "combinationSpin")
    @param:JsonProperty(value = "combinationSpin")
    val combinationSpin: String = "[combinationSpin]",

    @get:JsonProperty(value = "bonus")
    @param:JsonProperty(value = "bonus")
    val bonus: String = "[bonus]",

    @get:JsonProperty(value = "betCount")
    @param:JsonProperty(value = "betCount")
    val betCount: String = "[betCount]",

    @get:JsonProperty(value = "betAmount")
    @param:JsonProperty(value = "betAmount")
    val betAmount: String = "[betAmount]",

    @get:JsonProperty(value = "claimButton")
    @param:JsonProperty(value = "claimButton")
    val claimButton: String = "[claimButton]",

    @get:JsonProperty(value = "claimStatus")
    @param:JsonProperty(value = "claimStatus")
    val claimStatus: String = "[claimStatus]",

    @get:JsonProperty(value = "claimText")
    @param:JsonProperty(value = "claimText")
    val claimText: String = "[claimText]",

    @get:JsonProperty(value = "claimedText")
    @param:JsonProperty(value = "claimedText")
    val claimedText: String = "[claimedText]",

    @get:JsonProperty(value = "verifyTooltip")
    @param:JsonProperty(value = "verifyTooltip")
    val verifyTooltip: String = "[verifyTooltip]",

    @get:JsonProperty(value = "pellaDexOdds")
    @param:JsonProperty(value = "pellaDexOdds")
    val pellaDexOdds: String = "[pellaDexOdds]",

    @get:JsonProperty(value = "liveType")
    @param:JsonProperty(value = "liveType")
    val liveType: String = "[liveType]",

    @get:JsonProperty(value = "prematchType")
    @param:JsonProperty(value = "prematchType")
    val preMatchType: String = "[prematchType]",

    @get:JsonProperty(value = "allType")
    @param:JsonProperty(value = "allType")
    val allType: String = "[allType]",

    @get:JsonProperty(value = "eventType")
    @param:JsonProperty(value = "eventType")
    val eventType: String = "[eventType]",

    @get:JsonProperty(value = "pellaDexMinNumberOfSelections")
    @param:JsonProperty(value = "pellaDexMinNumberOfSelections")
    val pellaDexMinNumberOfSelections: String = "[pellaDexMinNumberOfSelections]",
    @get:JsonProperty(value = "noOffersText")
    @param:JsonProperty(value = "noOffersText")
    val noOffersText: String = "[noOffersText]",

    @get:JsonProperty(value = "accountVerification")
    @param:JsonProperty(value = "accountVerification")
    val accountVerification: String = "[accountVerification]",
)
