/*
 * Lobby menu configuration: icon style and spacing come from constructor values, while both group
 * title styles are built from theme typography on each composable read.
 */
package app.lobbies

import androidx.compose.runtime.Composable
import app.config.MenuConfig
import theme.AppTheme
import androidx.compose.ui.text.font.FontWeight
import app.icons.IconType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Defaults give outlined icons, zero group margins and no highlighted bottom-nav text.
 */
data class MenuUITemplate(
    val iconType: IconType = IconType.Outlined,
    override val menuGroupVerticalMargins: Dp = 0.dp,
    override val highLightBottomNavSelectedText: Boolean = false
) : MenuConfig {
    /** All defaults, for Java callers (LobbyModuleImpl): a Dp parameter hides the default constructor from Java. */
    constructor() : this(IconType.Outlined)


    /**
     * The theme group title, forced to semibold weight.
     */
    override val menuGroupTitleTextStyle: TextStyle
        @Composable
        get() = AppTheme.typography
            .groupTitle
            .copy(
                fontWeight = FontWeight.SemiBold
            )

    /**
     * The theme section title made bold, with letter spacing of -0.24em and a fixed 25sp line
     * height.
     */
    override val moreMenuGroupTitleTextStyle: TextStyle
        @Composable
        get() = AppTheme.typography
            .sectionTitle
            .copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.24).em,
                lineHeight = 25.sp
            )
}
