/*
 * Holds one bonus record as an immutable Parcelable data class and turns its raw amounts, odds,
 * counters and status into display strings for the bonus screens. The amount getters pass a
 * nullable Double through formatFlooredWithUnit with the bonus currency, so a missing amount stays
 * null instead of becoming text. getDisplayInfo gathers several of those strings under translated
 * labels from offers into an ordered label-to-value map. The status helpers decide whether the
 * bonus is active, paused, activatable or cancelable. writeToParcel and CREATOR share one fixed
 * field order, with nullable values preceded by a 0/1 presence int and enums carried by name, so
 * the two must always change together.
 */
package com.selvetia.casino.domain.entity.bonus

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.resources.DrawableResources
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.bonuses.BonusAlternateType
import com.selvetia.casino.domain.enums.bonuses.BonusBetType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.ZenleRelType
import com.selvetia.casino.domain.enums.bonuses.MaxOddType
import com.selvetia.casino.domain.enums.bonuses.MinOddType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSportEventTypeV2
import com.selvetia.data.prefs.TranslationsPrefService.general
import com.selvetia.data.prefs.TranslationsPrefService.offers
import app.util4.doubleOrZero
import app.util4.formatDoubleGrouped
import app.util4.formatFlooredWithUnit
import app.util4.isNullOrZero
import java.util.Locale

/**
 * Every constructor parameter has a default, so a record can be built from any subset of fields;
 * ids default to -1 and the enum fields to their All or default constants. bonusAlternateType
 * defaults to type.asAlternate(), computed from the type argument of the same call, but an
 * explicit value, such as the one restored from a Parcel, takes precedence. As a data class,
 * equals, hashCode and copy cover all these parameters, lists included, while the getters below
 * add no stored state.
 */
data class BonusEntity(
    val id: Long = -1,
    val bonusId: Long = -1,
    val playerId: Long = -1,
    val date: String? = null,
    val name: String? = null,
    val bonusText: String? = null,
    val dateTriggered: String? = null,
    val activationDate: String? = null,
    val type: BonusUIType = BonusUIType.All,
    val status: BonusStatus = BonusStatus.All,
    val trigger: BonusTriggerType = BonusTriggerType.default,
    val bonusFamily: BonusFamily = BonusFamily.All,
    val minOddType: MinOddType? = null,
    val maxOddType: MaxOddType? = null,
    val periodHours: String? = null,
    val redeemedAmount: Double? = null,
    val cashoutAmount: Double? = null,
    val maxRedeemedAmount: Double? = null,
    val maxTransferAmount: Double? = null,
    val turnoverAmount: Double? = null,
    val turnoverLeft: Double? = null,
    val amount: Double? = null,
    val minBetAmount: Double? = null,
    val description: String = "",
    val gamesCountV1: Int = 0,
    val minEventOdds: Double? = null,
    val maxEventOdds: Double? = null,
    val minTotalOdds: Double? = null,
    val maxTotalOdds: Double? = null,
    val isAllCasinoGames: Boolean = false,
    val isAllSportGames: Boolean = false,
    val sportEventType: BonusSportEventTypeV2? = null,
    val pellaDexMinTotalOdds: Double? = null,
    val pellaDexMaxTotalOdds: Double? = null,
    val pellaDexMinNumberOfSelections: Int? = null,
    val remainAmount: Double? = null,
    val remainSportAmount: Double? = null,
    val playedTurnoverAmount: Double? = null,
    val wageringTurnoverFactor: Int = 0,
    val desktopBannerUrl: String = "",
    val mobileBannerUrl: String = "",
    val currency: String? = null,
    val minOdds: Double? = null,
    val maxOdds: Double? = null,
    val minNumberOfSelections: Int? = null,
    val startTime: String? = null,
    val finishTime: String? = null,
    val freeSpinCount: Int? = null,
    val remainFreeSpinCount: Int? = null,
    val winAmount: Double? = null,
    val usedFreeSpinCount: Int? = null,
    val betType: BonusBetType? = null,
    val cancelableByPlayer: Boolean = true,
    val canBeActivated: Boolean = true,
    val bannerUrl: String? = null,
    val realMoneyTurnoverFactor: Int = 0,
    val canPause: Boolean = false,
    val attachedCampaignId: Int? = null,
    val attachedBonusId: Int? = null,
    val bonusAlternateType: BonusAlternateType = type.asAlternate(),
    val deviceTypes: List<DeviceType>? = null,
    val playTroughAmount: Double? = null,
    val playTroughCount: Int? = null,
    val autoCancellation: Boolean = false,
    val isCashoutAllowed: Boolean = false,
    val oneTimeBetAllowed: Boolean = false,
    val bonusAbuseCheck: Boolean = false,
    val provider: String? = null,
    val walletType: Int? = null,
    val newType: Int? = null,
    val sportGames: List<SportBonusGameItemEntity> = emptyList(),
    val isCombined: Boolean = false,
    val isVersion2: Boolean = false,
) : Parcelable {

    /** The type as the bonus screens switch on it. */
    val uiType: BonusUIType get() = type

    // Resolves the string resource id held in the device type's label through the given Context,
    // so the text comes from that Context's resources.
    private fun getDeviceLabel(context: Context, type: DeviceType) = context.getString(type.label)

    // Null when deviceTypes is null, and an empty string for an empty list; otherwise the labels
    // are joined in list order with the default joinToString separator, a comma and a space.
    fun getDeviceTypesText(context: Context): String? =
        deviceTypes?.joinToString(transform = { getDeviceLabel(context, it) })

    // Like the other amount getters here, this returns null rather than text when the underlying
    // value is null, so callers can use ?.let to skip a row.
    fun getPlayTroughAmountText() = playTroughAmount?.formatFlooredWithUnit(currency)

    fun getCashoutAmountText() = cashoutAmount?.formatFlooredWithUnit(currency)

    val redeemedAmountText: String? get() = redeemedAmount?.formatFlooredWithUnit(currency)

    fun getMaxRedeemedAmountText() = maxRedeemedAmount?.formatFlooredWithUnit(currency)

    fun getMaxTransferAmountText() = maxTransferAmount?.formatFlooredWithUnit(currency)

    fun getMinBetAmountText() = minBetAmount?.formatFlooredWithUnit(currency)

    val amountText: String? get() = amount?.formatFlooredWithUnit(currency)

    // Prefers the sport remainder and falls back to the general one.
    fun getRemainText() =
        remainSportAmount?.formatFlooredWithUnit(currency) ?: remainAmount?.formatFlooredWithUnit(currency)

    // True only when both attachedCampaignId and attachedBonusId are non-null and isNullOrZero
    // holds for neither; one id alone is not enough.
    fun hasAttachedBonus() = !attachedCampaignId.isNullOrZero() && !attachedBonusId.isNullOrZero()

    // Zero and negative turnover give null instead of a formatted zero, so getDisplayInfo leaves
    // out the wager turnover row for them. For example, turnoverAmount 0.0 gives null, while 250.0
    // is passed on to formatFlooredWithUnit with the currency.
    fun getWagerTurnoverText() =
        turnoverAmount?.takeIf { it > 0.0 }?.formatFlooredWithUnit(currency)

    val turnoverLeftText: String? get() = turnoverLeft?.formatFlooredWithUnit(currency)

    // Builds the used-of-total line for a bonus amount: the used part first, then the total after
    // a slash, then a space and the currency.
    fun getAmountProgressText(): String {
        // The used part is amount minus remainAmount, with missing values read through
        // doubleOrZero, but when isNullOrZero holds for remainAmount it is 0.0 rather than the
        // full amount. Example: amount 100.0 and remainAmount 40.0 give 60.0, so the result is the
        // grouped forms of 60.0 and 100.0 around a slash, followed by the currency.
        val currentBonus = if (remainAmount.isNullOrZero()) {
            0.0
        } else amount.doubleOrZero() - remainAmount.doubleOrZero()

        val currentBonusFormatted = currentBonus.formatDoubleGrouped()
        val totalFormatted = amount?.formatDoubleGrouped()

        val result = String.format(
            locale = Locale.getDefault(),
            format = "%s/%s",
            currentBonusFormatted, totalFormatted
        )

        return "$result $currency"
    }

    // Collects the detail rows for a bonus as label-to-value pairs, with labels taken from the
    // offers translations. Each row appears only when its source value exists and its text is
    // non-empty. buildMap and associate both keep insertion order, so rows come out in the order
    // of the put calls below. A second put with an equal label replaces the earlier value but
    // keeps its original position.
    fun getDisplayInfo(): Map<String, CharSequence> {
        // The final pass over the built map drops any entry whose value is null or empty and
        // copies the rest into a new map, still in insertion order.
        return buildMap {
            // The trigger row needs a trigger other than NoTrigger whose text() is non-empty;
            // text() is then called again to supply the stored value.
            trigger.takeIf { it != BonusTriggerType.NoTrigger }?.text()?.takeIf { it.isNotEmpty() }?.let {
                put(offers.trigger, trigger.text())
            }

            getMinBetAmountText()?.let {
                if (it.isNotEmpty()) put(offers.minAmount, it)
            }

            // The max redeemed amount row and the wager turnover row are left out for RealMoney
            // and SportFreeBet. Every other type, All included, keeps them whenever their text
            // exists.
            if (type != BonusUIType.RealMoney && type != BonusUIType.SportFreeBet) {
                getMaxRedeemedAmountText()?.let {
                    if (it.isNotEmpty()) put(offers.maxTransferAmount, it)
                }
            }

            if (type != BonusUIType.RealMoney && type != BonusUIType.SportFreeBet) {
                getWagerTurnoverText()?.let {
                    if (it.isNotEmpty()) put(offers.wagerTurnover, it)
                }
            }
            getPlayTroughAmountText()?.let {
                if (it.isNotEmpty())
                    put(offers.playthroughAmount, it)
            }
            // Counts are put whenever they are non-null, so a count of 0 still shows as the string
            // 0.
            playTroughCount?.let { put(offers.playthroughCount, it.toString()) }
            usedFreeSpinCount?.let { put(offers.usedFreeSpins, it.toString()) }
            getCashoutAmountText()?.let {
                if (it.isNotEmpty()) put(offers.cashout, it)
            }
            // These flags add a row only when true, with a fixed translated value rather than the
            // flag itself; false adds nothing.
            if (oneTimeBetAllowed) put(offers.oneTimeBetAllowed, offers.available)
            if (bonusAbuseCheck) put(offers.bonusAbuse, offers.available)
            if (autoCancellation) put(offers.bonusAutoCancellation, offers.autoCancellationAvailable)
            provider?.let {
                if (it.isNotEmpty()) put(offers.provider, it)
            }
        }.asSequence()
            .filter { !it.value.isNullOrEmpty() }
            .associate { it.toPair() }
    }

    // Returns activationDate for every status except Active, so a Paused, New or Cancelled bonus
    // still reports it, while an Active bonus gives null.
    fun getActivationDateIfInactive() = if (!isActive()) activationDate else null

    // The text is empty only when both times are null or empty; if either one is present, both
    // values go into the start - end pattern as they stand.
    val startEndText: String get() = if (startTime.isNullOrEmpty() && finishTime.isNullOrEmpty()) ""
    else String.format(format = "%s - %s", startTime, finishTime)

    val typeText: String get() = type.text

    // This when is an expression with no else branch, so it must name every BonusUIType constant,
    // and adding a constant stops compilation until a branch is added here. All shares the
    // SportFreeBet drawable, CombinationSpinV2 shares free_spin, and the three V2 wager types
    // share one drawable.
    fun getTypeLabelRes(): Int = when (type) {
        BonusUIType.All -> DrawableResources.sport_free_bet
        BonusUIType.RealMoney -> DrawableResources.promotion_real_money
        BonusUIType.SportRealWagering -> DrawableResources.sport_real_wager
        BonusUIType.SportWagering -> DrawableResources.sport_standard_wager
        BonusUIType.SportFreeBet -> DrawableResources.sport_free_bet
        BonusUIType.FreeAmount -> DrawableResources.free_amount
        BonusUIType.FreeSpin -> DrawableResources.free_spin
        BonusUIType.Wagering -> DrawableResources.casino_standard_wager
        BonusUIType.FreeBet -> DrawableResources.casino_free_bet
        BonusUIType.RealWagering -> DrawableResources.casino_real_wager
        BonusUIType.WagerCasinoV2, BonusUIType.WagerSportV2, BonusUIType.WagerMixedV2 -> DrawableResources.wager_v2
        BonusUIType.CombinationSpinV2 -> DrawableResources.free_spin
    }

    // walletType is compared with the raw int of each ZenleRelType. Null or any unmatched value
    // gives an empty string.
    val walletTypeText: String get() = when (walletType) {
        ZenleRelType.Used.type -> general.used
        ZenleRelType.UnUsed.type -> general.unused
        ZenleRelType.Rollover.type -> general.rollover
        else -> ""
    }

    // Activation is offered only for Cancelled or New bonuses, and only when canBeActivated is
    // also true; Active and Paused bonuses never qualify.
    fun isActivatable(): Boolean =
        (status == BonusStatus.Cancelled || status == BonusStatus.New) && canBeActivated

    // Depends only on cancelableByPlayer and never looks at status, so an Active or Paused bonus
    // with the flag set still reports true.
    fun isCancelable(): Boolean = cancelableByPlayer

    fun isActive(): Boolean = status == BonusStatus.Active

    // Paused is a separate status from Active, so isActive is false for a paused bonus and
    // getActivationDateIfInactive returns its date.
    fun isPaused(): Boolean = status == BonusStatus.Paused

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Writes every field in constructor order as one flat sequence that createFromParcel reads
    // back position by position. Adding, removing or reordering a write without the matching read
    // shifts every later value and misreads the Parcel. Non-null enums are stored by name,
    // Booleans as 1 or 0, and Strings directly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(this@BonusEntity.id)
            writeLong(this@BonusEntity.bonusId)
            writeLong(this@BonusEntity.playerId)
            writeString(this@BonusEntity.date)
            writeString(this@BonusEntity.name)
            writeString(this@BonusEntity.bonusText)
            writeString(this@BonusEntity.dateTriggered)
            writeString(this@BonusEntity.activationDate)
            // Enum names rather than ordinals are written, so reordering constants does not change
            // what is read back, but renaming one makes enumValueOf throw IllegalArgumentException
            // when the name is read.
            writeString(this@BonusEntity.type.name)
            writeString(this@BonusEntity.status.name)
            writeString(this@BonusEntity.trigger.name)
            writeString(this@BonusEntity.bonusFamily.name)
            // Nullable non-String values use a presence marker: 0 alone for null, or 1 followed by
            // the value. The reader only tests readInt() == 0, so any nonzero marker would count
            // as present.
            this@BonusEntity.minOddType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            this@BonusEntity.maxOddType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            // periodHours goes through writeString, which carries null itself, so neither it nor
            // any other nullable String here gets a presence marker.
            writeString(this@BonusEntity.periodHours)
            this@BonusEntity.redeemedAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.cashoutAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.maxRedeemedAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.maxTransferAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.turnoverAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.turnoverLeft.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.amount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.minBetAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            // description is non-null and is read back with readString()!!, as are
            // desktopBannerUrl and mobileBannerUrl.
            writeString(this@BonusEntity.description)
            writeInt(this@BonusEntity.gamesCountV1)
            this@BonusEntity.minEventOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.maxEventOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.minTotalOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.maxTotalOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            // Booleans are sent as 1 or 0 and read back as readInt() != 0.
            writeInt(if (this@BonusEntity.isAllCasinoGames) 1 else 0)
            writeInt(if (this@BonusEntity.isAllSportGames) 1 else 0)
            this@BonusEntity.sportEventType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            this@BonusEntity.pellaDexMinTotalOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.pellaDexMaxTotalOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            // Nullable Ints use the same 0/1 marker, followed by writeInt for the value.
            this@BonusEntity.pellaDexMinNumberOfSelections.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.remainAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.remainSportAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.playedTurnoverAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            writeInt(this@BonusEntity.wageringTurnoverFactor)
            writeString(this@BonusEntity.desktopBannerUrl)
            writeString(this@BonusEntity.mobileBannerUrl)
            writeString(this@BonusEntity.currency)
            this@BonusEntity.minOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.maxOdds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.minNumberOfSelections.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(this@BonusEntity.startTime)
            writeString(this@BonusEntity.finishTime)
            this@BonusEntity.freeSpinCount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.remainFreeSpinCount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.winAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.usedFreeSpinCount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.betType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            writeInt(if (this@BonusEntity.cancelableByPlayer) 1 else 0)
            writeInt(if (this@BonusEntity.canBeActivated) 1 else 0)
            writeString(this@BonusEntity.bannerUrl)
            writeInt(this@BonusEntity.realMoneyTurnoverFactor)
            writeInt(if (this@BonusEntity.canPause) 1 else 0)
            this@BonusEntity.attachedCampaignId.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.attachedBonusId.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // bonusAlternateType is written explicitly rather than recomputed from type on read,
            // so a value that differs from type.asAlternate() survives the round trip.
            writeString(this@BonusEntity.bonusAlternateType.name)
            // deviceTypes writes its presence marker, then the element count, then each name. Null
            // and an empty list stay distinct: 0 alone, versus 1 followed by a count of 0.
            this@BonusEntity.deviceTypes.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { it1 -> writeString(it1.name) }
                }
            }
            this@BonusEntity.playTroughAmount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            this@BonusEntity.playTroughCount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }

            writeInt(if (this@BonusEntity.autoCancellation) 1 else 0)
            writeInt(if (this@BonusEntity.isCashoutAllowed) 1 else 0)
            writeInt(if (this@BonusEntity.oneTimeBetAllowed) 1 else 0)
            writeInt(if (this@BonusEntity.bonusAbuseCheck) 1 else 0)
            writeString(this@BonusEntity.provider)
            this@BonusEntity.walletType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            this@BonusEntity.newType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // sportGames is never null, so it has no presence marker, only the count followed by
            // each item through its own writeToParcel with the same flags.
            // SportBonusGameItemEntity.CREATOR must read back that same layout.
            writeInt(this@BonusEntity.sportGames.size)
            this@BonusEntity.sportGames.forEach { it.writeToParcel(this, flags) }

            // These last two flags come after the sport games, so the reader must consume every
            // item before it reaches them.
            writeInt(if (this@BonusEntity.isCombined) 1 else 0)
            writeInt(if (this@BonusEntity.isVersion2) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusEntity> = object : Parcelable.Creator<BonusEntity> {
            // Kotlin evaluates call arguments in the order they are written, even when they are
            // named, so the argument order below is the read order and must mirror writeToParcel
            // exactly. readString()!! is used only where a non-null value was written, and a null
            // there raises NullPointerException.
            override fun createFromParcel(parcel: Parcel): BonusEntity = with(parcel) {
                BonusEntity(
                    id = readLong(),
                    bonusId = readLong(),
                    playerId = readLong(),
                    date = readString(),
                    name = readString(),
                    bonusText = readString(),
                    dateTriggered = readString(),
                    activationDate = readString(),
                    type = enumValueOf(readString()!!),
                    status = enumValueOf(readString()!!),
                    trigger = enumValueOf(readString()!!),
                    bonusFamily = enumValueOf(readString()!!),
                    minOddType = if (readInt() == 0) null else enumValueOf<MinOddType>(readString()!!),
                    maxOddType = if (readInt() == 0) null else enumValueOf<MaxOddType>(readString()!!),
                    periodHours = readString(),
                    redeemedAmount = if (readInt() == 0) null else readDouble(),
                    cashoutAmount = if (readInt() == 0) null else readDouble(),
                    maxRedeemedAmount = if (readInt() == 0) null else readDouble(),
                    maxTransferAmount = if (readInt() == 0) null else readDouble(),
                    turnoverAmount = if (readInt() == 0) null else readDouble(),
                    turnoverLeft = if (readInt() == 0) null else readDouble(),
                    amount = if (readInt() == 0) null else readDouble(),
                    minBetAmount = if (readInt() == 0) null else readDouble(),
                    description = readString()!!,
                    gamesCountV1 = readInt(),
                    minEventOdds = if (readInt() == 0) null else readDouble(),
                    maxEventOdds = if (readInt() == 0) null else readDouble(),
                    minTotalOdds = if (readInt() == 0) null else readDouble(),
                    maxTotalOdds = if (readInt() == 0) null else readDouble(),
                    isAllCasinoGames = readInt() != 0,
                    isAllSportGames = readInt() != 0,
                    sportEventType = if (readInt() == 0) null else enumValueOf<BonusSportEventTypeV2>(
                        readString()!!
                    ),
                    pellaDexMinTotalOdds = if (readInt() == 0) null else readDouble(),
                    pellaDexMaxTotalOdds = if (readInt() == 0) null else readDouble(),
                    pellaDexMinNumberOfSelections = if (readInt() == 0) null else readInt(),
                    remainAmount = if (readInt() == 0) null else readDouble(),
                    remainSportAmount = if (readInt() == 0) null else readDouble(),
                    playedTurnoverAmount = if (readInt() == 0) null else readDouble(),
                    wageringTurnoverFactor = readInt(),
                    desktopBannerUrl = readString()!!,
                    mobileBannerUrl = readString()!!,
                    currency = readString(),
                    minOdds = if (readInt() == 0) null else readDouble(),
                    maxOdds = if (readInt() == 0) null else readDouble(),
                    minNumberOfSelections = if (readInt() == 0) null else readInt(),
                    startTime = readString(),
                    finishTime = readString(),
                    freeSpinCount = if (readInt() == 0) null else readInt(),
                    remainFreeSpinCount = if (readInt() == 0) null else readInt(),
                    winAmount = if (readInt() == 0) null else readDouble(),
                    usedFreeSpinCount = if (readInt() == 0) null else readInt(),
                    betType = if (readInt() == 0) null else enumValueOf<BonusBetType>(readString()!!),
                    cancelableByPlayer = readInt() != 0,
                    canBeActivated = readInt() != 0,
                    bannerUrl = readString(),
                    realMoneyTurnoverFactor = readInt(),
                    canPause = readInt() != 0,
                    attachedCampaignId = if (readInt() == 0) null else readInt(),
                    attachedBonusId = if (readInt() == 0) null else readInt(),
                    bonusAlternateType = enumValueOf(readString()!!),
                    deviceTypes = if (readInt() == 0) null else List(readInt()) {
                        // List(n) runs its initializer n times in index order, so the count read
                        // just before decides how many names are consumed; an unknown name throws
                        // from enumValueOf.
                        enumValueOf<DeviceType>(readString()!!)
                    },
                    playTroughAmount = if (readInt() == 0) null else readDouble(),
                    playTroughCount = if (readInt() == 0) null else readInt(),

                    autoCancellation = readInt() != 0,
                    isCashoutAllowed = readInt() != 0,
                    oneTimeBetAllowed = readInt() != 0,
                    bonusAbuseCheck = readInt() != 0,
                    provider = readString(),
                    walletType = if (readInt() == 0) null else readInt(),
                    newType = if (readInt() == 0) null else readInt(),
                    sportGames = List(readInt()) {
                        // Each item reads from the same parcel at its current position, so it must
                        // consume exactly what its writeToParcel wrote, or every later field is
                        // misread.
                        SportBonusGameItemEntity.CREATOR.createFromParcel(parcel)
                    },

                    isCombined = readInt() != 0,
                    isVersion2 = readInt() != 0,
                )
            }

            // Called by the framework when it unparcels arrays; every slot starts as null.
            override fun newArray(size: Int): Array<BonusEntity?> = arrayOfNulls(size)
        }
    }
}
