package app.data.configuration

import app.network.result.Result2
import app.schedule.PlayerEntity

/**
 * The signed-in player's profile, cached after the first load.
 */
interface PlayerRepository {
    /** Stores the date the player accepted the terms on the cached profile. */
    fun setDate(date: String)

    suspend fun updateProfile(map: Map<String, Any?>): Result2<Boolean>

    suspend fun getPlayer(forceUpdate: Boolean = false): PlayerEntity?
}
