/*
 * Holds a jackpot's display setup (identity, optional levels and games, visibility flags, layout
 * enums and four color styles) and writes it to and reads it from an Android Parcel by hand. The
 * entity's writeToParcel calls the same method on each Level and ColorStyle. Each Level does the
 * same for its two styles, and each style does it for its ColorGradientStops. Every CREATOR reads
 * values back in exactly the order they were written. Nullable lists and Ints are framed by a 0 or
 * 1 presence int, booleans travel as ints, and enums travel by constant name, so a change to one
 * side's order must be mirrored on the other.
 */
package com.selvetia.casino.domain.entity.jackpot

import android.os.Parcel
import android.os.Parcelable
import arrangement.GameArrangement
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLevelIconPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotLogoPosition
import com.selvetia.casino.domain.enums.jackpot.RelumJackpotStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Immutable value whose equals, hashCode and copy come from the data class over all nineteen
 * constructor properties. Only name and the four styles have no default.
 */
data class RelumJackpotEntity(

    // --- Section 1: Identification & Basic Info ---
    val id: Long = 0L,
    val name: String,
    val image: String? = null,

    // --- Section 2: Levels ---
    val jackpotLevels: ImmutableList<Level>? = null,

    // --- Section 3: Games ---
    val games: ImmutableList<Parcelable>? = null,

    // --- Section 4: Notice & Flags ---
    val notice: String? = null,
    val showSum: Boolean = false,
    val showGames: Boolean = false,
    val showLevels: Boolean = false,
    val showJackpotName: Boolean = false,
    val showLogo: Boolean = false,
    val showGameAmounts: Boolean = false,
    val gridArrangement: GameArrangement = GameArrangement.STANDARD,
    val logoPosition: RelumJackpotLogoPosition = RelumJackpotLogoPosition.HALF_OVERLAY,
    val status: RelumJackpotStatus = RelumJackpotStatus.ACTIVE,

    // --- Section 5: Styles ---
    val backgroundStyle: ColorStyle,
    val borderStyle: ColorStyle,
    val textStyle: ColorStyle,
    val amountStyle: ColorStyle,

) : Parcelable {

    /**
     * Returning 0 declares no special contents such as file descriptors in the written data.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel has no field names, so the CREATOR below must read in this exact order. A mismatch
     * shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // writeString accepts null, so nullable strings need no presence flag; readString gives
        // the null back.
        dest.writeString(image)

        // A 0 marks a null list. A 1 is followed by the size and then each Level body written
        // inline with no class name, so the reader must already know the type. Example: two levels
        // write 1, 2 and then both bodies, while null writes only 0.
        if (jackpotLevels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jackpotLevels.size)
            jackpotLevels.forEach { it.writeToParcel(dest, flags) }
        }

        // Unlike levels, each game goes through writeParcelable, which records the concrete class
        // name so the reader can rebuild any Parcelable type through a class loader.
        if (games == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(games.size)
            games.forEach { dest.writeParcelable(it, flags) }
        }

        dest.writeString(notice)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (showSum) 1 else 0)
        dest.writeInt(if (showGames) 1 else 0)
        dest.writeInt(if (showLevels) 1 else 0)
        dest.writeInt(if (showJackpotName) 1 else 0)
        dest.writeInt(if (showLogo) 1 else 0)
        dest.writeInt(if (showGameAmounts) 1 else 0)
        // Enums are written by constant name, so the reader's valueOf must find that same name;
        // the order of constants does not matter.
        dest.writeString(gridArrangement.name)
        dest.writeString(logoPosition.name)
        dest.writeString(status.name)

        // The four styles are non-null, so they carry no presence flag and are written inline in
        // the order background, border, text, amount.
        backgroundStyle.writeToParcel(dest, flags)
        borderStyle.writeToParcel(dest, flags)
        textStyle.writeToParcel(dest, flags)
        amountStyle.writeToParcel(dest, flags)
    }

    // --- Nested types ---

    data class ColorGradientStop(
        val color: String,
        val position: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Color goes first and position second, matching the order the CREATOR reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(color)
            dest.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ColorGradientStop> {
                // color is non-null in the constructor, so the !! throws NullPointerException if a
                // null string was read.
                override fun createFromParcel(parcel: Parcel) = ColorGradientStop(
                    color = parcel.readString()!!,
                    position = parcel.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<ColorGradientStop>(size)
            }
        }
    }

    /**
     * A fill described by a type string plus an optional gradient direction, optional stops and an
     * optional single color. The code does not check which of these are set for a given type.
     */
    data class ColorStyle(
        val type: String,
        val directionDegree: Int? = null,
        val stops: ImmutableList<ColorGradientStop>? = null,
        val color: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Each nullable Int or list is preceded by a 0 or 1 flag. Example: degree 90 with null
         * stops writes type, 1, 90, 0, then color.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            if (directionDegree == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(directionDegree)
            }
            if (stops == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(stops.size)
                // Stops are written inline, so the reader rebuilds each one by calling
                // ColorGradientStop.CREATOR directly.
                stops.forEach { it.writeToParcel(dest, flags) }
            }
            dest.writeString(color)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ColorStyle> {
                override fun createFromParcel(parcel: Parcel): ColorStyle {
                    val type = parcel.readString()!!
                    // The flag is read first, and the degree int is read only when the flag is
                    // nonzero, because the writer writes no degree for null.
                    val degree = if (parcel.readInt() == 0) null else parcel.readInt()
                    // When the flag is set, the size is read and then that many stops, and the
                    // result is copied into a persistent list to fit the ImmutableList property.
                    val stops = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = mutableListOf<ColorGradientStop>()
                        repeat(size) { list.add(ColorGradientStop.CREATOR.createFromParcel(parcel)) }
                        list.toPersistentList()
                    }
                    val color = parcel.readString()
                    return ColorStyle(type, degree, stops, color)
                }

                override fun newArray(size: Int) = arrayOfNulls<ColorStyle>(size)
            }
        }
    }

    /**
     * One jackpot tier: its amount and rounding, winner statistics, display flags, icon placement
     * and two styles of its own.
     */
    data class Level(

        val id: Long = -1L,
        val jackpotAmount: Double = 0.0,
        val rounding: Int = 0,
        val levelTitle: String? = null,
        val winnersTitle: String? = null,
        val iconUrl: String? = null,
        val currencySymbol: String? = null,
        val totalWinners: Int = 0,
        val selvaBex: ImmutableList<Parcelable> = persistentListOf(),
        val largestWin: Double = 0.0,
        val largestWinDate: String? = null,
        val largestWinUser: String? = null,
        val lastWin: Double = 0.0,
        val lastWinDate: String? = null,
        val lastWinUser: String? = null,
        val showWinners: Boolean = false,
        val showLevelNames: Boolean = false,
        val showLevelIcons: Boolean = false,
        val jackpotAmountsClickable: Boolean = false,
        val showMinBet: Boolean = false,
        val levelIconPosition: RelumJackpotLevelIconPosition = RelumJackpotLevelIconPosition.ICON_LEFT,
        val levelBackgroundStyle: ColorStyle,
        val levelBorderStyle: ColorStyle,

        ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes in the order the Level CREATOR reads. Unlike the entity's lists, selvaBex is
         * non-null and so has no presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeDouble(jackpotAmount)
            dest.writeInt(rounding)
            dest.writeString(levelTitle)
            dest.writeString(winnersTitle)
            dest.writeString(iconUrl)
            dest.writeString(currencySymbol)
            dest.writeInt(totalWinners)
            // selvaBex is non-nullable, so it has no presence flag, only the size. An empty list
            // writes a single 0.
            dest.writeInt(selvaBex.size)
            // writeParcelable records each entry's class name so readParcelable can rebuild it
            // with the right Creator.
            selvaBex.forEach { dest.writeParcelable(it, flags) }
            dest.writeDouble(largestWin)
            dest.writeString(largestWinDate)
            dest.writeString(largestWinUser)
            dest.writeDouble(lastWin)
            dest.writeString(lastWinDate)
            dest.writeString(lastWinUser)
            dest.writeInt(if (showWinners) 1 else 0)
            dest.writeInt(if (showLevelNames) 1 else 0)
            dest.writeInt(if (showLevelIcons) 1 else 0)
            dest.writeInt(if (jackpotAmountsClickable) 1 else 0)
            dest.writeInt(if (showMinBet) 1 else 0)
            // Written by name and read back with RelumJackpotLevelIconPosition.valueOf.
            dest.writeString(levelIconPosition.name)
            levelBackgroundStyle.writeToParcel(dest, flags)
            levelBorderStyle.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Level> {
                // The suppression covers the retyping of the read list to
                // PersistentList<Parcelable>; generic erasure means no element check happens at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel) = Level(
                    id = parcel.readLong(),
                    jackpotAmount = parcel.readDouble(),
                    rounding = parcel.readInt(),
                    levelTitle = parcel.readString(),
                    winnersTitle = parcel.readString(),
                    iconUrl = parcel.readString(),
                    currencySymbol = parcel.readString(),
                    totalWinners = parcel.readInt(),
                    selvaBex = run {
                        // A size is read directly with no presence int before it, matching the
                        // writer. An empty list therefore costs one int.
                        val size = parcel.readInt()
                        // Entries are kept as read, null ones included
                        val list = mutableListOf<Parcelable?>()
                        repeat(size) {
                            // Level's class loader resolves the class name that writeParcelable
                            // stored for each entry.
                            list.add(
                                parcel.readParcelable<Parcelable>(
                                    RelumJackpotEntity.Level::class.java.classLoader
                                )
                            )
                        }
                        list.toPersistentList() as PersistentList<Parcelable>
                    },
                    largestWin = parcel.readDouble(),
                    largestWinDate = parcel.readString(),
                    largestWinUser = parcel.readString(),
                    lastWin = parcel.readDouble(),
                    lastWinDate = parcel.readString(),
                    lastWinUser = parcel.readString(),
                    showWinners = parcel.readInt() != 0,
                    showLevelNames = parcel.readInt() != 0,
                    showLevelIcons = parcel.readInt() != 0,
                    jackpotAmountsClickable = parcel.readInt() != 0,
                    showMinBet = parcel.readInt() != 0,
                    levelIconPosition = RelumJackpotLevelIconPosition.valueOf(parcel.readString()!!),
                    levelBackgroundStyle = ColorStyle.CREATOR.createFromParcel(parcel),
                    levelBorderStyle = ColorStyle.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<Level>(size)
            }
        }

    }

    // ----- CREATOR -----
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelumJackpotEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RelumJackpotEntity {
                val id = parcel.readLong()
                val name = parcel.readString()!!
                val image = parcel.readString()
                // A 0 flag yields null without reading a size. Otherwise the size is read and each
                // Level is read inline through Level.CREATOR.
                val jackpotLevels = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = mutableListOf<Level>()
                    repeat(size) { list.add(Level.CREATOR.createFromParcel(parcel)) }
                    list.toPersistentList()
                }
                // Games were written with writeParcelable, so each is rebuilt with readParcelable
                // using this class's class loader to resolve the stored class name.
                val games = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Entries are kept as read, null ones included
                    val list = mutableListOf<Parcelable?>()
                    repeat(size) {
                        list.add(parcel.readParcelable<Parcelable>(RelumJackpotEntity::class.java.classLoader))
                    }
                    list.toPersistentList() as PersistentList<Parcelable>
                }
                val notice = parcel.readString()
                val showSum = parcel.readInt() != 0
                val showGames = parcel.readInt() != 0
                val showLevels = parcel.readInt() != 0
                val showJackpotName = parcel.readInt() != 0
                val showLogo = parcel.readInt() != 0
                val showGameAmounts = parcel.readInt() != 0
                // valueOf throws IllegalArgumentException if the stored name matches no constant
                // of the enum.
                val gridArrangement = GameArrangement.valueOf(parcel.readString()!!)
                val logoPosition = RelumJackpotLogoPosition.valueOf(parcel.readString()!!)
                val status = RelumJackpotStatus.valueOf(parcel.readString()!!)
                // These calls must stay in write order (background, border, text, amount), or the
                // styles come back swapped.
                val background = ColorStyle.CREATOR.createFromParcel(parcel)
                val border = ColorStyle.CREATOR.createFromParcel(parcel)
                val text = ColorStyle.CREATOR.createFromParcel(parcel)
                val amount = ColorStyle.CREATOR.createFromParcel(parcel)
                // Named arguments keep the locals matched to the right properties whatever order
                // the constructor declares them in.
                return RelumJackpotEntity(
                    id = id,
                    name = name,
                    image = image,
                    jackpotLevels = jackpotLevels,
                    games = games,
                    notice = notice,
                    showSum = showSum,
                    showGames = showGames,
                    showLevels = showLevels,
                    showJackpotName = showJackpotName,
                    showLogo = showLogo,
                    showGameAmounts = showGameAmounts,
                    gridArrangement = gridArrangement,
                    logoPosition = logoPosition,
                    status = status,
                    backgroundStyle = background,
                    borderStyle = border,
                    textStyle = text,
                    amountStyle = amount
                )
            }

            // Part of the Parcelable.Creator contract; it returns a typed array of nulls of the
            // requested size.
            override fun newArray(size: Int) = arrayOfNulls<RelumJackpotEntity>(size)
        }
    }
}
