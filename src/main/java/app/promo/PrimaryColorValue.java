package app.promo;

import kotlin.jvm.functions.Function0;

import q3.x1_2;

import app.theme.ColorUtils;
import app.theme.ThemeWrapper;

final class PrimaryColorValue implements Function0 {
    public static final PrimaryColorValue INSTANCE = new PrimaryColorValue();

    PrimaryColorValue() {
    }

    @Override
    public Object invoke() {
        return x1_2.i(colorValue());
    }

    public final long colorValue() {
        // Reads ThemeWrapper.getSportColors() whenever it runs. invoke boxes the result with
        // x1_2.i for ColorsKt.
        return ColorUtils.toComposeColor(ThemeWrapper.getSportColors().getPrimaryColor());
    }
}
