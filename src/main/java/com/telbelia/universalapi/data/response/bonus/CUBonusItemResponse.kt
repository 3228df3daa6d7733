/*
 * Holds one bonus entry as bound from PascalCase JSON, with each constructor parameter tied to its
 * wire key by @JsonProperty so the Kotlin names can differ from the keys. The class declares no
 * behaviour of its own and exposes its values only as read-only properties. Money and turnover
 * figures are Doubles, while codes such as ProductType, BonusType, Status and WalletType are plain
 * Ints with no mapping here. Every time field is kept as the raw string from the payload rather
 * than parsed. The four fields typed Any?, namely IterationKey, BonusPackId, BonusPackIcon and
 * ProviderId, take whatever JSON shape arrives, so Jackson's untyped binding yields a number,
 * string, map, list or null for them.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, the payload can carry keys not listed here without failing the read. A key
 * absent from the payload leaves the constructor default, so a stored 0, 0.0, false or null looks
 * the same as an explicit value. NON_NULL drops only null properties when writing: an instance
 * with id = 5 and title = null writes "Id":5 but no "Title" key, while status still at 0 is
 * written as "Status":0. The key "ActivateAfterVerificationOnly" lacks the Is prefix of
 * isActivateAfterVerificationOnly, so a rename must keep the annotation. Being a plain class, it
 * gets no generated equals, hashCode or toString, so two instances with equal fields compare
 * unequal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusItemResponse(
    @JsonProperty("Id")
    val id: Long = 0,

    @JsonProperty("BonusCampaignId")
    val bonusCampaignId: Long = 0,

    @JsonProperty("ProductType")
    val productType: Int = 0,

    @JsonProperty("BonusType")
    val bonusType: Int = 0,

    @JsonProperty("Status")
    val status: Int = 0,

    @JsonProperty("TriggerType")
    val triggerType: Int = 0,

    @JsonProperty("WinType")
    val winType: Int = 0,

    @JsonProperty("RedeemedAmount")
    val redeemedAmount: Double = 0.0,

    @JsonProperty("MaxRedeemAmount")
    val maxRedeemAmount: Double = 0.0,

    @JsonProperty("BonusAmount")
    val bonusAmount: Double = 0.0,

    @JsonProperty("RemainBonusAmount")
    val remainBonusAmount: Double = 0.0,

    @JsonProperty("WageringTurnoverAmount")
    val wageringTurnoverAmount: Double = 0.0,

    @JsonProperty("WinAmount")
    val winAmount: Double = 0.0,

    @JsonProperty("WageringTurnoverFactor")
    val wageringTurnoverFactor: Double = 0.0,

    @JsonProperty("PlayedTurnoverAmount")
    val playedTurnoverAmount: Double = 0.0,

    @JsonProperty("DepositAmount")
    val depositAmount: Double = 0.0,

    @JsonProperty("RealMoneyTurnoverAmount")
    val realMoneyTurnoverAmount: Double = 0.0,

    @JsonProperty("RealMoneyTurnoverFactor")
    val realMoneyTurnoverFactor: Double = 0.0,

    @JsonProperty("RemainRealMoneyTurnoverAmount")
    val remainRealMoneyTurnoverAmount: Double = 0.0,

    @JsonProperty("CancelableByPlayer")
    val cancelableByPlayer: Boolean = false,

    @JsonProperty("IsBonusAbuse")
    val isBonusAbuse: Boolean = false,

    @JsonProperty("Title")
    val title: String? = null,

    @JsonProperty("IsDocumentVerificationRequired")
    val isDocumentVerificationRequired: Boolean = false,

    @JsonProperty("IsMobileVerificationRequired")
    val isMobileVerificationRequired: Boolean = false,

    @JsonProperty("IsEmailVerificationRequired")
    val isEmailVerificationRequired: Boolean = false,

    @JsonProperty("IsPhysicalVerificationRequired")
    val isPhysicalVerificationRequired: Boolean = false,

    @JsonProperty("ActivateAfterVerificationOnly")
    val isActivateAfterVerificationOnly: Boolean = false,

    @JsonProperty("CanBeActivated")
    val canBeActivated: Boolean = false,

    @JsonProperty("BonusGamesCount")
    val bonusGamesCount: Int = 0,

    @JsonProperty("ActivationEndTime")
    val activationEndTime: String? = null,

    @JsonProperty("BonusStartTime")
    val bonusStartTime: String? = null,

    @JsonProperty("BonusEndTime")
    val bonusEndTime: String? = null,

    @JsonProperty("ExpressOddType")
    val expressOddType: Int = 0,

    @JsonProperty("MinWageringOdd")
    val minWageringOdd: Double = 0.0,

    @JsonProperty("MinNumberOfSelections")
    val minNumberOfSelections: Int = 0,

    @JsonProperty("SportAllowedBetType")
    val sportAllowedBetType: Int = 0,

    @JsonProperty("IsOneTimeBet")
    val isOneTimeBet: Boolean = false,

    @JsonProperty("IsCashoutAllowed")
    val isCashoutAllowed: Boolean = false,

    @JsonProperty("MaxWageringOdd")
    val maxWageringOdd: Double = 0.0,

    @JsonProperty("MaxExpressOddType")
    val maxExpressOddType: Int = 0,

    @JsonProperty("SportEventType")
    val sportEventType: Int = 0,

    @JsonProperty("TurnoverCount")
    val turnoverCount: Int = 0,

    @JsonProperty("IterationKey")
    val iterationKey: Any? = null,

    @JsonProperty("BonusPackId")
    val bonusPackId: Any? = null,

    @JsonProperty("BonusPackName")
    val bonusPackName: String? = null,

    @JsonProperty("BonusPackIcon")
    val bonusPackIcon: Any? = null,

    @JsonProperty("NumberOfFreeSpins")
    val numberOfFreeSpins: Int = 0,

    @JsonProperty("RemainFreeSpinCount")
    val remainFreeSpinCount: Int = 0,

    @JsonProperty("WalletType")
    val walletType: Int = 0,

    @JsonProperty("ProviderId")
    val providerId: Any? = null,

    @JsonProperty("GameType")
    val gameType: Int = 0,

    @JsonProperty("GameId")
    val gameId: Int = 0,

    @JsonProperty("GameName")
    val gameName: String? = null,

    @JsonProperty("GameUrl")
    val gameUrl: String? = null,

    @JsonProperty("GameImage")
    val gameImage: String? = null,

    @JsonProperty("DesktopBannerUrl")
    val desktopBannerUrl: String? = null,

    @JsonProperty("MobileBannerUrl")
    val mobileBannerUrl: String? = null,

    @JsonProperty("IsFromRgsCdn")
    val isFromRgsCdn: Boolean = false,

    @JsonProperty("LobbyUniqueUrl")
    val lobbyUniqueUrl: String? = null,

    @JsonProperty("Currency")
    val currency: String? = null
)
