/*
 * Maps type 41 to BET_RADAR; fromType gives null for null or any other type.
 */
package com.selvetia.data.enums

enum class LiveInfoProviderType(val type: Int) {
    BET_RADAR(41);

    companion object {
        private val map = entries.associateBy { it.type }

        fun fromType(type: Int?): LiveInfoProviderType? =
            type?.let { map[it] }

    }
}
