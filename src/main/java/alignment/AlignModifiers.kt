package alignment

import androidx.compose.ui.Modifier
import app.coroutine.c_2

/**
 * The extension lives in this object, so callers must bring it into scope.
 */
public object AlignModifiers {

    /**
     * Aligns the scaffold slot.
     * If there is multiple [align] modifiers set for a slot,
     * the last one is used.
     */
    public fun Modifier.align(alignment: c_2): Modifier =
        then(AlignParentDataModifier(alignment))
}
