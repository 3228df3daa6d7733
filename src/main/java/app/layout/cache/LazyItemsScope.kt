package app.layout.cache

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Key and span default to null, and the default contentType returns null for every index.
 */
interface LazyItemsScope {

    /**
     * Adds a list of items where the content of an item is aware of its index.
     *
     * @param count the count of items
     * @param key an optional factory of keys for the items
     * @param contentType a factory of the content types for the items
     * @param span an optional per-index factory
     * @param itemContent the content displayed by a single item
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        span: ((index: Int) -> Any)? = null,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    )
}
