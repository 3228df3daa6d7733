package app.jalvedor.preview

/**
 * Kind of a row in the bet preview list; the ordinal is the adapter's view type.
 */
enum class JalveDorStakeKind {
    STAKE,
    WIN_INFO,
    BET_BUILDER,
}
