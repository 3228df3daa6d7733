/*
 * Returns d_2 results for icon drawables chosen by DrawableIds resource id. Each icon getter
 * except getPlaceholderIcon passes a fixed id and 0 to drawable, which calls j_2.b with d_2.k, the
 * id, $composer and a flag value built from $changed. Every getter that takes a $composer, and
 * drawable too, opens with $composer.X(key), closes with $composer.R() and uses its own constant
 * key. Between the two it calls p_2.Q and later p_2.P only when p_2.H() is true.
 * getPlaceholderIcon takes no composer and makes none of these calls.
 */
package resources.icons;

import k4.j_2;

import resources.DrawableIds;

import v3.d_2;

import w2.m_2;
import w2.p_2;

public abstract class IconDrawables {

    /**
     * $changed reaches only p_2.Q here; drawable always gets 0 for its own $changed, so its flag
     * value is 6.
     */
    public static final d_2 getArrowRightIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(-2075720057);
        // p_2.Q gets the same key as the X call above, this call's $changed, -1 and a string
        // naming this getter.
        if (p_2.H()) {
            p_2.Q(-2075720057, $changed, -1, "com.selvetia.app.ui.components.drawable.getArrowRightIcon (IconDrawables.kt:19)");
        }
        painter = drawable(DrawableIds.ic_arrow_right, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        // R pairs with the X at the top and runs whatever p_2.H() returned.
        $composer.R();
        return painter;
    }

    public static final d_2 getArrowDownIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(-773974497);
        if (p_2.H()) {
            p_2.Q(-773974497, $changed, -1, "com.selvetia.app.ui.components.drawable.getArrowDownIcon (IconDrawables.kt:27)");
        }
        painter = drawable(DrawableIds.ic_arrow_down, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    /**
     * Builds its result from o2.a_2 and n2.a_2 alone, with no $composer or p_2 calls, so it can be
     * used outside a composer.
     */
    public static final d_2 getPlaceholderIcon() {
        return o2.a_2.a(n2.a_2.a);
    }

    public static final d_2 getCalendarIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(-844036356);
        if (p_2.H()) {
            p_2.Q(-844036356, $changed, -1, "com.selvetia.app.ui.components.drawable.getCalendarIcon (IconDrawables.kt:35)");
        }
        painter = drawable(DrawableIds.ic_input_calendar, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    public static final d_2 getCheckIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(-368209342);
        if (p_2.H()) {
            p_2.Q(-368209342, $changed, -1, "com.selvetia.app.ui.components.drawable.getCheckIcon (IconDrawables.kt:39)");
        }
        painter = drawable(DrawableIds.ic_check, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    /**
     * Follows the same X, optional Q/P, R bracket as the other getters, with its own key and the
     * close icon id.
     */
    public static final d_2 getCloseIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(725685074);
        if (p_2.H()) {
            p_2.Q(725685074, $changed, -1, "com.selvetia.app.ui.components.drawable.getCloseIcon (IconDrawables.kt:43)");
        }
        painter = drawable(DrawableIds.ic_close, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    public static final d_2 getInfoIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(-795642996);
        if (p_2.H()) {
            p_2.Q(-795642996, $changed, -1, "com.selvetia.app.ui.components.drawable.getInfoIcon (IconDrawables.kt:47)");
        }
        painter = drawable(DrawableIds.ic_exclusion_info, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    public static final d_2 getThunderIcon(m_2 $composer, int $changed) {
        d_2 painter;
        $composer.X(1094003430);
        if (p_2.H()) {
            p_2.Q(1094003430, $changed, -1, "com.selvetia.app.ui.components.drawable.getThunderIcon (IconDrawables.kt:53)");
        }
        painter = drawable(DrawableIds.ic_thunder, $composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        $composer.R();
        return painter;
    }

    /**
     * Shared by every getter that takes a $composer; passing a different drawableId is all that
     * distinguishes the icons.
     */
    public static final d_2 drawable(int drawableId, m_2 $composer, int $changed) {
        $composer.X(-1450124730);
        if (p_2.H()) {
            p_2.Q(-1450124730, $changed, -1, "com.selvetia.app.ui.components.drawable.drawable (IconDrawables.kt:57)");
        }
        // The flag value keeps bits 1 to 3 of $changed, moves them up to bits 4 to 6, and ORs in
        // 6: $changed 0 or 1 gives 6, 2 gives 16 | 6 = 22, 15 gives (120 & 112) | 6 = 118.
        d_2 painter = j_2.b(d_2.k, drawableId, $composer, ($changed << 3) & 112 | 6);
        if (p_2.H()) {
            p_2.P();
        }
        // Must pair with the X call at the start of drawable, after the optional p_2.P.
        $composer.R();
        return painter;
    }
}
