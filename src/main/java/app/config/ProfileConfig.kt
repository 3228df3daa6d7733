package app.config

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** What a UI template sets for the profile: its header, the player's id, the menu groups and the app bar. */
interface ProfileConfig {
    val showUserNameOnProfileHeader: Boolean
    val showProfileHeaderSeparator: Boolean
    val profileHeaderBackgroundColor: Color
        @Composable get
    val userIdTextStyle: TextStyle
        @Composable get
    val userIdTextColor: Color
        @Composable get
    val menuIconTintColor: Color
        @Composable get
    val profileMenuGroupCardColor: Color
        @Composable get
    val profileMenuGroupBorder: BorderStroke?
        @Composable get
    val profileAppBarColor: Color
        @Composable get
}
