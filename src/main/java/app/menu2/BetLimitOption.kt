package app.menu2

import com.selvetia.casino.routing.MenuRoute

/**
 * A plain menu row: a title, an optional trailing value, and a check, switch or arrow. The row's
 * payload travels in data.
 */
data class BetLimitOption(
    override val id: Int = -1,
    @get:JvmName("titleText")
    val title: String = "",
    val showTitle: Boolean = true,
    val isCheckBox: Boolean = false,
    val checked: Boolean = false,
    override val isVisible: Boolean = true,
    @get:JvmName("routeValue")
    val route: MenuRoute? = null,
    val enabled: Boolean = true,
    override val data: Any? = null,
    val showArrow: Boolean = false,
    val endValue: String? = null,
    val isSwitch: Boolean = false,
    val enableItemWithoutCheckChange: Boolean = false,
) : MenuItemState {
    override val value: String?
        get() = endValue

    /** A row given only its route, as the security menu's are, shows the route's title. */
    override fun getTitle(): String = title.ifEmpty { route?.title.orEmpty() }

    override fun isSelected(): Boolean = checked

    override fun getRoute(): MenuRoute? = route

    override fun isEnabled(): Boolean = enabled

    override fun isExpanded(): Boolean = isSwitch

    override fun isLocked(): Boolean = enableItemWithoutCheckChange

    /** The value is the text in endValue; no string resource gives it. */
    override fun getType(): Int = 0
}
