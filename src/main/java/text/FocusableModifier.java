/*
 * Builds a focusable Modifier chain in one call, attaching the focus requester, the focus-change
 * callback and the focusable node in that nesting.
 */
package text;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class FocusableModifier {
    /**
     * z11 is passed to focusable as its enabled flag, and interactionSource is handed on to
     * focusable unchanged; function1 is called on focus changes.
     */
    public static final Modifier focusable(Modifier modifier, boolean z11, FocusRequester focusRequester, MutableInteractionSource interactionSource, Function1 function1) {
        // Order matters: focusRequester wraps modifier first, then function1, and focusable is applied
        // last.
        return FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(FocusRequesterModifierKt.focusRequester(modifier, focusRequester), function1), z11, interactionSource);
    }
}
