package com.selvetia.casino.domain.entity.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Domain entity representing the data for launching a game.
 *
 * @property gameId Unique identifier of the game to launch.
 * @property baseGameUrl Base URL of the game.
 * @property providerId Unique identifier of the game provider.
 * @property gameUrl URL of the game.
 * @property title Title of the game.
 * @property gameTitle Game title, preferred over [title] when not empty.
 * @property isDemo True if the game is launched in demo mode.
 * @property userId Id of the player the game is launched for; null for a guest.
 */
@Parcelize
data class LaunchGameEntity(
    val gameId: Long,
    val baseGameUrl: String?,
    val providerId: Long?,
    val gameUrl: String?,
    val title: String? = null,
    private val gameTitle: String? = null,
    val isDemo: Boolean = false,
    val userId: Long? = null,
) : Parcelable {

    /**
     * [gameTitle], or [title] with "+" replaced by spaces and trimmed when [gameTitle] is empty;
     * null when [gameTitle] is null.
     */
    val descriptionTitle: String?
        get() = gameTitle?.ifEmpty { title?.replace("+", " ")?.trim() ?: "" }
}
