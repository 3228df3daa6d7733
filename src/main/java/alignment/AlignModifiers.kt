package alignment

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * The extension lives in this object, so callers must bring it into scope.
 */
public object AlignModifiers {

    /**
     * Aligns the scaffold slot.
     * If there is multiple [align] modifiers set for a slot,
     * the last one is used.
     */
    public fun Modifier.align(alignment: Alignment): Modifier =
        then(AlignParentDataModifier(alignment))
}
