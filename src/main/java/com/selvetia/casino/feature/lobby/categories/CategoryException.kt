/*
 * Defines the exception used to report problems when looking up categories. Each factory method
 * covers one case and builds the exception with a fixed message. The methods only build the
 * exception; the caller decides whether to throw it or just print its stack trace.
 */
package com.selvetia.casino.feature.lobby.categories

import com.selvetia.casino.domain.enums.LobbyType

class CategoryException(error: String) : Exception(error) {
    companion object Factory {
        fun categoriesEmptyForLobby(lobbyType: LobbyType): CategoryException {
            // The message uses lobbyType.title to name the lobby.
            return CategoryException("Categories with lobby type ${lobbyType.title} are empty")
        }

        fun categoriesEmpty(): CategoryException {
            return CategoryException("Categories are empty")
        }

        fun categoryIdNull(): CategoryException {
            return CategoryException("Category id is null")
        }

        fun categoryNameEmpty(): CategoryException {
            return CategoryException("Category name is empty")
        }

        /**
         * A caller searching several names can join them into this one string.
         */
        fun categoryNotFound(name: String): CategoryException {
            return CategoryException("Category with name $name not found")
        }
    }
}
