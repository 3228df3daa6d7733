/*
 * Holds the game-details screen state and writes it to an Android Parcel by hand, while CREATOR
 * rebuilds it by reading the same fields in the same order. Each nullable field gets an int flag
 * first: 0 for null, 1 for present. Because of that, writeToParcel and createFromParcel must
 * change together.
 */
package com.selvetia.casino.feature.game.details

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import java.io.Serializable
import lazylist.LazyGameList

data class GameDetailsScreenState(
    val game: BaseGameEntity,
    val relatedGameList: List<BaseGameEntity>? = null,
    // Not written to the parcel; restored as null.
    val relatedGameListLazy: LazyGameList? = null,
    val cuLobbyId: Long? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(game, flags)
        if (relatedGameList == null) {
            dest.writeInt(0)
        } else {
            dest.run {
                writeInt(1)
                // The size goes before the items so the reader knows how many entries to read. For
                // example, a three-game list writes 1, 3, then three parcelables.
                writeInt(relatedGameList.size)
                relatedGameList.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
        // A null id writes only the 0 flag, so the reader skips readLong in that case.
        if (cuLobbyId != null) {
            dest.run {
                writeInt(1)
                writeLong(cuLobbyId)
            }
        } else dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailsScreenState> =
            object : Parcelable.Creator<GameDetailsScreenState> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): GameDetailsScreenState {
                    // Arguments are evaluated in source order, which matches the write order.
                    // Reordering them would read values from the wrong positions.
                    return GameDetailsScreenState(
                        game = parcel.readParcelable<BaseGameEntity>(
                            GameDetailsScreenState::class.java.classLoader
                        )!!,
                        relatedGameList = if (parcel.readInt() != 0) {
                            mutableListOf<BaseGameEntity?>().apply {
                                repeat(parcel.readInt()) {
                                    add(
                                        parcel.readParcelable<BaseGameEntity>(
                                            GameDetailsScreenState::class.java.classLoader
                                        )
                                    )
                                }
                            } as List<BaseGameEntity>
                        } else null,
                        cuLobbyId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    )
                }

                override fun newArray(size: Int): Array<GameDetailsScreenState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
