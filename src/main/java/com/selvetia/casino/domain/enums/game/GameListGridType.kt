package com.selvetia.casino.domain.enums.game

import com.selvetia.casino.domain.enums.CULobbyGroupDisplayOption

/**
 * columns defaults to 2, so only TripleGrid uses 3; type 3 has no entry.
 */
enum class GameListGridType(
    private val type: Int,
    val columns: Int = 2
) {
    DoubledGrid(type = 1),
    UnevenGrid(type = 2),
    TripleGrid(type = 4, columns = 3);

    companion object {
        private val defaultGrid = UnevenGrid

        private val map: Map<Int, GameListGridType> = entries.associateBy(GameListGridType::type)

        /**
         * A null or unknown type, e.g. 3, falls back to UnevenGrid.
         */
        fun from(type: Int?): GameListGridType {
            return type?.let(map::get) ?: defaultGrid
        }

        val default: GameListGridType get() = defaultGrid

        /**
         * Returns the corresponding [GameListGridType] based on the provided group-type ID.
         * If the given [gridType] matches [CULobbyGroupDisplayOption.Standard], a [DoubledGrid]
         * layout is returned; otherwise, the default grid is used.
         */
        fun byTypeId(gridType: Int?): GameListGridType {
            // This compares against CULobbyGroupDisplayOption ids, not the type codes used by
            // from.
            return if (gridType == CULobbyGroupDisplayOption.Standard.id) {
                DoubledGrid
            } else {
                defaultGrid
            }
        }

        /**
         * Member of the companion, so it needs the companion in scope or an explicit import.
         */
        fun GameListGridType?.orDefault(): GameListGridType = this ?: defaultGrid
    }
}
