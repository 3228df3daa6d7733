package bonus.footer

/**
 * Maps an index to the transformed item at that index: `(i) -> transform(items[i])`.
 */
private class IndexedItemMapper<T, R>(
    private val items: List<T>,
    private val transform: (T) -> R
) : (Int) -> R {
    /**
     * An index outside items throws before transform runs.
     */
    override fun invoke(index: Int): R = transform(items[index])
}
