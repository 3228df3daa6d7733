package app.promo;

import k4.b_2;

import q3.x1_2;

import app.theme.ColorResources;

import w2.m_2;
import w2.p_2;

import app.lazy.i_2;
import app.lazy.j_2;

/**
 * Fixed colors come from holders built on the *Value suppliers. The composer-taking getters
 * resolve a resource on every call.
 */
public abstract class ColorsKt {
    private static final i_2 primaryColorHolder = j_2.a(PrimaryColorValue.INSTANCE);
    private static final i_2 secondaryColorHolder = j_2.a(SecondaryColorValue.INSTANCE);
    private static final i_2 tertiaryColorHolder = j_2.a(TertiaryColorValue.INSTANCE);
    private static final i_2 jackpotColorHolder = j_2.a(JackpotColorValue.INSTANCE);
    private static final i_2 jackpotOnColorHolder = j_2.a(JackpotOnColorValue.INSTANCE);

    public static final long getJackpotOnColor() {
        // Suppliers return x1_2.i(long) and this getter unwraps it with w(). A holder yielding any
        // other type fails the cast.
        return ((x1_2) jackpotOnColorHolder.getValue()).w();
    }

    public static final long getSecondaryColor() {
        return ((x1_2) secondaryColorHolder.getValue()).w();
    }

    public static final long getPrimaryColor() {
        return ((x1_2) primaryColorHolder.getValue()).w();
    }

    public static final long getDepositButtonBackgroundColor(m_2 composer, int changed) {
        // Q here and P below share the H() check and must stay paired.
        if (p_2.H()) {
            p_2.Q(1743523144, changed, -1, "com.example.app.ui.components.theme.<get-depositButtonBackgroundColor> (Colors.kt:26)");
        }
        // Needs the caller's composer and resolves the resource again on each call.
        long j = b_2.a(ColorResources.depositButtonBackgroundColor, composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        return j;
    }

    public static final long getJackpotOnBackgroundColor(m_2 composer, int changed) {
        if (p_2.H()) {
            p_2.Q(-1172938968, changed, -1, "com.example.app.ui.components.theme.<get-jackpotOnBackgroundColor> (Colors.kt:20)");
        }
        long j = b_2.a(ColorResources.jackpotOnBackground, composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        return j;
    }

    public static final long getTertiaryColor() {
        return ((x1_2) tertiaryColorHolder.getValue()).w();
    }

    public static final long getOnDepositButtonColor(m_2 composer, int changed) {
        if (p_2.H()) {
            p_2.Q(-1764867992, changed, -1, "com.example.app.ui.components.theme.<get-onDepositButtonColor> (Colors.kt:31)");
        }
        long j = b_2.a(ColorResources.depositButtonOnColor, composer, 0);
        if (p_2.H()) {
            p_2.P();
        }
        return j;
    }

    public static final long getJackpotColor() {
        return ((x1_2) jackpotColorHolder.getValue()).w();
    }
}
