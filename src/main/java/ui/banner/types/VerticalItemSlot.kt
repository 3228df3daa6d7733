/*
 * Wraps a five-argument content function as a three-argument slot that draws the captured data
 * with LanguageCode.VERTICAL and ItemSize.Small, ignoring the item argument given to invoke. It
 * matches StandardItemSlot except for the language code and the trace key.
 */
package ui.banner.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import language.LanguageCode
import sizing.ItemSize

internal class VerticalItemSlot(
    private val content: Function5<Any?, LanguageCode, ItemSize, Composer, Int, Unit>,
    private val data: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1507611888, changed, -1,
                    "com.example.ui.smart.banner.types.GridViewAdvancedArrangement.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Items.kt:670)")
        }
        // The changed flags are used only for the skip check and the trace event, while content
        // always gets the constant 432.
        content.invoke(data, LanguageCode.VERTICAL, ItemSize.Small, composer, 432)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
