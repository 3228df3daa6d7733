/*
 * Packs a required lobby type with an optional category, provider, title, grid layout and game
 * list into one immutable Parcelable value that can be carried in an Android Bundle or Intent.
 */
package com.selvetia.casino.feature.game.fulllist

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the write and read code from the constructor properties, so each one must be
 * a type it can write.
 */
@Parcelize
data class AllGamesScreenState(
    val lobbyType: LobbyType,
    val category: CategoryEntity? = null,
    val categoryId: Long? = null,
    val provider: ProviderEntity? = null,
    val title: String? = null,
    val showGameSwitchButtons: Boolean = false,
    val gridType: GameListGridType = GameListGridType.default,
    val games: List<Parcelable>? = null
) : Parcelable
