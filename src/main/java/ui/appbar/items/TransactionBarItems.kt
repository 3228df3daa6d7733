package ui.appbar.items

/** What the transactions screen's bar shows and what its buttons do. */
interface TransactionBarItems {
    fun title(): String
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun backEnabled(): Boolean
    fun backClick(): () -> Unit
    fun onBackClick(): () -> Unit
}
