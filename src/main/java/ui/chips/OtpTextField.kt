package ui.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.promo.AppColors

/**
 * A character view for OTP input fields.
 *
 * Displays a bordered box with a single character or empty space.
 *
 * Features:
 * - Fixed size with consistent styling
 * - Border color and shape from MaterialTheme
 * - Centered character positioning
 *
 * @param index Position index in the OTP sequence
 * @param otpText The complete OTP text string
 * @param modifier Modifier for the container (default: empty)
 * @param textColor Color for the character text (default: theme color)
 * @param backgroundColor Color for the background (default: theme color)
 */
@Composable
private fun RowScope.CharView(
    index: Int,
    otpText: String,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    // Get character at index or empty string if no character exists
    val char = if (index >= otpText.length) "" else otpText[index].toString()

    // Padding comes after the size, so the border and background sit 2dp inside the 40x50dp slot,
    // leaving 36x46dp visible.
    Box(
        modifier = modifier
            .width(40.dp)
            .height(50.dp)
            .padding(2.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = MaterialTheme.shapes.medium
            )
            .background(
                color = backgroundColor,
                shape = MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.Center
    ) {
        // Indexes at or past otpText's length show "", so all maxLength boxes are always drawn.
        // Characters beyond maxLength are never shown.
        Text(
            text = char,
            style = MaterialTheme.typography.titleLarge,
            color = textColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * An OTP text input showing one box per character.
 *
 * Uses BasicTextField with custom decoration for character display.
 * Supports customizable text and background colors.
 * Input longer than the maximum length is ignored; the callback reports
 * whether the maximum length has been reached.
 *
 * @param otpText Current OTP text value
 * @param modifier Modifier for the component (default: empty)
 * @param maxLength Maximum number of characters allowed (default: 6)
 * @param backgroundColor Background color for character views (default: theme color)
 * @param textColor Text color for characters (default: theme color)
 * @param keyboardOptions Keyboard options for the input
 * @param onOtpTextChange Callback when text changes and if it's complete
 *
 * Usage:
 * ```
 * OtpTextInput(
 *     otpText = "1234",
 *     modifier = Modifier.fillMaxWidth(),
 *     onOtpTextChange = { text, isComplete -> }
 * )
 * ```
 */
@Composable
fun OtpTextInput(
    otpText: String,
    modifier: Modifier = Modifier,
    maxLength: Int = 6,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword
    ),
    onOtpTextChange: (String, Boolean) -> Unit
) {
    // Selection is rebuilt at the end of the text on every composition, so the caret cannot be
    // moved into the middle. Edits always land at the end, and any selection the IME set is
    // dropped.
    BasicTextField(
        value = TextFieldValue(
            text = otpText,
            selection = TextRange(otpText.length)
        ),
        onValueChange = {
            if (it.text.length <= maxLength) {
                // This only runs when the new text fits, so longer input is dropped and the field
                // keeps showing the old otpText. The flag is true only at exactly maxLength, e.g.
                // "123456" with the default of 6. Clearing to "" still reports false.
                onOtpTextChange(
                    it.text,
                    it.text.length == maxLength
                )
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        decorationBox = { _ ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                (0 until maxLength).forEach { index ->
                    CharView(
                        index = index,
                        otpText = otpText,
                        textColor = textColor,
                        backgroundColor = backgroundColor
                    )
                    // The spacer follows every box, including the last one. The row is therefore
                    // maxLength * 48dp wide, 288dp for 6, with a trailing 8dp gap.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    )
}

/**
 * An OTP text input filling the available width, with a bordered box per character.
 * Input longer than [maxLength] is ignored; [isActive] selects the border color.
 */
@Composable
fun OtpTextInputBordered(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 6,
    isActive: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    )
) {
    // The border colour follows only isActive, not the field's focus state.
    val borderColor = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant

    // Unlike OtpTextInput, value is a plain String here, so the field keeps its own caret
    // position. Overlong input is dropped without calling onValueChange.
    BasicTextField(
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Each slot takes weights 0.1 + 1 + 0.1. With 6 slots the total is 7.2, so each
                // box gets about 1/7.2 of the width. Indexes past value show an empty box.
                repeat(maxLength) { index ->
                    val char = value.getOrNull(index)?.toString() ?: ""

                    // Spacer between boxes
                    Spacer(modifier = Modifier.weight(0.1f))

                    // Box for individual digit
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.8f)
                            .background(backgroundColor, RoundedCornerShape(AppColors.cornerSize()))
                            .border(1.dp, borderColor, RoundedCornerShape(AppColors.cornerSize()))
                            .padding(horizontal = 8.dp, vertical = 0.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = char,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = textColor
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .padding(bottom = 0.dp)
                        )
                    }

                    // This pairs with the leading spacer, so neighbouring boxes are 0.2 weight
                    // apart and the outer edges 0.1.
                    Spacer(modifier = Modifier.weight(0.1f))
                }
            }
        }
    )
}
