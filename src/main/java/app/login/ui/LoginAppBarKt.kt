/*
 * Builds the login top bar with an empty title slot and a transparent background. Both the
 * optional back button and the optional language button go into the actions row, separated by a
 * RowSpacer.
 */
package app.login.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.appbar.AppBarBackButton
import casino.ui.buttons.LanguageButton
import dimens.appBarItemPadding
import spacer.RowSpacer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginAppBar(
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    title: String? = null,
    onTitleClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    TopAppBar(
        title = {},
        modifier = modifier
            .fillMaxWidth(),
        actions = {
            if (showBack) {
                AppBarBackButton(onClick = onBackClick)
            }
            RowSpacer()
            title?.let {
                // The title string becomes the language button's text, not the app bar title, and
                // a null title removes the button. CenterVertically alignment works here because
                // the actions slot is a RowScope.
                LanguageButton(
                    langText = title,
                    modifier = Modifier
                        .padding(appBarItemPadding)
                        .align(Alignment.CenterVertically),
                    onClick = onTitleClick
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        ),
    )
}
