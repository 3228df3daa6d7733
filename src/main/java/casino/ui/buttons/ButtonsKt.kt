/*
 * Provides the app's set of Compose buttons. Nearly every function takes a translated label from
 * TranslationsPrefService, an icon and colors from MaterialTheme, and passes them to a shared
 * component from buttonkit, from Material3 or from the buttons() set that ThemeConfig.current()
 * returns. The composite rows FilterButtons, LikeFavoriteButtons and LoginAndRegisterButtons place
 * these wrappers side by side and split the width with weight(1F). LikeButton and FavoriteButton
 * keep their own toggle state, seeded from their parameters and reported back through callbacks.
 * NotificationButton remembers its window position so a click can report it. All of them read
 * composition locals, so they can only be called from a composable.
 */
package casino.ui.buttons

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import badge.BadgeDot
import bottomsheet.BottomSheetMenuItem
import buttonkit.IconFilledButton
import buttonkit.IconTextButton
import buttonkit.PlainIconButton
import buttonkit.SmallFilledButton
import buttonkit.TextFilledButton
import buttonkit.TextLinkButton
import buttonkit.TextOutlinedButton
import com.selvetia.melbetgh.R as CasinoR
import com.selvetia.casino.ui.icons.getDepositsFilledIcon
import com.selvetia.casino.ui.icons.getFavoritesIconFilled
import com.selvetia.casino.ui.icons.getFavoritesIconOutlined
import com.selvetia.casino.ui.icons.getFilterIcon
import com.selvetia.casino.ui.icons.getHistoryIcon
import com.selvetia.casino.ui.icons.getLikeIconFilled
import com.selvetia.casino.ui.icons.getLikeIconOutlined
import com.selvetia.casino.ui.icons.getNotificationsIcon
import com.selvetia.casino.ui.icons.getRemoveIcon
import com.selvetia.casino.ui.icons.getSupportIcon
import com.selvetia.casino.ui.icons.getUserProfileIcon
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import designtokens.ButtonSpacing
import designtokens.CompactPadding
import designtokens.DefaultPadding
import designtokens.ToggleSpacing
import designtokens.ToggleVerticalPadding
import designtokens.depositAccentColor
import designtokens.depositContainerColor
import app.util4.abbreviateCount
import notifications.BadgedIconButton
import painters.closeIcon
import painters.detailsArrowIcon
import painters.drawablePainter
import themeconfig.ThemeConfig
import togglebutton.AnimatedToggleButton

/** Minimum height shared by the full-width action buttons. */
val buttonHeight: Dp by lazy { 40.dp }

/**
 * Shows a plus icon followed by a text link. The whole row is clickable with button semantics, so
 * a tap on the icon or in the gap still triggers onClick, and the enabled flag is applied to the
 * row's clickable.
 */
@Composable
fun AddButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's content description is the translation for adding an access limit, so screen
        // readers announce that string for the icon whatever text is passed.
        Icon(
            painter = drawablePainter(R.drawable.ic_plus_add),
            contentDescription = TranslationsPrefService.account.addAccessLimit,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The link gets the same onClick as the row, so a tap on the text leads to the same action
        // as a tap on the icon.
        TextLinkButton(
            text = text,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal, textAlign = TextAlign.Center),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = onClick,
        )
    }
}

/**
 * Round icon button whose container is inverseOnSurface at 60% alpha, so whatever lies behind
 * stays partly visible. The default icon is the close icon, and the content description is fixed
 * to the English word Close whatever icon is passed.
 */
@Composable
fun BackButtonRound(
    modifier: Modifier = Modifier,
    icon: Painter = closeIcon(),
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.inverseOnSurface.copy(alpha = 0.6F),
        ),
    ) {
        Icon(
            painter = icon,
            contentDescription = "Close",
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Full-width outlined button at least buttonHeight tall. It only adds sizing to
 * PrimaryButtonOutlined, so its border and text are both onPrimary.
 */
@Composable
fun BiometricButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    PrimaryButtonOutlined(
        text = text,
        modifier = modifier.fillMaxWidth().sizeIn(minHeight = buttonHeight),
        icon = icon,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon-only button with the burger-menu drawable and PlainIconButton's default tint.
 */
@Composable
fun BurgerMenuButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    PlainIconButton(
        icon = drawablePainter(R.drawable.ic_burger_menu),
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Close icon tinted with the theme's outline color. It has no container, unlike BackButtonRound,
 * which uses an onSurface tint on a translucent backdrop.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    PlainIconButton(
        icon = closeIcon(),
        modifier = modifier,
        tint = MaterialTheme.colorScheme.outline,
        onClick = onClick,
    )
}

/**
 * Full-width confirm button in the theme's primary style. enabled defaults to false, so it stays
 * disabled unless the caller passes true.
 */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    val buttons = ThemeConfig.current().buttons()
    val buttonModifier = modifier.fillMaxWidth()
    // Arguments are positional: label, modifier, enabled, null, onClick. Every call below to the
    // theme's PrimaryButton and SecondaryButton uses this same order.
    buttons.PrimaryButton(
        TranslationsPrefService.general.confirmButton,
        buttonModifier,
        enabled,
        null,
        onClick,
    )
}

/**
 * Compact deposit button. Its text, border and container colors default to the deposit design
 * tokens and can each be overridden separately.
 */
@Composable
fun DepositButton(
    modifier: Modifier = Modifier,
    textColor: Color = depositAccentColor(),
    borderColor: Color = depositAccentColor(),
    containerColor: Color = depositContainerColor(),
    onClick: () -> Unit = {}
) {
    // The shadow is only drawn when the theme enables it.
    val shadowModifier = if (ThemeConfig.current().decorations().shadowEnabled()) {
        // The ambient shadow is transparent, so only the directional spot shadow shows. It is
        // tinted with the deposit accent, has 6dp elevation and follows MaterialTheme's medium
        // shape.
        Modifier.shadow(
            elevation = 6.dp,
            shape = MaterialTheme.shapes.medium,
            ambientColor = Color.Transparent,
            spotColor = depositAccentColor(),
        )
    } else {
        Modifier
    }
    // The shadow goes after the caller's modifier and before the fixed 36dp height, so it is drawn
    // at the button's final 36dp height.
    SmallFilledButton(
        modifier = modifier.then(shadowModifier).height(36.dp),
        text = TranslationsPrefService.general.deposit,
        buttonColor = containerColor,
        contentColor = textColor,
        borderColor = borderColor,
        icon = getDepositsFilledIcon(),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        onClick = onClick,
    )
}

/**
 * Icon-only variant of DepositButton: the same deposit icon in the accent tint on an
 * inverseOnSurface container, with no label and no shadow.
 */
@Composable
fun DepositButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    IconFilledButton(
        icon = getDepositsFilledIcon(),
        modifier = modifier,
        buttonColor = MaterialTheme.colorScheme.inverseOnSurface,
        tint = depositAccentColor(),
        onClick = onClick,
    )
}

/**
 * Bottom sheet row for one filter option. The indicator is always requested and isSelected drives
 * its state, while the shape is taken from the caller as given.
 */
@Composable
fun FilterBottomSheetMenuButton(
    text: String,
    shape: Shape,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Horizontal padding is applied before fillMaxWidth, so the row fills only the width left
    // inside the CompactPadding inset.
    BottomSheetMenuItem(
        modifier = modifier.padding(horizontal = CompactPadding).fillMaxWidth(),
        text = text,
        isSelected = isSelected,
        showIndicator = true,
        shape = shape,
        onClick = onClick,
    )
}

/**
 * Filter icon that shows a small dot while isFilterActive is true.
 */
@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    isFilterActive: Boolean = false,
    tint: Color = MaterialTheme.colorScheme.outline,
    onFilterClick: () -> Unit = {}
) {
    // TopEnd alignment puts the dot in the box's top-right corner. BadgeDot is the first child, so
    // the icon button is drawn over it wherever the two overlap.
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        if (isFilterActive) {
            // The offset moves the dot 4dp left of the right edge and 10dp down from the top.
            BadgeDot(
                modifier = Modifier.offset(x = (-4).dp, y = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        PlainIconButton(
            icon = getFilterIcon(),
            modifier = modifier,
            tint = tint,
            onClick = onFilterClick,
        )
    }
}

/**
 * Renders a row with two buttons: "Reset" and "Show".
 *
 * Layout Example:
 * -----------------------
 * |   Reset   |   Show  |
 * -----------------------
 *
 * @param onFilterReset Triggered when Reset button is clicked.
 * @param onFilterApply Triggered when Show button is clicked.
 * @param modifier Modifier to apply custom styling.
 */
@Composable
fun FilterButtons(
    modifier: Modifier = Modifier,
    resetText: String = TranslationsPrefService.general.resetButton,
    showText: String = TranslationsPrefService.general.showButton,
    showButtonEnabled: Boolean = true,
    resetButtonEnabled: Boolean = true,
    onFilterReset: () -> Unit,
    onFilterApply: () -> Unit,
) {
    // Bottom padding sits below the row. Both children take weight(1F) and share all of the width,
    // so SpaceBetween has no leftover space to distribute.
    Row(
        modifier = modifier
            .padding(bottom = DefaultPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val resetButtons = ThemeConfig.current().buttons()
        // Reset takes the left half with ButtonSpacing on its inner edge. Show has the same inset
        // on its side, so the visible gap between the two is twice ButtonSpacing.
        resetButtons.SecondaryButton(
            resetText,
            Modifier.padding(end = ButtonSpacing).weight(1F),
            resetButtonEnabled,
            null,
            { onFilterReset() },
        )
        val applyButtons = ThemeConfig.current().buttons()
        // Show uses the theme's primary style on the right half. showButtonEnabled controls it
        // independently of resetButtonEnabled.
        applyButtons.PrimaryButton(
            showText,
            Modifier.padding(start = ButtonSpacing).weight(1F),
            showButtonEnabled,
            null,
            { onFilterApply() },
        )
    }
}

/**
 * The forgot-password and forgot-username links share one style (bodyMedium, normal weight,
 * onSurface). Only the translated text differs.
 */
@Composable
fun ForgotPasswordButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextLinkButton(
        text = TranslationsPrefService.login.forgotPassword,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        onClick = onClick,
    )
}

/**
 * Same look as ForgotPasswordButton, with the forgot-username translation.
 */
@Composable
fun ForgotUsernameButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextLinkButton(
        text = TranslationsPrefService.login.forgotUsername,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        onClick = onClick,
    )
}

/**
 * History icon tinted onSurfaceVariant, with no label.
 */
@Composable
fun HistoryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    PlainIconButton(
        icon = getHistoryIcon(),
        modifier = modifier,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = onClick,
    )
}

/**
 * Filled Home button with a label and an icon. contentPadding defaults to Material3's standard
 * button padding and is passed straight through.
 */
@Composable
fun HomeButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = TranslationsPrefService.general.home,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.inverseOnSurface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        icon = drawablePainter(R.drawable.ic_home_filled),
        contentPadding = contentPadding,
        onClick = onClick,
    )
}

/**
 * Icon-only counterpart of HomeButton, using the same icon, container and tint.
 */
@Composable
fun HomeIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    IconFilledButton(
        icon = drawablePainter(R.drawable.ic_home_filled),
        modifier = modifier,
        buttonColor = MaterialTheme.colorScheme.inverseOnSurface,
        tint = MaterialTheme.colorScheme.onSurface,
        onClick = onClick,
    )
}

/**
 * Small filled join button at least 80dp wide. The minimum comes after the caller's modifier, so a
 * narrower fixed width set there takes precedence.
 */
@Composable
fun JoinButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    SmallFilledButton(
        modifier = modifier.widthIn(min = 80.dp),
        text = TranslationsPrefService.general.join,
        buttonColor = MaterialTheme.colorScheme.inverseOnSurface,
        onClick = onClick,
    )
}

/**
 * Language label drawn as extra-bold onSurface text with the underline switched off. The caller
 * supplies the text.
 */
@Composable
fun LanguageButton(
    langText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextLinkButton(
        text = langText,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.ExtraBold,
        underline = false,
        onClick = onClick,
    )
}

/**
 * Like toggle with a running count. It keeps its own liked flag and count so the display changes
 * as soon as it is tapped. Both values reset whenever the parent passes a new isLiked or
 * likeCount.
 */
@Composable
fun LikeButton(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    isLiked: Boolean = false,
    likeCount: Int = 0,
    contentPadding: PaddingValues = PaddingValues(
        start = DefaultPadding,
        top = ToggleVerticalPadding,
        end = DefaultPadding,
        bottom = ToggleVerticalPadding,
    ),
    showText: Boolean = false,
    showAnimation: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    borderColor: Color = Color.Unspecified,
    onLikeChange: (isLiked: Boolean) -> Unit = {},
    iconUnchecked: Painter = getLikeIconOutlined(),
    iconChecked: Painter = getLikeIconFilled(),
    uncheckedTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    checkedTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    animationRes: Int = R.raw.like_lottie_anim,
) {
    // The label word is added in front of the number only when showText is true.
    val label = if (showText) TranslationsPrefService.general.likeKey else ""
    // Keyed on likeCount, so a new value from the parent discards local increments. For example, a
    // local 13 after a tap is replaced by 20 when the parent passes 20.
    var currentCount by remember(likeCount) { mutableIntStateOf(likeCount) }
    // Keyed on isLiked in the same way, so the parent's value overrides a local toggle as soon as
    // that value changes.
    var liked by remember(isLiked) { mutableStateOf(isLiked) }
    // The text is rebuilt when the count changes. Negative counts are clamped to 0 by
    // coerceAtLeast(0) before abbreviateCount formats them, so a count that drops to -1 displays
    // as 0.
    val likeText by remember(currentCount, likeCount) {
        derivedStateOf { String.format("%s %s", label, currentCount.coerceAtLeast(0).abbreviateCount()) }
    }
    // The animation resource is replaced by null when showAnimation is false. The text color and
    // the disabled tint are fixed theme colors rather than parameters.
    AnimatedToggleButton(
        enabled = isEnabled,
        modifier = modifier,
        text = likeText,
        contentPadding = contentPadding,
        checked = liked,
        iconUnchecked = iconUnchecked,
        iconChecked = iconChecked,
        uncheckedTint = uncheckedTint,
        checkedTint = checkedTint,
        animationRes = if (showAnimation) animationRes else null,
        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledTint = MaterialTheme.colorScheme.onSurface,
        containerColor = containerColor,
        borderColor = borderColor,
        onCheckedChange = { checked ->
            liked = checked
            onLikeChange(liked)
            // The shown count only follows the toggle while the button is enabled.
            if (isEnabled) {
                // liked already holds the new value here, and onLikeChange has run before the
                // count moves. For example, with likeCount 12 a tap to like shows 13, and a second
                // tap shows 12 again.
                if (liked) {
                    currentCount = currentCount + 1
                } else {
                    currentCount = currentCount - 1
                }
            }
        },
    )
}

/**
 * Like and favorite toggles side by side, each taking half the width. They share isEnabled and
 * showAnimation, while their state and callbacks stay separate.
 */
@Composable
fun LikeFavoriteButtons(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    isLiked: Boolean = false,
    likeCount: Int = 0,
    showAnimation: Boolean = true,
    isFavorite: Boolean = false,
    onLikeChange: (isLiked: Boolean) -> Unit = {},
    onFavoriteChange: (isFavorite: Boolean) -> Unit = {},
) {
    // Vertical ToggleSpacing frames the row. The end and start paddings on the two children leave
    // a gap of twice ToggleSpacing between them.
    Row(
        modifier = modifier
            .padding(vertical = ToggleSpacing)
            .fillMaxWidth()
            .widthIn(min = 175.466.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        LikeButton(
            isEnabled = isEnabled,
            modifier = Modifier.padding(end = ToggleSpacing).weight(1F),
            isLiked = isLiked,
            likeCount = likeCount,
            showAnimation = showAnimation,
            onLikeChange = onLikeChange,
        )
        // FavoriteButton keeps its own defaults for padding, colors and text. Only the like side
        // receives a count.
        FavoriteButton(
            isEnabled = isEnabled,
            modifier = Modifier.padding(start = ToggleSpacing).weight(1F),
            isFavorite = isFavorite,
            showAnimation = showAnimation,
            onFavoriteChange = onFavoriteChange,
        )
    }
}

/**
 * Bar with login and register buttons on an inverseOnSurface background. Either button can be
 * hidden, and a single visible button takes the full width because of its weight.
 */
@Composable
fun LoginAndRegisterButtons(
    modifier: Modifier = Modifier,
    showLoginButton: Boolean = true,
    showRegisterButton: Boolean = true,
    onLoginClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {}
) {
    // The background is applied before the padding, so the padded margin is painted too. If both
    // buttons are hidden, the bar still shows its background and padding.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.inverseOnSurface)
            .padding(DefaultPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ButtonSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showLoginButton) {
            // Login uses the theme's secondary style and register a filled primary button, so the
            // pair look different from each other.
            LoginButtonSmall(modifier = Modifier.weight(1F), onClick = onLoginClick)
        }

        if (showRegisterButton) {
            RegisterButtonSmall(modifier = Modifier.weight(1F), onClick = onRegisterClick)
        }
    }
}

/**
 * Standalone login button in primary colors, at least buttonHeight tall, with a surfaceVariant
 * container when disabled.
 */
@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = TranslationsPrefService.general.loginButton,
        modifier = modifier.sizeIn(minHeight = buttonHeight),
        enabled = enabled,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        onClick = onClick,
    )
}

/**
 * Login button used by LoginAndRegisterButtons. It is always enabled and uses the theme's
 * secondary style, unlike LoginButton.
 */
@Composable
private fun LoginButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    ThemeConfig.current().buttons().SecondaryButton(
        TranslationsPrefService.general.loginButton,
        modifier,
        true,
        null,
        onClick,
    )
}

/**
 * Small logout button with an icon, showing onSurface content on an inverseOnSurface container.
 */
@Composable
fun LogoutButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    SmallFilledButton(
        modifier = modifier,
        text = TranslationsPrefService.general.logout,
        buttonColor = MaterialTheme.colorScheme.inverseOnSurface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        icon = drawablePainter(R.drawable.ic_logout_filled),
        onClick = onClick,
    )
}

/**
 * Material3 Button with a transparent container showing the support translation. Only the
 * container color is overridden, so the text keeps ButtonDefaults' default content color.
 */
@Composable
fun NeedAHelp(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
    ) {
        Text(text = TranslationsPrefService.general.supportKey)
    }
}

/**
 * Outlined button that uses the primary color for both its border and its content.
 */
@Composable
fun NegativeButtonOutlined(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextOutlinedButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        borderColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.primary,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Full-width primary button. contentPadding is applied as outer padding before fillMaxWidth, so by
 * default it adds DefaultPadding of space below the button rather than inside it.
 */
@Composable
fun NextButton(
    modifier: Modifier = Modifier,
    text: String = TranslationsPrefService.general.nextButton,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(bottom = DefaultPadding),
    onClick: () -> Unit = {}
) {
    ThemeConfig.current().buttons().PrimaryButton(
        text,
        modifier.padding(contentPadding).fillMaxWidth().sizeIn(minHeight = buttonHeight),
        enabled,
        null,
        onClick,
    )
}

/**
 * Notification bell with a count badge. onClick receives the button's most recently recorded
 * top-left corner, in window pixel coordinates.
 */
@Composable
fun NotificationButton(
    modifier: Modifier = Modifier,
    count: Int = 0,
    onClick: (PointF) -> Unit = {}
) {
    // Tracks where the button sits so the click can report its position.
    var position by remember { mutableStateOf(PointF()) }
    // The callback runs after each layout placement and stores the latest corner. A click before
    // the first placement reports PointF(), which is (0, 0). Because the callback follows the
    // caller's modifier, any padding or offset set there is already reflected in the reported
    // point.
    val positionedModifier = modifier.onGloballyPositioned { coordinates ->
        val offset = coordinates.positionInWindow()
        position = PointF(offset.x, offset.y)
    }
    // The lambda reads position when the click happens, so it reports where the button was last
    // placed rather than where it was on first composition.
    BadgedIconButton(
        count = count,
        icon = getNotificationsIcon(),
        modifier = positionedModifier,
        onClick = {
            onClick.invoke(position)
        },
    )
}

/**
 * Favorite toggle without a count. It keeps a local checked flag and reports every change through
 * onFavoriteChange.
 */
@Composable
fun FavoriteButton(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = DefaultPadding,
        top = ToggleVerticalPadding,
        end = DefaultPadding,
        bottom = ToggleVerticalPadding,
    ),
    isFavorite: Boolean = false,
    showText: Boolean = false,
    uncheckedTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    checkedTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    showAnimation: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    onFavoriteChange: (Boolean) -> Unit = {}
) {
    // Remembered without a key, so this flag is taken from isFavorite only when the button first
    // enters composition.
    var favorite by remember { mutableStateOf(isFavorite) }
    // When showText is false the label is null rather than a string, unlike LikeButton, which
    // always passes text.
    val label = if (showText) TranslationsPrefService.general.favKey else null
    // Uses the fixed outlined and filled favorite icons. The local flag is updated before the
    // callback runs, so the callback receives the new value.
    AnimatedToggleButton(
        enabled = isEnabled,
        modifier = modifier,
        text = label,
        contentPadding = contentPadding,
        checked = favorite,
        iconUnchecked = getFavoritesIconOutlined(),
        iconChecked = getFavoritesIconFilled(),
        uncheckedTint = uncheckedTint,
        checkedTint = checkedTint,
        animationRes = if (showAnimation) R.raw.favorite_lottie_anim else null,
        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledTint = MaterialTheme.colorScheme.onSurface,
        containerColor = containerColor,
        onCheckedChange = { checked ->
            favorite = checked
            onFavoriteChange(favorite)
        },
    )
}

/**
 * Play button with an icon on a primaryContainer fill. contentPadding has no default and follows
 * modifier, so callers must pass it by name.
 */
@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onClick: () -> Unit = {}
) {
    // The play icon comes from the resource class imported as CasinoR, not the R used by the other
    // buttons here.
    TextFilledButton(
        text = TranslationsPrefService.offers.playButton,
        modifier = modifier.sizeIn(minHeight = buttonHeight),
        enabled = true,
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        icon = drawablePainter(CasinoR.drawable.ic_play_filled),
        contentPadding = contentPadding,
        onClick = onClick,
    )
}

/**
 * Icon-only play button that passes Color.Unspecified as its container color and uses an onPrimary
 * tint.
 */
@Composable
fun PlayButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    IconFilledButton(
        icon = drawablePainter(CasinoR.drawable.ic_play_filled),
        modifier = modifier,
        buttonColor = Color.Unspecified,
        tint = MaterialTheme.colorScheme.onPrimary,
        onClick = onClick,
    )
}

/**
 * Filled button in primary colors, with a surfaceVariant container when disabled. Its parameter
 * order is enabled then icon, the reverse of PrimaryButtonOutlined, which matters for positional
 * calls.
 */
@Composable
fun PrimaryButtonFilled(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Outlined button whose border and content are both onPrimary. BiometricButton builds on it.
 */
@Composable
fun PrimaryButtonOutlined(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextOutlinedButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        borderColor = MaterialTheme.colorScheme.onPrimary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Profile icon with PlainIconButton's default tint.
 */
@Composable
fun ProfileButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    PlainIconButton(
        icon = getUserProfileIcon(),
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Full-width register button in the theme's secondary style, at least buttonHeight tall. The small
 * register button in LoginAndRegisterButtons uses a filled primary style instead.
 */
@Composable
fun RegisterButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    val buttons = ThemeConfig.current().buttons()
    val buttonModifier = modifier.fillMaxWidth().sizeIn(minHeight = buttonHeight)
    buttons.SecondaryButton(
        TranslationsPrefService.general.registrationButton,
        buttonModifier,
        enabled,
        null,
        onClick,
    )
}

/**
 * Filled primary register button used by LoginAndRegisterButtons. Its modifier carries the weight
 * set there.
 */
@Composable
private fun RegisterButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = TranslationsPrefService.general.registrationButton,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        onClick = onClick,
    )
}

/**
 * Remove icon whose tint and enabled state come from the caller. onRemove is the click action.
 */
@Composable
fun RemoveButton(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    enabled: Boolean = true,
    onRemove: () -> Unit = {}
) {
    PlainIconButton(
        icon = getRemoveIcon(),
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        onClick = onRemove,
    )
}

/**
 * Icon-and-text remove button. tint is passed as the container color, and the label defaults to
 * the delete translation.
 */
@Composable
fun RemoveButtonWithText(
    modifier: Modifier = Modifier,
    text: String = TranslationsPrefService.messages.deleteButton,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    contentColor: Color = tint,
    enabled: Boolean = true,
    onRemove: () -> Unit = {}
) {
    // The 96dp width is set after the caller's modifier, so a width already fixed there takes
    // precedence, because later size modifiers are constrained by earlier ones.
    IconTextButton(
        icon = drawablePainter(R.drawable.ic_remove_filled),
        text = text,
        modifier = modifier.width(96.dp),
        enabled = enabled,
        containerColor = tint,
        contentColor = contentColor,
        onClick = onRemove,
    )
}

/**
 * Search icon with PlainIconButton's default tint.
 */
@Composable
fun SearchButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    PlainIconButton(
        icon = drawablePainter(R.drawable.ic_search),
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Filled button in the secondary color. The text is uppercased with Kotlin's uppercase(), which
 * does not depend on the device locale, before it is displayed.
 */
@Composable
fun SecondaryButtonFilled(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = text.uppercase(),
        modifier = modifier,
        enabled = enabled,
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = onClick,
    )
}

/**
 * Outlined button with a tertiary border, surfaceVariant content and an onTertiary fill.
 */
@Composable
fun SecondaryButtonOutlined(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    TextOutlinedButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        borderColor = MaterialTheme.colorScheme.tertiary,
        contentColor = MaterialTheme.colorScheme.surfaceVariant,
        containerColor = MaterialTheme.colorScheme.onTertiary,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Details link with a trailing arrow. It fills the width so that End arrangement pushes the text
 * and arrow to the right, and the padding insets them from the edges.
 */
@Composable
fun SeeDetailsButton(
    modifier: Modifier = Modifier,
    details: String = TranslationsPrefService.general.details,
    onClick: () -> Unit = {}
) {
    TextLinkButton(
        text = details,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ButtonSpacing, vertical = CompactPadding),
        style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Black),
        color = MaterialTheme.colorScheme.outline,
        horizontalArrangement = Arrangement.End,
        underline = false,
        icon = detailsArrowIcon(),
        onClick = onClick,
    )
}

/**
 * Wide support button with primary text on an onPrimary container. The support icon's tint is set
 * separately through iconTint.
 */
@Composable
fun SupportButtonLarge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = TranslationsPrefService.general.supportKey,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.onPrimary,
        contentColor = MaterialTheme.colorScheme.primary,
        icon = getSupportIcon(),
        iconTint = MaterialTheme.colorScheme.onPrimary,
        onClick = onClick,
    )
}

/**
 * Support icon only. tint defaults to onSurfaceVariant and can be overridden.
 */
@Composable
fun SupportButtonSmall(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: () -> Unit = {}
) {
    PlainIconButton(
        icon = getSupportIcon(),
        modifier = modifier,
        tint = tint,
        onClick = onClick,
    )
}

/**
 * Filled button in tertiary colors, with a surfaceVariant container when disabled. Its parameters
 * follow the same order as PrimaryButtonFilled.
 */
@Composable
fun TertiaryButtonFilled(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    onClick: () -> Unit = {}
) {
    TextFilledButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = MaterialTheme.colorScheme.tertiary,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onTertiary,
        icon = icon,
        onClick = onClick,
    )
}
