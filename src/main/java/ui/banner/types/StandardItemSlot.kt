/*
 * Wraps a five-argument content function as a three-argument slot. The slot draws the data
 * captured at construction with LanguageCode.STANDARD and ItemSize.Small, and never forwards the
 * item argument passed to invoke. Each invoke either skips its group or runs content once.
 */
package ui.banner.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import language.LanguageCode
import sizing.ItemSize

internal class StandardItemSlot(
    private val content: Function5<Any?, LanguageCode, ItemSize, Composer, Int, Unit>,
    private val data: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace start and trace end each check isTraceInProgress on their own, around the single
        // content call.
        if (isTraceInProgress()) {
            traceEventStart(1957788455, changed, -1,
                    "com.example.ui.smart.banner.types.GridViewAdvancedArrangement.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Items.kt:674)")
        }
        content.invoke(data, LanguageCode.STANDARD, ItemSize.Small, composer, 432)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
