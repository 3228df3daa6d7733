/*
 * Measures a string with a text style, d_2Var and b_2Var by building an o4.o_2 through o4.t_2.b
 * with an empty list, then packs its d() and b() values, each passed through
 * DimensionRounder.round, with f5.s.a. measureText$default is the Kotlin default-argument bridge.
 */
package text;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TextMeasure {

    private static final String defaultText = StringsKt.H("H", 10);

    public static final long measureText(o4.o0_2 textStyle, f5.d_2 d_2Var, t4.g_2.b_2 b_2Var, String str, int i11) {
        List listN = CollectionsKt.n();
        o4.o_2 o_2VarB = o4.t_2.b(str, textStyle, f5.c_2.b(0, 0, 0, 0, 15, null), d_2Var, b_2Var, listN, null, i11, false, 64, null);
        return f5.s.a(DimensionRounder.round(o_2VarB.d()), DimensionRounder.round(o_2VarB.b()));
    }

    public static long measureText$default(o4.o0_2 textStyle, f5.d_2 d_2Var, t4.g_2.b_2 b_2Var, String str, int i11, int i12, Object obj) {
        // Mask bit 8, the fourth parameter, swaps in defaultText, and bit 16, the fifth, sets i11
        // to 1; for example mask 24 uses both defaults.
        return measureText(textStyle, d_2Var, b_2Var, (i12 & 8) != 0 ? defaultText : str, (i12 & 16) != 0 ? 1 : i11);
    }

    public static final String getDefaultText() {
        return defaultText;
    }
}
