/*
 * Draws an optional trailing icon in Compose. Default bits in i2 substitute an empty modifier or a
 * null painter, and a painter, when present, is handed on with the modifier to a drawing call.
 */
package app.ui.icons;

import androidx.compose.ui.Modifier;

import q3.x1_2;

import t2.b2_2;

import w2.m_2;
import w2.p_2;

public abstract class IconsKt {
    public static final void TrailingIcon(Modifier modifier, v3.d_2 painter, m_2 composer, final int i, final int i2) {
        // Paired with composer.R at the end; no path returns early, so both run even when nothing
        // is drawn.
        composer.X(944708695);
        // Bit 1 of i2 marks the modifier as defaulted and bit 2 the painter; e.g. i2 = 3 sets
        // both, so the painter is null and the icon is skipped.
        Modifier modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
        v3.d_2 painter2 = (i2 & 2) != 0 ? null : painter;
        if (p_2.H()) {
            p_2.Q(944708695, i, -1, "com.selvetia.app.ui.components.icons.TrailingIcon (Icons.kt:19)");
        }
        if (painter2 != null) {
            // Maps this call's change flags onto the icon's painter and modifier slots.
            b2_2.b(painter2, "Verified", modifier2, x1_2.b.g(), composer, ((i >> 3) & 14) | 3120 | ((i << 6) & 896), 0);
        }
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
    }
}
