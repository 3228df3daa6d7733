/*
 * Bundles a bonus with a game count and a list of its games. It parcels them as the bonus, then
 * two ints, then each game in order. createFromParcel delegates to the BonusEntity and
 * BonusGameEntity creators, so each of those must read exactly what its writeToParcel wrote.
 */
package com.selvetia.casino.domain.entity.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusDetailsEntity(
    val bonus: BonusEntity,
    val gamesCount: Int = 0,
    val games: List<BonusGameEntity> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bonus.writeToParcel(dest, flags)
        dest.writeInt(gamesCount)
        dest.writeInt(games.size)
        games.forEach { entity ->
            entity.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): BonusDetailsEntity {
            val bonus = BonusEntity.CREATOR.createFromParcel(parcel)
            val gamesCount = parcel.readInt()
            // This second int is games.size as written, so it alone decides how many games are
            // read back. gamesCount is restored as given even when it differs, for example a count
            // of 5 stored with only 2 games.
            val gamesCountSecond = parcel.readInt()

            val games = ArrayList<BonusGameEntity>(gamesCountSecond)
            repeat(gamesCountSecond) {
                games.add(BonusGameEntity.CREATOR.createFromParcel(parcel))
            }
            return BonusDetailsEntity(
                bonus,
                gamesCount,
                games
            )
        }

        override fun newArray(size: Int): Array<BonusDetailsEntity?> = arrayOfNulls(size)
    }

}
