package config

import androidx.compose.ui.graphics.Color
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/** The template's look of the profile: its captions, cards and menu rows. */
object ProfileStyle {
    /** The captions are drawn in the theme's shaded text colour. */
    fun labelColor(): Color = ThemeWrapper.colors().textShade.toComposeColor()

    /** Text of the profile's menu rows. */
    fun textColor(): Color = ThemeWrapper.colors().textColor.toComposeColor()

    /** Background of the profile's section cards. */
    fun containerColor(): Color = ThemeWrapper.colors().shadeSmall.toComposeColor()

    /** Background of the profile's user card. */
    fun cardColors(): Color = containerColor()

    /** The default template shows the balance inside the user's name block, not apart from it. */
    fun showSeparatedBalanceView(): Boolean = false

    /** Content drawn on the profile's section cards. */
    fun contentColor(): Color = ThemeWrapper.colors().textColor.toComposeColor()

    /** The profile's status bar takes the theme's top navigation colour, as an ARGB int. */
    fun statusBarColor(): Int = ThemeWrapper.themeColors.topNavigation
}
