package boost

/**
 * Kind of a home banner card, by ordinal as the cards carry it: a plain top match, a boosted single,
 * a boosted bet-builder selection, or the multi bet of the day (type 4, as PromotionData gives it).
 */
enum class BoostType {
    SIMPLE,
    SINGLE_BOOST,
    BET_BUILDER_BOOST,
    /** Card type 3, which no card of this app takes. */
    RESERVED,
    MULTI_BET_OF_THE_DAY,
}
