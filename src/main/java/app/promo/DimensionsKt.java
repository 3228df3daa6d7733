package app.promo;

import e2.g_2;
import e2.h_2;

import t2.v3_2;

import app.lazy.i_2;
import app.lazy.j_2;

/**
 * Each value comes from a holder over a supplier. Every getter's cast must match that supplier's
 * return type, or the first read throws ClassCastException.
 */
public abstract class DimensionsKt {
    private static final i_2 size100Holder = j_2.a(() -> size100Value());
    private static final i_2 size12Holder = j_2.a(() -> size12Value());
    private static final i_2 size8Holder = j_2.a(() -> size8Value());
    private static final i_2 horizontalPaddingHolder = j_2.a(() -> horizontalPaddingValue());
    private static final i_2 paddingTinyHolder = j_2.a(() -> paddingTinyValue());
    private static final i_2 paddingSmallHolder = j_2.a(() -> paddingSmallValue());
    private static final i_2 size4Holder = j_2.a(() -> size4Value());
    private static final i_2 size1Holder = j_2.a(() -> size1Value());
    private static final i_2 contentPaddingHolder = j_2.a(() -> buildContentPadding());

    private static final g_2 getHorizontalPadding() {
        return (g_2) horizontalPaddingHolder.getValue();
    }

    private static final g_2 getDividerWidth() {
        return (g_2) size1Holder.getValue();
    }

    private static final g_2 getPaddingSmall() {
        return (g_2) paddingSmallHolder.getValue();
    }

    private static final float getSize12() {
        return ((f5.h_2) size12Holder.getValue()).m();
    }

    private static final g_2 getPaddingTiny() {
        return (g_2) paddingTinyHolder.getValue();
    }

    public static final float getSize8() {
        return ((f5.h_2) size8Holder.getValue()).m();
    }

    private static final float getSize100() {
        return ((f5.h_2) size100Holder.getValue()).m();
    }

    /**
     * The first flag is set when i is 0 and the second when i equals i2, so i2 must be the last
     * index, not the count. For three items pass 2; a single item (0, 0) gets both flags.
     */
    public static final e2.a_2 paddingForIndex(int i, int i2, float f) {
        return paddingForEdges(i == 0, i == i2, f);
    }

    public static final e2.a_2 paddingForEdges(boolean z, boolean z2, float f) {
        // z sets the first two values to f and z2 the last two. Unset values are h(0).
        return h_2.d(z ? f : f5.h_2.h(0), z ? f : f5.h_2.h(0), z2 ? f : f5.h_2.h(0), z2 ? f : f5.h_2.h(0));
    }

    public static e2.a_2 paddingForIndex$default(int i, int i2, float f, int i3, Object obj) {
        // Mask bit 4 defaults f to size 12.
        if ((i3 & 4) != 0) {
            f = getSize12();
        }
        return paddingForIndex(i, i2, f);
    }

    public static e2.a_2 paddingForEdges$default(boolean z, boolean z2, float f, int i, Object obj) {
        // Bits 1 and 2 clear the flags and bit 4 sets f to 12, so an all-defaults call yields four
        // zeros.
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            z2 = false;
        }
        if ((i & 4) != 0) {
            f = getSize12();
        }
        return paddingForEdges(z, z2, f);
    }

    public static final v3_2 getContentPadding() {
        return (v3_2) contentPaddingHolder.getValue();
    }

    private static final g_2 getSize4() {
        return (g_2) size4Holder.getValue();
    }

    private static final f5.h_2 size100Value() {
        return f5.h_2.e(f5.h_2.h(100));
    }

    private static final f5.h_2 size12Value() {
        return f5.h_2.e(f5.h_2.h(12));
    }

    private static final f5.h_2 size8Value() {
        return f5.h_2.e(f5.h_2.h(8));
    }

    private static final g_2 horizontalPaddingValue() {
        // Derived from size100, so the horizontal padding is 100.
        return h_2.c(getSize100());
    }

    private static final g_2 paddingTinyValue() {
        return h_2.c(getSize8());
    }

    private static final g_2 paddingSmallValue() {
        return h_2.c(getSize12());
    }

    private static final g_2 size4Value() {
        return h_2.c(f5.h_2.h(4));
    }

    private static final g_2 size1Value() {
        return h_2.c(f5.h_2.h(1));
    }

    private static final v3_2 buildContentPadding() {
        // Arguments are positional: 1, 4, 8, 12, 100, taken from dividerWidth, size4, paddingTiny,
        // paddingSmall and horizontalPadding.
        return new v3_2(getDividerWidth(), getSize4(), getPaddingTiny(), getPaddingSmall(), getHorizontalPadding());
    }
}
