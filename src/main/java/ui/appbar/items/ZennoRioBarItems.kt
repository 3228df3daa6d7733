package ui.appbar.items

/** What the ZennoRio screen's bar shows and what its buttons do. */
interface ZennoRioBarItems {
    fun title(): String
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun isBackVisible(): Boolean
    fun backIcon(): Boolean
    fun backClick(): () -> Unit
    fun onBackClick(): () -> Unit
}
