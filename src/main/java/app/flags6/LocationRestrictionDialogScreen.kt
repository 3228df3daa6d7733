/*
 * Renders a full-screen dialog telling the user that access is restricted where they are, with
 * content that varies by AccessRestriction value. The public screen stacks a header, a
 * theme-dependent image, a title, a description, an optional alternative-action button and a
 * support button inside a transparent Scaffold. The restriction value decides three things:
 * whether the close bar appears, which description is shown, and which alternative button, if any,
 * is offered. All visible text is read from TranslationsPrefService. The image follows
 * ThemeWrapper.isDarkMode.
 */
package app.flags6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.button.FilledButton
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.common.ui.contentPadding
import header.DialogHeader
import app.restriction.AccessRestriction
import spacer.ColumnSpacer
import casino.ui.buttons.SupportButtonLarge
import app.theme.ThemeWrapper
import toolbar.CloseTopBar

/**
 * Each callback defaults to a no-op, so callers pass only the ones their restriction can reach.
 * onRegistrationClick is wired only for Login, onLoginClick only for Registration, and
 * onCloseClick only when the type is not FullBlock.
 */
@Composable
fun LocationRestrictionDialogScreen(
    modifier: Modifier = Modifier,
    appRestrictionType: AccessRestriction,
    onLoginClick: () -> Unit = {},
    onRegistrationClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        containerColor = Color.Transparent,
        topBar = {
            // A full block offers no way to close the dialog.
            if (appRestrictionType != AccessRestriction.FullBlock) {
                CloseTopBar(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    onCloseClick = onCloseClick
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(38.dp))

            DialogHeader()

            Spacer(modifier = Modifier.height(24.dp))

            showImageLocation()

            Spacer(modifier = Modifier.height(24.dp))

            showTitleText()

            Spacer(modifier = Modifier.height(16.dp))

            showDescriptionText(appRestrictionType)

            ColumnSpacer()

            // The buttons cross over: a Login restriction offers the registration button and a
            // Registration restriction offers the login button. None, FullBlock and
            // LoginAndRegistration add nothing here, so the support button is the only action.
            when (appRestrictionType) {
                AccessRestriction.Login -> {
                    FilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = TranslationsPrefService.general.registrationButton,
                        contentColor = MaterialTheme.colorScheme.primary,
                        containerColor = MaterialTheme.colorScheme.surface,
                        borderColor = MaterialTheme.colorScheme.outline,
                        onClick = onRegistrationClick
                    )
                    // This gap sits inside the branch, so it appears only when a button was drawn
                    // above the support button and no empty space is left otherwise.
                    Spacer(modifier = Modifier.height(10.dp))
                }

                AccessRestriction.Registration -> {
                    FilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = TranslationsPrefService.general.loginButton,
                        contentColor = MaterialTheme.colorScheme.primary,
                        containerColor = MaterialTheme.colorScheme.surface,
                        borderColor = MaterialTheme.colorScheme.outline,
                        onClick = onLoginClick
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }

                AccessRestriction.None -> {}

                AccessRestriction.FullBlock -> {}

                AccessRestriction.LoginAndRegistration -> {}
            }

            // Shown for every restriction type, including FullBlock, where it is the only action
            // on the screen.
            SupportButtonLarge(Modifier.fillMaxWidth(), onSupportClick)
        }
    }
}

/**
 * The title text is the same whatever the restriction type. Any translation longer than two lines
 * is cut off.
 */
@Composable
private fun showTitleText(modifier: Modifier = Modifier) {
    Text(
        text = TranslationsPrefService.general.countryRestriction,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Thin,
        lineHeight = 33.sp,
        maxLines = 2
    )
}

@Composable
private fun showDescriptionText(
    appRestrictionType: AccessRestriction,
    modifier: Modifier = Modifier
) {
    // For example, Registration resolves to the registration screen's restriction text. None,
    // FullBlock and LoginAndRegistration all fall to the else branch and share the general
    // restriction error message.
    val description = when (appRestrictionType) {
        AccessRestriction.Login -> {
            TranslationsPrefService.login.loginRestriction
        }

        AccessRestriction.Registration -> {
            TranslationsPrefService.registration.registrationRestriction
        }

        else -> {
            TranslationsPrefService.general.restrictionErrorMessage
        }
    }

    Text(
        text = description,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Thin,
        lineHeight = 25.sp
    )
}

/**
 * Which drawable is used depends on ThemeWrapper.isDarkMode when this composes: the dark variant
 * for dark mode and the light variant otherwise.
 */
@Composable
private fun showImageLocation(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(
            id = if (ThemeWrapper.isDarkMode) {
                R.drawable.ic_no_location_restriction_dark
            } else {
                R.drawable.ic_no_location_restriction_light
            }
        ),
        contentDescription = "Location Alert",
        modifier = modifier,
    )
}
