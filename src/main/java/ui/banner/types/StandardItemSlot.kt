package ui.banner.types

import arrangement.LanguageCode
import app.functions.n_2
import sizing.ItemSize
import w2.m_2
import z1.o_2

/**
 * Like the vertical slot but passes LanguageCode.STANDARD; content always gets the stored data and
 * ItemSize.Small, and item is never used.
 */
internal class StandardItemSlot(
    private val content: nf0.p_2<Any?, LanguageCode, ItemSize, m_2, Int, Unit>,
    private val data: Any?,
) : n_2<o_2, m_2, Int, Unit> {

    override fun invoke(item: o_2, composer: m_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && composer.m()) {
            composer.O()
            // Returning before the trace check means a skipped call opens no trace section.
            return
        }
        if (w2.p_2.H()) {
            w2.p_2.Q(1957788455, changed, -1,
                    "com.example.ui.smart.banner.types.GridViewAdvancedArrangement.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Items.kt:674)")
        }
        content.invoke(data, LanguageCode.STANDARD, ItemSize.Small, composer, 432)
        if (w2.p_2.H()) {
            w2.p_2.P()
        }
    }

}
