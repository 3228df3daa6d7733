package app.jalvedor.ui2

/**
 * Row layouts of the single bet slip list; the ordinal is the RecyclerView view type.
 */
enum class JalveDorViewType {
    SINGLE_ITEM,
    BET_BUILDER_SINGLE,
}
