package app.promo;

import kotlin.jvm.functions.Function0;

import q3.x1_2;

import app.theme.ColorUtils;
import app.theme.ThemeWrapper;

final class SecondaryColorValue implements Function0 {
    public static final SecondaryColorValue INSTANCE = new SecondaryColorValue();

    SecondaryColorValue() {
    }

    @Override
    public Object invoke() {
        return x1_2.i(colorValue());
    }

    public final long colorValue() {
        // Reads ThemeWrapper.getSportColors() whenever it runs. invoke boxes the result with
        // x1_2.i for ColorsKt.
        return ColorUtils.toComposeColor(ThemeWrapper.getSportColors().getSecondaryColor());
    }
}
