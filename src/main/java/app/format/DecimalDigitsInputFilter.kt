/*
 * Limits numeric input in a text field to a set number of integer and decimal digits by checking
 * the text as it would look after each edit. Returning null keeps the typed text, "" drops it, and
 * any other string is inserted in its place, which is how a lone point or leading zero gets
 * rewritten.
 */
package app.format

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalDigitsInputFilter(
    private val maxIntegerDigits: Int,
    private val maxDecimalDigits: Int,
) : InputFilter {
    private val prefixPart = "^([0-9]{0,"
    private val middlePart = "}(\\.[0-9]{0,"
    private val suffixPart = "})?)$"
    private val prefixPartAlt = "^([0-9]{0,"
    private val suffixPartAlt = "})$"
    /**
     * With no decimal digits allowed, the fractional group is left out; for example, 3 and 2 build
     * ^([0-9]{0,3}(\.[0-9]{0,2})?)$.
     */
    private val pattern: Pattern = if (maxDecimalDigits == 0) {
        Pattern.compile("$prefixPartAlt$maxIntegerDigits$suffixPartAlt")
    } else {
        Pattern.compile("$prefixPart$maxIntegerDigits$middlePart$maxDecimalDigits$suffixPart")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Construct the text the field would hold after replacing dest[dstart .. dend) with source,
        // so the new value is validated rather than the old one.
        val result = StringBuilder(dest).replace(dstart, dend, source.toString()).toString()
        // Only this validation copy has commas swapped, so a typed comma is checked as a point but
        // inserted unchanged.
        val newVal = result.replace(",", ".", false)

        // Returning "0." replaces the typed point, so the field shows 0. instead of a bare point.
        if (newVal.length == 1 && newVal == ".") {
            return if (maxDecimalDigits == 0){
                ""
            } else "0."
        }
        return when {
            newVal.length == 2 && newVal.toCharArray()[0] == '0' && newVal.toCharArray()[1] == '0' -> ""
            // Example: dest "0" plus a typed "5" gives "05", which is replaced by ".5", so the
            // field reads "0.5"; "00" is refused on the line above.
            newVal.length == 2 && newVal.toCharArray()[0] == '0' && newVal.toCharArray()[1].isDigit() && source.isNotEmpty() -> {
                if (maxDecimalDigits == 0){
                    ""
                } else ".${newVal.toCharArray()[1]}"
            }

            !pattern.matcher(newVal).matches() -> ""
            else -> null
        }
    }
}
