/*
 * Holds one settings row, with its label, value, switch or radio state and trailing text, and
 * exposes it through the MenuItemState accessors. Several of these accessors read fields with
 * different names.
 */
package app.menu2

import com.selvetia.casino.routing.MenuRoute

/**
 * value is the only parameter without a default, so every row must pass it, even as null.
 */
data class RichDataSettingsEntity(
    override val id: Int = -1,
    val text: String = "",
    val enabled: Boolean = true,
    val screen: MenuRoute? = null,
    val valueResId: Int = 0,
    val isSwitch: Boolean = false,
    val isRadioButton: Boolean = false,
    // JVM getter renamed so it does not clash with isSelected()
    @get:JvmName("getSelected")
    val isSelected: Boolean = false,
    override val isVisible: Boolean = true,
    val showValueAsSupportingContent: Boolean = false,
    override val value: String?,
    override val data: Any? = null,
    val trailingText: String? = null,
    val trailingValue: String? = null,
    val showIndicator: Boolean = false
) : MenuItemState {
    override fun getTitle(): String {
        return text
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Locked state is taken from showValueAsSupportingContent.
     */
    override fun isLocked(): Boolean {
        return showValueAsSupportingContent
    }

    /**
     * The type is valueResId, which is 0 unless it is set.
     */
    override fun getType(): Int {
        return valueResId
    }

    /**
     * Returns null when no screen was given.
     */
    override fun getRoute(): MenuRoute? {
        return screen
    }

    /**
     * Returns the stored selection flag, the isSelected property.
     */
    override fun isSelected(): Boolean {
        return this@RichDataSettingsEntity.isSelected
    }

    /**
     * Expanded state mirrors isSwitch.
     */
    override fun isExpanded(): Boolean {
        return isSwitch
    }
}
