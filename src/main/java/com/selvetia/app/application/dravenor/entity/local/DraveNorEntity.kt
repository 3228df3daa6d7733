/*
 * Holds one bet's stake, odds, payout, bonus and cash-out display state, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel emits the fields in constructor order, and
 * the private Parcel constructor reads them back in that same order, so both sides must change
 * together. The CREATOR companion is what Android uses to rebuild instances. Enums travel as their
 * names, booleans as 0/1 ints, and nullable doubles behind a presence flag.
 */
package com.selvetia.app.application.dravenor.entity.local

import android.os.Parcel
import android.os.Parcelable
import app.alleto.SingleBetStakeHistoryEntity
import app.dravenor.model.ApprovalStatus
import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import app.dravenor.model.SelectionResult
import app.betting.model.BetType2
import app.cashout.RuleTarget
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import java.util.Date

/**
 * The var fields, such as bet status, amounts, cash-out button state and card type, can be changed
 * in place; the val fields change only through copy().
 */
data class DraveNorEntity(
    val betType: Int = 0,
    var betStatus: BetState = BetState.Pending,
    var autoBetStatus: ApprovalStatus = ApprovalStatus.PENDING,
    val combinedBetStatus: BetStatus = BetStatus.PENDING,
    var betAmount: Double = 0.0,
    val stakesCount: Int = 1,
    val betFactor: Double = 0.0,
    val betOldFactor: Double = 0.0,
    val orderNumber: Long = 0L,
    val dateAndTime: Date = Date(),
    var winAmount: Double = 0.0,
    val tax: Double = 0.0,
    val isCashOut: Boolean = false,
    val cashOutAmount: Double = 0.0,
    var possibleWinAmount: Double = 0.0,
    val orderType: String = "",
    val zalraVelList: List<SelectionResult> = emptyList(),
    val singleBetStakeHistoryEntity: SingleBetStakeHistoryEntity = SingleBetStakeHistoryEntity(),
    var isChequeRedactEnabled: Boolean = false,
    val isChequeRedacted: Boolean = false,
    val gameType: Int = 0,
    val jalveDorWalletType: Int = 0,
    val bonusId: Int = 0,
    val jackpotAmount: Double = 0.0,
    val expressBonusValue: Double = 0.0,
    val cashBackBonusValue: Double = 0.0,
    val systemType: String = "",
    val isPellaDex: Boolean = false,
    val minFactor: Double = 0.0,
    val maxFactor: Double = 0.0,
    val acceptedFactor: Double? = null,
    val cancelReason: String = "",
    val isAutoBet: Boolean = false,
    val multiplyFactor: Double? = null,
    val hasAutoCashOutRule: Boolean = false,
    var acceptCashOutArgumentChange: Boolean = false,
    var cashOutButtonState: RuleTarget = RuleTarget.Main,
    var cashOutButtonLoadingState: CashOutButtonLoadingState = CashOutButtonLoadingState.None,
    var cardType: BetType2 = BetType2.NONE,
    var hasVerifyBetQR: Boolean = false
) : Parcelable {

    // singleBetStakeHistoryEntity is not written to the parcel; it is restored with its default value.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        BetState.valueOf(parcel.readString()!!),
        ApprovalStatus.valueOf(parcel.readString()!!),
        BetStatus.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readSerializable() as Date,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        ArrayList<SelectionResult>().apply {
            // The loop runs as many times as the count written first. A list of two results is
            // stored as 2 followed by two names, and a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                // valueOf throws IllegalArgumentException for a name that SelectionResult does not
                // define, so renaming an enum constant changes the parcel format.
                add(SelectionResult.valueOf(parcel.readString()!!))
            }
        },
        SingleBetStakeHistoryEntity(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        RuleTarget.valueOf(parcel.readString()!!),
        parcel.readParcelable<CashOutButtonLoadingState>(DraveNorEntity::class.java.classLoader)!!,
        BetType2.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    // Each write here matches a read at the same position in the private constructor. Adding,
    // removing or reordering a field on only one side shifts every later read, which gives wrong
    // values or a crash.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(betType)
        dest.writeString(betStatus.name)
        dest.writeString(autoBetStatus.name)
        dest.writeString(combinedBetStatus.name)
        dest.writeDouble(betAmount)
        dest.writeInt(stakesCount)
        dest.writeDouble(betFactor)
        dest.writeDouble(betOldFactor)
        dest.writeLong(orderNumber)
        dest.writeSerializable(dateAndTime)
        dest.writeDouble(winAmount)
        dest.writeDouble(tax)
        // Written as 1 for true and 0 for false; the reader treats any non-zero value as true.
        dest.writeInt(if (isCashOut) 1 else 0)
        dest.writeDouble(cashOutAmount)
        dest.writeDouble(possibleWinAmount)
        dest.writeString(orderType)
        dest.writeInt(zalraVelList.size)
        zalraVelList.forEach { dest.writeString(it.name) }
        dest.writeInt(if (isChequeRedactEnabled) 1 else 0)
        dest.writeInt(if (isChequeRedacted) 1 else 0)
        dest.writeInt(gameType)
        dest.writeInt(jalveDorWalletType)
        dest.writeInt(bonusId)
        dest.writeDouble(jackpotAmount)
        dest.writeDouble(expressBonusValue)
        dest.writeDouble(cashBackBonusValue)
        dest.writeString(systemType)
        dest.writeInt(if (isPellaDex) 1 else 0)
        dest.writeDouble(minFactor)
        dest.writeDouble(maxFactor)
        // The optional value is preceded by a flag. A null value writes only 0, while 1.85 writes
        // 1 and then 1.85. The reader reads the double only when the flag is non-zero.
        if (acceptedFactor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(acceptedFactor)
        }
        dest.writeString(cancelReason)
        dest.writeInt(if (isAutoBet) 1 else 0)
        if (multiplyFactor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(multiplyFactor)
        }
        dest.writeInt(if (hasAutoCashOutRule) 1 else 0)
        dest.writeInt(if (acceptCashOutArgumentChange) 1 else 0)
        dest.writeString(cashOutButtonState.name)
        // Written as a nested Parcelable. The reader resolves it through this class's class loader
        // and asserts that the result is non-null.
        dest.writeParcelable(cashOutButtonLoadingState, flags)
        dest.writeString(cardType.name)
        dest.writeInt(if (hasVerifyBetQR) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static CREATOR field on Parcelable classes. Naming the companion CREATOR
    // provides that field, and createFromParcel delegates to the private reading constructor.
    companion object CREATOR : Parcelable.Creator<DraveNorEntity> {
        override fun createFromParcel(parcel: Parcel): DraveNorEntity {
            return DraveNorEntity(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<DraveNorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
