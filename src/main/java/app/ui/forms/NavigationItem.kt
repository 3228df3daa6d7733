/*
 * Immutable navigation entry with optional subtitle and icon URL, plus selection and visibility
 * flags.
 */
package app.ui.forms

data class NavigationItem(
    val name: String,
    val subtitle: String? = null,
    val isSelected: Boolean = false,
    val iconUrl: String? = null,
    val isNew: Boolean? = null,
    val isVisible: Boolean = false
) {
    /**
     * Shows only name and subtitle, so a null subtitle prints as "Home - null"; equality still
     * compares all six properties.
     */
    override fun toString(): String {
        return "$name - $subtitle"
    }
}
