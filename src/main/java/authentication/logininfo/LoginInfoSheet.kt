/*
 * Shows a modal bottom sheet describing the last login session: a device icon and label with an
 * optional end reason, the login IP and date, and an optional OK button. LoginInfoSheet owns
 * visibility and the sheet frame, including a header bar, and hands the session data to the
 * private LoginInfoSheetContent, which lays out the hint text, the info card and the button. All
 * translated texts are read from TranslationsPrefService.general. The caller keeps isVisible and
 * must set it false itself, since swiping or tapping outside calls onDismissRequest while the
 * header close calls onFirstActionClick.
 */
package authentication.logininfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.SessionEndReason
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig
import androidx.compose.ui.res.painterResource as iconPainter
import app.ui.appbar.BottomSheetAppBar
import spacer.RowSpacer
import dimens.defaultCornerRadius as cornerRadius
import dimens.itemPadding as paddingSmall
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingSmall

/**
 * The modifier is applied to the inner content column, not to the sheet itself.
 * onSecondActionClick runs only when showOkButton is true, because it becomes the OK button's
 * handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginInfoSheet(
    loginIp: String,
    loginDate: String,
    type: DeviceType?,
    reason: SessionEndReason?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    showOkButton: Boolean = false,
    onFirstActionClick: () -> Unit = {},
    onSecondActionClick: () -> Unit = {},
) {
    // With isVisible false nothing is composed, so the remembered sheet state leaves composition
    // too and is created afresh on the next show.
    if (isVisible) {
        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The dragHandle slot holds the title bar instead of a grab handle, and the navigation bar
        // insets keep the content clear of the system bar.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingMedium),
                    title = TranslationsPrefService.general.lastSessionTitle,
                    showBackButton = false,
                    onClose = onFirstActionClick,
                )
            },
            contentWindowInsets = { WindowInsets.navigationBars },
        ) {
            LoginInfoSheetContent(
                loginIp = loginIp,
                loginDate = loginDate,
                modifier = modifier,
                type = type,
                reason = reason,
                showOkButton = showOkButton,
                onOkClick = onSecondActionClick,
            )
        }
    }
}

/**
 * The defaults let the content render with only an IP and a date: no device block, no reason and
 * no button.
 */
@Composable
private fun LoginInfoSheetContent(
    loginIp: String,
    loginDate: String,
    modifier: Modifier = Modifier,
    type: DeviceType? = null,
    reason: SessionEndReason? = null,
    showOkButton: Boolean = false,
    onOkClick: () -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = spacingMedium),
    ) {
        Spacer(Modifier.height(spacingSmall))

        // The hint is read from the translations on each recomposition, not cached here.
        val lastLoginSessionHint = TranslationsPrefService.general.lastLoginSessionHint
        Text(
            text = lastLoginSessionHint,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(Modifier.height(spacingSmall))

        // The card shows the device block on the left and the IP and date block on the right, with
        // RowSpacer between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(cornerRadius))
                .padding(horizontal = spacingMedium, vertical = paddingSmall),
        ) {
            // If type is null, the whole left block is skipped, and the reason with it. For
            // example, type = null and a non-null reason shows only the IP and date.
            type?.let {
                Icon(
                    painter = iconPainter(it.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )

                Spacer(Modifier.width(spacingMedium))

                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(it.label),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                        ),
                    )

                    // The reason line sits under the device label and appears only when a reason
                    // is given.
                    if (reason != null) {
                        Text(
                            text = reason.title,
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                        )
                    }
                }
            }

            RowSpacer()

            Column(
                horizontalAlignment = Alignment.End,
            ) {
                // The "IP: " prefix is a fixed literal and is not translated.
                Text(
                    text = "IP: $loginIp",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                    ),
                )

                Text(
                    text = loginDate,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
            }
        }

        // The large spacer above the button is added only with the button, so without it the card
        // is followed by just the final spacing.
        if (showOkButton) {
            Spacer(Modifier.height(spacingLarge))
            // The button takes positional arguments: label, full-width modifier, true, null, then
            // the click handler.
            ThemeConfig.current().buttons().PrimaryButton(
                TranslationsPrefService.general.okButton,
                Modifier.fillMaxWidth(),
                true,
                null,
                onOkClick,
            )
        }

        // This bottom spacing is always added, whether or not the button is shown.
        Spacer(Modifier.height(spacingLarge))
    }
}
