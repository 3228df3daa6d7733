package ui.appbar.items

/** What the messages screen's bar shows and what its buttons do. */
interface MessageBarItems {
    fun title(): String
    fun isEnabled(): Boolean
    fun isUnread(): Boolean
    fun isUnreadSelected(): Boolean
    fun isRemoveVisible(): Boolean
    fun onSelectClick(): () -> Unit
    fun unreadClick(): () -> Unit
    fun removeClick(): () -> Unit
    fun onClick(): () -> Unit
}
