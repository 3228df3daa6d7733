package app.promo;

import kotlin.jvm.functions.Function0;

import q3.x1_2;
import q3.z1_2;

final class JackpotOnColorValue implements Function0 {
    public static final JackpotOnColorValue INSTANCE = new JackpotOnColorValue();

    JackpotOnColorValue() {
    }

    @Override
    public Object invoke() {
        return x1_2.i(colorValue());
    }

    public final long colorValue() {
        // A fixed constant, independent of ThemeWrapper, passed to z1_2.d unchanged.
        return z1_2.d(4289986705L);
    }
}
