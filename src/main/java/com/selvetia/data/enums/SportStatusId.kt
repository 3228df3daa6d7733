/*
 * Maps numeric sport status ids to named statuses and groups several of them as VIP.
 */
package com.selvetia.data.enums

enum class SportStatusId(val id: Int) {

    Unknown(id = 0),

    Common(id = 1),

    New(id = 2),

    Female(id = 3),

    VipUser(id = 4),

    Terminal(id = 5),

    Arbitage(id = 6),

    Problem(id = 7),

    Special(id = 8),

    Marker(id = 9),

    TradingAnalysing(id = 10),

    LateBetting(id = 11),

    Middler(id = 12),

    Betshop(id = 13),

    Professional(id = 14),

    HighValue(id = 15),

    VipSpecial(id = 16),

    BonusHunter(id = 17),

    Capper(id = 18),

    VipPlatinum(id = 21);

    /**
     * True for five statuses: VipUser, Special, VipSpecial, HighValue and VipPlatinum.
     */
    val isVipUser: Boolean
        get() = this == VipUser ||
                this == Special ||
                this == VipSpecial ||
                this == HighValue ||
                this == VipPlatinum

    companion object {
        /**
         * Null or an unmatched id falls back to Unknown; for example 19 has no entry and gives
         * Unknown.
         */
        @JvmStatic
        fun getByValue(value: Int?): SportStatusId =
            SportStatusId.entries.firstOrNull { value != null && it.id == value } ?: Unknown
    }

}
