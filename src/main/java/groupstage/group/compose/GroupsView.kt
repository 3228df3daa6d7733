/*
 * Renders the group-stage prediction screen: an optional banner at the top, the group list in the
 * middle and an animated save bar at the bottom. GroupsView reads flags from GroupsState to choose
 * at most one banner, either a dimmed message when participation is blocked or prediction is
 * disabled, or otherwise a smart pick prompt before the stage starts. Taps are forwarded to four
 * generic action callbacks plus stake and state callbacks. Banner and button texts are read from
 * TranslationsPrefService.sportTranslations during composition.
 */
package groupstage.group.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.SecondaryButton
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import components.appComponents
import dimens.defaultPadding
import dimens.horizontalPadding
import dimens.itemSpacing
import dimens.screenPadding
import groupstage.GroupStageEvent
import groupstage.GroupStageStake2
import resources.icons.IconDrawables

@Composable
fun GroupsView(
    modifier: Modifier = Modifier,
    state: GroupsState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onStakeClick: (GroupStageEvent) -> Unit = {},
    onStateChange: (GroupStageStake2) -> Unit = {},

    ) {
    // fillMaxHeight gives the list's weight(1f) below a fixed height to divide, so it takes
    // whatever space the banner and save bar leave.
    Column(
        modifier = modifier.fillMaxHeight().padding(screenPadding),
    ) {
        // Branches are checked in order, so if both blocking flags are set only the
        // cannot-participate message shows; comparing with true lets a null flag fall through to
        // the next branch.
        if (state.canNotParticipate == true) {
            val text = TranslationsPrefService.sportTranslations.getGsCanNotParticipate()

            DisabledParticipationView(
                text = text,
            )
        } else if (state.predictDisabled == true) {

            val text = TranslationsPrefService.sportTranslations.getGsNotAllowedToParticipate()

            DisabledParticipationView(
                text = text,
            )
        } else if (state.isNotStarted) {
            // The smart pick prompt shows only when neither block applies; onFirstAction fires on
            // the pick row and onSecondAction on the info button beside it.
            SmartPickView(
                onClick = onFirstAction,
                onDismiss = onSecondAction,
            )
        }

        // The save bar shows only when the picks changed, prediction is enabled and the
        // stage has not started. All three must hold.
        val isVisible by remember(state.buttonState.isPending, state.predictDisabled, state.notStarted) {
            // remember keeps this derived object across recompositions until one of its keys
            // changes, and derivedStateOf recomputes the boolean from state when it is read.
            derivedStateOf {
                state.buttonState.isPending && state.isPredictEnabled && state.isNotStarted
            }
        }

        // weight(1f) makes the list fill the space between the banner and the save bar, so the bar
        // stays pinned at the bottom when it appears.
        GroupList(state.data, Modifier.weight(1f), onStateChange, onStakeClick)

        // Toggling isVisible animates the bar in and out, and the weighted list above shrinks or
        // grows to make room.
        AnimatedVisibility(visible = isVisible) {
            // Each flag comes from a differently named buttonState field: hasPendingStakes shows
            // Cancel, isAllSelected is handed to the save button, and noPendingStakes shows the
            // selected count.
            SaveButtons(
                modifier = Modifier.fillMaxWidth(),
                selectedText = state.selectedCountText,
                isFinalized = state.buttonState.hasPendingStakes,
                isPredictEnabled = state.buttonState.isAllSelected,
                isLive = state.buttonState.noPendingStakes,
                onCancel = onThirdAction,
                onSave = onFourthAction,
            )
        }
    }
}

@Composable
private fun SmartPickView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val shape = MaterialTheme.shapes.medium
    val borderColor = MaterialTheme.colorScheme.outline

    Row(
        modifier = modifier
            .padding(defaultPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(defaultPadding),
    ) {
        val text = TranslationsPrefService.sportTranslations.getGsSmartPick()

        // weight(1f) gives this row all the width left after the 36 dp info button and the
        // spacing; border, background and clip share one shape so they trace the same outline.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .border(1.dp, borderColor, shape)
                .background(MaterialTheme.colorScheme.background, shape)
                .clickable(onClick = onClick)
                .clip(shape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = IconDrawables.drawable(R.drawable.ic_smart_pick),
                contentDescription = text,
                modifier = Modifier.padding(horizontal = itemSpacing),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = text,
                modifier = modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The info button is a fixed 36 by 36 dp square, matching the pick row's height so both
        // line up.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(horizontal = itemSpacing)
                .height(36.dp)
                .width(36.dp)
                .background(MaterialTheme.colorScheme.background, shape)
                .border(BorderStroke(1.dp, borderColor), shape)
                .clip(shape)
        ) {
            // A null contentDescription leaves this icon without an accessibility label.
            Icon(
                painter = IconDrawables.drawable(R.drawable.ic_info_outlined),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun DisabledParticipationView(
    text: String,
    modifier: Modifier = Modifier
) {
    val shape = MaterialTheme.shapes.medium
    // Half alpha of onSurface dims the border, icon and text together so the message reads as
    // inactive.
    val contentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    // Padding before the border leaves an outer margin; the second padding after the background
    // insets the icon and text inside the frame.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(defaultPadding)
            .border(1.dp, contentColor, shape)
            .background(MaterialTheme.colorScheme.background, shape)
            .padding(defaultPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = IconDrawables.drawable(R.drawable.ic_info_outlined),
            contentDescription = text,
            modifier = Modifier.padding(start = defaultPadding),
            tint = contentColor
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = itemSpacing),
            color = contentColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun SaveButtons(
    selectedText: String,
    modifier: Modifier = Modifier,
    isFinalized: Boolean = false,
    isPredictEnabled: Boolean = false,
    isLive: Boolean = false,
    onCancel: () -> Unit = {},
    onSave: () -> Unit = {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(defaultPadding),
        verticalAlignment = Alignment.CenterVertically
        ) {
        // Every visible child has weight(1f), so they split the row equally: with Cancel and Save
        // each takes half, and with the count view as well each takes a third.
        if (isFinalized) {
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = TranslationsPrefService.sportTranslations.getGsCancel(),
                onClick = onCancel
            )
        }
        if (isLive) {
            // The count view sits between Cancel and Save whenever isLive is set, independent of
            // the Cancel flag.
            SelectedCountView(
                selectedText,
                modifier = Modifier.weight(1f)
            )
        }


        // Arguments are passed by position: the label, the weighted modifier, isPredictEnabled,
        // null and the save callback; unlike the other two children, this button is never hidden.
        appComponents.primaryButton.Content(
            TranslationsPrefService.sportTranslations.getGsSave(),
            Modifier.weight(1f),
            isPredictEnabled,
            null,
            onSave
        )
    }
}

@Composable
private fun SelectedCountText(
    text: String,
    modifier: Modifier = Modifier
) {
    // It takes no weight, so it sizes to its text and sits right after the icon in
    // SelectedCountView's row.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun SelectedCountView(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24 dp primary-colored circle lies behind a check tinted with the background color, so
        // the mark looks cut out of the disc; the horizontal padding keeps it apart from the text.
        Icon(
            painter = IconDrawables.getCheckIcon(),
            contentDescription = text,
            modifier = Modifier
                .padding(horizontal = defaultPadding)
                .size(24.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape),
            tint = MaterialTheme.colorScheme.background
        )
        SelectedCountText(text = text)
    }
}
