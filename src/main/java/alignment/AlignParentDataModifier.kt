package alignment

import f4.x0_2
import f5.d_2
import app.coroutine.c_2

/**
 * Parent data of any other type, such as an ExpandableAlignment, is replaced rather than wrapped.
 */
internal class AlignParentDataModifier(
    val alignment: c_2
) : x0_2 {

    // Parent data already set on the slot is kept as it is.
    override fun d_2.E(parentData: Any?): Any? =
        (parentData as? ScaffoldParentData) ?: ScaffoldParentData(alignment)
}
