package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** What a UI template sets for the menu: the groups' margins and titles, and the bottom bar's selected text. */
interface MenuConfig {
    val menuGroupVerticalMargins: Dp
    val highLightBottomNavSelectedText: Boolean
    val menuGroupTitleTextStyle: TextStyle
        @Composable get
    val moreMenuGroupTitleTextStyle: TextStyle
        @Composable get
}
