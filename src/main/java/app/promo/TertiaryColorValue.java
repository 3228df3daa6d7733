package app.promo;

import kotlin.jvm.functions.Function0;

import q3.x1_2;

import app.theme.ColorUtils;
import app.theme.ThemeWrapper;

final class TertiaryColorValue implements Function0 {
    public static final TertiaryColorValue INSTANCE = new TertiaryColorValue();

    TertiaryColorValue() {
    }

    @Override
    public Object invoke() {
        return x1_2.i(colorValue());
    }

    public final long colorValue() {
        // Reads the sport primary color, the same source as PrimaryColorValue, and invoke boxes it
        // with x1_2.i.
        return ColorUtils.toComposeColor(ThemeWrapper.getSportColors().getPrimaryColor());
    }
}
