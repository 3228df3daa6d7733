/*
 * Clamps a packed two-float offset into the bounds held by an i_2 value, one coordinate at a time,
 * and repacks the result with h_2.a.
 */
package text;

import p3.g_2;
import p3.h_2;
import p3.i_2;

public abstract class OffsetCoercion {
    public static final long coerceOffset(long j11, i_2 i_2Var) {
        return coerceOffsetInRange(j11, i_2Var);
    }

    private static final long coerceOffsetInRange(long j11, i_2 i_2Var) {
        float fM = g_2.m(j11);
        float fM2 = g_2.m(j11);
        // The g_2.m value is held between i_2Var.i() and j(): with bounds 0 and 100, 150 becomes
        // 100, -5 becomes 0 and 40 stays 40.
        if (fM2 < i_2Var.i()) {
            fM = i_2Var.i();
        } else if (fM2 > i_2Var.j()) {
            fM = i_2Var.j();
        }
        float fN = g_2.n(j11);
        float fN2 = g_2.n(j11);
        // The g_2.n value is clamped the same way, between l() and e().
        if (fN2 < i_2Var.l()) {
            fN = i_2Var.l();
        } else if (fN2 > i_2Var.e()) {
            fN = i_2Var.e();
        }
        return h_2.a(fM, fN);
    }
}
