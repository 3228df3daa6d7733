/*
 * Material 3 composable buttons built on one pattern: a caller-supplied painter drawn as an Icon
 * tinted with contentColor, sometimes paired with a one-line ellipsized label, and an onClick
 * lambda passed unchanged to the underlying IconButton or Button. The variants differ in container
 * shape, layout direction, sizing and label typography. The close variant supplies its own icon
 * and draws a circular outline. None of them holds state, so each recomposition redraws from the
 * parameters alone.
 */
package ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.closeIcon
import sizes.buttonMinSize
import spacing.buttonIconSpacing

/**
 * Icon-only button. contentColor defaults to the theme outline color, read at composition time,
 * and disabledContentColor defaults to transparent.
 */
@Composable
fun ButtonWithIcon(
    icon: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    backgroundColor: Color = Color.Transparent,
    disabledContentColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.outline,
    onClick: () -> Unit = {}
) {
    // The three color parameters go through IconButtonDefaults, so the IconButton's enabled and
    // disabled colors come from the caller.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // The tint is set explicitly from contentColor, so the icon color comes straight from that
        // parameter and not from the button's content color.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier,
            tint = contentColor
        )
    }
}

/**
 * Stacks the icon above a one-line label inside a rectangular Material Button. textColor defaults
 * to contentColor, so one color argument recolors both unless a separate text color is passed.
 */
@Composable
fun ButtonWithIconAndText(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.outline,
    textColor: Color = contentColor,
    onClick: () -> Unit = {}
) {
    // RectangleShape replaces the default rounded corners. The padding has only an 8 dp horizontal
    // part, which leaves vertical content padding at zero so the stacked icon and label sit
    // tightly.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // Centers the icon and the label on both axes inside the button.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier,
                tint = contentColor
            )
            // The label is capped to one line and ends in an ellipsis. labelSmall is copied with
            // semibold weight and a 13 sp line height, and its other style values are kept.
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 13.sp
                )
            )

        }
    }
}

/**
 * Puts the icon to the left of the label in a row, using the theme's medium shape.
 */
@Composable
fun ButtonWithIconAndTextHorizontal(
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.outline,
    textColor: Color = contentColor,
    onClick: () -> Unit = {}
) {
    // The height is appended to the caller's modifier chain. Every instance therefore gets
    // buttonMinSize unless an earlier size modifier in that chain constrains it first.
    Button(
        onClick = onClick,
        modifier = modifier.height(buttonMinSize),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // spacedBy puts buttonIconSpacing between the icon and the text, and centers the pair when
        // the button is wider than its content.
        Row(
            horizontalArrangement = Arrangement.spacedBy(buttonIconSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier,
                tint = contentColor
            )
            // The explicit 22.4 sp lineHeight argument takes precedence over the line height in
            // the bodyMedium style, while the copied style sets the weight to normal.
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Start,
                lineHeight = 22.4.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
            )

        }
    }
}

/**
 * Fixed 20 dp circular close button that uses closeIcon. The single color parameter sets the
 * border, the content color and the tint. onClick has no default, so every caller must supply one.
 */
@Composable
fun CloseButtonCircleOutlinedDark(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
    onClick: () -> Unit
) {
    // The background and the 1 dp border are both drawn on CircleShape, and size(20.dp), placed
    // after the caller's modifier, sets the bounds they use.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .background(Color.Transparent, CircleShape)
            .border(1.dp, color, CircleShape)
            .size(20.dp),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = color
        )
    ) {
        // fillMaxSize stretches the icon to fill the whole 20 dp circle, and the accessibility
        // label is the fixed string Close.
        Icon(
            painter = closeIcon,
            contentDescription = "Close",
            modifier = Modifier.fillMaxSize(),
            tint = color
        )
    }
}
