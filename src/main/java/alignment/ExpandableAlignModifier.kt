package alignment

import f4.x0_2
import f5.d_2
import app.coroutine.c_2

internal class ExpandableAlignModifier(
    val whenCollapsed: c_2,
    val whenExpanded: c_2
) : x0_2 {

    override fun d_2.E(parentData: Any?): Any? {
        // Only an AnimatedAlignment passes its spec on; other parent data is dropped and the spec
        // becomes null.
        val animated = parentData as? AnimatedAlignment
        return ExpandableAlignment(
            whenCollapsed,
            whenExpanded,
            animated?.animationSpec
        )
    }
}
