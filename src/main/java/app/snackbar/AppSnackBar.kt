package app.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.ColoredIcon
import resources.icons.IconDrawables
import app.promo.AppColors
import app.theme.Dimens

/**
 * AppSnackBar is a custom snack bar component that displays a message with optional actions.
 *
 * @param data The data containing the message and action text.
 * @param modifier The modifier to be applied to the snack bar.
 * @param messageBarState The state of the message bar, which can be Advanced, Success, Error or Info.
 */
@Composable
fun AppSnackBar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    messageBarState: MessageBarState? = null
) {
    // An advanced bar takes its title, image and callbacks from the state, and its message and
    // primary label from the snack bar visuals.
    if (messageBarState is MessageBarState.Advanced) {
        AdvancedMessageBar(
            modifier = modifier,
            title = messageBarState.titleText,
            subtitle = data.visuals.message,
            imageUrl = messageBarState.imageUrl,
            actionLabel = data.visuals.actionLabel,
            negativeActionLabel = messageBarState.negativeActionLabel,
            showClose = data.visuals.withDismissAction,
            onDismiss = { data.dismiss() },
            onNegativeAction = messageBarState.onNegativeAction,
            onAction = messageBarState.onAction
        )
    } else {
        // A null or non-advanced state falls through to the simple layout.
        SimpleMessageSnackBar(messageBarState, modifier, data, data::dismiss)
    }
}

/**
 * SimpleMessageSnackBar is a simple snack bar that displays a message with an optional dismiss button.
 *
 * @param messageBarState The state of the message bar, which can be Success, Error, or Info.
 * @param modifier The modifier to be applied to the snack bar.
 * @param data The data containing the message and action text.
 * @param onDismiss The action to be performed when the snack bar is dismissed.
 */
@Composable
private fun SimpleMessageSnackBar(
    messageBarState: MessageBarState?, modifier: Modifier, data: SnackbarData, onDismiss: () -> Unit
) {
    // Determine the container color based on the message bar state
    val containerColor = when (messageBarState) {
        MessageBarState.Success -> {
            AppColors.primaryColor()
        }

        MessageBarState.Error -> {
            MaterialTheme.colorScheme.error
        }

        MessageBarState.Info -> {
            AppColors.secondaryColor()
        }

        else -> {
            // Reached for a null state, which gets the surface color and no icon.
            MaterialTheme.colorScheme.surface
        }
    }

    // Determine the icon based on the message bar state
    val iconDrawables = when (messageBarState) {
        MessageBarState.Success -> {
            IconDrawables.getCheckIcon()
        }

        MessageBarState.Error -> {
            IconDrawables.getCloseIcon()
        }

        MessageBarState.Info -> {
            IconDrawables.getInfoIcon()
        }

        else -> {
            // With no icon, the row starts directly with the message text.
            null
        }
    }

    // Create a card to display the message and action
    val cardModifier = modifier
        .padding(Dimens.paddingLarge())

    Card(
        modifier = cardModifier, shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {
        // The start padding leaves a strip of the container color visible
        Row(
            modifier = Modifier
                .padding(start = Dimens.paddingSmall())
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, shape = MaterialTheme.shapes.medium)
                .padding(horizontal = Dimens.paddingLarge(), vertical = Dimens.paddingMedium()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Display the icon if available
            if (iconDrawables != null) {
                // The icon is tinted with the same color as the left strip so the two match.
                ColoredIcon(
                    containerColor,
                    iconDrawables,
                    Modifier
                        .padding(end = Dimens.paddingMedium())
                        .size(36.dp)
                )
            }

            // Display the message text
            Text(
                text = data.visuals.message.trim(),
                modifier = Modifier.weight(1f),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )

            // Display the dismiss button if enabled
            if (data.visuals.withDismissAction) {
                // The snack bar data is dismissed before the supplied callback runs.
                IconButton(
                    onClick = {
                        data.dismiss()
                        onDismiss()
                    }
                ) {
                    // The message text serves as the content description of the close button.
                    Icon(
                        painter = IconDrawables.getCloseIcon(),
                        contentDescription = data.visuals.message,
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

/**
 * SnackBarHost is a container that manages the display of the snack bar.
 *
 * @param modifier The modifier to be applied to the snack bar host.
 * @param data The data containing the message and action text.
 * @param hostState The state of the snack bar host.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SnackBarHost(
    modifier: Modifier = Modifier,
    data: SnackBarMessageData?,
    hostState: SnackbarHostState = rememberSnackBarHostState()
) {

    // Show the snack bar when the data changes
    LaunchedEffect(data) {
        // Null data shows nothing. A new data value restarts this effect, which cancels the
        // previous coroutine while it is still waiting on showSnackbar.
        data ?: return@LaunchedEffect
        val result = hostState.showSnackbar(
            message = data.snackBarMessage,
            actionLabel = data.actionText,
            withDismissAction = data.showDismiss,
            duration = data.snackBarDuration
        )
        // Only a dismissal (timeout, dismiss button or swipe) notifies the data; a performed
        // action does not.
        if (result == SnackbarResult.Dismissed) {
            data.dismiss()
        }
    }

    // Create a DismissState to handle swipe gestures
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it != DismissValue.Default) {
            // A swipe in either direction notifies the data and dismisses the host's current snack
            // bar. Returning true lets the swipe settle as dismissed; the default value returns
            // false and snaps back.
            data?.dismiss()
            hostState.currentSnackbarData?.dismiss()
            return@rememberDismissState true
        }
        return@rememberDismissState false
    })

    // Display the snack bar using the SnackbarHost composable
    SnackbarHost(
        hostState = hostState, modifier = Modifier.fillMaxSize()
    ) {
        // The outer data is rendered here, not the SnackbarData the host passes in, so
        // SnackBarMessageData must be usable as SnackbarData.
        if (data != null) {
            // The dismiss state is remembered outside the host, so after a swipe it stays
            // dismissed; resetting it each time this content enters composition lets the next
            // snack bar appear in place instead of off-screen.
            LaunchedEffect(Unit) {
                dismissState.reset()
            }
            // The caller's modifier goes on the swipe container; the host itself always fills the
            // available size.
            SwipeToDismiss(
                state = dismissState,
                modifier = modifier.fillMaxSize(),
                background = {},
                dismissContent = {
                    AppSnackBar(
                        data = data,
                        modifier = Modifier.fillMaxWidth(),
                        messageBarState = data.messageType
                    )
                }
            )
        }
    }
}

/**
 * rememberSnackBarHostState is a composable function that remembers the state of the snack bar host.
 * It is used to manage the display of the snack bar and its associated data.
 */
@Composable
fun rememberSnackBarHostState(): SnackbarHostState {
    // The same state survives recomposition; each SnackBarHost called without a hostState gets its
    // own.
    return remember { SnackbarHostState() }
}
