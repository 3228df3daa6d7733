package ui.appbar.items

/** What the notifications screen's bar shows and what its buttons do. */
interface NotificationBarItems {
    fun text(): String
    fun isEnabled(): Boolean
    fun isActionsVisible(): Boolean
    fun isDateVisible(): Boolean
    fun isUnreadSelected(): Boolean
    fun dateClick(): () -> Unit
    fun unreadClick(): () -> Unit
    fun onClick(): () -> Unit
}
