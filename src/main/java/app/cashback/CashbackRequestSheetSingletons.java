/*
 * Holds the cashback request sheet's content lambda, built once into a public static field by
 * c_2.c from CashbackRequestSheetContent.INSTANCE under key 2055975333; getContent returns that
 * field.
 */
package app.cashback;

import e3.c_2;

import kotlin.jvm.functions.Function2;

public final class CashbackRequestSheetSingletons {

    public static final CashbackRequestSheetSingletons INSTANCE = new CashbackRequestSheetSingletons();

    public static Function2 content = c_2.c(2055975333, false, CashbackRequestSheetContent.INSTANCE);

    // ============================================================
    // getters
    // ============================================================

    public final Function2 getContent() {
        return content;
    }
}
