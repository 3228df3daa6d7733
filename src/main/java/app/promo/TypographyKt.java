package app.promo;

import f5.w_2;

import o4.o0_2;

import t2.r5_2;

import t4.o_2;

import app.lazy.i_2;
import app.lazy.j_2;

/**
 * Builds fifteen o0_2 styles and one r5_2 from them, each through a holder over a builder. Field
 * names do not track where the values are used; the numbers noted on each builder show what it
 * passes.
 */
public abstract class TypographyKt {
    /**
     * Keep these above the holders: static fields initialize in textual order, and the builders
     * read them.
     */
    private static final long headlineSmallSize = w_2.f(24);
    private static final long bodyLargeSize = w_2.f(16);
    private static final long titleMediumSize = w_2.f(20);
    private static final long labelLargeSize = w_2.f(14);
    private static final long bodyMediumSize = w_2.f(16);
    private static final long labelSmallSize = w_2.f(12);
    private static final long displayLargeSize = w_2.f(64);
    private static final long displaySmallSize = w_2.f(57);
    private static final long headlineLargeSize = w_2.f(52);
    private static final long displayMediumSize = w_2.f(45);
    private static final long headlineLargeLineHeight = w_2.f(44);
    private static final long bodyXLargeSize = w_2.f(36);
    private static final long titleXLargeSize = w_2.f(40);
    private static final long titleSmallSize = w_2.f(32);
    private static final long labelXLargeSize = w_2.f(36);
    private static final long bodySmallSize = w_2.f(28);
    private static final long titleLargeLineHeight = w_2.f(32);
    private static final long bodyLargeLineHeight = w_2.f(24);
    private static final long titleMediumLineHeight = w_2.f(20);
    private static final long labelLargeLineHeight = w_2.f(14);
    private static final long bodyMediumLineHeight = w_2.f(16);
    private static final long labelSmallLineHeight = w_2.f(12);
    private static final long bodyXSmallSize = w_2.f(16);
    private static final long labelMediumLineHeight = w_2.f(11);
    private static final long displayLargeTextSize = w_2.f(28);
    private static final long displayMediumTextSize = w_2.f(22);
    private static final long displaySmallTextSize = w_2.f(24);
    private static final long headlineSmallLineHeight = w_2.f(16);
    private static final long titleSmallLineHeight = w_2.f(20);
    private static final long labelSmallTextSize = w_2.f(14);
    private static final i_2 displayLargeLazy = j_2.a(() -> buildDisplayLargeStyle());
    private static final i_2 displayMediumLazy = j_2.a(() -> buildDisplayMediumStyle());
    private static final i_2 displaySmallLazy = j_2.a(() -> buildDisplaySmallStyle());
    private static final i_2 headlineLargeLazy = j_2.a(() -> buildHeadlineLargeStyle());
    private static final i_2 headlineMediumLazy = j_2.a(() -> buildHeadlineMediumStyle());
    private static final i_2 headlineSmallLazy = j_2.a(() -> buildHeadlineSmallStyle());
    /**
     * From here holder and builder names cross: titleLarge uses buildTypography, titleMedium uses
     * buildBodyMediumStyle, titleSmall buildBodySmallStyle, bodyMedium buildLabelMediumStyle,
     * bodySmall buildLabelSmallStyle, labelLarge buildTitleLargeStyle, labelMedium
     * buildLabelMediumBaseStyle, labelSmall buildTitleSmallStyle, and typography
     * buildLabelLargeStyle.
     */
    private static final i_2 titleLargeLazy = j_2.a(() -> buildTypography());
    private static final i_2 titleMediumLazy = j_2.a(() -> buildBodyMediumStyle());
    private static final i_2 titleSmallLazy = j_2.a(() -> buildBodySmallStyle());
    private static final i_2 bodyLargeLazy = j_2.a(() -> buildBodyLargeStyle());
    private static final i_2 bodyMediumLazy = j_2.a(() -> buildLabelMediumStyle());
    private static final i_2 bodySmallLazy = j_2.a(() -> buildLabelSmallStyle());
    private static final i_2 labelLargeLazy = j_2.a(() -> buildTitleLargeStyle());
    private static final i_2 labelMediumLazy = j_2.a(() -> buildLabelMediumBaseStyle());
    private static final i_2 labelSmallLazy = j_2.a(() -> buildTitleSmallStyle());
    private static final i_2 typographyLazy = j_2.a(() -> buildLabelLargeStyle());

    private static final o0_2 getBodyLargeStyle() {
        return (o0_2) bodyLargeLazy.getValue();
    }

    private static final o0_2 getBodyMediumStyle() {
        return (o0_2) bodyMediumLazy.getValue();
    }

    private static final o0_2 getBodySmallStyle() {
        return (o0_2) bodySmallLazy.getValue();
    }

    private static final o0_2 getDisplayLargeStyle() {
        return (o0_2) displayLargeLazy.getValue();
    }

    private static final o0_2 getDisplayMediumStyle() {
        return (o0_2) displayMediumLazy.getValue();
    }

    private static final o0_2 getDisplaySmallStyle() {
        return (o0_2) displaySmallLazy.getValue();
    }

    private static final o0_2 getHeadlineLargeStyle() {
        return (o0_2) headlineLargeLazy.getValue();
    }

    private static final o0_2 getHeadlineMediumStyle() {
        return (o0_2) headlineMediumLazy.getValue();
    }

    private static final o0_2 getHeadlineSmallStyle() {
        return (o0_2) headlineSmallLazy.getValue();
    }

    private static final o0_2 getLabelLargeStyle() {
        return (o0_2) labelLargeLazy.getValue();
    }

    private static final o0_2 getLabelMediumStyle() {
        return (o0_2) labelMediumLazy.getValue();
    }

    private static final o0_2 getLabelSmallStyle() {
        return (o0_2) labelSmallLazy.getValue();
    }

    private static final o0_2 getTitleLargeStyle() {
        return (o0_2) titleLargeLazy.getValue();
    }

    private static final o0_2 getTitleMediumStyle() {
        return (o0_2) titleMediumLazy.getValue();
    }

    private static final o0_2 getTitleSmallStyle() {
        return (o0_2) titleSmallLazy.getValue();
    }

    /**
     * Building this value reads all fifteen style holders.
     */
    public static final r5_2 getTypography() {
        return (r5_2) typographyLazy.getValue();
    }

    private static final o0_2 buildDisplayLargeStyle() {
        // Passes 57 (displaySmallSize) and 64 (displayLargeSize) with o_2.b.g().
        return new o0_2(0L, displaySmallSize, o_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, displayLargeSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildDisplayMediumStyle() {
        // Passes 45 (displayMediumSize) and 52 (headlineLargeSize) with o_2.b.f().
        return new o0_2(0L, displayMediumSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, headlineLargeSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildDisplaySmallStyle() {
        // Passes 36 and 44. Unlike the other builders, the third argument is null and the final
        // int is 16646141 instead of 16646137.
        return new o0_2(0L, bodyXLargeSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, headlineLargeLineHeight, null, null, null, 0, 0, null, 16646141, null);
    }

    private static final o0_2 buildHeadlineLargeStyle() {
        // Passes 32 (titleSmallSize) and 40 (titleXLargeSize) with o_2.b.f().
        return new o0_2(0L, titleSmallSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleXLargeSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildHeadlineMediumStyle() {
        // Passes 28 (bodySmallSize) and 36 (labelXLargeSize) with o_2.b.f().
        return new o0_2(0L, bodySmallSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, labelXLargeSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildHeadlineSmallStyle() {
        // Passes 24 (bodyLargeLineHeight) and 32 (titleLargeLineHeight) with o_2.b.g().
        return new o0_2(0L, bodyLargeLineHeight, o_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleLargeLineHeight, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildTitleLargeStyle() {
        // Passes 14 (labelLargeLineHeight) and 20 (titleMediumLineHeight) with o_2.b.f().
        return new o0_2(0L, labelLargeLineHeight, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleMediumLineHeight, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildTitleSmallStyle() {
        // Passes 11 (labelMediumLineHeight) and 16 (bodyXSmallSize) with o_2.b.g().
        return new o0_2(0L, labelMediumLineHeight, o_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyXSmallSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildBodyLargeStyle() {
        // Passes 16 (bodyLargeSize) and 24 (headlineSmallSize) with o_2.b.f().
        return new o0_2(0L, bodyLargeSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, headlineSmallSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildBodyMediumStyle() {
        // Passes 16 (headlineSmallLineHeight) and 24 (displaySmallTextSize) with o_2.b.g().
        return new o0_2(0L, headlineSmallLineHeight, o_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, displaySmallTextSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildBodySmallStyle() {
        // Passes 14 and 20 with o_2.b.j(), the only builder that uses j().
        return new o0_2(0L, labelSmallTextSize, o_2.b.j(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleSmallLineHeight, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildLabelMediumStyle() {
        // Passes 14 (labelLargeSize) and 20 (titleMediumSize) with o_2.b.f().
        return new o0_2(0L, labelLargeSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleMediumSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildLabelSmallStyle() {
        // Passes 12 (labelSmallSize) and 16 (bodyMediumSize) with o_2.b.f().
        return new o0_2(0L, labelSmallSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyMediumSize, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final o0_2 buildLabelMediumBaseStyle() {
        // Passes 12 (labelSmallLineHeight) and 16 (bodyMediumLineHeight) with o_2.b.g().
        return new o0_2(0L, labelSmallLineHeight, o_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyMediumLineHeight, null, null, null, 0, 0, null, 16646137, null);
    }

    private static final r5_2 buildLabelLargeStyle() {
        // Arguments are positional: display, headline, title, body, label, each as large, medium,
        // small. Swapping two getters swaps their slots.
        return new r5_2(getDisplayLargeStyle(), getDisplayMediumStyle(), getDisplaySmallStyle(), getHeadlineLargeStyle(), getHeadlineMediumStyle(), getHeadlineSmallStyle(), getTitleLargeStyle(), getTitleMediumStyle(), getTitleSmallStyle(), getBodyLargeStyle(), getBodyMediumStyle(), getBodySmallStyle(), getLabelLargeStyle(), getLabelMediumStyle(), getLabelSmallStyle());
    }

    private static final o0_2 buildTypography() {
        // Passes 22 (displayMediumTextSize) and 28 (displayLargeTextSize) with o_2.b.f().
        return new o0_2(0L, displayMediumTextSize, o_2.b.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, displayLargeTextSize, null, null, null, 0, 0, null, 16646137, null);
    }
}
