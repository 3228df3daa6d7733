/*
 * Maps cursor positions between the typed digits and the masked text that MaskTransformation
 * builds, walking the mask and counting placeholder slots.
 */
package app.forms.inputs

import androidx.compose.ui.text.input.OffsetMapping

internal class MaskOffsetMapping(
    private val digits: String,
    private val transformation: MaskTransformation,
    private val formatted: String
) : OffsetMapping {

    // Позиция в отформатированном тексте -> позиция во введённых цифрах
    override fun transformedToOriginal(offset: Int): Int {
        val clamped = offset.coerceIn(0, formatted.length)
        var digitIndex = 0
        var i = 0
        // Counts the placeholder slots among the first clamped mask characters; with mask
        // XXXX-XXXX, offset 6 gives 5.
        transformation.mask.forEach { maskChar ->
            if (i >= clamped) return@forEach
            if (maskChar == transformation.placeholder) digitIndex++
            i++
        }
        return digitIndex.coerceAtLeast(0).coerceAtMost(digits.length)
    }

    // Позиция во введённых цифрах -> позиция в отформатированном тексте
    override fun originalToTransformed(offset: Int): Int {
        val digitOffset = offset.coerceIn(0, digits.length)
        var digitIndex = 0
        var position = 0
        transformation.mask.forEach { maskChar ->
            if (maskChar == transformation.placeholder) {
                // Returns the position of the digitOffset-th slot; with mask XXXX-XXXX, digit
                // offset 4 gives 5 because the dash is skipped.
                if (digitIndex == digitOffset) return position
                digitIndex++
            }
            position++
        }
        // Reached only when digitOffset equals the slot count, giving the full mask length.
        return position
    }
}
