package com.selvetia.casino.domain.enums.brand

/**
 * Enum class representing the market countries for the CD brand.
 * Each country is associated with a unique identifier.
 * @property id The unique identifier for the country
 */
enum class CDBrandMarketCountry(val id: Int) {
    NONE(1),
    ARMENIA(2),
    MALTA(3),
    CYPRUS(4),
    GREECE(5),
    ROMANIA(6),
    BELGIUM(7),
    COLUMBIA(8);

    companion object {
        private val map: Map<Int, CDBrandMarketCountry> by lazy { entries.associateBy { it.id } }

        /**
         * NONE has id 1, not 0. Null and any unlisted id, including 0, also resolve to NONE.
         */
        fun fromId(id: Int?): CDBrandMarketCountry {
            if (id == null) return NONE
            return map.getOrDefault(id, NONE)
        }
    }
}
