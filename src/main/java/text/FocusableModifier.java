package text;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class FocusableModifier {
    public static final Modifier focusable(Modifier modifier, boolean z11, androidx.compose.ui.focus.m_2 m_2Var, w1.j_2 j_2Var, Function1 function1) {
        // Order matters: m_2Var wraps modifier first, then function1, and focusable is applied
        // last.
        return FocusableKt.a(androidx.compose.ui.focus.b_2.a(androidx.compose.ui.focus.n_2.a(modifier, m_2Var), function1), z11, j_2Var);
    }
}
