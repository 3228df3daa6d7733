/*
 * Draws header bars for bottom sheets by stacking an optional drag handle, a Material 3 TopAppBar
 * or plain title, and an optional divider in a centered, full-width Column. BottomSheetAppBar
 * switches between a TopAppBar with a close navigation icon and a bare title followed by a spacer.
 * BottomSheetAppBarWithEndCloseButton always draws a TopAppBar and can add a trailing close
 * action. Both composables share the private DragHandle pill and fall back to no-op click handlers
 * when no callback is passed. Boolean flags drive what is visible, and AnimatedVisibility animates
 * the handle and title when those flags change.
 */
package app.ui.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.icons.IconDrawables
import ui.chips.AppBarTitle
import app.promo.AppColors

/**
 * showBackButton picks one of two layouts. The divider is drawn whenever showDivider or showTitle
 * is true, so hiding it takes both being false. Example: showBackButton = false and title = "Edit"
 * give the title, a contentSpacing spacer, then the divider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    closeIcon: Painter = IconDrawables.getCloseIcon(),
    backgroundColor: Color = Color.Transparent,
    showBackButton: Boolean = true,
    showDivider: Boolean = true,
    showTitle: Boolean = true,
    showDragHandle: Boolean = true,
    elevated: Boolean = false,
    onClose: () -> Unit = ::defaultAction,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle animates in and out rather than popping, so toggling showDragHandle changes
        // the column height gradually.
        AnimatedVisibility(showDragHandle) {
            DragHandle(
                color = MaterialTheme.colorScheme.onSurface
                    .copy(alpha = 0.4f)
            )
        }
        if (showBackButton) {
            // The container color comes from backgroundColor, which is transparent by default, so
            // whatever is behind the bar shows through.
            TopAppBar(
                title = {
                    AnimatedVisibility(showTitle && title.isNotEmpty()) {
                        // The horizontal padding follows showDragHandle, not showTitle: with a
                        // handle the title gets contentSpacing on both sides, otherwise none.
                        AppBarTitle(
                            text = title,
                            modifier = Modifier.padding(horizontal = if (showDragHandle) AppColors.contentSpacing() else 0.dp),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    AppBarBackButton(
                        icon = closeIcon,
                        onClick = onClose
                    )
                },
                // Without a drag handle and not elevated the bar keeps the default status bar insets
                windowInsets = if (!showDragHandle && !elevated) TopAppBarDefaults.windowInsets else WindowInsets(top = 0.dp),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
            )
        }
        if (!showBackButton) {
            // This branch tests isNotBlank while the TopAppBar branch tests isNotEmpty, so a
            // whitespace-only title is skipped here but still shown there.
            if (showTitle && title.isNotBlank()) {
                AppBarTitle(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = if (showDragHandle) AppColors.contentSpacing() else 0.dp),
                )
                // The spacer is added only together with the title, leaving a contentSpacing gap
                // before the divider.
                Spacer(modifier = Modifier.height(
                    AppColors.contentSpacing()
                ))
            }
        }
        if (showDivider || showTitle) {
            // The bottomSpacing padding below the divider separates the header from the sheet
            // content.
            Divider(
                modifier = Modifier.padding(bottom = AppColors.bottomSpacing()),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }
    }

}

/**
 * The flags are wired differently from BottomSheetAppBar: showTitle controls the drag handle and
 * the title padding, and showDragHandle controls the leading icon. visible controls the title and,
 * together with showDivider, the divider. subtitle is passed straight through as the title's
 * textAlign, including null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetAppBarWithEndCloseButton(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: TextAlign? = null,
    leadingIcon: Painter = IconDrawables.getCloseIcon(),
    trailingIcon: Painter = IconDrawables.getCloseIcon(),
    showCloseIcon: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    showDragHandle: Boolean = true,
    showDivider: Boolean = true,
    dividerColor: Color = MaterialTheme.colorScheme.surfaceContainer
        .copy(alpha = 0.3f),
    visible: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge,
    showTitle: Boolean = true,
    onLeadingClick: () -> Unit = ::defaultLeadingAction,
    onCloseClick: () -> Unit = ::defaultCloseAction,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(showTitle) {
            DragHandle(
                color = dividerColor
            )
        }
        // The bar is drawn unconditionally with zero top insets, and the caller's modifier is
        // applied here as well as on the Column.
        TopAppBar(
            title = {
                AnimatedVisibility(visible && title.isNotEmpty()) {
                    AppBarTitle(
                        text = title,
                        textAlign = subtitle,
                        style = textStyle,
                        modifier = Modifier.padding(horizontal = if (showTitle) AppColors.contentSpacing() else 0.dp),
                    )
                }
            },
            modifier = modifier.fillMaxWidth(),
            navigationIcon = {
                if (showDragHandle) {
                    AppBarBackButton(
                        icon = leadingIcon,
                        onClick = onLeadingClick
                    )
                }
            },
            actions = {
                if (showCloseIcon) {
                    // The trailing button appears only when showCloseIcon is true, which is false
                    // by default, and carries the content description Close.
                    IconButton(onClick = onCloseClick) {
                        Icon(trailingIcon, "Close")
                    }
                }
            },
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
        )
        if (showDivider || visible) {
            // This divider has no bottom padding and uses dividerColor, the same color passed to
            // the drag handle.
            Divider(color = dividerColor)
        }
    }

}

/**
 * This is the empty default for onClose, so tapping the close icon without a callback does
 * nothing.
 */
private fun defaultAction() {

}

/**
 * The leading and close defaults are likewise no-ops.
 */
private fun defaultLeadingAction() {

}

private fun defaultCloseAction() {

}

/**
 * The handle is a 32 by 4 dp pill with extraLarge corners. Because the padding is applied outside
 * the size, it takes 4 + 32 + 32 = 68 dp of height.
 */
@Composable
private fun DragHandle(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant
) = Spacer(
    modifier = modifier
        .padding(vertical = 32.dp)
        .size(width = 32.dp, height = 4.dp)
        .background(color = color, shape = shape)
)
