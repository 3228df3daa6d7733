/*
 * Models two kinds of jackpot, sport and casino, as one sealed type that callers can branch on
 * exhaustively, and lets each variant pass through an Android Parcel. Each variant flattens itself
 * in writeToParcel, and its CREATOR rebuilds it by reading the values back in exactly the same
 * order, since a Parcel stores no field names. Nullable Ints travel as a 0/1 presence flag
 * followed by the value, and Booleans as 0/1 Ints. Casino embeds its winner list as a count
 * followed by each TopWinnerEntity's own fields.
 */
package com.selvetia.jackpot.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so every variant is declared here, and each subclass supplies its own Parcelable
 * implementation.
 */
sealed class JackpotEntity : Parcelable {

    data class Sport(
        val id: Int = -1,
        val jackpotAmount: Double = 0.0,
        val rounding: Int = 0,
        val title: String,
        val iconRes: Int? = null,
        val backgroundRes: Int? = null,
        val currency: String? = null,
        val minBet: Double,
        val largestWin: Double,
        val largestWinDate: String,
        val largestWinBetId: Long,
        val lastWin: Double,
        val lastWinDate: String,
        val lastWinBetId: Long,
        val showWinCard: Boolean,
        val orderNumber: Int = 0,
    ) : JackpotEntity() {

        /**
         * Writes the fields in a fixed order that createFromParcel mirrors one to one; adding or
         * reordering a field on only one side shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeDouble(jackpotAmount)
            dest.writeInt(rounding)
            dest.writeString(title)
            // Presence flag for a nullable Int: null writes only 0, while iconRes = 7 writes 1 and
            // then 7. The reader consumes the second Int only when the flag is non-zero.
            if (iconRes == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(iconRes)
            }
            if (backgroundRes == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(backgroundRes)
            }
            // writeString accepts null, so currency needs no flag; readString returns the null
            // back.
            dest.writeString(currency)
            dest.writeDouble(minBet)
            dest.writeDouble(largestWin)
            dest.writeString(largestWinDate)
            dest.writeLong(largestWinBetId)
            dest.writeDouble(lastWin)
            dest.writeString(lastWinDate)
            dest.writeLong(lastWinBetId)
            // Written as 1 or 0; the reader treats any non-zero Int as true.
            dest.writeInt(if (showWinCard) 1 else 0)
            dest.writeInt(orderNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Kotlin exposes the companion as a static CREATOR field on Sport,
         * which Android's unparceling looks up by that name.
         */
        companion object CREATOR : Parcelable.Creator<Sport> {
            /**
             * The !! on title and both win dates throws if the parcel holds null there;
             * writeToParcel never writes null for them because those properties are non-null.
             */
            override fun createFromParcel(parcel: Parcel): Sport {
                return Sport(
                    id = parcel.readInt(),
                    jackpotAmount = parcel.readDouble(),
                    rounding = parcel.readInt(),
                    title = parcel.readString()!!,
                    iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    backgroundRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    currency = parcel.readString(),
                    minBet = parcel.readDouble(),
                    largestWin = parcel.readDouble(),
                    largestWinDate = parcel.readString()!!,
                    largestWinBetId = parcel.readLong(),
                    lastWin = parcel.readDouble(),
                    lastWinDate = parcel.readString()!!,
                    lastWinBetId = parcel.readLong(),
                    showWinCard = parcel.readInt() != 0,
                    orderNumber = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Sport?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Casino(
        val id: Int = -1,
        val jackpotAmount: Double = 0.0,
        val rounding: Int = 0,
        val title: String = "EGT",
        val levelTitle: String? = null,
        val winnersTitle: String? = null,
        val iconRes: Int? = null,
        val iconUrl: String? = null,
        val providerImage: Int? = null,
        val currency: String? = null,
        val totalWinners: Int = 0,
        val selvaBex: List<TopWinnerEntity> = emptyList(),
        val largestWin: Double = 0.0,
        val largestWinDate: String? = null,
        val largestWinUser: String? = null,
        val lastWin: Double = 0.0,
        val lastWinDate: String? = null,
        val lastWinUser: String? = null,
        val wins: Int = 0,
        val showWinners: Boolean = false,
        val showLevelNames: Boolean = false,
        val showLevelIcons: Boolean = false,
    ) : JackpotEntity() {

        /**
         * Follows the same layout rules as Sport; iconUrl sits between the two flagged Ints, so
         * the reader must consume the flag/value pairs at exactly those positions.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeDouble(jackpotAmount)
            dest.writeInt(rounding)
            dest.writeString(title)
            dest.writeString(levelTitle)
            dest.writeString(winnersTitle)
            if (iconRes == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(iconRes)
            }
            dest.writeString(iconUrl)
            if (providerImage == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(providerImage)
            }
            dest.writeString(currency)
            dest.writeInt(totalWinners)
            // Writes the list length, then each winner's fields inline through its own
            // writeToParcel, so no class name is stored. With 2 winners, this emits 2 followed by
            // double, string, string twice.
            dest.writeInt(selvaBex.size)
            selvaBex.forEach(action = {
                it.writeToParcel(dest, flags)
            })
            dest.writeDouble(largestWin)
            dest.writeString(largestWinDate)
            dest.writeString(largestWinUser)
            dest.writeDouble(lastWin)
            dest.writeString(lastWinDate)
            dest.writeString(lastWinUser)
            dest.writeInt(wins)
            dest.writeInt(if (showWinners) 1 else 0)
            dest.writeInt(if (showLevelNames) 1 else 0)
            dest.writeInt(if (showLevelIcons) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Casino> {
            /**
             * Only title uses !!, which holds because writeToParcel writes the non-null title; the
             * other strings are nullable and come back as written.
             */
            override fun createFromParcel(parcel: Parcel): Casino {
                return Casino(
                    id = parcel.readInt(),
                    jackpotAmount = parcel.readDouble(),
                    rounding = parcel.readInt(),
                    title = parcel.readString()!!,
                    levelTitle = parcel.readString(),
                    winnersTitle = parcel.readString(),
                    iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    iconUrl = parcel.readString(),
                    providerImage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    currency = parcel.readString(),
                    totalWinners = parcel.readInt(),
                    selvaBex = ArrayList<TopWinnerEntity>().apply {
                        // Reads the count written before the list and runs TopWinnerEntity's
                        // creator that many times, each run consuming one winner's three values; a
                        // count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(TopWinnerEntity.CREATOR.createFromParcel(parcel))
                        }
                    },
                    largestWin = parcel.readDouble(),
                    largestWinDate = parcel.readString(),
                    largestWinUser = parcel.readString(),
                    lastWin = parcel.readDouble(),
                    lastWinDate = parcel.readString(),
                    lastWinUser = parcel.readString(),
                    wins = parcel.readInt(),
                    showWinners = parcel.readInt() != 0,
                    showLevelNames = parcel.readInt() != 0,
                    showLevelIcons = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Casino?> {
                return arrayOfNulls(size)
            }
        }
    }
}
