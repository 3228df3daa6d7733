package ui.banner.types

import arrangement.LanguageCode
import app.functions.n_2
import sizing.ItemSize
import w2.m_2
import z1.o_2

/**
 * Item slot that always renders content with its stored data, LanguageCode.VERTICAL and
 * ItemSize.Small; the item argument is never used.
 */
internal class VerticalItemSlot(
    private val content: nf0.p_2<Any?, LanguageCode, ItemSize, m_2, Int, Unit>,
    private val data: Any?,
) : n_2<o_2, m_2, Int, Unit> {

    override fun invoke(item: o_2, composer: m_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && composer.m()) {
            composer.O()
            return
        }
        if (w2.p_2.H()) {
            w2.p_2.Q(-1507611888, changed, -1,
                    "com.example.ui.smart.banner.types.GridViewAdvancedArrangement.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Items.kt:670)")
        }
        content.invoke(data, LanguageCode.VERTICAL, ItemSize.Small, composer, 432)
        // Closes the trace section opened above, under the same check.
        if (w2.p_2.H()) {
            w2.p_2.P()
        }
    }

}
