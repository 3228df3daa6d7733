/*
 * Renders a Compose screen where the user picks how to receive a verification code: SMS to a
 * mobile number or email. ChooseVerificationSrTypeScreen works out a starting selection from which
 * channels are available and reports it through onTypeSelected. It then draws a description and
 * one VerificationTypeItem per available channel. VerificationTypeItem draws a full-width button
 * row with an icon, a label and a radio button, and both the button and the radio forward taps
 * only when the item is enabled. The selection is kept in remembered state that starts over
 * whenever either availability flag changes.
 */
package account.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import app.casino.menu.MenuLabel
import app.resources.StringIds
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons5.IconIds
import app.promo.AppColors
import app.ui.icons2.IcInboxOutline
import spacer.RowSpacer
import ui.chips.SubTitle

@Composable
fun ChooseVerificationSrTypeScreen(
    isEmailEnabled: Boolean,
    isMobileNumberConfirmed: Boolean,
    descriptionText: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    preselectedType: VerificationType? = null,
    onTypeSelected: (selectedType: VerificationType) -> Unit = {}
) {
    // Keyed on the parameter and never reassigned, so each of these two values simply tracks its
    // input flag across recompositions.
    val isEmailConfirmed by remember(isEmailEnabled) { mutableStateOf(isEmailEnabled) }
    val isMobileConfirmed by remember(isMobileNumberConfirmed) { mutableStateOf(isMobileNumberConfirmed) }
    // Keyed on both flags, so the selection starts over when availability changes. preselectedType
    // is not a key, so changing it alone keeps the current choice. For example, email true and
    // mobile false gives Email whatever preselectedType is. Both true, or both false, falls back
    // to preselectedType, or None if that is null.
    var selectedType by remember(isEmailEnabled, isMobileNumberConfirmed) {
        mutableStateOf(
            when {
                !isEmailConfirmed && isMobileConfirmed -> VerificationType.MobileNumber
                isEmailConfirmed && !isMobileConfirmed -> VerificationType.Email
                else -> preselectedType ?: VerificationType.None
            }
        )
    }
    // This runs on every recomposition where a type is chosen, not only when the choice changes,
    // so onTypeSelected can receive the same value many times.
    if (selectedType != VerificationType.None) {
        onTypeSelected(selectedType)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With at least one channel, the optional title and the caller's description are shown.
        // With none, a translated no-channel message replaces both, and neither item below is
        // drawn.
        if (isMobileNumberConfirmed || isEmailEnabled) {
            if (title != null) {
                SubTitle(
                    subtitle = title,
                    modifier = Modifier
                        .padding(top = AppColors.spacingSmall)
                        .fillMaxWidth()
                )
            }
            SubTitle(
                subtitle = descriptionText,
                modifier = Modifier
                    .padding(top = AppColors.spacingSmall, bottom = AppColors.spacingLarge)
                    .fillMaxWidth(),
            )
        } else { // when user has no mobile and email, show corresponding text.
            SubTitle(
                subtitle = TranslationsPrefService.account.confirmationCodeNoChannel,
                modifier = Modifier
                    .padding(top = AppColors.spacingSmall, bottom = AppColors.spacingLarge)
                    .fillMaxWidth(),
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An item appears only when its channel is available, and its enabled flag mirrors
            // that same input, so every shown item is enabled. A tap stores the new selection
            // first, then reports it.
            if (isMobileNumberConfirmed) {
                VerificationTypeItem(
                    label = stringResource(StringIds.label_sms_to_mobile_number),
                    icon = painterResource(IconIds.ic_verification_mobile_outlined),
                    selected = selectedType == VerificationType.MobileNumber,
                    enabled = isMobileConfirmed,
                    onClick = {
                        selectedType = VerificationType.MobileNumber
                        onTypeSelected(selectedType)
                    }
                )
            }
            // Unlike the SMS item, the email label comes from translation preferences rather than
            // an Android string resource.
            if (isEmailEnabled) {
                VerificationTypeItem(
                    label = TranslationsPrefService.general.email,
                    icon = rememberVectorPainter(Icons.Outlined.IcInboxOutline),
                    selected = selectedType == VerificationType.Email,
                    enabled = isEmailConfirmed,
                    onClick = {
                        selectedType = VerificationType.Email
                        onTypeSelected(selectedType)
                    }
                )
            }
        }
    }
}

@Composable
fun VerificationTypeItem(
    label: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The Button itself is never disabled. Instead, the enabled flag is checked inside the click
    // handler, so a disabled item keeps its normal look and silently ignores taps.
    Button(
        onClick = {
            if (enabled) {
                onClick()
            }
        },
        modifier = modifier
            .padding(vertical = AppColors.spacingMedium)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.32f),
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is optional. Without it, the label sits at the start of the row.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = label,
                    modifier = Modifier.size(24.dp, 24.dp)
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MenuLabel(
                    text = label,
                    modifier = Modifier
                        .padding(start = AppColors.spacingSmall, top = AppColors.spacingMedium)
                )
            }
            RowSpacer()
            // The radio runs the same guarded onClick as the surrounding button, so tapping the
            // circle behaves the same as tapping the row. Its selected state comes only from the
            // caller.
            RadioButton(
                selected = selected,
                onClick = {
                    if (enabled) {
                        onClick()
                    }
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = MaterialTheme.colorScheme.secondary
                )
            )
        }
    }
}
