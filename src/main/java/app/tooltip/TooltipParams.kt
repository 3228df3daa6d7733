/*
 * Bundles tooltip text, arrow offset and position, and an optional button's visibility and label.
 */
package app.tooltip

data class TooltipParams(
    val title: String,
    val text: String,
    val arrowXOffset: Int = 0,
    val arrowPos: PopupAlignment = PopupAlignment.BottomStart,
    val showButton: Boolean = false,
    val buttonText: String? = null
)
