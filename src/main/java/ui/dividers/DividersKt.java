/*
 * Three divider functions that each read a defaults bitmask in which a set bit swaps the matching
 * argument for a fallback. DarkHorizontalDivider delegates to HorizontalDivider, while the other
 * two build their own modifier chain. Each body runs between composer.X with its own number and
 * composer.R, and the p_2.Q and p_2.P calls each sit behind a p_2.H() check.
 */
package ui.dividers;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.d_2;

import f5.h_2;

import t2.k1_2;
import t2.l2_2;

import w2.m_2;
import w2.p_2;

public abstract class DividersKt {
    public static final void DarkHorizontalDivider(d_2 modifier, m_2 composer, int changed, int defaults) {
        composer.X(2050583359);
        // Bit 1 of defaults replaces the given modifier with d_2.a_5.
        d_2 modifier2 = (defaults & 1) != 0 ? d_2.a_5 : modifier;
        if (p_2.H()) {
            p_2.Q(2050583359, changed, -1, "com.example.app.ui.components.dividers.DarkHorizontalDivider (Dividers.kt:54)");
        }
        // Defaults 2 sets only the thickness bit, so in HorizontalDivider the 0.0F is swapped for
        // h_2.h(1) while the modifier and the color from l2_2 stay as passed.
        HorizontalDivider(modifier2, 0.0F, l2_2.a.a(composer, l2_2.b).a(), composer, changed & 0xe, 2);
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
    }

    public static final void HorizontalDivider(d_2 modifier, float thickness, long color, m_2 composer, int changed, int defaults) {
        composer.X(-98623960);
        // Bit 1 selects the modifier, bit 2 the thickness and bit 4 the color; for example
        // defaults 6 keeps the modifier but takes h_2.h(1) and the l2_2 color.
        if ((defaults & 1) != 0) {
            modifier = d_2.a_5;
        }
        float thickness2 = (defaults & 2) != 0 ? h_2.h(1) : thickness;
        long color2 = (defaults & 4) != 0 ? l2_2.a.a(composer, l2_2.b).X() : color;
        if (p_2.H()) {
            p_2.Q(-98623960, changed, -1, "com.example.app.ui.components.dividers.HorizontalDivider (Dividers.kt:27)");
        }
        // Only the bits of changed under the mask 0x3f0 are passed on.
        k1_2.a(t_2.h(modifier, 0.0F, 1, null), thickness2, color2, composer, changed & 0x3f0, 0);
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
    }

    public static final void VerticalDivider(d_2 modifier, float thickness, float height, long color, m_2 composer, int changed, int defaults) {
        composer.X(-1730562862);
        // Bits 1, 2, 4 and 8 replace the modifier, thickness, height and color, with fallbacks
        // h_2.h(1) for thickness and h_2.h(12) for height.
        if ((defaults & 1) != 0) {
            modifier = d_2.a_5;
        }
        if ((defaults & 2) != 0) {
            thickness = h_2.h(1);
        }
        if ((defaults & 4) != 0) {
            height = h_2.h(12);
        }
        long color2 = (defaults & 8) != 0 ? l2_2.a.a(composer, l2_2.b).X() : color;
        if (p_2.H()) {
            p_2.Q(-1730562862, changed, -1, "com.example.app.ui.components.dividers.VerticalDivider (Dividers.kt:42)");
        }
        // The height goes in first through t_2.k, then the color through e_2.d, then the thickness
        // through t_2.y, and the resulting chain is passed to f_2.a.
        f_2.a(t_2.y(e_2.d(t_2.k(modifier, height, 0.0F, 2, null), color2, null, 2, null), thickness), composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
    }
}
