/*
 * Holds a tooltip's text: two title/message pairs, each empty by default.
 */
package ui.tooltip

data class OnboardingTooltipContent(
    val title: String = "",
    val message: String = "",
    val secondTitle: String = "",
    val secondMessage: String = "",
)
