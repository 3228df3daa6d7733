package boost

/**
 * Kind of a home banner card, by ordinal as the cards carry it: a plain top match, a boosted single,
 * a boosted bet-builder selection, or the multi bet of the day.
 */
enum class BoostType {
    SIMPLE,
    SINGLE_BOOST,
    BET_BUILDER_BOOST,
    MULTI_BET_OF_THE_DAY,
}
