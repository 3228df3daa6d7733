/*
 * Builds the app's chip buttons in Compose: a toggleable chip that swaps between an icon and a
 * count animation, and two simpler chips that show a label, an optional icon or round image, and
 * an optional count after a divider. CountChip feeds HorizontalIconChip. In every chip, the
 * colours come from the checked value the caller passes. A click only reports the new value
 * through onCheckedChange, so the caller must pass the changed checked value back for the chip to
 * redraw.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.AppColors
import app.ui.card.CardColor
import app.ui.indicator.LottieAnim
import app.ui.theme.AppTheme
import ui.chips.AutoResizedText
import ui.chips.LabelText
import ui.components.image.ImageLoader
import androidx.compose.material3.VerticalDivider

/**
 * Forwards to HorizontalIconChip with no icon, turning a null text into an empty label.
 */
@Composable
fun CountChip(
    modifier: Modifier = Modifier,
    text: String? = null,
    count: Int? = null,
    color: Color = AppTheme.colors.countColor,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    HorizontalIconChip(
        text = text ?: "",
        modifier = modifier,
        count = count,
        color = color,
        checked = checked,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun HorizontalChip(
    toggleable: Boolean,
    modifier: Modifier = Modifier,
    text: String? = null,
    contentPadding: PaddingValues = PaddingValues(AppColors.chipHorizontalPadding(), AppColors.chipVerticalPadding(), AppColors.chipHorizontalPadding(), AppColors.chipVerticalPadding()),
    checked: Boolean = false,
    icon: Painter? = null,
    selectedIcon: Painter? = icon,
    selectedIconColor: Color = AppTheme.colors.selectedColor,
    unselectedIconColor: Color = AppTheme.colors.unselectedColor,
    count: Int? = null,
    selectedTextColor: Color = AppTheme.colors.selectedColor,
    unselectedTextColor: Color = AppTheme.colors.unselectedColor,
    containerColor: Color = AppTheme.colors.textColor,
    borderColor: Color = CardColor.defaultBorderColor(),
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Re-created from checked whenever the caller passes a different checked value, so the shown
    // selection follows the parameter rather than the clicks.
    val isSelected = remember(checked) {
        mutableStateOf(checked)
    }

    val selected = isSelected.value
    val iconTint = if (selected) selectedIconColor else unselectedIconColor
    val textColor = if (selected) selectedTextColor else unselectedTextColor

    // True only while selected and count is non-null. Keying on selected rebuilds it each time the
    // selection flips.
    val isVisibleIcon = remember(selected) {
        derivedStateOf { isSelected.value && count != null }
    }

    // Starts as the current isVisibleIcon value and is rebuilt whenever selected changes.
    val visible = remember(selected) {
        mutableStateOf(isVisibleIcon.value)
    }

    // Clears the start flag of the count animation after the first composition
    LaunchedEffect(key1 = Unit) {
        // The effect is keyed on Unit, so it runs only on the first composition. For example, with
        // checked = true and count = 5, visible starts true and is cleared here. If the caller
        // later moves checked from false back to true, visible is rebuilt as true and nothing
        // clears it, so isPlaying stays true.
        if (visible.value) {
            visible.value = false
        }
    }

    Button(
        modifier = modifier
            .height(36.dp),
        onClick = {
            if (toggleable) {
                // Reports the opposite of the current selection and leaves the caller to decide
                // whether checked actually changes.
                onCheckedChange(!isSelected.value)
            } else {
                // A chip that is not toggleable always reports false.
                onCheckedChange(false)
            }
        },
        shape = AppTheme.shapes.chip,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = contentPadding
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.chipSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selectedIcon defaults to icon, so if the caller gives no separate selected painter,
            // the same painter shows in both states.
            val iconId = if (isSelected.value) {
                selectedIcon
            } else {
                icon
            }
            // The 28dp box holds either the count animation, while isVisibleIcon is true, or the
            // icon. If both are absent, the box stays empty but still takes its space in the row.
            Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                if (count != null) {
                    // The count value itself is passed as the animation's lottieRes.
                    if (isVisibleIcon.value) LottieAnim(
                        lottieRes = count,
                        modifier = Modifier.fillMaxSize(),
                        loop = false,
                        isPlaying = visible.value,
                        tint = AppTheme.colors.lottieColor,
                    )
                }

                if (!isVisibleIcon.value && iconId != null) {
                    Icon(
                        painter = iconId,
                        contentDescription = "icon start",
                        modifier = Modifier.fillMaxSize(),
                        tint = iconTint
                    )
                }
            }

            // A null or empty text leaves only the 28dp box in the row.
            if (!text.isNullOrEmpty()) AutoResizedText(
                text = text,
                color = textColor,
            )
        }
    }
}

@Composable
fun HorizontalIconChip(
    text: String,
    modifier: Modifier = Modifier,
    count: Int? = null,
    checked: Boolean = false,
    icon: Painter? = null,
    color: Color = AppTheme.colors.textColor,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val expanded = remember {
        mutableStateOf(checked)
    }
    // The tint depends only on the checked parameter, not on expanded, so the colour changes only
    // when the caller supplies a new checked value.
    val iconTint = if (checked) AppTheme.colors.selectedColor else AppTheme.colors.unselectedColor
    val contentPadding = PaddingValues(AppColors.chipHorizontalPadding(), AppColors.chipVerticalPadding(), AppColors.chipHorizontalPadding(), AppColors.chipVerticalPadding())

    // onClick flips expanded and sends !checked, the inverse of the caller's value, regardless of
    // expanded.
    Button(
        modifier = modifier,
        onClick = {
            expanded.value = !expanded.value
            onCheckedChange(!checked)
        },
        shape = AppTheme.shapes.iconChip,
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        ),
        contentPadding = contentPadding
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.chipSmallSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) Icon(
                painter = icon,
                contentDescription = "icon start",
                tint = iconTint
            )
            LabelText(text, color = iconTint)
            // Any non-null count, including 0, adds a divider and the number as text in the same
            // tint as the label.
            if (count != null) {
                VerticalDivider()
                LabelText(count.toString(), color = iconTint)
            }
        }
    }
}

@Composable
fun HorizontalImageChip(
    text: String,
    modifier: Modifier = Modifier,
    count: Int? = null,
    checked: Boolean = false,
    showImage: Boolean = false,
    imageUrl: String? = null,
    containerColor: Color = AppTheme.colors.textColor,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val toggled = remember {
        mutableStateOf(checked)
    }
    // An unselected image chip uses imageUnselectedColor instead of the unselectedColor used by
    // the other chips.
    val contentColor = if (checked) AppTheme.colors.selectedColor else AppTheme.colors.imageUnselectedColor
    // There is no start padding, so the image sits against the start edge. Only the end gets
    // chipSmallSpacing.
    val contentPadding = PaddingValues(top = AppColors.chipVerticalPadding(), end = AppColors.chipSmallSpacing(), bottom = AppColors.chipVerticalPadding())

    // Like the icon chip, it flips toggled and reports !checked, while the colours follow checked.
    Button(
        modifier = modifier,
        onClick = {
            toggled.value = !toggled.value
            onCheckedChange(!checked)
        },
        shape = AppTheme.shapes.imageChip,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = contentPadding
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.chipSmallSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image appears only when showImage is true and imageUrl is non-null, so a URL
            // alone is not enough.
            if (showImage && imageUrl != null) ImageLoader(
                model = imageUrl,
                shape = CircleShape
            )

            // The label copies the chipText style with the font size set to 13sp. The count label
            // below keeps the default LabelText style.
            LabelText(
                text,
                style = AppTheme.typography.chipText.copy(
                    fontSize = 13.sp
                ),
                color = contentColor
            )
            if (count != null) {
                VerticalDivider()
                LabelText(count.toString(), color = contentColor)
            }
        }
    }
}
