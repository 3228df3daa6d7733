package sizing

/** How large a section lays out one item: the regular tile, or the small one of dense layouts. */
enum class ItemSize {
    Regular,
    Small,
}
