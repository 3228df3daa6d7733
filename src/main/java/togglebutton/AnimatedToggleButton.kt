/*
 * Draws an outlined button holding a 20dp icon and optional text, and leaves the checked state to
 * the caller. The button never changes checked itself: a tap only passes !checked to
 * onCheckedChange, and the caller must feed the new value back in. When checked and an animation
 * resource is given, a Lottie animation takes the icon's place.
 */
package togglebutton

import androidx.annotation.RawRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import lottie.LottieImage

/**
 * A toggle showing iconChecked or iconUnchecked beside its text. While checked, animationRes (when
 * given) plays in place of the checked icon. A tap reports the opposite of checked.
 */
@Composable
fun AnimatedToggleButton(
    checked: Boolean,
    iconUnchecked: Painter,
    iconChecked: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    uncheckedTint: Color = Color.Unspecified,
    checkedTint: Color = Color.Unspecified,
    @RawRes animationRes: Int? = null,
    textColor: Color = Color.Unspecified,
    disabledTint: Color = Color.Unspecified,
    containerColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // The border is always 1dp wide, but with the default transparent borderColor it cannot be
    // seen.
    OutlinedButton(
        onClick = { onCheckedChange(!checked) },
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor),
        contentPadding = contentPadding,
    ) {
        // The animation and the icon use the same 20dp modifier, so swapping between them does not
        // shift the text.
        val iconModifier = Modifier.size(20.dp)
        // With checked false, or no animationRes, the static icon is drawn instead.
        if (checked && animationRes != null) {
            LottieImage(animationRes, iconModifier)
        } else {
            // Disabled takes precedence: with enabled false and checked true, the tint is
            // disabledTint, not checkedTint.
            Icon(
                painter = if (checked) iconChecked else iconUnchecked,
                contentDescription = null,
                modifier = iconModifier,
                tint = if (!enabled) disabledTint else if (checked) checkedTint else uncheckedTint,
            )
        }
        // Null or empty text draws the icon alone, without the 4dp gap.
        if (!text.isNullOrEmpty()) {
            Spacer(Modifier.width(4.dp))
            Text(text = text, color = textColor)
        }
    }
}
