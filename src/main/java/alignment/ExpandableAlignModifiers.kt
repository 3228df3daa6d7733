package alignment

import androidx.compose.ui.Modifier
import app.coroutine.c_2

public object ExpandableAlignModifiers {

    /**
     * Any animation spec already on the slot's parent data carries over.
     */
    public fun Modifier.expandableAlign(
        whenCollapsed: c_2,
        whenExpanded: c_2
    ): Modifier = then(ExpandableAlignModifier(whenCollapsed, whenExpanded))
}
