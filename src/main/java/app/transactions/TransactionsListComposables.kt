/*
 * Supplies a lazy-list item body that shows only an active loading indicator.
 */
package app.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import loading.LoadingIndicator as LoadingItem

object TransactionsListComposables {
    val transactionsListItemContent: @Composable LazyItemScope.() -> Unit = {
        LoadingItem(true)
    }
}
